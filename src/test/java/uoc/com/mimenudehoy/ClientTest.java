/*
 * Drives the client side of the web app through MockMvc and checks the stored results through the
 * services: sign-up in three requests, the two week lists of the menus page, profile edits, and
 * login, logout and role-based redirects. Each client is stored by WebTest's client() as an
 * enabled user with password "vieja". Most tests act as that user through the security test user()
 * post-processor instead of logging in.
 */
package uoc.com.mimenudehoy;

import static org.junit.Assert.assertEquals;
import static org.springframework.security.test.web.servlet.request.SecurityMockMvcRequestBuilders.formLogin;
import static org.springframework.security.test.web.servlet.request.SecurityMockMvcRequestBuilders.logout;
import static org.springframework.security.test.web.servlet.request.SecurityMockMvcRequestPostProcessors.csrf;
import static org.springframework.security.test.web.servlet.request.SecurityMockMvcRequestPostProcessors.user;
import static org.springframework.security.test.web.servlet.response.SecurityMockMvcResultMatchers.authenticated;
import static org.springframework.security.test.web.servlet.response.SecurityMockMvcResultMatchers.unauthenticated;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrlPattern;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.ui.ModelMap;

import uoc.com.mimenudehoy.model.EnumMenuType;
import uoc.com.mimenudehoy.model.MenuDaily;
import uoc.com.mimenudehoy.model.Subscription;
import uoc.com.mimenudehoy.model.User;
import uoc.com.mimenudehoy.service.MenuService;
import uoc.com.mimenudehoy.service.SubscriptionsService;

public class ClientTest extends WebTest {

	@Autowired
	private SubscriptionsService subsService;

	@Autowired
	private MenuService menuService;

	@Test
	public void signUpMakesAClientWithAOneMonthSubscriptionAndLogsItIn() throws Exception {
		// One session carries all three sign-up steps, so each step sees what the one before kept
		// there. The final /myMenus request then proves the session is logged in, since an
		// anonymous request is sent to the login page.
		MockHttpSession session = new MockHttpSession();
		mvc.perform(get("/suscribe").session(session)).andExpect(view().name("suscribe"));
		// The start date goes in the dd/MM/yyyy form of the sign-up form. The stored cost is later
		// compared with NORMAL's, so "Normal" is read as that type.
		mvc.perform(post("/register").session(session).with(csrf()).param("menuType", "Normal")
				.param("start_date", format(day(0), "dd/MM/yyyy"))).andExpect(view().name("suscribe_2"));
		mvc.perform(post("/registered").session(session).with(csrf()).param("username", "nuevo").param("password", "clave"))
				.andExpect(view().name("suscribe_3"));

		User user = userService.getUser("nuevo");
		assertEquals("clave", user.getPassword());
		assertEquals("ROLE_CLIENT", user.getRoles().iterator().next().getAuthority());
		Subscription subs = userService.getSubscriptions(user).get(0);
		assertEquals(EnumMenuType.NORMAL.getCost(), subs.getCost());
		// The expected end is the start plus one calendar month as Calendar computes it. Only the
		// day is compared, so the time of day does not matter.
		Calendar end = Calendar.getInstance();
		end.setTime(day(0));
		end.add(Calendar.MONTH, 1);
		assertEquals(format(end.getTime(), "yyyyMMdd"), format(subs.getEnd_date(), "yyyyMMdd"));

		mvc.perform(get("/myMenus").session(session)).andExpect(view().name("myMenus"));
	}

	@Test
	public void myMenusShowsThisWeekAndNextWeekFromMondayToSunday() throws Exception {
		User user = client("semanas");
		ModelMap none = modelOf(mvc.perform(get("/myMenus").with(user("semanas"))).andExpect(view().name("myMenus")));
		// With no subscription yet, both week lists are present and empty, and print as "[]".
		assertEquals("[] []", none.get("menus_thisWeek") + " " + none.get("menus_nextWeek"));
		// This is the offset from today to this week's Monday. DAY_OF_WEEK runs from Sunday = 1 to
		// Saturday = 7, so (d + 5) % 7 counts the days since Monday. On a Wednesday (4) that is 2
		// and monday = -2; on a Sunday (1) it is 6, so the week ends on that Sunday.
		int monday = -((Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7);
		Subscription subs = new Subscription();
		subs.setUser(user);
		subs.setMenuType(EnumMenuType.NORMAL);
		// The subscription runs from the Sunday before this week to the Monday after next week, so
		// its range cuts off none of the test days.
		subs.setStart_date(day(monday - 1));
		subs.setEnd_date(day(monday + 14));
		subsService.save(subs);
		// The daily menus are linked to the subscription as read back from the service, not to the
		// object just saved.
		subs = subsService.listActivesByUser(user).get(0);
		// There are two days on each edge of each week. -1 is the previous Sunday and 14 the
		// Monday after next, so only 0 and 6 may show in this week and only 7 and 13 in the next.
		for (int days : new int[] { -1, 0, 6, 7, 13, 14 }) {
			MenuDaily md = new MenuDaily();
			md.setDate(day(monday + days));
			md.setSubscription(subs);
			menuService.saveMenuDaily(md);
		}

		ModelMap model = modelOf(mvc.perform(get("/myMenus").with(user("semanas"))).andExpect(view().name("myMenus")));
		assertEquals(format(day(monday), "yyyyMMdd") + ";" + format(day(monday + 6), "yyyyMMdd") + ";",
				dates(model.get("menus_thisWeek")));
		assertEquals(format(day(monday + 7), "yyyyMMdd") + ";" + format(day(monday + 13), "yyyyMMdd") + ";",
				dates(model.get("menus_nextWeek")));
	}

	@SuppressWarnings("unchecked")
	private static String dates(Object menus) {
		List<String> dates = new ArrayList<String>();
		for (MenuDaily md : (List<MenuDaily>) menus)
			dates.add(format(md.getDate(), "yyyyMMdd") + ";");
		Collections.sort(dates);
		return String.join("", dates);
	}

	@Test
	public void profileSaveChangesThePasswordAndKeepsTheRoles() throws Exception {
		client("perfil");
		mvc.perform(get("/myProfile").with(user("perfil"))).andExpect(view().name("myProfile"))
				.andExpect(model().attributeExists("user", "subscriptions"));
		// The form posts the same username with a new password; the redirect to /myMenus marks a
		// successful save.
		mvc.perform(post("/myProfile/save").with(user("perfil")).with(csrf()).param("username", "perfil").param("password", "nueva"))
				.andExpect(redirectedUrl("/myMenus"));

		User stored = userService.getUser("perfil");
		assertEquals("nueva", stored.getPassword());
		assertEquals("ROLE_CLIENT", stored.getRoles().iterator().next().getAuthority());
	}

	@Test
	public void profileSaveRejectsAnEmptyPassword() throws Exception {
		client("sinclave");
		// An empty password sends the form back with an error on the password field and saves
		// nothing, so the password set by client() is still stored.
		mvc.perform(post("/myProfile/save").with(user("sinclave")).with(csrf()).param("username", "sinclave").param("password", ""))
				.andExpect(view().name("myProfile")).andExpect(model().attributeHasFieldErrors("user", "password"));
		assertEquals("vieja", userService.getUser("sinclave").getPassword());
	}

	@Test
	public void logInLogOutAndTheAdminEntry() throws Exception {
		// admin/admin is a login the security configuration accepts; the same user with another
		// password stays unauthenticated.
		mvc.perform(formLogin().user("admin").password("admin")).andExpect(authenticated().withUsername("admin"));
		mvc.perform(formLogin().user("admin").password("otra")).andExpect(unauthenticated());
		mvc.perform(logout()).andExpect(redirectedUrl("/"));

		// /admin sends each role to its own start page: admins to the user list, clients to the
		// menu list. Clients still may not open the menu list itself and get 403 there.
		mvc.perform(get("/admin").with(user("admin").roles("ADMIN"))).andExpect(redirectedUrl("/admin/user/list"));
		mvc.perform(get("/admin").with(user("cliente").roles("CLIENT"))).andExpect(redirectedUrl("/admin/menu/list"));
		mvc.perform(get("/admin/menu/list").with(user("cliente").roles("CLIENT"))).andExpect(status().isForbidden());
		// An anonymous request to a client page is redirected to a URL ending in /login.
		mvc.perform(get("/myMenus")).andExpect(redirectedUrlPattern("**/login"));
	}
}
