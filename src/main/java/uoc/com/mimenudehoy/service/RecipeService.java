/*
 * Recipe queries for display: the single central highlight, the footer and lateral highlights and
 * the latest recipes. Also text and cuisine search, and administration by text id.
 */
package uoc.com.mimenudehoy.service;

import java.util.List;

import uoc.com.mimenudehoy.model.EnumCuisineType;
import uoc.com.mimenudehoy.model.Recipe;

public interface RecipeService {

	public Recipe getHighLightMain();
	public List<Recipe> getHighLightsFooter();
	public List<Recipe> getHighLightsLateral();
	public List<Recipe> getLastRecipes();
	public List<Recipe> searchRecipes(String text, EnumCuisineType cuisine);
	public List<Recipe> listRecipes();
	public Recipe getRecipe(String id);
	public void save(Recipe recipe);
	public void delete(String id);
}
