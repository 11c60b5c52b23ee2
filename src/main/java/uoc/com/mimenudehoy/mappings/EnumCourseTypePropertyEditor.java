/*
 * Converts between EnumCourseType constants and the text form of their getValue(), using a lookup
 * table filled once from every constant.
 */
package uoc.com.mimenudehoy.mappings;

import java.beans.PropertyEditorSupport;
import java.util.HashMap;
import java.util.Map;

import uoc.com.mimenudehoy.model.EnumCourseType;

/** 
 * 
 * Permite que los valores recogidos de un objeto EnumCourseType puedan ser carados por Spring
 */
public class EnumCourseTypePropertyEditor extends PropertyEditorSupport {

	private Map<String, EnumCourseType> map = new HashMap<String, EnumCourseType>();
	
	public EnumCourseTypePropertyEditor() {
		// Each constant is stored under String.valueOf(getValue()), so a constant whose value is 3
		// is found by the text "3"; if two constants share a value, the later one wins.
		for (EnumCourseType r : EnumCourseType.values()){
			map.put( String.valueOf(r.getValue()) , r);
		}
			
	}
	
	@Override
	public void setAsText(String text){
		// Text that matches no key, null included, sets the value to null instead of failing.
		EnumCourseType type  = map.get(text);
		super.setValue(type);
	}
	
	@Override
	public String getAsText(){
		EnumCourseType u = (EnumCourseType) getValue(); 
		if(u == null){
			return "";
		}
		return String.valueOf(u.getValue());
	}
}
