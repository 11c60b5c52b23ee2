/*
 * Builds the model for the home page: the "menu" key marks the current navigation entry, and the
 * recipe service's highlights fill the central slot with one recipe and the footer and lateral
 * slots with lists, all rendered by the "index" view.
 */
package uoc.com.mimenudehoy.controller;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

import uoc.com.mimenudehoy.model.Recipe;
import uoc.com.mimenudehoy.service.MenuService;
import uoc.com.mimenudehoy.service.RecipeService;


@Controller
public class HomeController {


	@Autowired
	private MenuService service;

	@Autowired
	private RecipeService recipeService;

	@RequestMapping({"/","/index"})
	public String home(Map<String, Object> map) {
		
		// The same value serves as the navigation marker and as the view name returned at the end.
		String pageName = "index";
		map.put("menu", pageName);
		
		Recipe central = recipeService.getHighLightMain();
		map.put("recipeCentral", central);
		List<Recipe> footer = recipeService.getHighLightsFooter();
		map.put("recipesFooter", footer);		
		List<Recipe> lateral = recipeService.getHighLightsLateral();
		map.put("recipesLateral", lateral);						
		
		return "index";
	}
			
}
