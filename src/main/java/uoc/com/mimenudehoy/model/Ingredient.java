/*
 * Persisted ingredient: a generated id, a name, and the intolerance and origin it carries, both
 * stored as enum constant names. Dishes link to ingredients many-to-many, and IngredientValidator
 * requires only the name.
 */
package uoc.com.mimenudehoy.model;

import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

@Entity
public class Ingredient {

	@Id
	@GeneratedValue
	private Long id;

	private String name;

	/**
	 * No validator checks this field or origin, so either may stay null.
	 */
	@Enumerated(EnumType.STRING)
	private EnumIntoleranceType intolerance;

	@Enumerated(EnumType.STRING)
	private EnumOriginType origin;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public EnumIntoleranceType getIntolerance() {
		return intolerance;
	}

	public void setIntolerance(EnumIntoleranceType intolerance) {
		this.intolerance = intolerance;
	}

	public EnumOriginType getOrigin() {
		return origin;
	}

	public void setOrigin(EnumOriginType origin) {
		this.origin = origin;
	}
}
