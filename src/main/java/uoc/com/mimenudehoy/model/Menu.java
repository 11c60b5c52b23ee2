/*
 * Persisted menu with a name, a type, and one dish per course. Each dish is a many-to-one link, so
 * many menus can share a dish. Daily menus point at a menu to put it on a date.
 */
package uoc.com.mimenudehoy.model;

import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.ManyToOne;

@Entity
public class Menu {

	@Id
	@GeneratedValue
	private Long id;

	private String name;

	@Enumerated(EnumType.STRING)
	private EnumMenuType type;

	/**
	 * Nothing in this class ties the dish's own course to this slot; the admin form offers only
	 * starter dishes here.
	 */
	@ManyToOne
	private Dish starter;

	@ManyToOne
	private Dish main;

	@ManyToOne
	private Dish dessert;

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

	public EnumMenuType getType() {
		return type;
	}

	public void setType(EnumMenuType type) {
		this.type = type;
	}

	public Dish getStarter() {
		return starter;
	}

	public void setStarter(Dish starter) {
		this.starter = starter;
	}

	public Dish getMain() {
		return main;
	}

	public void setMain(Dish main) {
		this.main = main;
	}

	public Dish getDessert() {
		return dessert;
	}

	public void setDessert(Dish dessert) {
		this.dessert = dessert;
	}
}
