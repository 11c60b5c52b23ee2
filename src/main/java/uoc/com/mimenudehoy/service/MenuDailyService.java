/*
 * Daily menus of one subscription, looked up by id or by calendar week, Monday to Sunday.
 */
package uoc.com.mimenudehoy.service;

import java.util.List;

import uoc.com.mimenudehoy.model.MenuDaily;
import uoc.com.mimenudehoy.model.Subscription;

public interface MenuDailyService {

	public MenuDaily find(String id);
	public List<MenuDaily> getDailyMenusOfThisWeek(Subscription subscription);
	public List<MenuDaily> getDailyMenusOfNextWeek(Subscription subscription);
}
