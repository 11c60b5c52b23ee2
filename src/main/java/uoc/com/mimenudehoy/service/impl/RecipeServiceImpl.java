/*
 * Recipe operations over RecipeDao. The highlight queries pass one flag at a time, and the latest
 * list is capped at LAST_RECIPES. The rest forward unchanged, each in a transaction from the class
 * annotation.
 */
package uoc.com.mimenudehoy.service.impl;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import uoc.com.mimenudehoy.dao.RecipeDao;
import uoc.com.mimenudehoy.model.EnumCuisineType;
import uoc.com.mimenudehoy.model.Recipe;
import uoc.com.mimenudehoy.service.RecipeService;

@Service
@Transactional
public class RecipeServiceImpl implements RecipeService {

	/** Number of recipes that the recipe list shows. */
	private static final int LAST_RECIPES = 10;

	@Autowired
	private RecipeDao dao;

	public Recipe getHighLightMain() {
		// Only the first flag is set. When several recipes match, the first one the DAO returns
		// wins, and an empty result gives null rather than an exception.
		List<Recipe> list = dao.getHighLights(true, false, false);
		return list.isEmpty() ? null : list.get(0);
	}

	public List<Recipe> getHighLightsFooter() {
		return dao.getHighLights(false, true, false);
	}

	public List<Recipe> getHighLightsLateral() {
		return dao.getHighLights(false, false, true);
	}

	public List<Recipe> getLastRecipes() {
		// Asks the DAO for ten recipes.
		return dao.getMostRecent(LAST_RECIPES);
	}

	public List<Recipe> searchRecipes(String text, EnumCuisineType cuisine) {
		return dao.findBy(text, cuisine);
	}

	public List<Recipe> listRecipes() {
		return dao.list();
	}

	public Recipe getRecipe(String id) {
		return dao.findById(id);
	}

	public void save(Recipe recipe) {
		dao.save(recipe);
	}

	public void delete(String id) {
		dao.delete(id);
	}
}
