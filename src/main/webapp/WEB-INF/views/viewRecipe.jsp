<%@ include file="header.jsp" %>
<h1>${recipe.name}</h1>
<p>Cocina: ${recipe.cuisine.value} &middot; Plato: ${recipe.dish.name} &middot; <fmt:formatDate value="${recipe.date}" pattern="dd/MM/yyyy" /></p>
<p>${recipe.preparation}</p>
</body>
</html>
