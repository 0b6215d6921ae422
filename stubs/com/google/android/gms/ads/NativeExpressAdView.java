// Stand-in for the outside service Google Mobile Ads: a native express view that loads no ads
// (see BaseAdView).
package com.google.android.gms.ads;

import android.content.Context;

/** A native express ad view. */
public final class NativeExpressAdView extends BaseAdView {
    public NativeExpressAdView(Context context) {
        super(context);
    }
}
