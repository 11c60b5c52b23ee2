<%@ include file="header.jsp" %>
<h1>Menú</h1>
<form:form modelAttribute="obj" action="${ctx}/admin/menu/save">
	<form:hidden path="id" />
	<p>Nombre: <form:input path="name" /></p>
	<p>Tipo: <form:select path="type" items="${listMenuTypes}" itemValue="value" itemLabel="value" /></p>
	<p>Primero: <form:select path="starter" items="${listStarter}" itemValue="id" itemLabel="name" /></p>
	<p>Segundo: <form:select path="main" items="${listMain}" itemValue="id" itemLabel="name" /></p>
	<p>Postre: <form:select path="dessert" items="${listDessert}" itemValue="id" itemLabel="name" /></p>
	<input type="submit" value="Guardar" />
</form:form>
</body>
</html>
