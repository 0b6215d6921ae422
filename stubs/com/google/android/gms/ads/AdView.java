// Stand-in for the outside service Google Mobile Ads: a banner view that loads no ads (see
// BaseAdView).
package com.google.android.gms.ads;

import android.content.Context;

/** A banner ad view; a(request) is loadAd under the name the app's older code uses. */
public final class AdView extends BaseAdView {
    public AdView(Context context) {
        super(context);
    }

    public void a(d_2 request) {
        loadAd(request);
    }
}
