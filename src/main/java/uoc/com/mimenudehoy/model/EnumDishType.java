/*
 * Main-ingredient kinds of a dish; the form posts the label, e.g. Pescado.
 */
package uoc.com.mimenudehoy.model;

public enum EnumDishType {

	CARNE("Carne"), PESCADO("Pescado"), VERDURA("Verdura");

	private String value;

	private EnumDishType(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
