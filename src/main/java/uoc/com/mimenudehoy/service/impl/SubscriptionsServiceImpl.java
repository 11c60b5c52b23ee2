/*
 * Subscription operations forwarded to SubscriptionDao, plus getAllDailyMenus. That method merges
 * stored daily menus with empty ones, so a caller sees every day of the subscription. Each public
 * method runs in a transaction from the class annotation.
 */
package uoc.com.mimenudehoy.service.impl;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import uoc.com.mimenudehoy.dao.MenuDailyDao;
import uoc.com.mimenudehoy.dao.SubscriptionDao;
import uoc.com.mimenudehoy.model.MenuDaily;
import uoc.com.mimenudehoy.model.Subscription;
import uoc.com.mimenudehoy.model.User;
import uoc.com.mimenudehoy.service.SubscriptionsService;

@Service
@Transactional
public class SubscriptionsServiceImpl implements SubscriptionsService {

	@Autowired
	private SubscriptionDao dao;

	@Autowired
	private MenuDailyDao mdDao;

	public List<Subscription> list() {
		return dao.list();
	}

	public List<Subscription> listMissingMenus() {
		return dao.findMissingMenus();
	}

	public List<Subscription> listActivesByUser(User user) {
		return dao.findActiveByUser(user);
	}

	/**
	 * One daily menu per day from the start to the end of the subscription: the stored one, or a
	 * new one with that date and no id.
	 */
	public List<MenuDaily> getAllDailyMenus(String id) {
		Subscription subs = dao.findById(id);
		// Days are compared as yyyyMMdd text, so any time of day on either side is ignored.
		SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd");
		Map<String, MenuDaily> stored = new HashMap<String, MenuDaily>();
		for (MenuDaily md : mdDao.findByPeriod(subs.getStart_date(), subs.getEnd_date(), subs)) {
			// When two stored menus fall on one day, only the later one in the DAO's order is
			// kept.
			stored.put(day.format(md.getDate()), md);
		}
		List<MenuDaily> list = new ArrayList<MenuDaily>();
		Calendar cal = Calendar.getInstance();
		cal.setTime(subs.getStart_date());
		// !after makes the end date inclusive. From 1 to 3 March, with a menu stored on the 2nd,
		// the list is new, stored, new. An end before the start gives an empty list.
		while (!cal.getTime().after(subs.getEnd_date())) {
			MenuDaily md = stored.get(day.format(cal.getTime()));
			if (md == null) {
				md = new MenuDaily();
				// getTime returns a fresh Date on each call, so the later add does not shift this
				// one.
				md.setDate(cal.getTime());
			}
			list.add(md);
			cal.add(Calendar.DAY_OF_MONTH, 1);
		}
		return list;
	}

	public Subscription getSubscription(String id) {
		return dao.findById(id);
	}

	public void save(Subscription subscription) {
		dao.save(subscription);
	}

	public void delete(String id) {
		dao.delete(id);
	}
}
