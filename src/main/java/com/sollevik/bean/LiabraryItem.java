/*
 * Holds one library entry: id, title, subtitle, description, a URL and an image URL, plus an image
 * field that only has a setter. Every value is kept as the string it was given, with null until
 * set. Nothing is parsed or checked.
 */
package com.sollevik.bean;

public class LiabraryItem {

	private String id;
	private String title;
	private String sub_title;
	private String description;
	private String url;
	private String imageurl;
	private String audionthubnilImage;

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

	public String getSub_title() {
		return sub_title;
	}

	public void setSub_title(String sub_title) {
		this.sub_title = sub_title;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getImageurl() {
		return imageurl;
	}

	public void setImageurl(String imageurl) {
		this.imageurl = imageurl;
	}

	public void setAudionthubnilImage(String audionthubnilImage) {
		this.audionthubnilImage = audionthubnilImage;
	}
}
