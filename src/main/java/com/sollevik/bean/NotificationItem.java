/*
 * Holds one notification: id, message, URL, and paid and free values. Every value is a string that
 * starts null. Paid and free can only be set.
 */
package com.sollevik.bean;

public class NotificationItem {

	private String id;
	private String messsage;
	private String paid;
	private String free;
	private String url;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getMesssage() {
		return messsage;
	}

	public void setMesssage(String messsage) {
		this.messsage = messsage;
	}

	public void setPaid(String paid) {
		this.paid = paid;
	}

	public void setFree(String free) {
		this.free = free;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
