/*
 * Holds one announcement: an id, a title, a subtitle and a URL. Each is a string that stays null
 * until set.
 */
package com.sollevik.bean;

public class AnnounmentItem {

	private String id;
	private String title;
	private String subtitle;
	private String url;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
