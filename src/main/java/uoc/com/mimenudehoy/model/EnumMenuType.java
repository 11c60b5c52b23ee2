/*
 * Menu types, each with a label and a fixed cost, for example VEGETARIANO with label Vegetariano
 * and cost 110.0.
 */
package uoc.com.mimenudehoy.model;

public enum EnumMenuType {

	NORMAL("Normal", 120.0), VEGETARIANO("Vegetariano", 110.0), DIETETICO("Dietetico", 130.0);

	private String value;

	private Double cost;

	private EnumMenuType(String value, Double cost) {
		this.value = value;
		this.cost = cost;
	}

	public String getValue() {
		return value;
	}

	public Double getCost() {
		return cost;
	}
}
