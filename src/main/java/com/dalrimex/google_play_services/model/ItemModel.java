package com.dalrimex.google_play_services.model;

import android.graphics.drawable.Drawable;

/**
 * One home screen row: its title, image, icon glyph and the URL it opens, if any.
 */
public class ItemModel {
	public String title;
	public Drawable drawable;
	public String icon;
	public String url;

	public String getTitle() {
		return title;
	}

	public Drawable getDrawable() {
		return drawable;
	}

	public String getIcon() {
		return icon;
	}

	public String getUrl() {
		return url;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setDrawable(Drawable drawable) {
		this.drawable = drawable;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
