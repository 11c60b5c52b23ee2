/*
 * Authority strings for roles; DatabaseSeed stores one Role per constant, matched by value.
 */
package uoc.com.mimenudehoy.model;

public enum EnumRoleAuthority {

	ADMIN("ROLE_ADMIN"), CLIENT("ROLE_CLIENT");

	private String value;

	private EnumRoleAuthority(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
