/*
 * Checks the public recipe pages: the recipe list with its empty search form, the search by text,
 * by cuisine or by both, and the page of one recipe. Recipes are stored through RecipeService and
 * read back through it to get their ids. The pages are reached with anonymous MockMvc requests,
 * with a CSRF token on the search post.
 */
package uoc.com.mimenudehoy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.springframework.security.test.web.servlet.request.SecurityMockMvcRequestPostProcessors.csrf;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;
import static uoc.com.mimenudehoy.HomeTest.names;

import java.util.Date;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.ui.ModelMap;

import uoc.com.mimenudehoy.model.EnumCuisineType;
import uoc.com.mimenudehoy.model.Recipe;
import uoc.com.mimenudehoy.model.form.SearchRecipeForm;
import uoc.com.mimenudehoy.service.RecipeService;

public class PublicSiteTest extends WebTest {

	@Autowired
	private RecipeService recipeService;

	/**
	 * Saves a recipe and returns the first hit of searchRecipes for its name with no cuisine, so
	 * the result carries what the service stored, such as its id. This relies on the name finding
	 * this recipe first.
	 */
	private Recipe save(String name, String preparation, EnumCuisineType cuisine) {
		Recipe recipe = new Recipe();
		recipe.setName(name);
		recipe.setPreparation(preparation);
		recipe.setCuisine(cuisine);
		recipe.setDate(new Date());
		recipeService.save(recipe);
		return recipeService.searchRecipes(name, null).get(0);
	}

	/**
	 * Posts the search form and returns the names of the result list joined by ';'. An empty text
	 * or cuisine is sent as an empty parameter.
	 */
	private String search(String text, String cuisine) throws Exception {
		ModelMap model = modelOf(mvc.perform(post("/searchRecipe").with(csrf()).param("text", text).param("cuisine", cuisine))
				.andExpect(view().name("recipes")));
		return names(model.get("list"));
	}

	@Test
	public void recipesShowsTheLatestAndAnEmptySearch() throws Exception {
		save("Ultima receta", "", EnumCuisineType.MEXICANA);
		ModelMap model = modelOf(mvc.perform(get("/recipes")).andExpect(view().name("recipes")));
		// The recipe saved last is expected at the head of the list.
		assertTrue(names(model.get("list")).startsWith("Ultima receta;"));
		assertTrue(model.get("recipe") instanceof SearchRecipeForm);
	}

	@Test
	public void searchTakesTheTextTheCuisineOrBoth() throws Exception {
		save("Sopa de ajo", "pan", EnumCuisineType.MEDITERRANEA);
		save("Ramen", "caldo con ajo", EnumCuisineType.ORIENTAL);
		save("Tacos", "maiz", EnumCuisineType.ORIENTAL);

		// "ajo" is only in the name of Sopa de ajo and only in the preparation of Ramen, so the
		// text must be searched in both fields.
		String byText = search("ajo", "");
		assertTrue(byText.contains("Sopa de ajo;") && byText.contains("Ramen;"));
		assertFalse(byText.contains("Tacos;"));

		// The cuisine is sent as its text "Oriental", and an empty text adds no filter.
		String byCuisine = search("", "Oriental");
		assertTrue(byCuisine.contains("Ramen;") && byCuisine.contains("Tacos;"));
		assertFalse(byCuisine.contains("Sopa de ajo;"));

		// With both filters only recipes matching each remain, which leaves just Ramen.
		assertEquals("Ramen;", search("ajo", "Oriental"));

		String all = search("", "");
		assertTrue(all.contains("Sopa de ajo;") && all.contains("Ramen;") && all.contains("Tacos;"));
	}

	@Test
	public void oneRecipe() throws Exception {
		Recipe recipe = save("Crema de calabaza", "calabaza", EnumCuisineType.MEDITERRANEA);
		ModelMap model = modelOf(mvc.perform(get("/recipe/" + recipe.getId())).andExpect(view().name("viewRecipe")));
		assertEquals("calabaza", ((Recipe) model.get("recipe")).getPreparation());
	}
}
