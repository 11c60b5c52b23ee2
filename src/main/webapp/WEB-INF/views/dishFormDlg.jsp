<%@ include file="header.jsp" %>
<h1>Plato</h1>
<form:form modelAttribute="dish" action="${ctx}/admin/dish/save">
	<form:hidden path="id" /> <form:errors path="*" cssClass="error" />
	<p>Nombre: <form:input path="name" /></p>
	<p>Tipo: <form:select path="type" items="${listDishTypes}" itemValue="value" itemLabel="value" /></p>
	<p>Orden: <form:select path="course" items="${listCourseTypes}" itemValue="value" itemLabel="value" /></p>
	<p>Ingredientes: <form:select path="ingredients" items="${allIngredients}" itemValue="id" itemLabel="name" multiple="true" /></p>
	<input type="submit" value="Guardar" />
</form:form>
</body>
</html>
