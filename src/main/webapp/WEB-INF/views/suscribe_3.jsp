<%@ include file="header.jsp" %>
<h1>Bienvenido, ${user.username}</h1>
<p>Menú ${subs.menuType.value} del <fmt:formatDate value="${subs.start_date}" pattern="dd/MM/yyyy" />
	al <fmt:formatDate value="${subs.end_date}" pattern="dd/MM/yyyy" />: ${subs.cost} &euro;.</p>
<a href="${ctx}/myMenus">Mis menús</a>
</body>
</html>
