/*
 * Origins of an ingredient, each with the label getValue returns, e.g. Mineral.
 */
package uoc.com.mimenudehoy.model;

public enum EnumOriginType {

	ANIMAL("Animal"), VEGETAL("Vegetal"), MINERAL("Mineral");

	private String value;

	private EnumOriginType(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
