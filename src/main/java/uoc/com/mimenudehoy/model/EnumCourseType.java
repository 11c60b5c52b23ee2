/*
 * Menu courses, each carrying the Spanish label that getValue returns.
 */
package uoc.com.mimenudehoy.model;

public enum EnumCourseType {

	STARTER("Primero"), MAIN("Segundo"), DESSERT("Postre");

	private String value;

	private EnumCourseType(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
