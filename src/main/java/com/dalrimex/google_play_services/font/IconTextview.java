/*
 * A TextView that draws its text with the font in the asset "webfont.ttf". Whichever constructor
 * runs first loads that font into the static typeface, and every later instance reuses the same
 * object.
 */
package com.dalrimex.google_play_services.font;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

public class IconTextview extends TextView {

	/**
	 * Static and never reset, so the asset is read at most once per loaded class; all constructors
	 * check it for null before loading.
	 */
	static Typeface typeface;
	String font = "webfont.ttf";

	public IconTextview(Context context) {
		super(context);
		if (typeface == null) {
			typeface = Typeface.createFromAsset(context.getAssets(), font);
		}

		this.setTypeface(typeface);
	}

	public IconTextview(Context context, AttributeSet attrs) {
		super(context, attrs);

		if (typeface == null) {
			typeface = Typeface.createFromAsset(context.getAssets(), font);
		}

		this.setTypeface(typeface);
	}

	public IconTextview(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		if (typeface == null) {
			typeface = Typeface.createFromAsset(context.getAssets(), font);
		}

		this.setTypeface(typeface);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public IconTextview(Context context, AttributeSet attrs, int defStyleAttr,
	                    int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);

		if (typeface == null) {
			typeface = Typeface.createFromAsset(context.getAssets(), font);
		}
		this.setTypeface(typeface);
	}
}
