/*
 * Converts between EnumCuisineType constants and the text of their getValue(), through a table
 * built in the constructor from all constants.
 */
package uoc.com.mimenudehoy.mappings;

import java.beans.PropertyEditorSupport;
import java.util.HashMap;
import java.util.Map;

import uoc.com.mimenudehoy.model.EnumCuisineType;

/** 
 * 
 * Permite que los valores recogidos de un objeto EnumCuisineType puedan ser carados por Spring
 */
public class EnumCuisineTypePropertyEditor extends PropertyEditorSupport {

	private Map<String, EnumCuisineType> map = new HashMap<String, EnumCuisineType>();
	
	public EnumCuisineTypePropertyEditor() {
		for (EnumCuisineType r : EnumCuisineType.values()){
			// Keys are String.valueOf(getValue()), so a value of 2 is stored under "2"; a repeated
			// value keeps only the constant declared last.
			map.put( String.valueOf(r.getValue()) , r);
		}
			
	}
	
	@Override
	public void setAsText(String text){
		// An unknown or null text gives a null value rather than an exception.
		EnumCuisineType type  = map.get(text);
		super.setValue(type);
	}
	
	@Override
	public String getAsText(){
		EnumCuisineType u = (EnumCuisineType) getValue(); 
		if(u == null){
			return "";
		}
		// Emits the same key form the table uses, so with unique values this text fed back to
		// setAsText gives the same constant.
		return String.valueOf(u.getValue());
	}
}
