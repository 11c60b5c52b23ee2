/*
 * Bridges users to Spring Security and the admin screens. loadUserByUsername returns the stored
 * User itself as UserDetails, and the rest forward to UserDao, RoleDao and SubscriptionDao.
 * saveClient adds the client role before saving. Each public method runs in a transaction from the
 * class annotation.
 */
package uoc.com.mimenudehoy.service.impl;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.userdetails.UserDetails;
import org.springframework.security.core.userdetails.UsernameNotFoundException;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import uoc.com.mimenudehoy.dao.RoleDao;
import uoc.com.mimenudehoy.dao.SubscriptionDao;
import uoc.com.mimenudehoy.dao.UserDao;
import uoc.com.mimenudehoy.model.EnumRoleAuthority;
import uoc.com.mimenudehoy.model.Role;
import uoc.com.mimenudehoy.model.Subscription;
import uoc.com.mimenudehoy.model.User;
import uoc.com.mimenudehoy.service.UserService;

@Service
@Transactional
public class UserServiceImpl implements UserService {

	@Autowired
	private UserDao dao;

	@Autowired
	private RoleDao roleDao;

	@Autowired
	private SubscriptionDao subsDao;

	public UserDetails loadUserByUsername(String username) throws UsernameNotFoundException {
		User user = dao.findByUserName(username);
		// UserDetailsService must not return null, so a missing user becomes
		// UsernameNotFoundException, which Spring Security treats as a failed login.
		if (user == null)
			throw new UsernameNotFoundException(username);
		return user;
	}

	public List<User> listUsers() {
		return dao.listUsers();
	}

	public List<Role> listRoles() {
		return roleDao.list();
	}

	public User getUser(String username) {
		return dao.findByUserName(username);
	}

	public List<Subscription> getSubscriptions(User user) {
		return subsDao.findAllByUser(user);
	}

	public void saveUser(User user) {
		dao.saveUser(user);
	}

	/**
	 * Saves a new client: the user gets the CLIENT role.
	 */
	public void saveClient(User user) {
		// The role is added to the user's existing set, so roles set earlier are kept.
		user.getRoles().add(roleDao.findByAuthority(EnumRoleAuthority.CLIENT.getValue()));
		dao.saveUser(user);
	}

	public void deleteUser(String username) {
		// A missing username is ignored through UserDaoImpl's null check.
		dao.deleteUser(username);
	}
}
