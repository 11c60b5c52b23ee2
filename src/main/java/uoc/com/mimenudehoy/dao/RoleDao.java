/*
 * Role storage, adding a lookup of a single role by its authority string.
 */
package uoc.com.mimenudehoy.dao;

import uoc.com.mimenudehoy.model.Role;

public interface RoleDao  extends GenericDao<Role>{
	
	public Role findByAuthority(String authority);




	
	
	
}
