package uoc.com.mimenudehoy.service.impl;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationListener;
import org.springframework.context.event.ContextRefreshedEvent;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

import uoc.com.mimenudehoy.dao.RoleDao;
import uoc.com.mimenudehoy.dao.UserDao;
import uoc.com.mimenudehoy.model.EnumRoleAuthority;
import uoc.com.mimenudehoy.model.Role;
import uoc.com.mimenudehoy.model.User;

/**
 * Gives a fresh database the roles and the admin account (admin / admin), adding only what is
 * absent.
 */
@Component
public class DatabaseSeed implements ApplicationListener<ContextRefreshedEvent> {

	@Autowired
	private RoleDao roleDao;

	@Autowired
	private UserDao userDao;

	@Transactional
	public void onApplicationEvent(ContextRefreshedEvent event) {
		// The dispatcher's own context passes its refresh on to the root one: seed once, for the root.
		if (event.getApplicationContext().getParent() != null)
			return;
		List<String> stored = new ArrayList<String>();
		for (Role role : roleDao.list()) {
			stored.add(role.getAuthority());
		}
		for (EnumRoleAuthority authority : EnumRoleAuthority.values()) {
			if (!stored.contains(authority.getValue())) {
				Role role = new Role();
				role.setAuthority(authority.getValue());
				roleDao.save(role);
			}
		}
		if (userDao.findByUserName("admin") == null) {
			User admin = new User();
			admin.setUsername("admin");
			admin.setPassword("admin");
			admin.setEnabled(true);
			admin.getRoles().add(roleDao.findByAuthority(EnumRoleAuthority.ADMIN.getValue()));
			userDao.saveUser(admin);
		}
	}
}
