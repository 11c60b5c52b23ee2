/*
 * Recipe storage, adding a search by name and cuisine, the newest recipes up to a given count, and
 * highlights selected by three placement flags.
 */
package uoc.com.mimenudehoy.dao;

import java.util.List;

import uoc.com.mimenudehoy.model.EnumCuisineType;
import uoc.com.mimenudehoy.model.Recipe;

public interface RecipeDao extends GenericDao<Recipe> {


	public List<Recipe> findBy(String name, EnumCuisineType cuisine);
	
	public List<Recipe> getMostRecent(int maxResults);
	
	public List<Recipe> getHighLights(boolean central, boolean footer, boolean lateral);


}
