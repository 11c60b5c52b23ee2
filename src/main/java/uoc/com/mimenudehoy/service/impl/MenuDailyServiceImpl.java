/*
 * Finds a subscription's daily menus by id, or for the current or the next Monday-to-Sunday week.
 * Both week methods share one helper. It works out the week's Monday and Sunday at midnight in the
 * default time zone and asks the DAO for that span.
 */
package uoc.com.mimenudehoy.service.impl;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import uoc.com.mimenudehoy.dao.MenuDailyDao;
import uoc.com.mimenudehoy.model.MenuDaily;
import uoc.com.mimenudehoy.model.Subscription;
import uoc.com.mimenudehoy.service.MenuDailyService;

@Service
@Transactional
public class MenuDailyServiceImpl implements MenuDailyService {

	@Autowired
	private MenuDailyDao dao;

	public MenuDaily find(String id) {
		return dao.findById(id);
	}

	public List<MenuDaily> getDailyMenusOfThisWeek(Subscription subscription) {
		return getDailyMenusOfWeek(subscription, 0);
	}

	public List<MenuDaily> getDailyMenusOfNextWeek(Subscription subscription) {
		return getDailyMenusOfWeek(subscription, 1);
	}

	/**
	 * Daily menus from Monday to Sunday of the week that starts "weeks" weeks after this one.
	 */
	private List<MenuDaily> getDailyMenusOfWeek(Subscription subscription, int weeks) {
		Calendar cal = Calendar.getInstance();
		// Zeroing the time puts both bounds at midnight, matching the day-only stored dates.
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
		// Days since Monday: SUNDAY is 1 and MONDAY is 2.
		int sinceMonday = (cal.get(Calendar.DAY_OF_WEEK) + 5) % 7;
		// Steps back to Monday, then forward whole weeks. On a Wednesday (DAY_OF_WEEK 4)
		// sinceMonday is 2, so this week moves -2 days and next week +5.
		cal.add(Calendar.DAY_OF_MONTH, 7 * weeks - sinceMonday);
		Date monday = cal.getTime();
		// Six days later is Sunday, also at midnight.
		cal.add(Calendar.DAY_OF_MONTH, 6);
		return dao.findByPeriod(monday, cal.getTime(), subscription);
	}
}
