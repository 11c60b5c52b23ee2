<%@ include file="header.jsp" %>
<h1>Suscribirse</h1>
<table>
	<c:forEach var="elem" items="${list}"><tr><td>${elem.tipo.value}</td><td>${elem.precio} &euro; al mes</td></tr></c:forEach>
</table>
<form:form modelAttribute="subscription" action="${ctx}/register">
	Menú: <form:select path="menuType" items="${listMenuTypes}" itemValue="value" itemLabel="value" />
	Empieza el (dd/MM/yyyy): <form:input path="start_date" />
	<input type="submit" value="Siguiente" />
</form:form>
</body>
</html>
