<%@ include file="header.jsp" %>
<h1>Ingredientes</h1>
<a href="${ctx}/admin/ingredient/new">Nuevo ingrediente</a>
<table>
	<c:forEach var="i" items="${list}">
		<tr><td>${i.name}</td><td>${i.intolerance.value}</td><td>${i.origin.value}</td>
			<td><a href="${ctx}/admin/ingredient/${i.id}">Editar</a> <a href="${ctx}/admin/ingredient/delete/${i.id}">Borrar</a></td></tr>
	</c:forEach>
</table>
</body>
</html>
