/*
 * Converts between a Role and its integer id as text, resolving ids only against the roles passed
 * to the constructor.
 */
package uoc.com.mimenudehoy.mappings;

import java.beans.PropertyEditorSupport;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import uoc.com.mimenudehoy.model.Role;

/** 
 * 
 * Conversor de cadenas para la clase Roles.
 */
public class RolePropertyEditor extends PropertyEditorSupport {

	private Map<Integer, Role> roleMap = new HashMap<Integer, Role>();

	public RolePropertyEditor(List<Role> roleList) {
		for (Role r : roleList) {
			// If two roles share an id, the later one in the list replaces the earlier one.
			roleMap.put(r.getId(), r);
		}
	}

	@Override
	public void setAsText(String incomingId) {
		// Null or non-numeric text makes parseInt throw NumberFormatException; an id that is not
		// in the map sets the value to null.
		Integer tmp = Integer.parseInt(incomingId);
		Role role = roleMap.get(tmp);
		super.setValue(role);
	}

	@Override
	public String getAsText() {
		Role u = (Role) getValue(); 
		if(u == null){
			return "";
		}
		return String.valueOf(u.getId());
	}

}
