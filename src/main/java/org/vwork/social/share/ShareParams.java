package org.vwork.social.share;

import java.util.ArrayList;

/**
 * What to share: title, text, site, link and images.
 */
public class ShareParams {
	private String title;
	private String text;
	private String site;
	private String url;
	/**
	 * A single image. imageUrls holds a list, and both may be set.
	 */
	private String imageUrl;
	private ArrayList<String> imageUrls;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getSite() {
		return site;
	}

	public void setSite(String site) {
		this.site = site;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public ArrayList<String> getImageUrls() {
		return imageUrls;
	}

	public void setImageUrls(ArrayList<String> imageUrls) {
		// The list is kept by reference, so later changes to it show here.
		this.imageUrls = imageUrls;
	}
}
