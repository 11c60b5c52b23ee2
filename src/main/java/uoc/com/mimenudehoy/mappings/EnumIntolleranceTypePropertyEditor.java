/*
 * Converts between EnumIntoleranceType constants and the text of their getValue(), through a
 * lookup table built once in the constructor.
 */
package uoc.com.mimenudehoy.mappings;

import java.beans.PropertyEditorSupport;
import java.util.HashMap;
import java.util.Map;

import uoc.com.mimenudehoy.model.EnumIntoleranceType;

/**
 * 
 * Permite que los valores recogidos de un objeto EnumIntoleranceType puedan ser carados por Spring
 */
public class EnumIntolleranceTypePropertyEditor extends PropertyEditorSupport {

	private Map<String, EnumIntoleranceType> map = new HashMap<String, EnumIntoleranceType>();
	
	public EnumIntolleranceTypePropertyEditor() {
		for (EnumIntoleranceType r : EnumIntoleranceType.values()){
			// Keys are built with String.valueOf(getValue()), so a constant whose value is 4 is
			// reached with "4"; when two constants share a value, the one declared later replaces
			// the other.
			map.put( String.valueOf(r.getValue()) , r);
		}
			
	}
	
	@Override
	public void setAsText(String incomingId){
		// Unknown or null text leaves the value null rather than throwing.
		EnumIntoleranceType type  = map.get(incomingId);
		super.setValue(type);
	}
	
	@Override
	public String getAsText(){
		EnumIntoleranceType u = (EnumIntoleranceType) getValue(); 
		if(u == null){
			return "";
		}
		// Returns the same key form used in the table, so the output converts back to the same
		// constant when values are unique.
		return String.valueOf(u.getValue());
	}
}
