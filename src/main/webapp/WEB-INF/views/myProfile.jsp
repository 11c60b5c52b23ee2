<%@ include file="header.jsp" %>
<h1>Mi perfil</h1>
<c:forEach var="s" items="${subscriptions}">
	<div>${s.menuType.value}: <fmt:formatDate value="${s.start_date}" pattern="dd/MM/yyyy" />
		- <fmt:formatDate value="${s.end_date}" pattern="dd/MM/yyyy" />, ${s.cost} &euro;</div>
</c:forEach>
<form:form modelAttribute="user" action="${ctx}/myProfile/save">
	<form:hidden path="username" />
	Usuario: ${user.username}
	Nueva contraseña: <form:password path="password" /> <form:errors path="password" cssClass="error" />
	<input type="submit" value="Guardar" />
</form:form>
</body>
</html>
