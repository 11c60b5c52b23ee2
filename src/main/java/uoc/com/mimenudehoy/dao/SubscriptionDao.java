/*
 * Subscription storage, adding queries for active subscriptions overall or for one user, every
 * subscription of a user, and subscriptions found by findMissingMenus.
 */
package uoc.com.mimenudehoy.dao;

import java.util.List;

import uoc.com.mimenudehoy.model.Subscription;
import uoc.com.mimenudehoy.model.User;

public interface SubscriptionDao extends GenericDao<Subscription>  {

	
	public List<Subscription> findActiveByUser(User user);
	public List<Subscription> findActives();
	public List<Subscription> findAllByUser(User user);
	public List<Subscription> findMissingMenus();

}
