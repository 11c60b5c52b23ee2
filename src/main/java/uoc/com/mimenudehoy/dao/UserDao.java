/*
 * User storage with lookups by user name or numeric id; it stands apart from GenericDao and offers
 * deletion by either key.
 */
package uoc.com.mimenudehoy.dao;

import java.util.List;

import uoc.com.mimenudehoy.model.User;

public interface UserDao {

    public User findByUserName(String userName);

    public void deleteUser(String userName);
    
    public void deleteUser(Long id);

    public List<User> listUsers();

    public void saveUser(User user);

    public User getUser(Long id);
}
