<%@ include file="header.jsp" %>
<h1>Asignar menús</h1>
<c:forEach var="s" items="${list}">
	<div><a href="${ctx}/admin/menu/asign/${s.id}">${s.user.username}: ${s.menuType.value}
		<fmt:formatDate value="${s.start_date}" pattern="dd/MM/yyyy" /> - <fmt:formatDate value="${s.end_date}" pattern="dd/MM/yyyy" /></a></div>
</c:forEach>
</body>
</html>
