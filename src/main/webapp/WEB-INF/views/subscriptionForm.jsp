<%@ include file="header.jsp" %>
<h1>Suscripción</h1>
<form:form modelAttribute="elem" action="${ctx}/admin/subscription/save">
	<form:hidden path="id" />
	<p>Usuario: <form:select path="user" items="${allUsers}" itemValue="username" itemLabel="username" /></p>
	<p>Menú: <form:select path="menuType" items="${listMenuTypes}" itemValue="value" itemLabel="value" /></p>
	<p>Desde (dd/MM/yyyy): <form:input path="start_date" /> Hasta: <form:input path="end_date" /></p>
	<p>Precio: <form:input path="cost" /></p>
	<input type="submit" value="Guardar" />
</form:form>
</body>
</html>
