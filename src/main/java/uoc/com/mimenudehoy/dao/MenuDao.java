/*
 * Menu storage, adding queries that return lists of menus matching a name or a menu type.
 */
package uoc.com.mimenudehoy.dao;

import java.util.List;

import uoc.com.mimenudehoy.model.EnumMenuType;
import uoc.com.mimenudehoy.model.Menu;

public interface MenuDao extends GenericDao<Menu>{ 

    public List<Menu>  findByName(String name);
    public List<Menu>  findByType(EnumMenuType menuType);

 
}
