/*
 * Handles admin management of menus and of the daily menus assigned to subscriptions, plus the
 * user-facing "My menus" page. Menus follow the same list, form, save and delete pattern as the
 * other admin controllers, with dish lists split by course for the form. Assignment runs in steps:
 * pick a subscription that is missing menus, then open its daily menus, which stores the
 * subscription in the session through @SessionAttributes. Then choose a menu of a type for a date
 * and post it. saveMenuDaily reads the subscription back from that session model, so the
 * subscription page must have been opened earlier in the same session.
 */
package uoc.com.mimenudehoy.controller.admin;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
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
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.SessionAttributes;

import uoc.com.mimenudehoy.mappings.DishPropertyEditor;
import uoc.com.mimenudehoy.mappings.EnumMenuTypePropertyEditor;
import uoc.com.mimenudehoy.model.Dish;
import uoc.com.mimenudehoy.model.EnumCourseType;
import uoc.com.mimenudehoy.model.EnumMenuType;
import uoc.com.mimenudehoy.model.Menu;
import uoc.com.mimenudehoy.model.MenuDaily;
import uoc.com.mimenudehoy.model.Subscription;
import uoc.com.mimenudehoy.model.User;
import uoc.com.mimenudehoy.service.DishService;
import uoc.com.mimenudehoy.service.MenuDailyService;
import uoc.com.mimenudehoy.service.MenuService;
import uoc.com.mimenudehoy.service.RecipeService;
import uoc.com.mimenudehoy.service.SubscriptionsService;
import uoc.com.mimenudehoy.service.UserService;


@Controller
@SessionAttributes("subscription")
public class MenuController {

	@Autowired
	private MenuService service;
	
	@Autowired
	private MenuDailyService mdService;
	
	@Autowired
	private SubscriptionsService subsService;   
	
	@Autowired
	private DishService dishService;	
	
	@Autowired
	private UserService userService;   	
	
	@Autowired
	private RecipeService recipeService;   	

    @InitBinder    
    public void initBinder(WebDataBinder binder) {
        // The dish editor gets the dish list read when this binder is created, for converting
        // posted dish values on a Menu.
        binder.registerCustomEditor(Dish.class,
                new DishPropertyEditor( dishService.listDishes() ));
        binder.registerCustomEditor(EnumMenuType.class, new EnumMenuTypePropertyEditor());      
    }       
	
    @RequestMapping("/admin/menu/list")
	public String listMenus(Map<String, Object> map) {
		map.put("obj", new Menu());
		map.put("list", service.listMenus());
		return "listMenus";
	}
	
	@RequestMapping("/admin/menu/{id}")
	public String show(@PathVariable String id,Map<String, Object> map) {
		Menu obj = id.equals("new") ? new Menu() : service.getMenu(id);
		map.put("obj", obj);
		// Each course gets its own dish list so the form can offer only starters, mains or
		// desserts in the matching field.
		map.put("listStarter", dishService.getDishesByType(EnumCourseType.STARTER));
		map.put("listMain", dishService.getDishesByType(EnumCourseType.MAIN));
		map.put("listDessert", dishService.getDishesByType(EnumCourseType.DESSERT));

    	map.put("listMenuTypes", EnumMenuType.values() );
		return "menuFormDlg";
	}
	
	@RequestMapping(value="/admin/menu/save", method=RequestMethod.POST)
	public String save(@ModelAttribute("obj")Menu obj, BindingResult result) {
		service.save(obj);
		return "redirect:list";
	}		
	
	@RequestMapping("/admin/menu/delete/{id}")
	public String delete(@PathVariable("id") String id) {
		service.delete(id);
		return "redirect:../list";
	}		
	

	
	@RequestMapping("/admin/menu/asign")
	public String assignMenu(Map<String, Object> map) {
		
		map.put("list", subsService.listMissingMenus() );
		
		return "assignMenus";
	}

	@RequestMapping("/admin/menu/asign/{id_subscription}")
	public String assignMenu(@PathVariable String id_subscription, Map<String, Object> map, ModelMap model) {
		Subscription subs = subsService.getSubscription(id_subscription);		
		map.put("subscription", subs);				
		// Adding it to the ModelMap under the name listed in @SessionAttributes makes Spring keep
		// the subscription in the session after this request, where saveMenuDaily picks it up.
		model.addAttribute("subscription", subs);
		map.put("list", subsService.getAllDailyMenus(id_subscription) );
		map.put("md", new MenuDaily() );
		return "subscriptionMenus";		
	}
		
	@RequestMapping("/admin/menu/select/{type}")
	public String selectMenus(@PathVariable EnumMenuType type, @RequestParam("fecha")String fecha, @RequestParam("idmd")String idmd, Map<String, Object> map) {
		map.put("list", service.listMenusByType(type) );
		map.put("fecha", fecha);
		map.put("idmd", idmd );
		return "selectMenus";				
	}	
	
	@RequestMapping(value="/admin/menudaily/save", method=RequestMethod.POST)
	public String saveMenuDaily( @RequestParam("menu")String id_menu, @RequestParam("fecha")String fechaYYYYMMDD, 
			                     @RequestParam("idmd")String idmd, ModelMap model) throws ParseException {				
		MenuDaily md = new MenuDaily();
		// Comes from the session attribute set by the subscription page; if that page was not
		// opened in this session, the value is absent.
		Subscription subs = (Subscription) model.get("subscription");
		
		// An empty idmd means a new daily menu; otherwise the existing one is loaded and its date,
		// menu and subscription are overwritten.
		if ( ! idmd.isEmpty() ) {
			md = mdService.find(idmd);
		} 
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		// The date arrives as eight digits, year then month then day; a value that does not parse
		// throws ParseException out of the handler.
		Date fecha = sdf.parse(fechaYYYYMMDD);		
		md.setDate(fecha);
		Menu menu = service.getMenu(id_menu);
		md.setMenu(menu);
		md.setSubscription(subs);
		service.saveMenuDaily(md);
		
		model.put("obj", md);		
		return "dailymenuForm";
	}		
	

	
	@RequestMapping("/myMenus")
	public String myMenus(Map<String, Object> map) {
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		
		// Assumes an authenticated request: the user is looked up by the login name from the
		// security context.
		String username = auth.getName();
		User user = userService.getUser(username);
		// Only the first active subscription is shown; a user with none gets the page with no menus.
		List<Subscription> actives = subsService.listActivesByUser(user);
		Subscription subs = actives.isEmpty() ? null : actives.get(0);
		map.put("sub", subs);
		
		List<MenuDaily> mds = mdService.getDailyMenusOfThisWeek(subs);
		map.put("menus_thisWeek", mds);
		
		mds = mdService.getDailyMenusOfNextWeek(subs);
		map.put("menus_nextWeek", mds);				
		
		map.put("menu", "myMenus");
		
		return "myMenus";
	}	
			
}
