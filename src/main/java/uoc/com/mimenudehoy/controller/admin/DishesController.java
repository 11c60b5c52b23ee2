/*
 * Admin create, edit and delete for dishes: list them, show an edit form for an existing or new
 * dish, save a posted dish and delete by id. The init binder turns posted enum and ingredient
 * values into objects, and builds the ingredient editor from the full ingredient list each time a
 * binder is created. Save and delete redirect back to the list. A binding failure shows the form
 * dialog again with the same choice lists that showDish supplies.
 */
package uoc.com.mimenudehoy.controller.admin;

import java.util.List;
import java.util.Map;

import org.hibernate.Hibernate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.WebDataBinder;
import org.springframework.web.bind.annotation.InitBinder;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

import uoc.com.mimenudehoy.mappings.EnumCourseTypePropertyEditor;
import uoc.com.mimenudehoy.mappings.EnumDishTypePropertyEditor;
import uoc.com.mimenudehoy.mappings.IngredientPropertyEditor;
import uoc.com.mimenudehoy.model.Dish;
import uoc.com.mimenudehoy.model.EnumCourseType;
import uoc.com.mimenudehoy.model.EnumDishType;
import uoc.com.mimenudehoy.model.Ingredient;
import uoc.com.mimenudehoy.service.DishService;
import uoc.com.mimenudehoy.service.IngredientService;

@Controller
public class DishesController {

	@Autowired
	private DishService service;	
	
	@Autowired
	private IngredientService ingService;	
	
    @InitBinder
    public void initBinder(WebDataBinder binder) {
        binder.registerCustomEditor(EnumDishType.class,
                new EnumDishTypePropertyEditor());
        binder.registerCustomEditor(EnumCourseType.class,
                new EnumCourseTypePropertyEditor());                
        // The ingredient list is read again for every new binder, so the editor is given current
        // data rather than a list held from startup.
        binder.registerCustomEditor(Ingredient.class,
                new IngredientPropertyEditor( ingService.listIngredients() ));
    }

	
	@RequestMapping("/admin/dish/list")
	public String list(Map<String, Object> map) {
		map.put("dish", new Dish());
		List<Dish> dishes = service.listDishes();
		for (Dish dish : dishes) {
			dish.getIngredients();
		}		
		map.put("list", dishes);
		return "listDishes";
	}
	
	@RequestMapping("/admin/dish/{id}")
	public String showDish(@PathVariable String id,Map<String, Object> map) {

		// The id "new" opens an empty dish for creation; any other value is looked up through the
		// service.
		Dish obj = id.equals("new") ? new Dish() : service.getDish(id);
		map.put("dish", obj);
		
		// Forces Hibernate to load the dish's ingredient collection before the view reads it.
		Hibernate.initialize(obj.getIngredients());
    	map.put("listDishTypes", EnumDishType.values() );		
    	map.put("listCourseTypes", EnumCourseType.values() );
    	map.put("allIngredients", ingService.listIngredients());		

		return "dishFormDlg";
	}	

	@RequestMapping(value="/admin/dish/save", method=RequestMethod.POST)
	public String save(@ModelAttribute("dish")Dish vo, BindingResult result, Map<String, Object> map) {		
		// A value that fails binding shows the form again with its errors.
		if (result.hasErrors()) {
	    	map.put("listDishTypes", EnumDishType.values() );
	    	map.put("listCourseTypes", EnumCourseType.values() );
	    	map.put("allIngredients", ingService.listIngredients());
			return "dishFormDlg";
		}
		service.save(vo);
		// Relative redirect: from /admin/dish/save, "./list" resolves to /admin/dish/list.
		return "redirect:./list";
	}				
	
	@RequestMapping("/admin/dish/delete/{id}")
	public String delete(@PathVariable("id") String id) {
		service.delete(id);
		// From /admin/dish/delete/{id}, "../list" climbs out of the id segment to
		// /admin/dish/list.
		return "redirect:../list";
	}
	
	
	
}
