// Stand-in for the outside service Facebook Audience Network: the ad choices badge of a native ad.
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

/** The ad choices badge shown beside an ad. */
public final class AdOptionsView extends LinearLayout {
    public final NativeAdBase nativeAd;

    public AdOptionsView(Context context, NativeAdBase nativeAd, NativeAdLayout adLayout) {
        super(context);
        this.nativeAd = nativeAd;
    }
}
