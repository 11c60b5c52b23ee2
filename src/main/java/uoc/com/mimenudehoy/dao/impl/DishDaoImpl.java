package uoc.com.mimenudehoy.dao.impl;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Repository;

import uoc.com.mimenudehoy.dao.DishDao;
import uoc.com.mimenudehoy.model.Dish;
import uoc.com.mimenudehoy.model.EnumCourseType;

@Repository
public class DishDaoImpl extends GenericDaoImpl<Dish> implements DishDao {

	/**
	 * Devuelve el primer Dish cuyo nombre contiene el texto recibido por parámetro
	 * @param name Nombre a buscar
	 * @return Primer Dish con ese nombre, o null si no hay ninguno
	 */
	public Dish findByName(String name){

		List<Dish> dishes = new ArrayList<Dish>();
		// The name is wrapped in % on both sides, so this is a contains match; any % or _ in the
		// name also act as wildcards.
		dishes = getSession().createQuery("from Dish where name like ? ")
				.setParameter(0, "%" + name + "%")
				.list();
		// With no ORDER BY, which match counts as first depends on the order the database returns.
		if (dishes.size()>0)
			return dishes.get(0);
		else
			return null;

	}

	public List<Dish> findByType(EnumCourseType tipo) {
		List<Dish> list = new ArrayList<Dish>();
		list = getSession().createQuery("from Dish where course = ? ")
				.setParameter(0, tipo)
				.list();
		return list;
	}
}
