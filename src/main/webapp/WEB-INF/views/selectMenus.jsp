<%@ include file="header.jsp" %>
<h1>Elegir menú</h1>
<c:forEach var="m" items="${list}">
	<form action="${ctx}/admin/menudaily/save" method="post">
		${m.name}: ${m.starter.name}, ${m.main.name}, ${m.dessert.name}
		<input type="hidden" name="menu" value="${m.id}" />
		<input type="hidden" name="fecha" value="${fecha}" />
		<input type="hidden" name="idmd" value="${idmd}" />
		<input type="hidden" name="${_csrf.parameterName}" value="${_csrf.token}" />
		<input type="submit" value="Elegir" />
	</form>
</c:forEach>
</body>
</html>
