/*
 * Stand-in for the Google Mobile Ads SDK (not served here, needs Google's ad servers): the banner
 * sizes that the code picks from, in dp; -1 is the full width, -2 a height that fits the screen.
 */
package com.google.android.gms.ads;

public class d_2 {

    public static final d_2 c = new d_2(320, 100);
    public static final d_2 e = new d_2(320, 50);
    public static final d_2 f = new d_2(300, 250);
    public static final d_2 g = new d_2(-1, -2);

    private final int width;
    private final int height;

    private d_2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
