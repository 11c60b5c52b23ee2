<%@ include file="header.jsp" %>
<h1>Menú del día guardado</h1>
<p><fmt:formatDate value="${obj.date}" pattern="dd/MM/yyyy" />: ${obj.menu.name}, para ${obj.subscription.user.username} (${obj.subscription.menuType.value})</p>
<a href="${ctx}/admin/menu/asign/${obj.subscription.id}">Volver a los días de la suscripción</a>
</body>
</html>
