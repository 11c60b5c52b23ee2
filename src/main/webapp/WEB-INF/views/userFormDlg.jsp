<%@ include file="header.jsp" %>
<h1>Usuario</h1>
<form:form modelAttribute="user" action="${ctx}/admin/user/save">
	<input type="hidden" name="usernameLast" value="${empty user.usernameLast ? user.username : user.usernameLast}" />
	<p>Usuario: <form:input path="username" /> <form:errors path="username" cssClass="error" /></p>
	<p>Contraseña: <form:input path="password" /> <form:errors path="password" cssClass="error" /></p>
	<p>Activo: <form:checkbox path="enabled" /></p>
	<p>Roles: <form:checkboxes path="roles" items="${roleList}" itemValue="id" itemLabel="authority" /></p>
	<input type="submit" value="Guardar" />
</form:form>
</body>
</html>
