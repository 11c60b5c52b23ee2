/*
 * Builds HQL queries over recipes: a search that adds one condition per supplied criterion, the
 * newest N recipes, and the recipes flagged for chosen highlight slots. Each of the three orders
 * its results by date, newest first.
 */
package uoc.com.mimenudehoy.dao.impl;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.Query;
import org.springframework.stereotype.Repository;

import uoc.com.mimenudehoy.dao.RecipeDao;
import uoc.com.mimenudehoy.model.EnumCuisineType;
import uoc.com.mimenudehoy.model.Recipe;

@Repository
public class RecipeDaoImpl extends GenericDaoImpl<Recipe> implements RecipeDao {

	
	public List<Recipe> findBy(String text, EnumCuisineType tc) {
		List<Recipe> list =  new ArrayList<Recipe>();
		
		// The "1=1" lets each optional condition be appended with a leading AND, whatever was
		// added before it.
		String query = "FROM Recipe WHERE 1=1 ";
		
		// Null or empty text adds no text filter; otherwise one parameter is matched against both
		// preparation and name.
		if( (text!=null) && ( ! text.isEmpty() ) )
			query += "AND ( preparation like :preparation OR name like :preparation )";	
		if (tc!=null)
			query += "AND cuisine = :cuisine";

		query += " ORDER BY date desc";
		System.out.println("query=" + query);
		Query q = getSession().createQuery(query);

		// Parameters are bound under the same tests that added their clauses, so every named
		// parameter in the string gets a value; with neither filter, all recipes come back.
		if( (text!=null) && ( ! text.isEmpty() ) )
			q.setParameter("preparation", "%" + text +"%");
		if (tc!=null)
			q.setParameter("cuisine", tc);
			
		list = q.list();

		return list;
	}

	public List<Recipe> getMostRecent(int numberToshow) {
		List<Recipe> list =  new ArrayList<Recipe>();

		String query = "from Recipe order by date desc";
		// setMaxResults caps the rows after sorting, so with 5 at most the five newest recipes are
		// returned.
		Query q = getSession().createQuery(query).setMaxResults(numberToshow);

		list = q.list();
		return list;
	}

	public List<Recipe> getHighLights(boolean central, boolean footer, boolean lateral) {

		List<Recipe> list =  new ArrayList<Recipe>();
		
		// Si no hay ninguno destacado salgo
		if (! (central||footer||lateral)) 
			return list;

		String query = "from Recipe WHERE 1=1 ";

		// Lo preparo todo
		if (central)
			query += " AND highlightCentral=true ";
		if (footer)
			query += " AND highlightFooter=true ";
		if (lateral)
			query += " AND highlightLateral=true ";
		query += "order by date desc";		

		Query q = getSession().createQuery(query);

		list = q.list();

		return list;
	}

}
