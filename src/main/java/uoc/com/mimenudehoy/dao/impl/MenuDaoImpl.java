/*
 * Searches Menu entities either by a fragment of their name or by exact menu type, both through
 * HQL with one positional parameter on the inherited session.
 */
package uoc.com.mimenudehoy.dao.impl;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Repository;

import uoc.com.mimenudehoy.dao.MenuDao;
import uoc.com.mimenudehoy.model.EnumMenuType;
import uoc.com.mimenudehoy.model.Menu;

@Repository
public class MenuDaoImpl extends GenericDaoImpl<Menu> implements MenuDao {

	public List<Menu> findByName(String name) {

		List<Menu> elems = new ArrayList<Menu>();
		// The name is wrapped in % on both ends, so any menu whose name contains it matches, and
		// an empty string matches all menus.
		elems = getSession().createQuery("from Menu where name like ? ")
				.setParameter(0, "%" + name + "%")
				.list();
		return elems;
	}

	public List<Menu> findByType(EnumMenuType type) {
		List<Menu> elems = new ArrayList<Menu>();
		// The enum constant itself is bound, so only menus of exactly that type are returned.
		elems = getSession().createQuery("from Menu where type = ? ")
				.setParameter(0, type)
				.list();
		return elems;
	}
}
