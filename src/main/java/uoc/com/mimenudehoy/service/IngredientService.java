/*
 * Ingredient listing, lookup, save and delete, with ids passed as text.
 */
package uoc.com.mimenudehoy.service;

import java.util.List;

import uoc.com.mimenudehoy.model.Ingredient;

public interface IngredientService {

	public List<Ingredient> listIngredients();
	public Ingredient getIngredient(String id);
	public void save(Ingredient ingredient);
	public void delete(String id);
}
