/*
 * Drives the admin pages for subscriptions and daily menus as an admin user. A subscription is
 * created from the form, read back, shown and deleted. The daily menus of a subscription are
 * listed day by day, the offered menus are filtered by type, and choices are saved. The saves post
 * no subscription id, so the asign request and the later saves share one MockHttpSession.
 */
package uoc.com.mimenudehoy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import java.util.List;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpSession;

import uoc.com.mimenudehoy.model.EnumMenuType;
import uoc.com.mimenudehoy.model.Menu;
import uoc.com.mimenudehoy.model.MenuDaily;
import uoc.com.mimenudehoy.model.Subscription;
import uoc.com.mimenudehoy.model.User;
import uoc.com.mimenudehoy.service.MenuService;
import uoc.com.mimenudehoy.service.SubscriptionsService;

public class SubscriptionMenusTest extends WebTest {

	@Autowired
	private SubscriptionsService subsService;

	@Autowired
	private MenuService menuService;

	@Test
	public void subscriptionsAreSavedWithTheirDatesAndDeleted() throws Exception {
		User user = client("suscrita");
		mvc.perform(admin(get("/admin/subscription/list"))).andExpect(view().name("listSubscriptions"));
		mvc.perform(admin(get("/admin/subscription/new"))).andExpect(view().name("subscriptionForm"))
				.andExpect(model().attributeExists("allUsers", "listMenuTypes"));
		// Dates go in dd/MM/yyyy, the user by username and the menu type by its text
		// "Vegetariano"; the redirect goes to the relative URL "list".
		mvc.perform(admin(post("/admin/subscription/save")).param("user", "suscrita").param("menuType", "Vegetariano")
				.param("start_date", "01/02/2027").param("end_date", "28/02/2027").param("cost", "99.5")).andExpect(redirectedUrl("list"));

		Subscription saved = userService.getSubscriptions(user).get(0);
		assertEquals(EnumMenuType.VEGETARIANO, saved.getMenuType());
		assertEquals("20270201-20270228", format(saved.getStart_date(), "yyyyMMdd") + "-" + format(saved.getEnd_date(), "yyyyMMdd"));
		assertEquals(99.5, saved.getCost(), 0);

		mvc.perform(admin(get("/admin/subscription/" + saved.getId()))).andExpect(view().name("subscriptionForm"));
		// Deleting answers with a redirect to "../list", and afterwards the service finds no
		// subscription under that id.
		mvc.perform(admin(get("/admin/subscription/delete/" + saved.getId()))).andExpect(redirectedUrl("../list"));
		assertNull(subsService.getSubscription(String.valueOf(saved.getId())));
	}

	/**
	 * Saves a NORMAL menu and returns its id as text, found by name among all listed menus.
	 */
	private String menu(String name) throws Exception {
		Menu menu = new Menu();
		menu.setName(name);
		menu.setType(EnumMenuType.NORMAL);
		menuService.save(menu);
		return String.valueOf(named(menuService.listMenus(), name).getId());
	}

	/** Each day of the list as its date, + when it is stored and - when it is new, and its menu. */
	private static String days(List<MenuDaily> list) {
		StringBuilder days = new StringBuilder();
		for (MenuDaily md : list)
			days.append(format(md.getDate(), "yyyyMMdd")).append(md.getId() == null ? "-" : "+")
					.append(md.getMenu() == null ? "" : md.getMenu().getName()).append(';');
		return days.toString();
	}

	@Test
	@SuppressWarnings("unchecked")
	public void dailyMenusAreAssignedToTheDaysOfASubscription() throws Exception {
		User user = client("diaria");
		Subscription subs = new Subscription();
		subs.setUser(user);
		subs.setMenuType(EnumMenuType.NORMAL);
		// The subscription covers four days, today to three days on. Day 1 gets a stored daily
		// menu below; the other days have none.
		subs.setStart_date(day(0));
		subs.setEnd_date(day(3));
		subsService.save(subs);
		Subscription stored = subsService.listActivesByUser(user).get(0);
		String id = String.valueOf(stored.getId());
		String kept = menu("Menu de siempre"), changed = menu("Menu cambiado");
		MenuDaily day1 = new MenuDaily();
		day1.setDate(day(1));
		day1.setSubscription(stored);
		day1.setMenu(menuService.getMenu(kept));
		menuService.saveMenuDaily(day1);

		List<Subscription> open = (List<Subscription>) modelOf(mvc.perform(admin(get("/admin/menu/asign")))
				.andExpect(view().name("assignMenus"))).get("list");
		// The new subscription is among those listed for assignment.
		assertTrue(open.stream().anyMatch(s -> s.getId().equals(stored.getId())));

		MockHttpSession session = new MockHttpSession();
		// There is one entry per subscription day, both ends included. Stored days come back with
		// their id and menu; the others come back as new entries with no id and no menu.
		List<MenuDaily> list = (List<MenuDaily>) modelOf(mvc.perform(admin(get("/admin/menu/asign/" + id)).session(session))
				.andExpect(view().name("subscriptionMenus"))).get("list");
		String f0 = format(day(0), "yyyyMMdd"), f1 = format(day(1), "yyyyMMdd");
		assertEquals(f0 + "-;" + f1 + "+Menu de siempre;" + format(day(2), "yyyyMMdd") + "-;" + format(day(3), "yyyyMMdd") + "-;", days(list));

		// Only NORMAL menus are offered for "Normal". fecha is the day being edited, and an empty
		// idmd marks a day with no stored menu yet.
		List<Menu> offered = (List<Menu>) modelOf(mvc.perform(admin(get("/admin/menu/select/Normal")).param("fecha", f0).param("idmd", ""))
				.andExpect(view().name("selectMenus"))).get("list");
		assertTrue(offered.stream().allMatch(m -> m.getType() == EnumMenuType.NORMAL) && named(offered, "Menu cambiado") != null);

		// No subscription id is posted, so the daily menu reaches its subscription only through
		// the session the asign request filled, as the next assertion checks.
		MenuDaily saved = (MenuDaily) modelOf(mvc.perform(admin(post("/admin/menudaily/save")).session(session).param("menu", kept)
				.param("fecha", f0).param("idmd", "")).andExpect(view().name("dailymenuForm"))).get("obj");
		assertEquals(stored.getId(), saved.getSubscription().getId());
		// Posting the id of day 1's stored entry changes its menu instead of adding a day; the id
		// comparison below confirms it.
		mvc.perform(admin(post("/admin/menudaily/save")).session(session).param("menu", changed).param("fecha", f1)
				.param("idmd", String.valueOf(list.get(1).getId()))).andExpect(view().name("dailymenuForm"));

		List<MenuDaily> after = subsService.getAllDailyMenus(id);
		// The first two stored days come back in date order: today now has a stored menu and day 1
		// has its new one.
		assertEquals(f0 + "+Menu de siempre;" + f1 + "+Menu cambiado;", days(after.subList(0, 2)));
		assertEquals(list.get(1).getId(), after.get(1).getId());
	}
}
