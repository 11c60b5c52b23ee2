/*
 * Converts between EnumOriginType constants and the text of their getValue(), through a lookup
 * table built once from every constant.
 */
package uoc.com.mimenudehoy.mappings;

import java.beans.PropertyEditorSupport;
import java.util.HashMap;
import java.util.Map;

import uoc.com.mimenudehoy.model.EnumOriginType;

/**
 * 
 * Permite que los valores recogidos de un objeto EnumOriginType puedan ser carados por Spring
 */
public class EnumOriginTypePropertyEditor extends PropertyEditorSupport {

	private Map<String, EnumOriginType> map = new HashMap<String, EnumOriginType>();
	
	public EnumOriginTypePropertyEditor() {
		for (EnumOriginType r : EnumOriginType.values()){
			// Each constant goes in under String.valueOf(getValue()), so one with value 5 is found
			// by "5"; constants sharing a value keep only the later one.
			map.put( String.valueOf(r.getValue()) , r);
		}
			
	}
	
	@Override
	public void setAsText(String incomingId){
		// An unknown or null text yields a null value, not an exception.
		EnumOriginType type  = map.get(incomingId);
		super.setValue(type);
	}
	
	@Override
	public String getAsText(){
		EnumOriginType u = (EnumOriginType) getValue(); 
		if(u == null){
			return "";
		}
		return String.valueOf(u.getValue());
	}
}
