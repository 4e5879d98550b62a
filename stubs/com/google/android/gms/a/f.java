/*
 * Stand-in for Google Analytics (not served here, needs Google's servers): the hit builders, each
 * building the map of one hit's fields.
 */
package com.google.android.gms.a;

import java.util.Map;
import java.util.TreeMap;

public class f {

    /** An event hit: category, action and label. */
    public static class a {
        private final Map<String, String> hit = new TreeMap<>();

        public a() {
            hit.put("type", "event");
        }

        public a a(String category) {
            hit.put("category", category);
            return this;
        }

        public a b(String action) {
            hit.put("action", action);
            return this;
        }

        public a c(String label) {
            hit.put("label", label);
            return this;
        }

        public Map<String, String> a() {
            return new TreeMap<>(hit);
        }
    }

    /** A screen view hit, sent for the tracker's current screen name. */
    public static class d {
        public Map<String, String> a() {
            Map<String, String> hit = new TreeMap<>();
            hit.put("type", "screenview");
            return hit;
        }
    }
}
