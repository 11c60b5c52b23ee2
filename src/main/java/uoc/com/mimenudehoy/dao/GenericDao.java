/*
 * Basic storage contract keyed by a string id, extended by the entity DAOs here.
 */
package uoc.com.mimenudehoy.dao;

import java.util.List;

public interface GenericDao<T>  { 

	public T findById(String id);
	public void delete(String id);
	public List<T> list();
	public void save(T object);
}
