<%@ include file="header.jsp" %>
<h1>Mi menú de hoy</h1>
<c:if test="${not empty recipeCentral}">
	<h2><a href="${ctx}/recipe/${recipeCentral.id}">${recipeCentral.name}</a></h2>
	<p>${recipeCentral.preparation}</p>
</c:if>
<footer>
	<c:forEach var="r" items="${recipesFooter}"><a href="${ctx}/recipe/${r.id}">${r.name}</a> </c:forEach>
</footer>
</body>
</html>
