/*
 * Stand-in for Google Analytics (not served here, needs Google's servers): makes trackers from a
 * tracker configuration in res/xml, whose ga_trackingId names the property they report to.
 */
package com.google.android.gms.a;

import android.content.Context;
import android.content.res.XmlResourceParser;

public class e {

    private static e instance;
    private final Context context;

    private e(Context context) {
        this.context = context;
    }

    public static synchronized e a(Context context) {
        if (instance == null)
            instance = new e(context.getApplicationContext());
        return instance;
    }

    public i a(int configResId) {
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
        return new i(trackingId);
    }
}
