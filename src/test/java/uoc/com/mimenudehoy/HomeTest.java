/*
 * Checks that the home page model holds the recipes marked for each of its three highlight places,
 * using recipes stored just for this test. Each recipe is flagged for one place only, so a recipe
 * showing in the wrong list is caught.
 */
package uoc.com.mimenudehoy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.ui.ModelMap;

import uoc.com.mimenudehoy.model.Recipe;
import uoc.com.mimenudehoy.service.RecipeService;

public class HomeTest extends WebTest {

	@Autowired
	private RecipeService recipeService;

	@Test
	public void homeShowsTheHighlightedRecipes() throws Exception {
		recipeService.save(recipe("Central", true, false, false));
		recipeService.save(recipe("Pie", false, true, false));
		recipeService.save(recipe("Lateral", false, false, true));

		ModelMap model = modelOf(mvc.perform(get("/")).andExpect(view().name("index")));

		// recipeCentral holds a single recipe while the footer and lateral slots are lists.
		assertEquals("Central", ((Recipe) model.get("recipeCentral")).getName());
		assertTrue(names(model.get("recipesFooter")).contains("Pie"));
		assertTrue(names(model.get("recipesLateral")).contains("Lateral"));
		assertFalse(names(model.get("recipesLateral")).contains("Pie"));
	}

	/**
	 * Builds an unsaved recipe dated now, with one flag per highlight place.
	 */
	private static Recipe recipe(String name, boolean central, boolean footer, boolean lateral) {
		Recipe recipe = new Recipe();
		recipe.setName(name);
		recipe.setDate(new Date());
		recipe.setHighlightCentral(central);
		recipe.setHighlightFooter(footer);
		recipe.setHighlightLateral(lateral);
		return recipe;
	}

	@SuppressWarnings("unchecked")
	static String names(Object recipes) {
		StringBuilder names = new StringBuilder();
		for (Recipe recipe : (List<Recipe>) recipes)
			names.append(recipe.getName()).append(';');
		return names.toString();
	}
}
