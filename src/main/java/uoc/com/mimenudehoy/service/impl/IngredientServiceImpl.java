/*
 * Forwards ingredient operations to IngredientDao, each public method in its own transaction from
 * the class-level @Transactional. Ids go through as the text the callers pass.
 */
package uoc.com.mimenudehoy.service.impl;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import uoc.com.mimenudehoy.dao.IngredientDao;
import uoc.com.mimenudehoy.model.Ingredient;
import uoc.com.mimenudehoy.service.IngredientService;

@Service
@Transactional
public class IngredientServiceImpl implements IngredientService {

	@Autowired
	private IngredientDao dao;

	public List<Ingredient> listIngredients() {
		return dao.list();
	}

	public Ingredient getIngredient(String id) {
		return dao.findById(id);
	}

	public void save(Ingredient ingredient) {
		dao.save(ingredient);
	}

	public void delete(String id) {
		dao.delete(id);
	}
}
