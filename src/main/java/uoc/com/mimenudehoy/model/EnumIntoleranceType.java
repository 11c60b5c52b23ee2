/*
 * Intolerances an ingredient may cause, NINGUNA meaning none, each with its label.
 */
package uoc.com.mimenudehoy.model;

public enum EnumIntoleranceType {

	NINGUNA("Ninguna"), GLUTEN("Gluten"), LACTOSA("Lactosa");

	private String value;

	private EnumIntoleranceType(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
