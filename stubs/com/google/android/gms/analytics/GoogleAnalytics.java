/*
 * Stand-in for Google Analytics (needs Google's servers): makes trackers from a
 * tracker configuration in res/xml, whose ga_trackingId names the property they report to.
 */
package com.google.android.gms.analytics;

import android.content.Context;
import android.content.res.XmlResourceParser;

public class GoogleAnalytics {

    private static GoogleAnalytics instance;
    private final Context context;

    private GoogleAnalytics(Context context) {
        this.context = context;
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null)
            instance = new GoogleAnalytics(context.getApplicationContext());
        return instance;
    }

    /**
     * Only the ga_trackingId string is read from the configuration. Other tracker settings in it
     * are ignored, unlike the real library, which applies them.
     */
    public Tracker newTracker(int configResId) {
        String trackingId = null;
        try (XmlResourceParser parser = context.getResources().getXml(configResId)) {
            int event;
            while ((event = parser.next()) != XmlResourceParser.END_DOCUMENT) {
                if (event == XmlResourceParser.START_TAG && "ga_trackingId".equals(parser.getAttributeValue(null, "name")))
                    trackingId = parser.nextText();
            }
        } catch (Exception ex) {
            throw new IllegalArgumentException("unreadable tracker configuration", ex);
        }
        return new Tracker(trackingId);
    }
}
