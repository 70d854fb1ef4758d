// Stand-in for the ad SDK's banner sizes: the ad service is not rebuilt here.
package com.google.android.gms.ads;

/**
 * The SDK's AdSize also exposes getWidth and getHeight, which this stub lacks; only toString
 * reveals the size here.
 */
public class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
