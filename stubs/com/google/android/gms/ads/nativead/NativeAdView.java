// Stand-in for the outside service Google Mobile Ads: the view a native ad is shown in. It
// only keeps which child shows which asset, and the ad.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import w6.AdData;

/** Holds a native ad and the views of its assets. */
public final class NativeAdView extends FrameLayout {
    private View iconView;
    private View advertiserView;
    private View storeView;
    private View imageView;
    private View headlineView;
    private View bodyView;
    private AdData nativeAd;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIconView(View view) {
        this.iconView = view;
    }

    public void setAdvertiserView(View view) {
        this.advertiserView = view;
    }

    public void setStoreView(View view) {
        this.storeView = view;
    }

    public void setImageView(View view) {
        this.imageView = view;
    }

    public void setHeadlineView(View view) {
        this.headlineView = view;
    }

    public void setBodyView(View view) {
        this.bodyView = view;
    }

    public void setNativeAd(AdData ad) {
        this.nativeAd = ad;
    }
}
