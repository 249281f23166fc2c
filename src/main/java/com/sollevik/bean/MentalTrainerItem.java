/*
 * Holds one mental-trainer program: id, title, description and a date. The date stays a plain
 * string and is never parsed here.
 */
package com.sollevik.bean;

public class MentalTrainerItem {

	private String id;
	private String date;
	private String discription;
	private String title;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getDiscription() {
		return discription;
	}

	public void setDiscription(String discription) {
		this.discription = discription;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
