<%@ include file="header.jsp" %>
<h1>Receta</h1>
<%-- A multipart body is read after the security filter, so the CSRF token goes in the URL --%>
<form:form modelAttribute="recipe" action="${ctx}/admin/recipe/save?${_csrf.parameterName}=${_csrf.token}" enctype="multipart/form-data">
	<form:hidden path="id" /> <form:errors path="*" cssClass="error" />
	<p>Nombre: <form:input path="name" /></p>
	<p>Preparación: <form:textarea path="preparation" /></p>
	<p>Cocina: <form:select path="cuisine" items="${allCuisineTypes}" itemValue="value" itemLabel="value" /></p>
	<p>Plato: <form:select path="dish" items="${listDishes}" itemValue="id" itemLabel="name" /></p>
	<p>Destacada: <form:checkbox path="highlightCentral" label="central" /> <form:checkbox path="highlightFooter" label="pie" />
		<form:checkbox path="highlightLateral" label="lateral" /></p>
	<p>Foto: <input type="file" name="fileUpload" /> Miniatura: <input type="file" name="fileUpload" /></p>
	<input type="submit" value="Guardar" />
</form:form>
</body>
</html>
