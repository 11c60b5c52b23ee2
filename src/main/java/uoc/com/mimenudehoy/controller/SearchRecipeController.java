/*
 * Serves the public recipe pages: a listing of the latest recipes, a single recipe view, and a
 * search posted from the listing's form. Every handler adds the "menu" marker and the lateral
 * highlights so the shared layout shows the same side panel. The listing and the search both
 * return the "recipes" view with the cuisine type choices and the search form under "recipe".
 */
package uoc.com.mimenudehoy.controller;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.WebDataBinder;
import org.springframework.web.bind.annotation.InitBinder;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

import uoc.com.mimenudehoy.mappings.EnumCuisineTypePropertyEditor;
import uoc.com.mimenudehoy.model.EnumCuisineType;
import uoc.com.mimenudehoy.model.Recipe;
import uoc.com.mimenudehoy.model.form.SearchRecipeForm;
import uoc.com.mimenudehoy.service.RecipeService;


@Controller
public class SearchRecipeController {


    @Autowired
	private RecipeService service;



    @InitBinder    
    public void initBinder(WebDataBinder binder) {
        // Lets the posted cuisine field be turned into an EnumCuisineType by the project's editor
        // before search receives the form.
        binder.registerCustomEditor(EnumCuisineType.class,
                new EnumCuisineTypePropertyEditor());        
    }    	

    @RequestMapping("/recipes")
    public String list(Map<String, Object> map) {
    	List<Recipe> recipes = service.getLastRecipes();
    	map.put("list", recipes);
		map.put("allCuisineTypes", EnumCuisineType.values());
		// An empty form backs the search box; search puts the submitted form back under the same
		// key so the entered criteria stay filled in.
		map.put("recipe", new SearchRecipeForm());
		String menu = "recipes";
		map.put("menu",menu);
		List<Recipe> lateral = service.getHighLightsLateral();
		map.put("recipesLateral", lateral);				
        return "recipes";
    }  
	
	@RequestMapping("/recipe/{id}")
	public String getRecipe(@PathVariable String id,Map<String, Object> map) {

		Recipe obj = service.getRecipe(id);
		map.put("recipe", obj);

		String menu = "recipes";
		map.put("menu",menu);
		List<Recipe> lateral = service.getHighLightsLateral();
		map.put("recipesLateral", lateral);		
		return "viewRecipe";
	}	    

	@RequestMapping(method=RequestMethod.POST, value="/searchRecipe")
	public String search(@ModelAttribute("recipe")SearchRecipeForm form, Map<String, Object> map) {
		String text = form.getText();
		EnumCuisineType tc = form.getCuisine();
		List<Recipe> recipes;
		// Both criteria go to the service exactly as submitted, with no checks here.
		recipes = service.searchRecipes(text,tc);
		map.put("list", recipes);		
		
		map.put("allCuisineTypes", EnumCuisineType.values());
		map.put("recipe", form);

		String menu = "recipes";
		map.put("menu",menu);			
		List<Recipe> lateral = service.getHighLightsLateral();
		map.put("recipesLateral", lateral);		
		return "recipes";
	}		
		
}
