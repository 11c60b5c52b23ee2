package uoc.com.mimenudehoy.dao.impl;

import java.lang.reflect.ParameterizedType;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

import uoc.com.mimenudehoy.dao.GenericDao;

/**
 * Subclasses must extend this directly with a concrete type, as in GenericDaoImpl<Dish>, because
 * the entity class is read from that declaration by reflection.
 */
@Repository
public abstract class GenericDaoImpl<T> implements GenericDao<T> {

	@Autowired
	protected SessionFactory sessionFactory;

	/** Returns the current session, opening a new one if there is none.
	 */
	protected Session getSession() {
		Session sess = getSessionFactory().getCurrentSession();
		if (sess == null) {
			sess = getSessionFactory().openSession();
		}
		return sess;
	}

	/** Returns the session factory.
	 * @return The session factory.
	 */
	protected SessionFactory getSessionFactory() {
		return sessionFactory;
	}

	/**
	 * Borra la instancia de la clase T por el "id" recibido como parámetro
	 * @param id Identificador a borrar
	 */
	@SuppressWarnings("unchecked")
	public void delete(String id) {
		Class<T> n = (Class<T>) ((ParameterizedType) getClass()
				.getGenericSuperclass()).getActualTypeArguments()[0];
		// The id must be a decimal number or new Long throws NumberFormatException. A missing row
		// makes delete do nothing.
		T entity = (T) getSession().get(n.getCanonicalName(), new Long(id));
		if (null != entity)
			getSession().delete(entity);

	}

	/**
	 * Devuelve T por el "id" recibido como parámetro
	 * @param id Identificador a buscar
	 * @return Instancia de T con el "id" buscado por parámetro
	 */
	@SuppressWarnings("unchecked")
	public T findById(String id) {
		Class<T> n = (Class<T>) ((ParameterizedType) getClass()
				.getGenericSuperclass()).getActualTypeArguments()[0];
		return getSession().get(n, new Long(id));
	}

	/**
	 * Devolver todos los elementos de la clase T 
	 * @return List<T>
	 */
	@SuppressWarnings("unchecked")
	public List<T> list() {
		Class<T> n = (Class<T>) ((ParameterizedType) getClass()
				.getGenericSuperclass()).getActualTypeArguments()[0];
		// DISTINCT_ROOT_ENTITY drops repeated root instances that eager collection joins would
		// otherwise return once per joined row.
		return getSession().createCriteria(n)
				.setResultTransformer(Criteria.DISTINCT_ROOT_ENTITY).list();
	}

	/**
	 * Añadir un nuevo elemento de la instancia T.
	 * @param entity Instancia de T
	 */
	public void save(T entity) {
		// merge copies the state onto a persistent instance for new or detached entities; the
		// argument itself does not become persistent.
		getSession().merge(entity);
	}

}
