/*
 * Queries subscriptions in HQL, comparing start_date and end_date with the current time taken when
 * each query runs. It returns the active subscriptions of one user or of everyone, all of a user's
 * subscriptions, and those whose end has not yet been reached.
 */
package uoc.com.mimenudehoy.dao.impl;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.stereotype.Repository;

import uoc.com.mimenudehoy.dao.SubscriptionDao;
import uoc.com.mimenudehoy.model.Subscription;
import uoc.com.mimenudehoy.model.User;

@Repository
public class SubscriptionDaoImpl extends GenericDaoImpl<Subscription> implements SubscriptionDao {

	
	public List<Subscription> findActiveByUser(User user) {
		
		List<Subscription> list = new ArrayList<Subscription>();
		
		 // BETWEEN is inclusive at both ends, and new Date() carries the time of day as well as
		 // the date.
		 list = getSession().createQuery("from Subscription where user = :user AND :hoy between start_date AND end_date")
		.setParameter("user", user)
		.setParameter("hoy", new Date())
		.list();
		
		return list;
	}
	
	public List<Subscription> findActives() {

		List<Subscription> list = new ArrayList<Subscription>();
		
		 list = getSession().createQuery("FROM Subscription WHERE :hoy BETWEEN start_date AND end_date")
		.setParameter("hoy", new Date())
				.list();

		return list;
	}	
	

	public List<Subscription> findAllByUser(User user) {
		
		List<Subscription> list = new ArrayList<Subscription>();
		
		 list = getSession().createQuery("from Subscription where user = :user ")
		.setParameter("user", user)
		.list();
		
		return list;
	}


	// Saco aquellas suscripciones que tienen el periodo abierto para crear menús
	public List<Subscription> findMissingMenus() {
		
		List list = new ArrayList<Subscription>();
		
		 // Only end_date is checked, so subscriptions starting in the future are included, while
		 // one whose end_date equals the current instant is not, because the comparison is strict.
		 list = getSession().createQuery("FROM Subscription WHERE end_date > :hoy ")
					.setParameter("hoy", new Date())
					.list();
		
		return list;
	}

}
