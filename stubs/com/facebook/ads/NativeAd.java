// Stand-in for the outside service Facebook Audience Network: a native ad (see NativeAdBase); it never loads, so it never has views to track.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** A native ad for a placement. */
public final class NativeAd extends NativeAdBase {
    private final List<View> trackedViews = new ArrayList<>();

    public NativeAd(Context context, String placementId) {
        super(context, placementId);
    }

    /** Remembers which views react to clicks on the ad. */
    public void registerViewForInteraction(View container, MediaView mediaView, MediaView iconView,
                                           List<View> clickableViews) {
        trackedViews.clear();
        trackedViews.addAll(clickableViews);
    }

    @Override
    public void destroy() {
        trackedViews.clear();
        super.destroy();
    }
}
