/*
 * Stand-in for Google Analytics (needs Google's servers): the hit builders, each
 * building the map of one hit's fields.
 */
package com.google.android.gms.analytics;

import java.util.Map;
import java.util.TreeMap;

public class HitBuilders {

    /** An event hit: category, action and label. */
    public static class EventBuilder {
        private final Map<String, String> hit = new TreeMap<>();

        public EventBuilder() {
            hit.put("type", "event");
        }

        public EventBuilder setCategory(String category) {
            hit.put("category", category);
            return this;
        }

        public EventBuilder setAction(String action) {
            hit.put("action", action);
            return this;
        }

        public EventBuilder setLabel(String label) {
            hit.put("label", label);
            return this;
        }

        public Map<String, String> build() {
            return new TreeMap<>(hit);
        }
    }

    /** A screen view hit, sent for the tracker's current screen name. */
    public static class ScreenViewBuilder {
        public Map<String, String> build() {
            Map<String, String> hit = new TreeMap<>();
            hit.put("type", "screenview");
            return hit;
        }
    }
}
