/*
 * Menu operations by type or text id, plus saving the assignment of a menu to a day.
 */
package uoc.com.mimenudehoy.service;

import java.util.List;

import uoc.com.mimenudehoy.model.EnumMenuType;
import uoc.com.mimenudehoy.model.Menu;
import uoc.com.mimenudehoy.model.MenuDaily;

public interface MenuService {

	public List<Menu> listMenus();
	public List<Menu> listMenusByType(EnumMenuType type);
	public Menu getMenu(String id);
	public void save(Menu menu);
	public void delete(String id);
	public void saveMenuDaily(MenuDaily menuDaily);
}
