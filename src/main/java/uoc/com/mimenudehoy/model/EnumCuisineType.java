/*
 * Recipe cuisines; getValue gives the label that the recipe form posts, e.g. Oriental.
 */
package uoc.com.mimenudehoy.model;

public enum EnumCuisineType {

	MEDITERRANEA("Mediterranea"), ORIENTAL("Oriental"), MEXICANA("Mexicana");

	private String value;

	private EnumCuisineType(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
