/*
 * Dish storage, adding a lookup of a single dish by name and a query for every dish of one course
 * type.
 */
package uoc.com.mimenudehoy.dao;

import java.util.List;

import uoc.com.mimenudehoy.model.Dish;
import uoc.com.mimenudehoy.model.EnumCourseType;

public interface DishDao extends GenericDao<Dish>{  
	
	
    public Dish findByName(String name);
    public List<Dish>  findByType(EnumCourseType type);

 
}
