/*
 * Puts one menu on one calendar day of a subscription; the services build, list and save these per
 * day.
 */
package uoc.com.mimenudehoy.model;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
public class MenuDaily {

	@Id
	@GeneratedValue
	private Long id;

	/**
	 * DATE keeps only the day, which is why the services zero the time or compare formatted days.
	 */
	@Temporal(TemporalType.DATE)
	private Date date;

	@ManyToOne
	private Menu menu;

	@ManyToOne
	private Subscription subscription;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	public Menu getMenu() {
		return menu;
	}

	public void setMenu(Menu menu) {
		this.menu = menu;
	}

	public Subscription getSubscription() {
		return subscription;
	}

	public void setSubscription(Subscription subscription) {
		this.subscription = subscription;
	}
}
