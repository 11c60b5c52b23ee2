/*
 * Persisted subscription of a user to a menu type over an inclusive span of days, with its cost.
 * SubscriptionsServiceImpl walks start_date to end_date to list one daily menu per day, and
 * MenuDailyServiceImpl finds its menus week by week.
 */
package uoc.com.mimenudehoy.model;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
public class Subscription {

	@Id
	@GeneratedValue
	private Long id;

	@ManyToOne
	private User user;

	@Enumerated(EnumType.STRING)
	private EnumMenuType menuType;

	/**
	 * The underscored names give the bean properties start_date and end_date, which form fields
	 * must use verbatim.
	 */
	@Temporal(TemporalType.DATE)
	private Date start_date;

	@Temporal(TemporalType.DATE)
	private Date end_date;

	/**
	 * Held per subscription, apart from the fixed cost on EnumMenuType.
	 */
	private Double cost;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}

	public EnumMenuType getMenuType() {
		return menuType;
	}

	public void setMenuType(EnumMenuType menuType) {
		this.menuType = menuType;
	}

	public Date getStart_date() {
		return start_date;
	}

	public void setStart_date(Date start_date) {
		this.start_date = start_date;
	}

	public Date getEnd_date() {
		return end_date;
	}

	public void setEnd_date(Date end_date) {
		this.end_date = end_date;
	}

	public Double getCost() {
		return cost;
	}

	public void setCost(Double cost) {
		this.cost = cost;
	}
}
