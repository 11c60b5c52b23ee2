<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fn" uri="http://java.sun.com/jsp/jstl/functions" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<%@ taglib prefix="form" uri="http://www.springframework.org/tags/form" %>
<c:set var="ctx" value="${pageContext.request.contextPath}" />
<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<title>Mi menú de hoy</title>
<style>.active { font-weight: bold; } .error { color: red; } nav a { margin-right: 1em; }</style>
</head>
<body>
<nav>
	<c:forTokens var="item" delims="," items="index:Inicio,recipes:Recetas,suscribe:Suscribirse,myMenus:Mis menús,myProfile:Mi perfil">
		<c:set var="key" value="${fn:substringBefore(item, ':')}" />
		<a href="${ctx}/${key}" class="${menu == key ? 'active' : ''}">${fn:substringAfter(item, ':')}</a>
	</c:forTokens>
	<c:choose>
		<c:when test="${empty pageContext.request.remoteUser}"><a href="${ctx}/login">Entrar</a></c:when>
		<c:otherwise>
			<form action="${ctx}/logout" method="post" style="display: inline">
				${pageContext.request.remoteUser}
				<input type="hidden" name="${_csrf.parameterName}" value="${_csrf.token}" />
				<input type="submit" value="Salir" />
			</form>
		</c:otherwise>
	</c:choose>
</nav>
<c:if test="${pageContext.request.isUserInRole('ADMIN')}">
<nav>
	<c:forTokens var="item" delims="," items="user:Usuarios,ingredient:Ingredientes,dish:Platos,recipe:Recetas,menu:Menús,subscription:Suscripciones">
		<a href="${ctx}/admin/${fn:substringBefore(item, ':')}/list">${fn:substringAfter(item, ':')}</a>
	</c:forTokens>
	<a href="${ctx}/admin/menu/asign">Asignar menús</a>
</nav>
</c:if>
<c:if test="${not empty recipesLateral}">
<aside style="float: right">
	<h3>Destacadas</h3>
	<c:forEach var="r" items="${recipesLateral}"><div><a href="${ctx}/recipe/${r.id}">${r.name}</a></div></c:forEach>
</aside>
</c:if>
