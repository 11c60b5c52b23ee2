<%@ include file="header.jsp" %>
<h1>Recetas</h1>
<form:form modelAttribute="recipe" action="${ctx}/searchRecipe">
	<form:input path="text" />
	<form:select path="cuisine">
		<form:option value="" label="Todas las cocinas" />
		<form:options items="${allCuisineTypes}" itemValue="value" itemLabel="value" />
	</form:select>
	<input type="submit" value="Buscar" />
</form:form>
<c:forEach var="r" items="${list}">
	<div><a href="${ctx}/recipe/${r.id}">${r.name}</a> (${r.cuisine.value})</div>
</c:forEach>
</body>
</html>
