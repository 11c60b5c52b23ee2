package uoc.com.mimenudehoy.dao.impl;

import java.util.List;

import org.springframework.stereotype.Repository;

import uoc.com.mimenudehoy.dao.UserDao;
import uoc.com.mimenudehoy.model.User;

/**
 * Users are keyed by their username, so the Long forms look the user up by the id as text.
 */
@Repository
public class UserDaoImpl extends GenericDaoImpl<User> implements UserDao {

	public User findByUserName(String userName) {
		return getSession().get(User.class, userName);
	}

	public void deleteUser(String userName) {
		User user = findByUserName(userName);
		if (user != null)
			getSession().delete(user);
	}

	public void deleteUser(Long id) {
		deleteUser(String.valueOf(id));
	}

	public List<User> listUsers() {
		return list();
	}

	public void saveUser(User user) {
		save(user);
	}

	public User getUser(Long id) {
		return findByUserName(String.valueOf(id));
	}
}
