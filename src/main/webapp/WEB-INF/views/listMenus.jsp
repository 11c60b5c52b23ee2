<%@ include file="header.jsp" %>
<h1>Menús</h1>
<a href="${ctx}/admin/menu/new">Nuevo menú</a>
<table>
	<c:forEach var="m" items="${list}">
		<tr><td>${m.name}</td><td>${m.type.value}</td><td>${m.starter.name}</td><td>${m.main.name}</td><td>${m.dessert.name}</td>
			<td><a href="${ctx}/admin/menu/${m.id}">Editar</a> <a href="${ctx}/admin/menu/delete/${m.id}">Borrar</a></td></tr>
	</c:forEach>
</table>
</body>
</html>
