/*
 * Base for ad views: bindAdView builds adView and adds it to a container, and unbindAdView empties
 * that container and forgets it.
 */
package com.sylelin.android.data.ad;

import android.view.View;
import android.view.ViewGroup;

public abstract class NativeAdView {
    protected ViewGroup viewContainer = null;
    protected View adView = null;
    public abstract boolean bindAdView(ViewGroup viewContainer);
    public void unbindAdView() {
        if (viewContainer != null) {
            viewContainer.removeAllViews();
            viewContainer = null;
        }
    }
    public abstract void onViewShowing();

    public abstract void onDestroy();
}
