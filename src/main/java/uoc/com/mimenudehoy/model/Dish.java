/*
 * Persisted dish with a generated id, a name, and a type and a course kept as enum names. Its set
 * of ingredients can be shared with other dishes. Menus point at dishes for each course, and
 * recipes at one dish.
 */
package uoc.com.mimenudehoy.model;

import java.util.HashSet;
import java.util.Set;

import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.ManyToMany;

@Entity
public class Dish {

	@Id
	@GeneratedValue
	private Long id;

	private String name;

	/**
	 * Stored as the constant name, so renaming a constant leaves stored rows unmatched while
	 * reordering constants does not.
	 */
	@Enumerated(EnumType.STRING)
	private EnumDishType type;

	@Enumerated(EnumType.STRING)
	private EnumCourseType course;

	/**
	 * Starts empty so callers can add without a null check; setIngredients replaces the whole set.
	 */
	@ManyToMany
	private Set<Ingredient> ingredients = new HashSet<Ingredient>();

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

	public EnumDishType getType() {
		return type;
	}

	public void setType(EnumDishType type) {
		this.type = type;
	}

	public EnumCourseType getCourse() {
		return course;
	}

	public void setCourse(EnumCourseType course) {
		this.course = course;
	}

	public Set<Ingredient> getIngredients() {
		return ingredients;
	}

	public void setIngredients(Set<Ingredient> ingredients) {
		this.ingredients = ingredients;
	}
}
