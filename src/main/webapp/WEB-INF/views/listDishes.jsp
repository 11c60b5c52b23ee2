<%@ include file="header.jsp" %>
<h1>Platos</h1>
<a href="${ctx}/admin/dish/new">Nuevo plato</a>
<table>
	<c:forEach var="d" items="${list}">
		<tr><td>${d.name}</td><td>${d.type.value}</td><td>${d.course.value}</td>
			<td><c:forEach var="i" items="${d.ingredients}">${i.name} </c:forEach></td>
			<td><a href="${ctx}/admin/dish/${d.id}">Editar</a> <a href="${ctx}/admin/dish/delete/${d.id}">Borrar</a></td></tr>
	</c:forEach>
</table>
</body>
</html>
