/*
 * Application user that Spring Security loads directly. The username is the key, the authorities
 * are the role set, and of the status flags only enabled can be false. Admin rename forms post
 * usernameLast together with the new username.
 */
package uoc.com.mimenudehoy.model;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.ManyToMany;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.userdetails.UserDetails;

/**
 * The username is the identifier; usernameLast carries the stored name while a rename is edited.
 */
@Entity
@Table(name = "users")
public class User implements UserDetails {

	/**
	 * Being the primary key, a rename makes a new row rather than an update; the rename test finds
	 * the old name gone.
	 */
	@Id
	private String username;

	private String password;

	private boolean enabled;

	/**
	 * Eager, so the roles, and with them the authorities, load with the user and stay usable once
	 * the session has closed.
	 */
	@ManyToMany(fetch = FetchType.EAGER)
	private Set<Role> roles = new HashSet<Role>();

	@Transient
	private String usernameLast;

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public Set<Role> getRoles() {
		return roles;
	}

	public void setRoles(Set<Role> roles) {
		this.roles = roles;
	}

	public String getUsernameLast() {
		return usernameLast;
	}

	public void setUsernameLast(String usernameLast) {
		this.usernameLast = usernameLast;
	}

	/**
	 * Returns the role set itself, each Role being a GrantedAuthority.
	 */
	public Collection<? extends GrantedAuthority> getAuthorities() {
		return roles;
	}

	/**
	 * These three are fixed true, so only enabled can mark the account unusable.
	 */
	public boolean isAccountNonExpired() {
		return true;
	}

	public boolean isAccountNonLocked() {
		return true;
	}

	public boolean isCredentialsNonExpired() {
		return true;
	}
}
