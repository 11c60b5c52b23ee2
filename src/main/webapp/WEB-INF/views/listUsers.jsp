<%@ include file="header.jsp" %>
<h1>Usuarios</h1>
<a href="${ctx}/admin/user/new">Nuevo usuario</a>
<table>
	<c:forEach var="u" items="${userList}">
		<tr><td>${u.username}</td><td>${u.enabled ? 'activo' : 'inactivo'}</td>
			<td><c:forEach var="r" items="${u.roles}">${r.authority} </c:forEach></td>
			<td><a href="${ctx}/admin/user/${u.username}">Editar</a> <a href="${ctx}/admin/user/delete/${u.username}">Borrar</a></td></tr>
	</c:forEach>
</table>
</body>
</html>
