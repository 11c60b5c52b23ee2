/*
 * Admin create, edit and delete for recipes, including photo and thumbnail uploads. The init
 * binder registers editors for cuisine type, for dishes built from the current dish list, and for
 * byte arrays from multipart files. Saving fills in a missing date with the current time, maps the
 * uploaded files onto the photo and thumbnail fields, then stores the recipe and redirects to the
 * list. A binding error shows the dialog again with its choice lists.
 */
package uoc.com.mimenudehoy.controller.admin;

import java.sql.Blob;
import java.sql.SQLException;
import java.util.Date;
import java.util.Map;

import javax.sql.rowset.serial.SerialBlob;
import javax.sql.rowset.serial.SerialException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.WebDataBinder;
import org.springframework.web.bind.annotation.InitBinder;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.multipart.commons.CommonsMultipartFile;
import org.springframework.web.multipart.support.ByteArrayMultipartFileEditor;

import uoc.com.mimenudehoy.mappings.DishPropertyEditor;
import uoc.com.mimenudehoy.mappings.EnumCuisineTypePropertyEditor;
import uoc.com.mimenudehoy.model.Dish;
import uoc.com.mimenudehoy.model.EnumCuisineType;
import uoc.com.mimenudehoy.model.Recipe;
import uoc.com.mimenudehoy.service.DishService;
import uoc.com.mimenudehoy.service.RecipeService;

@Controller
public class RecipeController {

	@Autowired
	private RecipeService service;	
	
	@Autowired
	private DishService dishService;		
	
    @InitBinder
    public void initBinder(WebDataBinder binder) {
        binder.registerCustomEditor(EnumCuisineType.class,
                new EnumCuisineTypePropertyEditor());
        binder.registerCustomEditor(Dish.class,
                new DishPropertyEditor( dishService.listDishes() ));          
        // Lets byte[] properties be bound straight from multipart parts.
        binder.registerCustomEditor( byte[].class, new ByteArrayMultipartFileEditor() );         
    }    	

    @RequestMapping("/admin/recipe/list")
	public String list(Map<String, Object> map) {
		map.put("recipe", new Recipe());
		map.put("recipes", service.listRecipes());
		return "listRecipes";
	}	
	
	@RequestMapping("/admin/recipe/{id}")
	public String getRecipe(@PathVariable String id,Map<String, Object> map) {
		Recipe recipe = id.equals("new") ? new Recipe() : service.getRecipe(id);
		map.put("recipe", recipe);      	
		map.put("allCuisineTypes", EnumCuisineType.values() );				
		map.put("listDishes", dishService.listDishes());
		return "recipeFormDlg";
	}   
	
	@RequestMapping(value="/admin/recipe/save", method=RequestMethod.POST)
	public String save(@ModelAttribute("recipe")Recipe rec, BindingResult result,
			           @RequestParam CommonsMultipartFile[] fileUpload, Map<String, Object> map) throws SerialException, SQLException {

		// A value that fails binding shows the form again with its errors.
		if (result.hasErrors()) {
			map.put("allCuisineTypes", EnumCuisineType.values() );
			map.put("listDishes", dishService.listDishes());
			return "recipeFormDlg";
		}
		
		// A recipe posted without a date, whether new or edited, is stamped with the time of
		// saving.
		if ( rec.getDate() == null ) {
			rec.setDate( new Date() );
		}

		// first uploaded file is the photo, second one the thumbnail
		if (fileUpload != null && fileUpload.length > 0) {
			// pos is the upload's index: 0 is the photo, 1 is the thumbnail. A third or later file
			// is read into a blob but not stored. A part with no file chosen keeps the stored one.
			int pos = 0;
			// For an edit, the stored recipe supplies the old files when a part is left empty; for
			// a new recipe, rec stands in for itself, so an empty part leaves its fields as bound.
			Recipe stored = rec.getId() == null ? rec : service.getRecipe(String.valueOf(rec.getId()));
			for (CommonsMultipartFile aFile : fileUpload){				                     
				Blob blob = new SerialBlob( aFile.getBytes() );
				if ( pos==0 ) {
					// Example: on an edit with only a thumbnail chosen, part 0 is empty, so the
					// stored photo and its name are kept, and part 1 replaces the thumbnail and
					// its name with the upload's.
					rec.setPhotoFileName( aFile.isEmpty() ? stored.getPhotoFileName() : aFile.getOriginalFilename() );
					rec.setPhoto( aFile.isEmpty() ? stored.getPhoto() : blob );
				} else if ( pos==1 ) {
					rec.setThumbFileName( aFile.isEmpty() ? stored.getThumbFileName() : aFile.getOriginalFilename() );
					rec.setThumb( aFile.isEmpty() ? stored.getThumb() : blob );
				}				
				pos++;
			}			
		} 	
		// When files were posted, the photo and thumbnail fields were filled above before this
		// save.
		service.save(rec);
		return "redirect:./list";
	}			
	
	@RequestMapping("/admin/recipe/delete/{id}")
	public String delete(@PathVariable("id") String id) {
		service.delete(id);
		// From /admin/recipe/delete/{id}, "../list" leads to /admin/recipe/list.
		return "redirect:../list";
	}	
	
	
}
