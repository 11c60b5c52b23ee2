/*
 * Serves the admin pages that list, edit, save and delete subscriptions, plus a three-step public
 * sign-up that creates a client user with a one-month subscription and signs them in. The sign-up
 * steps share one Subscription held in the session under "subscription": /suscribe creates it,
 * /register binds the first form's fields onto it, and /registered reads it back along with the
 * submitted user. Custom editors, registered whenever a binder is created, turn submitted strings
 * into User, EnumMenuType and Date values for both the admin form and the sign-up flow.
 */
package uoc.com.mimenudehoy.controller.admin;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.WebDataBinder;
import org.springframework.web.bind.annotation.InitBinder;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.SessionAttributes;

import uoc.com.mimenudehoy.mappings.DateDDMMYYYYPropertyEditor;
import uoc.com.mimenudehoy.mappings.EnumMenuTypePropertyEditor;
import uoc.com.mimenudehoy.mappings.UserPropertyEditor;
import uoc.com.mimenudehoy.model.EnumMenuType;
import uoc.com.mimenudehoy.model.Recipe;
import uoc.com.mimenudehoy.model.Subscription;
import uoc.com.mimenudehoy.model.User;
import uoc.com.mimenudehoy.service.RecipeService;
import uoc.com.mimenudehoy.service.SubscriptionsService;
import uoc.com.mimenudehoy.service.UserService;

@Controller
@SessionAttributes("subscription")
public class SubscriptionsController {

	@Autowired
	private SubscriptionsService service;

	@Autowired
	private UserService usersService;

	@Autowired
	private RecipeService recipeService;
	
	@InitBinder
	public void initBinder(WebDataBinder binder) {
		
		// The user list is fetched each time a binder is created, so a submitted user reference is
		// resolved against the users stored at that moment.
		binder.registerCustomEditor(User.class, new UserPropertyEditor(usersService.listUsers()));
		binder.registerCustomEditor(EnumMenuType.class, new EnumMenuTypePropertyEditor());
		binder.registerCustomEditor(Date.class, new DateDDMMYYYYPropertyEditor());
	}

	
	@RequestMapping("/admin/subscription/list")
	public String listSubscriptions(Map<String, Object> map) {

		map.put("elem", new Subscription());
		map.put("list", service.list());

		return "listSubscriptions";
	}

	@RequestMapping("/admin/subscription/{id}")
	public String getSubscription(@PathVariable String id, Map<String, Object> map) {

		Subscription elem = new Subscription();
		
		
		
		// The id "new" gives an empty Subscription for a creation form; any other id loads the
		// stored one.
		if (!id.equals("new")) {
			
			elem = service.getSubscription(id);
		}

		map.put("elem", elem);	
		map.put("listMenuTypes", EnumMenuType.values());
		map.put("allUsers", usersService.listUsers());
		

		return "subscriptionForm";
	}

	
	
	@RequestMapping(value = "/admin/subscription/save", method = RequestMethod.POST)
	public String save(@ModelAttribute("elem") Subscription elem, BindingResult result) {

		service.save(elem);

		// This relative redirect resolves from /admin/subscription/save to
		// /admin/subscription/list.
		return "redirect:list";
	}

	@RequestMapping("/admin/subscription/delete/{id}")
	public String delete(@PathVariable("id") String id) {
		
		service.delete(id);

		// From /admin/subscription/delete/{id} the extra ../ is needed to reach
		// /admin/subscription/list.
		return "redirect:../list";
	}
	
	
	

	
	
	/*
	 * -------------------- SUBSCRIBE CLIENT NEW USER --------------------
	 */	
	
	@RequestMapping("/suscribe")
	public String suscribe(Map<String, Object> map) {
		
		// Each map pairs one menu type with its cost, so the view can show a price for every type.
		List<Map> tmp = new ArrayList<Map>();
		
		
		for (EnumMenuType tipo: EnumMenuType.values()) {
			
			Map elem = new HashMap();
			elem.put("tipo", tipo);
			elem.put("precio", tipo.getCost());
			
			tmp.add(elem);
		}
		
		map.put("list", tmp);	
		// Putting it under the session attribute name starts the object that the next two steps
		// fill in.
		map.put("subscription", new Subscription());
		map.put("listMenuTypes", EnumMenuType.values());
		map.put("menu", "suscribe");
		
		List<Recipe> lateral=recipeService.getHighLightsLateral();
		map.put("recipesLateral", lateral);

		return "suscribe";
	}
		
	/**
	 * In the second step, binding the request onto the session subscription keeps the first form's
	 * choices, and an empty User backs the account form.
	 */
	@RequestMapping("/register")
	public String suscribe(@ModelAttribute("subscription") Subscription sus, Map<String, Object> map, ModelMap model) {		
		
		map.put("user", new User());
		map.put("menu", "suscribe");

		return "suscribe_2";
	}	

	@RequestMapping("/registered")
	public String register(@ModelAttribute("user") User user,  
							@ModelAttribute("subscription") Subscription subs,
							Map<String, Object> map,
							ModelMap model) {
				
		
		// The chosen menu type is read up front and later sets the subscription's cost.
		EnumMenuType tipo=subs.getMenuType();
		
		//USUARIO
		user.setEnabled(true);
		// The user is saved before the subscription that references it.
		usersService.saveClient(user);
		
		//SUBSCR
		subs.setMenuType(tipo);
		subs.setUser(user);
		
		Calendar cal=Calendar.getInstance();
		cal.setTime(subs.getStart_date());
		// Subscriptions last one calendar month: a start of 15 Jan ends on 15 Feb, and Calendar
		// clamps a start of 31 Jan to the last day of February.
		cal.add(Calendar.MONTH, 1);
		
		//Hora 0
		cal.set(Calendar.HOUR, 0);
		// Minutes, seconds and milliseconds are zeroed so the end date carries no part below the
		// hour.
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND,0);
		cal.set(Calendar.MILLISECOND,0);
		
		subs.setEnd_date(cal.getTime());
		// The cost is stored on the subscription, taken from the chosen menu type.
		subs.setCost(tipo.getCost());
		service.save(subs);
		
	
		//Mapeo para vista
		map.put("subs", subs);		
		map.put("user", user);
		
		//Autentico
		Authentication auth=new UsernamePasswordAuthenticationToken(user.getUsername(), user.getPassword(), user.getAuthorities());
		// Setting a token built from the new user's name, password and authorities marks the
		// client as authenticated without a separate login step.
		SecurityContextHolder.getContext().setAuthentication(auth);
		
		return "suscribe_3";
	}
	
}
