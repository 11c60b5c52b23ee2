/*
 * Serves the admin user pages (list, edit form, save, delete) and the client's own profile page
 * and profile save. Submitted forms bind a User: RolePropertyEditor converts its roles, and
 * UserValidator checks it wherever the argument is marked @Validated. On validation errors, each
 * save method shows its form again with the same model data that its display method supplies.
 * /admin routes a signed-in user by authority. The profile save accepts changes only to the
 * authenticated user's own account and keeps that account's stored roles.
 */
package uoc.com.mimenudehoy.controller.admin;

import java.util.List;
import java.util.Map;

import org.hibernate.Hibernate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Controller;
import org.springframework.validation.BindingResult;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.WebDataBinder;
import org.springframework.web.bind.annotation.InitBinder;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

import uoc.com.mimenudehoy.mappings.RolePropertyEditor;
import uoc.com.mimenudehoy.model.EnumRoleAuthority;
import uoc.com.mimenudehoy.model.Recipe;
import uoc.com.mimenudehoy.model.Role;
import uoc.com.mimenudehoy.model.Subscription;
import uoc.com.mimenudehoy.model.User;
import uoc.com.mimenudehoy.model.validator.UserValidator;
import uoc.com.mimenudehoy.service.RecipeService;
import uoc.com.mimenudehoy.service.UserService;

@Controller
public class UserController {

	@Autowired
	private UserValidator userValidator;
	
	@Autowired
	private UserService userService;
	
	@Autowired
	private RecipeService recipeService;

	
	@RequestMapping(value="/admin")
	public String adminPanelDefault(Map<String, Object> map){
		
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		
		//Comprobar si tiene rol Admin.
		
		for (GrantedAuthority ga: auth.getAuthorities()){
			
			// An authority matching the ADMIN value sends the user to user management; everyone
			// else lands on the menu list.
			if (ga.getAuthority().equals(EnumRoleAuthority.ADMIN.getValue())){
				
				return "redirect:/admin/user/list";
			}
		}
		
		return "redirect:/admin/menu/list";

	}
	@RequestMapping("/admin/user/list")
	public String listUsers(Map<String, Object> map) {

		
		map.put("user", new User());
		List<User> listado = userService.listUsers();
		map.put("userList", listado);

		map.put("roleList", userService.listRoles()); 

		return "listUsers";
	}
	
	@InitBinder
	public void initBinder(WebDataBinder binder) {
		
		// Roles arrive as form strings and are resolved against the full role list; the validator
		// set below runs for arguments marked @Validated in this controller.
		binder.registerCustomEditor(Role.class, new RolePropertyEditor(userService.listRoles()));
		
		binder.setValidator(userValidator);

	}
	
	//Delete , Edit , Save
	
	
	@RequestMapping("/admin/user/{userId}")
	public String getUser(@PathVariable String userId,Map<String, Object> map){
		
		
		User user = new User();
		
		// The id "new" gives an empty User for creating; anything else loads the user stored under
		// that name.
		if(!userId.equals("new")){
			user = userService.getUser(userId);
		}

		List<Role> roles = userService.listRoles();
		// Forces the roles collection to load so the form can read it when rendering.
		Hibernate.initialize(user.getRoles());
		user.getRoles();
		
		map.put("user", user);
		map.put("roleList", roles);		
	
		return "userFormDlg";
	}


	@RequestMapping(value = "/admin/user/save", method = RequestMethod.POST)
	public String saveUser(@ModelAttribute("user") @Validated User user, BindingResult result, Map<String, Object> map) {
		
		// On errors the form is shown again with the bound values and the role list, and nothing
		// is saved.
		if (result.hasErrors()) {

			userService.getSubscriptions(user);
			map.put("user", user);	
			List<Role> roles = userService.listRoles();
			map.put("roleList", roles);
			
			return "userFormDlg";
		}
		
		//Borrar el usuario anterior si se ha cambiado el nombre de usuario
		if (user.getUsernameLast()!=null && !user.getUsernameLast().isEmpty() && !user.getUsername().equals(user.getUsernameLast())){
					
					
			// When the user name was changed, the record under the old name is removed before the
			// new one is saved: a previous name "ana" with new name "ana2" deletes "ana", then
			// saves "ana2". A null or empty previous name, as for a new user, skips this.
			userService.deleteUser(user.getUsernameLast());
					
		}
		
		userService.saveUser(user);
		
		return "redirect:list";

	}

	@RequestMapping("/admin/user/delete/{name}")
	public String deleteUser(@PathVariable("name") String name) {

		userService.deleteUser(name);

		// From /admin/user/delete/{name}, ../list returns to /admin/user/list.
		return "redirect:../list";
	}

	
	
	/*
	 * CLIENTE
	 */
	
	@RequestMapping("/myProfile")
	public String getUser(Map<String, Object> map){
		
		Authentication auth =SecurityContextHolder.getContext().getAuthentication();
		String userName = auth.getName();
		
		// The profile shown is always the authenticated user's, looked up by the name in the
		// security context.
		User user = userService.getUser(userName);
		List<Subscription> subs = userService.getSubscriptions(user);
		map.put("user", user);
		map.put("subscriptions", subs);
		map.put("menu", "myProfile");

		List<Recipe> lateral=recipeService.getHighLightsLateral();
		map.put("recipesLateral", lateral);
		
		return "myProfile";
	}
	
	@RequestMapping(value = "/myProfile/save", method = RequestMethod.POST)
	public String saveProfile(@ModelAttribute("user") @Validated User user, BindingResult result, Map<String, Object> map) {
		
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		// A submitted user name that is missing or differs from the signed-in one is turned away
		// with a redirect, so one client cannot edit another's account.
		if (user.getUsername() == null || !user.getUsername().equals(auth.getName())) {
			return "redirect:/myProfile";
		}
		
		if (result.hasErrors()) {
			// Rebuilds the same model as the profile page so it can display the errors.
			List<Subscription> subs = userService.getSubscriptions(user);
			map.put("user", user);
			map.put("subscriptions", subs);
			map.put("menu", "myProfile");
			List<Recipe> lateral=recipeService.getHighLightsLateral();
			map.put("recipesLateral", lateral);
			return "myProfile";
		}
		
		User stored = userService.getUser(auth.getName());
		Hibernate.initialize(stored.getRoles());
		// Roles submitted with the form are replaced by the stored ones, so this form cannot
		// change a client's roles; if either collection is null, the submitted roles stay as they
		// are.
		if (user.getRoles() != null && stored.getRoles() != null) {
			user.getRoles().clear();
			user.getRoles().addAll(stored.getRoles());
		}
		// The account is always saved as enabled, whatever the form sent.
		user.setEnabled(true);
		
		userService.saveUser(user);		
		return "redirect:/myMenus";
	}
	 
		
}
