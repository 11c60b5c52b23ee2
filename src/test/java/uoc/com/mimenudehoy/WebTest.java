/*
 * Base of the web tests: each test gets a MockMvc built on the application's own Spring context,
 * with the security filter chain and a filter that keeps a Hibernate session open for the whole
 * request. It also offers helpers for day dates, admin requests, lookups by name and stored
 * clients. Subclasses send requests through mvc and use userService and their own services to set
 * up and check data.
 */
package uoc.com.mimenudehoy;

import static org.springframework.security.test.web.servlet.request.SecurityMockMvcRequestPostProcessors.csrf;
import static org.springframework.security.test.web.servlet.request.SecurityMockMvcRequestPostProcessors.user;
import static org.springframework.security.test.web.servlet.setup.SecurityMockMvcConfigurers.springSecurity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.orm.hibernate5.support.OpenSessionInViewFilter;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.test.context.web.WebAppConfiguration;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.ui.ModelMap;
import org.springframework.web.context.WebApplicationContext;

import uoc.com.mimenudehoy.model.User;
import uoc.com.mimenudehoy.service.UserService;

/**
 * The program's own XML configuration, with its filters, on the in-memory database of the tests.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@WebAppConfiguration
@ContextConfiguration({ "file:src/main/webapp/WEB-INF/dispatcher-servlet.xml",
		"file:src/main/webapp/WEB-INF/security.xml" })
public abstract class WebTest {

	@Autowired
	protected WebApplicationContext context;

	@Autowired
	protected UserService userService;

	protected MockMvc mvc;

	@Before
	public void setUpMvc() {
		// The filter holds one Hibernate session for the whole request, so views can still read
		// lazy associations after the controller returns. It needs the servlet context to find the
		// session factory in the web context.
		OpenSessionInViewFilter openSession = new OpenSessionInViewFilter();
		openSession.setServletContext(context.getServletContext());
		// springSecurity() adds the security filters that the tests' user(), csrf() and
		// formLogin() helpers rely on.
		mvc = MockMvcBuilders.webAppContextSetup(context).addFilters(openSession).apply(springSecurity()).build();
	}

	// getModelAndView() is null when the request produced no model and view, so callers first
	// expect a view name.
	protected static ModelMap modelOf(ResultActions result) {
		return result.andReturn().getModelAndView().getModelMap();
	}

	/** Midnight of today plus the given days. */
	protected static Date day(int days) {
		// Zeroing the time fields makes two calls for the same day equal, so dates compare by day;
		// day(-1) is yesterday at midnight in the default time zone.
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
		cal.add(Calendar.DAY_OF_MONTH, days);
		return cal.getTime();
	}

	protected static String format(Date date, String pattern) {
		return new SimpleDateFormat(pattern).format(date);
	}

	// Adds an ADMIN user and a CSRF token, which the admin POSTs need to pass the security filter.
	protected static MockHttpServletRequestBuilder admin(MockHttpServletRequestBuilder request) {
		return request.with(user("admin").roles("ADMIN")).with(csrf());
	}

	// Calls each element's public getName by reflection and returns the first element whose name
	// equals the given one, or null if none does; an element type without getName throws.
	protected static <T> T named(List<T> list, String name) throws Exception {
		for (T elem : list)
			if (name.equals(elem.getClass().getMethod("getName").invoke(elem)))
				return elem;
		return null;
	}

	protected User client(String username) {
		User user = new User();
		user.setUsername(username);
		// ClientTest's empty-password test expects this password, "vieja", to stay stored.
		user.setPassword("vieja");
		user.setEnabled(true);
		userService.saveClient(user);
		return user;
	}
}
