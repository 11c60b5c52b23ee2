/*
 * Drives the admin screens for users, ingredients, dishes, recipes and menus through MockMvc as an
 * admin. It checks the view or redirect of each request, then reads the result back through the
 * services. The ingredient and dish helpers create fixtures directly through the services. part
 * and file assemble multipart bodies by hand around BOUNDARY, so the recipe upload can send two
 * files under one field name and empty file parts.
 */
package uoc.com.mimenudehoy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import java.util.List;

import javax.sql.DataSource;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.ui.ModelMap;

import uoc.com.mimenudehoy.model.Dish;
import uoc.com.mimenudehoy.model.EnumCourseType;
import uoc.com.mimenudehoy.model.EnumCuisineType;
import uoc.com.mimenudehoy.model.EnumDishType;
import uoc.com.mimenudehoy.model.EnumIntoleranceType;
import uoc.com.mimenudehoy.model.EnumMenuType;
import uoc.com.mimenudehoy.model.EnumOriginType;
import uoc.com.mimenudehoy.model.Ingredient;
import uoc.com.mimenudehoy.model.Menu;
import uoc.com.mimenudehoy.model.Recipe;
import uoc.com.mimenudehoy.model.Role;
import uoc.com.mimenudehoy.model.User;
import uoc.com.mimenudehoy.service.DishService;
import uoc.com.mimenudehoy.service.IngredientService;
import uoc.com.mimenudehoy.service.MenuService;
import uoc.com.mimenudehoy.service.RecipeService;

public class AdminCatalogueTest extends WebTest {

	@Autowired
	private IngredientService ingredientService;

	@Autowired
	private DishService dishService;

	@Autowired
	private RecipeService recipeService;

	@Autowired
	private MenuService menuService;

	@Autowired
	private DataSource dataSource;

	/**
	 * Separator between multipart parts. It must not occur inside any part, and each request names
	 * it again in its Content-Type.
	 */
	private static final String BOUNDARY = "limite";

	/**
	 * The service's save returns nothing, so the stored row is found by name to learn its
	 * generated id; fixture names must therefore be unique.
	 */
	private Ingredient ingredient(String name) throws Exception {
		Ingredient ingredient = new Ingredient();
		ingredient.setName(name);
		ingredientService.save(ingredient);
		return named(ingredientService.listIngredients(), name);
	}

	/**
	 * Same as ingredient; the course decides which list of the menu form shows the dish.
	 */
	private Dish dish(String name, EnumCourseType course) throws Exception {
		Dish dish = new Dish();
		dish.setName(name);
		dish.setCourse(course);
		dishService.save(dish);
		return named(dishService.listDishes(), name);
	}

	@Test
	public void usersAreSavedWithTheirRolesRenamedAndDeleted() throws Exception {
		// The list page needs both the users and the roles in its model.
		mvc.perform(admin(get("/admin/user/list"))).andExpect(view().name("listUsers")).andExpect(model().attributeExists("userList", "roleList"));
		mvc.perform(admin(get("/admin/user/new"))).andExpect(view().name("userFormDlg"));
		String adminRole = null;
		// Role ids are generated, so the ADMIN role's id is found by its authority text and posted
		// as the roles value.
		for (Role role : userService.listRoles())
			if (role.getAuthority().equals("ROLE_ADMIN"))
				adminRole = String.valueOf(role.getId());

		// No usernameLast is sent, so this creates a new user; the asserts show the roles id bound
		// back into a Role.
		mvc.perform(admin(post("/admin/user/save")).param("username", "gestor").param("password", "p").param("enabled", "true")
				.param("roles", adminRole)).andExpect(redirectedUrl("list"));
		User saved = userService.getUser("gestor");
		assertTrue(saved.isEnabled());
		// The first role, and here the only one, is the posted ADMIN role.
		assertEquals("ROLE_ADMIN", saved.getRoles().iterator().next().getAuthority());
		mvc.perform(admin(get("/admin/user/gestor"))).andExpect(view().name("userFormDlg"));

		// usernameLast names the stored user and username the new one. The save leaves no row
		// under the old name and updates the password.
		mvc.perform(admin(post("/admin/user/save")).param("usernameLast", "gestor").param("username", "gestora").param("password", "q")
				.param("roles", adminRole)).andExpect(redirectedUrl("list"));
		assertNull(userService.getUser("gestor"));
		assertEquals("q", userService.getUser("gestora").getPassword());

		// The redirect is relative to delete/gestora, hence ../list.
		mvc.perform(admin(get("/admin/user/delete/gestora"))).andExpect(redirectedUrl("../list"));
		assertNull(userService.getUser("gestora"));
	}

	@Test
	public void userValidatorRejectsAnEmptyUsernameAndPassword() throws Exception {
		// Empty strings fail both blank checks of UserValidator at once, and the form view comes
		// back with errors on the user attribute.
		mvc.perform(admin(post("/admin/user/save")).param("username", "").param("password", "")).andExpect(view().name("userFormDlg"))
				.andExpect(model().attributeHasFieldErrors("user", "username", "password"));
	}

	@Test
	public void ingredientsAreSavedEditedAndDeleted() throws Exception {
		mvc.perform(admin(get("/admin/ingredient/list"))).andExpect(view().name("listIngredients"));
		// Enum fields are posted as their labels, e.g. Gluten, and still bind to the constant, as
		// the next assert checks.
		mvc.perform(admin(post("/admin/ingredient/save")).param("name", "Harina").param("intolerance", "Gluten").param("origin", "Vegetal"))
				.andExpect(redirectedUrl("list"));
		String id = String.valueOf(named(ingredientService.listIngredients(), "Harina").getId());
		assertEquals(EnumIntoleranceType.GLUTEN, ingredientService.getIngredient(id).getIntolerance());

		mvc.perform(admin(get("/admin/ingredient/" + id))).andExpect(view().name("ingredientFormDlg"));
		// Posting the id makes this an update of the same row; its redirect is left unchecked and
		// the asserts read the result.
		mvc.perform(admin(post("/admin/ingredient/save")).param("id", id).param("name", "Sal").param("intolerance", "Ninguna")
				.param("origin", "Mineral"));
		assertEquals("Sal", ingredientService.getIngredient(id).getName());
		assertEquals(EnumOriginType.MINERAL, ingredientService.getIngredient(id).getOrigin());

		mvc.perform(admin(get("/admin/ingredient/delete/" + id))).andExpect(redirectedUrl("../list"));
		assertNull(ingredientService.getIngredient(id));
	}

	@Test
	public void ingredientValidatorRejectsAnEmptyName() throws Exception {
		// A single space is blank to rejectIfEmptyOrWhitespace. The failed form, bound as elem,
		// must still carry the enum lists its selects need.
		mvc.perform(admin(post("/admin/ingredient/save")).param("name", " ").param("intolerance", "Gluten").param("origin", "Vegetal"))
				.andExpect(view().name("ingredientFormDlg")).andExpect(model().attributeHasFieldErrors("elem", "name"))
				.andExpect(model().attributeExists("listIntoleranceTypes", "listOriginTypes"));
	}

	@Test
	public void dishesAreSavedWithTheirIngredients() throws Exception {
		String rice = String.valueOf(ingredient("Arroz").getId());
		String fish = String.valueOf(ingredient("Merluza").getId());
		mvc.perform(admin(get("/admin/dish/list"))).andExpect(view().name("listDishes"));
		// Repeating ingredients with two ids links both, and Segundo binds to MAIN. The redirect
		// here is ./list, unlike the users' list.
		mvc.perform(admin(post("/admin/dish/save")).param("name", "Paella").param("type", "Pescado").param("course", "Segundo")
				.param("ingredients", rice, fish)).andExpect(redirectedUrl("./list"));
		String id = String.valueOf(named(dishService.listDishes(), "Paella").getId());

		// The edit page's dish model attribute shows what was stored, ingredients included.
		Dish shown = (Dish) modelOf(mvc.perform(admin(get("/admin/dish/" + id))).andExpect(view().name("dishFormDlg"))).get("dish");
		assertEquals(EnumDishType.PESCADO, shown.getType());
		assertEquals(EnumCourseType.MAIN, shown.getCourse());
		assertEquals(2, shown.getIngredients().size());

		mvc.perform(admin(get("/admin/dish/delete/" + id))).andExpect(redirectedUrl("../list"));
		assertNull(dishService.getDish(id));
	}

	/**
	 * One text field: boundary line, header, blank line and value, each ended by CRLF as multipart
	 * requires.
	 */
	private static String part(String name, String value) {
		return "--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + name + "\"\r\n\r\n" + value + "\r\n";
	}

	/**
	 * One file under the fileUpload field. With an empty name and empty content, it matches what a
	 * browser sends for a file input left empty.
	 */
	private static String file(String fileName, String content) {
		return "--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"fileUpload\"; filename=\"" + fileName
				+ "\"\r\nContent-Type: image/jpeg\r\n\r\n" + content + "\r\n";
	}

	@Test
	public void recipeUploadStoresThePhotoThenTheThumbnail() throws Exception {
		String dish = String.valueOf(dish("Arroz blanco", EnumCourseType.MAIN).getId());
		mvc.perform(admin(get("/admin/recipe/new"))).andExpect(view().name("recipeFormDlg"));
		// Both files go under fileUpload; the first becomes the photo and the second the
		// thumbnail, as the asserts check. The closing boundary ends with two dashes.
		String body = part("name", "Sushi") + part("cuisine", "Oriental") + part("dish", dish) + part("highlightLateral", "true")
				+ file("foto.jpg", "FOTO") + file("mini.jpg", "MIN") + "--" + BOUNDARY + "--\r\n";
		mvc.perform(admin(post("/admin/recipe/save")).contentType("multipart/form-data; boundary=" + BOUNDARY).content(body))
				.andExpect(redirectedUrl("./list"));

		Recipe saved = named(recipeService.listRecipes(), "Sushi");
		assertEquals("foto.jpg", saved.getPhotoFileName());
		assertEquals("mini.jpg", saved.getThumbFileName());
		assertEquals(EnumCuisineType.ORIENTAL, saved.getCuisine());
		assertEquals(dish, String.valueOf(saved.getDish().getId()));
		assertTrue(saved.isHighlightLateral());

		// An edit with no file chosen keeps both files; a dish that fails to bind shows the form again.
		String id = String.valueOf(saved.getId()), edit = part("id", id) + part("name", "Sushi") + part("cuisine", "Oriental");
		mvc.perform(admin(post("/admin/recipe/save")).contentType("multipart/form-data; boundary=" + BOUNDARY)
				.content(edit + part("dish", dish) + file("", "") + file("", "") + "--" + BOUNDARY + "--\r\n")).andExpect(redirectedUrl("./list"));
		Recipe edited = recipeService.getRecipe(id);
		// One string compares both file names and the stored photo length together. 4 is the byte
		// count of FOTO, still there after an edit with empty file parts.
		assertEquals("foto.jpg mini.jpg 4", edited.getPhotoFileName() + " " + edited.getThumbFileName() + " "
				+ new JdbcTemplate(dataSource).queryForObject("select length(photo) from Recipe where id = ?", Long.class, saved.getId()));
		// An empty dish id fails to bind, so the form comes back with a field error on recipe.dish
		// instead of a redirect.
		mvc.perform(admin(post("/admin/recipe/save")).contentType("multipart/form-data; boundary=" + BOUNDARY)
				.content(edit + part("dish", "") + file("", "") + "--" + BOUNDARY + "--\r\n"))
				.andExpect(view().name("recipeFormDlg")).andExpect(model().attributeHasFieldErrors("recipe", "dish"));

		mvc.perform(admin(get("/admin/recipe/list"))).andExpect(view().name("listRecipes"));
		mvc.perform(admin(get("/admin/recipe/delete/" + saved.getId()))).andExpect(redirectedUrl("../list"));
		assertNull(recipeService.getRecipe(String.valueOf(saved.getId())));
	}

	/**
	 * Asserts that every dish in the model list has the given course and that one of them has the
	 * given name. The cast is unchecked because model values are Object.
	 */
	@SuppressWarnings("unchecked")
	private static void assertCourse(Object dishes, EnumCourseType course, String name) {
		boolean found = false;
		for (Dish dish : (List<Dish>) dishes) {
			assertEquals(course, dish.getCourse());
			// |= keeps found true once any dish matches.
			found |= dish.getName().equals(name);
		}
		assertTrue(found);
	}

	@Test
	public void menusOfferEachCourseItsDishesAndAreSaved() throws Exception {
		String starter = String.valueOf(dish("Ensalada verde", EnumCourseType.STARTER).getId());
		String main = String.valueOf(dish("Lentejas", EnumCourseType.MAIN).getId());
		String dessert = String.valueOf(dish("Natillas", EnumCourseType.DESSERT).getId());
		// The new-menu form offers a separate dish list for each course.
		ModelMap form = modelOf(mvc.perform(admin(get("/admin/menu/new"))).andExpect(view().name("menuFormDlg")));
		assertCourse(form.get("listStarter"), EnumCourseType.STARTER, "Ensalada verde");
		assertCourse(form.get("listMain"), EnumCourseType.MAIN, "Lentejas");
		assertCourse(form.get("listDessert"), EnumCourseType.DESSERT, "Natillas");

		// The three dish ids bind to the matching course slots, and Dietetico binds to DIETETICO.
		mvc.perform(admin(post("/admin/menu/save")).param("name", "Menu de cuchara").param("type", "Dietetico").param("starter", starter)
				.param("main", main).param("dessert", dessert)).andExpect(redirectedUrl("list"));
		Menu saved = named(menuService.listMenus(), "Menu de cuchara");
		assertEquals(EnumMenuType.DIETETICO, saved.getType());
		// Concatenating compares all three ids at once, e.g. ids 7, 8 and 9 give 789 on both
		// sides.
		assertEquals(starter + main + dessert, "" + saved.getStarter().getId() + saved.getMain().getId() + saved.getDessert().getId());

		mvc.perform(admin(get("/admin/menu/list"))).andExpect(view().name("listMenus"));
		mvc.perform(admin(get("/admin/menu/delete/" + saved.getId()))).andExpect(redirectedUrl("../list"));
		assertNull(menuService.getMenu(String.valueOf(saved.getId())));
	}
}
