<%@ include file="header.jsp" %>
<h1>Menús de ${subscription.user.username} (${subscription.menuType.value})</h1>
<table>
	<c:forEach var="md" items="${list}">
		<tr><td><fmt:formatDate value="${md.date}" pattern="EEEE dd/MM/yyyy" /></td><td>${md.menu.name}</td>
			<td><a href="${ctx}/admin/menu/select/${subscription.menuType.value}?fecha=<fmt:formatDate value="${md.date}" pattern="yyyyMMdd" />&amp;idmd=${md.id}">Elegir menú</a></td></tr>
	</c:forEach>
</table>
</body>
</html>
