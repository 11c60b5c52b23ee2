<%@ include file="header.jsp" %>
<h1>Suscribirse: tu usuario</h1>
<form:form modelAttribute="user" action="${ctx}/registered">
	Usuario: <form:input path="username" />
	Contraseña: <form:password path="password" />
	<input type="submit" value="Suscribirme" />
</form:form>
</body>
</html>
