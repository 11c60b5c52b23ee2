/*
 * Converts between EnumMenuType constants and the text of their getValue(), using a table filled
 * in the constructor from every constant.
 */
package uoc.com.mimenudehoy.mappings;

import java.beans.PropertyEditorSupport;
import java.util.HashMap;
import java.util.Map;

import uoc.com.mimenudehoy.model.EnumMenuType;

/**
 * 
 * Permite que los valores recogidos de un objeto EnumMenuType puedan ser carados por Spring
 */
public class EnumMenuTypePropertyEditor extends PropertyEditorSupport {

	private Map<String, EnumMenuType> map = new HashMap<String, EnumMenuType>();
	
	public EnumMenuTypePropertyEditor() {
		for (EnumMenuType r : EnumMenuType.values()){
			// Keys come from String.valueOf(getValue()), so a value of 2 is stored under "2"; a
			// repeated value keeps only the constant declared later.
			map.put( String.valueOf(r.getValue()) , r);
		}
			
	}
	
	@Override
	public void setAsText(String incomingId){
		// Text with no key, null included, sets the value to null instead of failing.
		EnumMenuType type  = map.get(incomingId);
		super.setValue(type);
	}
	
	@Override
	public String getAsText(){
		EnumMenuType u = (EnumMenuType) getValue(); 
		if(u == null){
			return "";
		}
		return String.valueOf(u.getValue());
	}
}
