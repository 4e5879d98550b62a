/*
 * Stand-in for the Google Mobile Ads SDK (not served here, needs Google's ad servers): an ad
 * request and its builder, which keeps the test devices that the request names.
 */
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public class c_2 {

    /** The device id that stands for any emulator. */
    public static final String a_4 = "EMULATOR";

    final List<String> testDevices;

    private c_2(List<String> testDevices) {
        this.testDevices = testDevices;
    }

    public static class a {
        private final List<String> testDevices = new ArrayList<>();

        public a b(String deviceId) {
            testDevices.add(deviceId);
            return this;
        }

        public c_2 a() {
            return new c_2(new ArrayList<>(testDevices));
        }
    }
}
