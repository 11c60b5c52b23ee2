/*
 * Converts between a Dish and its id as text, resolving ids only against the dishes passed to the
 * constructor, with no database access.
 */
package uoc.com.mimenudehoy.mappings;

import java.beans.PropertyEditorSupport;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import uoc.com.mimenudehoy.model.Dish;

/** 
 * 
 * Conversor de cadenas para la clase Dish.
 */
public class DishPropertyEditor extends PropertyEditorSupport {

	/**
	 * Keyed by id; if two dishes share an id, the later one in the list replaces the earlier one.
	 */
	private Map<Long, Dish> myMap = new HashMap<Long, Dish>();

	public DishPropertyEditor(List<Dish> list) {
		for (Dish r : list) {
			myMap.put(r.getId(), r);
		}
	}

	@Override
	public void setAsText(String id) {
		// Non-numeric or null text makes parseLong throw NumberFormatException; a valid number
		// with no matching dish sets the value to null.
		Long tmp = Long.parseLong(id);
		Dish obj = myMap.get(tmp);
		super.setValue(obj);
	}

	@Override
	public String getAsText() {
		// Evito el NullPointerException.
		if (getValue() == null)
			return "";
		else
			return String.valueOf(((Dish) getValue()).getId());

	}



}
