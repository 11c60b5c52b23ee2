/*
 * Forwards each dish operation to DishDao unchanged. The class-level @Transactional puts every
 * public method in a transaction, so the DAO's session work commits when the method returns and
 * rolls back on a runtime exception.
 */
package uoc.com.mimenudehoy.service.impl;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import uoc.com.mimenudehoy.dao.DishDao;
import uoc.com.mimenudehoy.model.Dish;
import uoc.com.mimenudehoy.model.EnumCourseType;
import uoc.com.mimenudehoy.service.DishService;

@Service
@Transactional
public class DishServiceImpl implements DishService {

	@Autowired
	private DishDao dao;

	public List<Dish> listDishes() {
		return dao.list();
	}

	public List<Dish> getDishesByType(EnumCourseType type) {
		return dao.findByType(type);
	}

	public Dish getDish(String id) {
		return dao.findById(id);
	}

	public void save(Dish dish) {
		dao.save(dish);
	}

	public void delete(String id) {
		dao.delete(id);
	}
}
