package com.dalrimex.google_play_services.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The circular spinner shown while a home screen loads.
 */
public class ProgressBarCircular extends ProgressBar {

    public ProgressBarCircular(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
