/*
 * Persisted recipe: name, long preparation text, cuisine, the dish it makes, a date, three
 * highlight flags, and a photo and thumbnail with their file names. RecipeServiceImpl selects
 * highlighted recipes by these flags through the DAO. The admin upload stores the photo and
 * thumbnail, and an edit that sends no files keeps them.
 */
package uoc.com.mimenudehoy.model;

import java.sql.Blob;
import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.ManyToOne;

@Entity
public class Recipe {

	@Id
	@GeneratedValue
	private Long id;

	private String name;

	/**
	 * Lob lets the preparation exceed the length of an ordinary string column.
	 */
	@Lob
	private String preparation;

	@Enumerated(EnumType.STRING)
	private EnumCuisineType cuisine;

	/**
	 * Many recipes may share one dish; the form binds it from the posted dish id, and an empty id
	 * is a field error.
	 */
	@ManyToOne
	private Dish dish;

	private Date date;

	/**
	 * Primitive flags default to false, so a new recipe starts with all three highlights off.
	 */
	private boolean highlightCentral;

	private boolean highlightFooter;

	private boolean highlightLateral;

	/**
	 * Binary photo content; photoFileName keeps the uploaded name separately, and both survive an
	 * edit that uploads no file.
	 */
	@Lob
	private Blob photo;

	private String photoFileName;

	@Lob
	private Blob thumb;

	private String thumbFileName;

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

	public String getPreparation() {
		return preparation;
	}

	public void setPreparation(String preparation) {
		this.preparation = preparation;
	}

	public EnumCuisineType getCuisine() {
		return cuisine;
	}

	public void setCuisine(EnumCuisineType cuisine) {
		this.cuisine = cuisine;
	}

	public Dish getDish() {
		return dish;
	}

	public void setDish(Dish dish) {
		this.dish = dish;
	}

	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	public boolean isHighlightCentral() {
		return highlightCentral;
	}

	public void setHighlightCentral(boolean highlightCentral) {
		this.highlightCentral = highlightCentral;
	}

	public boolean isHighlightFooter() {
		return highlightFooter;
	}

	public void setHighlightFooter(boolean highlightFooter) {
		this.highlightFooter = highlightFooter;
	}

	public boolean isHighlightLateral() {
		return highlightLateral;
	}

	public void setHighlightLateral(boolean highlightLateral) {
		this.highlightLateral = highlightLateral;
	}

	public Blob getPhoto() {
		return photo;
	}

	public void setPhoto(Blob photo) {
		this.photo = photo;
	}

	public String getPhotoFileName() {
		return photoFileName;
	}

	public void setPhotoFileName(String photoFileName) {
		this.photoFileName = photoFileName;
	}

	public Blob getThumb() {
		return thumb;
	}

	public void setThumb(Blob thumb) {
		this.thumb = thumb;
	}

	public String getThumbFileName() {
		return thumbFileName;
	}

	public void setThumbFileName(String thumbFileName) {
		this.thumbFileName = thumbFileName;
	}
}
