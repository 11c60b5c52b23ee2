/*
 * Forwards menu operations to MenuDao and saves day assignments through MenuDailyDao, so putting a
 * menu on a date goes through this service. The class-level @Transactional gives each public
 * method its own transaction.
 */
package uoc.com.mimenudehoy.service.impl;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import uoc.com.mimenudehoy.dao.MenuDailyDao;
import uoc.com.mimenudehoy.dao.MenuDao;
import uoc.com.mimenudehoy.model.EnumMenuType;
import uoc.com.mimenudehoy.model.Menu;
import uoc.com.mimenudehoy.model.MenuDaily;
import uoc.com.mimenudehoy.service.MenuService;

@Service
@Transactional
public class MenuServiceImpl implements MenuService {

	@Autowired
	private MenuDao dao;

	@Autowired
	private MenuDailyDao mdDao;

	public List<Menu> listMenus() {
		return dao.list();
	}

	public List<Menu> listMenusByType(EnumMenuType type) {
		return dao.findByType(type);
	}

	public Menu getMenu(String id) {
		return dao.findById(id);
	}

	public void save(Menu menu) {
		dao.save(menu);
	}

	public void delete(String id) {
		dao.delete(id);
	}

	/**
	 * Stores the MenuDaily as given; the caller sets its menu, date and subscription.
	 */
	public void saveMenuDaily(MenuDaily menuDaily) {
		mdDao.save(menuDaily);
	}
}
