/*
 * User administration plus Spring Security's loadUserByUsername, inherited from
 * UserDetailsService; saveClient differs from saveUser by granting the client role.
 */
package uoc.com.mimenudehoy.service;

import java.util.List;

import org.springframework.security.core.userdetails.UserDetailsService;

import uoc.com.mimenudehoy.model.Role;
import uoc.com.mimenudehoy.model.Subscription;
import uoc.com.mimenudehoy.model.User;

public interface UserService extends UserDetailsService {

	public List<User> listUsers();
	public List<Role> listRoles();
	public User getUser(String username);
	public List<Subscription> getSubscriptions(User user);
	public void saveUser(User user);
	public void saveClient(User user);
	public void deleteUser(String username);
}
