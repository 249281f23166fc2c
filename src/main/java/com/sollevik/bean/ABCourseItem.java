/*
 * Holds one lesson row: title, description, a thumbnail, the video and audio URLs, and a separate
 * image field for each. Each field stays null until its setter runs, and each getter returns the
 * same reference it was given. No field is checked or converted, so blank or malformed values pass
 * through as they came.
 */
package com.sollevik.bean;

public class ABCourseItem {

	private String title;
	private String discription;
	private String thumbnailImage;
	private String videoUrl;
	private String audioUrl;
	private String videothubnilImage;
	private String audionthubnilImage;
	private String videoId;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDiscription() {
		return discription;
	}

	public void setDiscription(String discription) {
		this.discription = discription;
	}

	public String getThumbnailImage() {
		return thumbnailImage;
	}

	public void setThumbnailImage(String thumbnailImage) {
		this.thumbnailImage = thumbnailImage;
	}

	public String getVideoUrl() {
		return videoUrl;
	}

	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
	}

	public String getAudioUrl() {
		return audioUrl;
	}

	public void setAudioUrl(String audioUrl) {
		this.audioUrl = audioUrl;
	}

	public String getVideothubnilImage() {
		return videothubnilImage;
	}

	public void setVideothubnilImage(String videothubnilImage) {
		this.videothubnilImage = videothubnilImage;
	}

	public void setAudionthubnilImage(String audionthubnilImage) {
		this.audionthubnilImage = audionthubnilImage;
	}

	public void setVideoId(String videoId) {
		this.videoId = videoId;
	}
}
