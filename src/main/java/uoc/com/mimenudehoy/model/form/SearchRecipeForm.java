/*
 * Search form fields, free text and a cuisine, matching the two arguments of
 * RecipeService.searchRecipes.
 */
package uoc.com.mimenudehoy.model.form;

import uoc.com.mimenudehoy.model.EnumCuisineType;

public class SearchRecipeForm {

	private String text;

	private EnumCuisineType cuisine;

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public EnumCuisineType getCuisine() {
		return cuisine;
	}

	public void setCuisine(EnumCuisineType cuisine) {
		this.cuisine = cuisine;
	}
}
