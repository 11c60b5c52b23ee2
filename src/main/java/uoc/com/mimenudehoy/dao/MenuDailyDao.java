/*
 * Daily menu storage, adding a query for one subscription's daily menus between a start and an end
 * date.
 */
package uoc.com.mimenudehoy.dao;

import java.util.Date;
import java.util.List;

import uoc.com.mimenudehoy.model.MenuDaily;
import uoc.com.mimenudehoy.model.Subscription;

public interface MenuDailyDao extends GenericDao<MenuDaily>  {
	
	

	
	public List<MenuDaily> findByPeriod(Date fechaIni, Date fechaFin, Subscription sub );

}
