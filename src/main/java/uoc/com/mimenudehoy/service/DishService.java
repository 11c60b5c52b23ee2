/*
 * Dish operations with ids passed as text; getDishesByType filters by course.
 */
package uoc.com.mimenudehoy.service;

import java.util.List;

import uoc.com.mimenudehoy.model.Dish;
import uoc.com.mimenudehoy.model.EnumCourseType;

public interface DishService {

	public List<Dish> listDishes();
	public List<Dish> getDishesByType(EnumCourseType type);
	public Dish getDish(String id);
	public void save(Dish dish);
	public void delete(String id);
}
