/*
 * Converts between an Ingredient and its id as text, looking ids up only among the ingredients
 * passed to the constructor, without querying the database.
 */
package uoc.com.mimenudehoy.mappings;

import java.beans.PropertyEditorSupport;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import uoc.com.mimenudehoy.model.Ingredient;

/** 
 * 
 * Conversor de cadenas para la clase Ingredients.
 */
public class IngredientPropertyEditor extends PropertyEditorSupport {

	private Map<Long, Ingredient> myMap = new HashMap<Long, Ingredient>();

	public IngredientPropertyEditor(List<Ingredient> list) {
		for (Ingredient r : list) {
			// Keyed by id, so when two ingredients share an id only the later one in the list
			// stays in the map.
			myMap.put(r.getId(), r);
		}
	}

	@Override
	public void setAsText(String id) {
		// Null or non-numeric text makes parseLong throw NumberFormatException, while a valid id
		// that is not in the map sets the value to null.
		Long tmp = Long.parseLong(id);
		Ingredient obj = myMap.get(tmp);
		super.setValue(obj);
	}

	@Override
	public String getAsText() {
		// Evito el NullPointerException.
		if (getValue() == null)
			return "";
		else
			return String.valueOf(((Ingredient) getValue()).getId());

	}

}
