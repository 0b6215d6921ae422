// Stand-in for the outside service Google Mobile Ads: the size of an ad view.
package com.google.android.gms.ads;

/** An ad size in dp; -1 wide and -2 high is the smart banner, which fills the width. */
public final class AdSize {
    public static final AdSize SMART_BANNER = new AdSize(-1, -2);

    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
