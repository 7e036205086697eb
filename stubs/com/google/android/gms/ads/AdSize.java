// Stand-in for the ads service: a banner size in dip (read by the callers through JavaObject); an adaptive banner
// is as wide as asked and 50 dip high.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    private final int widthDip;
    private final int heightDip;

    public AdSize(int widthDip, int heightDip) {
        this.widthDip = widthDip;
        this.heightDip = heightDip;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int widthDip) {
        return new AdSize(widthDip, 50);
    }

    public int getWidth() {
        return widthDip;
    }

    public int getHeight() {
        return heightDip;
    }

    public int getWidthInPixels(Context context) {
        return Math.round(widthDip * context.getResources().getDisplayMetrics().density);
    }

    public int getHeightInPixels(Context context) {
        return Math.round(heightDip * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public String toString() {
        return widthDip + "x" + heightDip;
    }
}
