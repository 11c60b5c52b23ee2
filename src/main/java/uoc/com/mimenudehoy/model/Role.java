/*
 * Persisted role whose authority text, such as ROLE_ADMIN, is what Spring Security checks.
 * Implementing GrantedAuthority lets a user hand over its roles as authorities directly.
 */
package uoc.com.mimenudehoy.model;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

import org.springframework.security.core.GrantedAuthority;

@Entity
public class Role implements GrantedAuthority {

	@Id
	@GeneratedValue
	private Integer id;

	private String authority;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getAuthority() {
		return authority;
	}

	public void setAuthority(String authority) {
		this.authority = authority;
	}
}
