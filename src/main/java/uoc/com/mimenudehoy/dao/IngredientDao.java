/*
 * Ingredient storage, adding a search by name that can return several matches.
 */
package uoc.com.mimenudehoy.dao;

import java.util.List;

import uoc.com.mimenudehoy.model.Ingredient;

public interface IngredientDao extends GenericDao<Ingredient> {
	
	List<Ingredient>  findByName(String name);

}
