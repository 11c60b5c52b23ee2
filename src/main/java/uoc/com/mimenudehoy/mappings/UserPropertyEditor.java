/*
 * Converts between a User and its username, matching text only against the users passed to the
 * constructor.
 */
package uoc.com.mimenudehoy.mappings;

import java.beans.PropertyEditorSupport;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import uoc.com.mimenudehoy.model.User;

/** 
 * 
 * Conversor de cadenas para la clase User.
 */
public class UserPropertyEditor extends PropertyEditorSupport {

	
	private Map<String, User> map = new HashMap<String, User>();
	
	public UserPropertyEditor(List<User> list) {
		super();
		for (User r : list){
			// Keyed by username, so a repeated username keeps only the last user with it.
			map.put(r.getUsername(), r);
		}
	}
	
	@Override
	public void setAsText(String incomingId){
		// No parsing is done, so any text is accepted; an unknown username, or null, sets the
		// value to null.
		User user  = map.get(incomingId);
		super.setValue(user);
	}
	
	@Override
	public String getAsText(){
		User u = (User) getValue(); 
		if(u == null){
			return "";
		}
		return u.getUsername();
	}
}
