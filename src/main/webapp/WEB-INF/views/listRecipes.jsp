<%@ include file="header.jsp" %>
<h1>Recetas</h1>
<a href="${ctx}/admin/recipe/new">Nueva receta</a>
<table>
	<c:forEach var="r" items="${recipes}">
		<tr><td>${r.name}</td><td>${r.cuisine.value}</td><td>${r.dish.name}</td>
			<td>${r.highlightCentral ? 'central' : ''} ${r.highlightFooter ? 'pie' : ''} ${r.highlightLateral ? 'lateral' : ''}</td>
			<td>${r.photoFileName} ${r.thumbFileName}</td>
			<td><a href="${ctx}/admin/recipe/${r.id}">Editar</a> <a href="${ctx}/admin/recipe/delete/${r.id}">Borrar</a></td></tr>
	</c:forEach>
</table>
</body>
</html>
