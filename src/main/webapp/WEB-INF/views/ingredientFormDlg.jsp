<%@ include file="header.jsp" %>
<h1>Ingrediente</h1>
<form:form modelAttribute="elem" action="${ctx}/admin/ingredient/save">
	<form:hidden path="id" />
	<p>Nombre: <form:input path="name" /> <form:errors path="name" cssClass="error" /></p>
	<p>Intolerancia: <form:select path="intolerance" items="${listIntoleranceTypes}" itemValue="value" itemLabel="value" /></p>
	<p>Origen: <form:select path="origin" items="${listOriginTypes}" itemValue="value" itemLabel="value" /></p>
	<input type="submit" value="Guardar" />
</form:form>
</body>
</html>
