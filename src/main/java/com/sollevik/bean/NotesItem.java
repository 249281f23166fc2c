/*
 * Holds one note: its id, text and date, all kept as unparsed strings that start null.
 */
package com.sollevik.bean;

public class NotesItem {

	private String id;
	private String note;
	private String date;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}
}
