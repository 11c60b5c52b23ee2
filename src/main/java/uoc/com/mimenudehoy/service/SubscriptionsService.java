/*
 * Subscription listing, including those missing menus and a user's active ones, plus text-id
 * lookup and changes. getAllDailyMenus expands a subscription into one daily menu per day.
 */
package uoc.com.mimenudehoy.service;

import java.util.List;

import uoc.com.mimenudehoy.model.MenuDaily;
import uoc.com.mimenudehoy.model.Subscription;
import uoc.com.mimenudehoy.model.User;

public interface SubscriptionsService {

	public List<Subscription> list();
	public List<Subscription> listMissingMenus();
	public List<Subscription> listActivesByUser(User user);
	public List<MenuDaily> getAllDailyMenus(String id);
	public Subscription getSubscription(String id);
	public void save(Subscription subscription);
	public void delete(String id);
}
