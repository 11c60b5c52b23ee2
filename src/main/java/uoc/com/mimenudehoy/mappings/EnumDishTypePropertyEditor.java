/*
 * Converts between EnumDishType constants and the text of their getValue(), using a table that the
 * constructor fills from every constant.
 */
package uoc.com.mimenudehoy.mappings;

import java.beans.PropertyEditorSupport;
import java.util.HashMap;
import java.util.Map;

import uoc.com.mimenudehoy.model.EnumDishType;

/** 
 * 
 * Permite que los valores recogidos de un objeto EnumDishType puedan ser carados por Spring
 */
public class EnumDishTypePropertyEditor extends PropertyEditorSupport {

	private Map<String, EnumDishType> map = new HashMap<String, EnumDishType>();
	
	public EnumDishTypePropertyEditor() {
		for (EnumDishType r : EnumDishType.values()){
			// Each key is String.valueOf(getValue()), so a value of 1 is looked up as "1";
			// constants with equal values leave only the last one stored.
			map.put( String.valueOf(r.getValue()) , r);
		}
			
	}
	
	@Override
	public void setAsText(String text){
		// Text with no matching key, or null, sets the value to null without throwing.
		EnumDishType type  = map.get(text);
		super.setValue(type);
	}
	
	@Override
	public String getAsText(){
		EnumDishType u = (EnumDishType) getValue(); 
		if(u == null){
			return "";
		}
		return String.valueOf(u.getValue());
	}
}
