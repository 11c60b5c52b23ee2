<%@ include file="header.jsp" %>
<h1>Mis menús (${sub.menuType.value})</h1>
<c:forTokens var="week" delims="," items="menus_thisWeek:Esta semana,menus_nextWeek:La semana que viene">
	<h2>${fn:substringAfter(week, ':')}</h2>
	<c:forEach var="md" items="${requestScope[fn:substringBefore(week, ':')]}">
		<div><fmt:formatDate value="${md.date}" pattern="EEEE dd/MM/yyyy" />: ${md.menu.name}
			(${md.menu.starter.name}, ${md.menu.main.name}, ${md.menu.dessert.name})</div>
	</c:forEach>
</c:forTokens>
</body>
</html>
