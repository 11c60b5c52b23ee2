<%@ include file="header.jsp" %>
<h1>Suscripciones</h1>
<a href="${ctx}/admin/subscription/new">Nueva suscripción</a>
<table>
	<c:forEach var="s" items="${list}">
		<tr><td>${s.user.username}</td><td>${s.menuType.value}</td>
			<td><fmt:formatDate value="${s.start_date}" pattern="dd/MM/yyyy" /> - <fmt:formatDate value="${s.end_date}" pattern="dd/MM/yyyy" /></td><td>${s.cost}</td>
			<td><a href="${ctx}/admin/subscription/${s.id}">Editar</a> <a href="${ctx}/admin/subscription/delete/${s.id}">Borrar</a></td></tr>
	</c:forEach>
</table>
</body>
</html>
