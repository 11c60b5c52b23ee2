/*
 * Looks up Ingredient rows whose name contains a given fragment, using the session from the
 * inherited getSession; the other lookups and saves come from the generic base class.
 */
package uoc.com.mimenudehoy.dao.impl;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Repository;

import uoc.com.mimenudehoy.dao.IngredientDao;
import uoc.com.mimenudehoy.model.Ingredient;

@Repository
public class IngredientDaoImpl extends GenericDaoImpl<Ingredient> implements IngredientDao {

	@SuppressWarnings("unchecked")
	public List<Ingredient> findByName(String name) {
		List<Ingredient> ingredients = new ArrayList<Ingredient>();
		// The fragment is wrapped in % on both sides, so it matches anywhere in the name, and an
		// empty string matches every ingredient.
		ingredients =  getSession().createQuery("from Ingredient where name like :nombre ")
				.setParameter("nombre", "%" + name +"%")
				.list();
		return ingredients;
	}


}
