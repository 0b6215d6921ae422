/*
 * Presents an ImpressionTracker as a NativeAdView in one of several forms chosen by type. Type 1
 * inflates a native layout, fills it from the tracker's fields, loads the image with Picasso,
 * gives the name, text and image click dispatchers, and registers layout and scroll visibility
 * listeners on the view tree. Types 2 and 3 create an AdView banner that shows itself once its
 * load callback reports success. Type 0 binds nothing, and onDestroy removes the view-tree
 * listeners that type 1 registered.
 */
package com.sylelin.android.data.ad;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.ads.AdView;
import app.ads.ClickDispatcher;
import app.ads.ImpressionTracker;
import app.ads.ScrollVisibilityListener;
import app.ads.VisibilityLayoutListener;

import adcallback.AdLoadListener;

import app.adapter.IconDrawable;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylelin.android.R;

import java.util.ArrayList;
import java.util.List;

import app.editor.input2.ThemeColors2;

public class ClickForceAdView extends NativeAdView {
    private final int type;
    /**
     * Pixel size for a 48dp square; for example, density 2.0 gives 96 px and density 1.5 gives 72
     * px.
     */
    private final int imageSize;
    private final ImpressionTracker cfNativeAd;
    private AdView bannerAdView;
    private ImageView image;
    private TextView content;
    private TextView name;
    private ImageView avatar;
    private View adView = null;
    private VisibilityLayoutListener layoutListener;
    private ScrollVisibilityListener scrollListener;
    /**
     * Only a successful load acts, showing the banner created in bindAdView; load failures and
     * clicks are ignored.
     */
    private AdLoadListener listener = new AdLoadListener() {
        @Override
        public void OnAdViewLoadSuccess() {
            ClickForceAdView.getBannerAdView(ClickForceAdView.this).showAd();
        }

        @Override
        public void OnAdViewLoadFail() {
        }

        @Override
        public void OnAdViewClickToAd() {
        }
    };

    public ClickForceAdView(Context context, ImpressionTracker cfNativeAd, int type) {
        this.cfNativeAd = cfNativeAd;
        this.type = type;
        imageSize = (int) (48f * context.getResources().getDisplayMetrics().density); // 48dp
    }

    /**
     * Lets the anonymous load listener above reach the banner field through the outer instance.
     */
    public static AdView getBannerAdView(ClickForceAdView clickForceAdView) {
        return clickForceAdView.bannerAdView;
    }

    @Override
    public boolean bindAdView(ViewGroup viewContainer) {
        // The view is built only on the first bind; later binds reuse the same adView and
        // listeners.
        if (adView == null) {
            switch (type) {
                case 1:
                    adView = LayoutInflater.from(viewContainer.getContext()).inflate(R.layout.native_ad_view, viewContainer, false);

                    avatar = (ImageView) adView.findViewById(R.id.imgAuthorAvatar);
                    name = (TextView) adView.findViewById(R.id.txtAuthorNickname);
                    name.setTextColor(ThemeColors2.theme.getColor("sylelinContent.link.foreground"));
                    image = (ImageView) adView.findViewById(R.id.image);
                    content = (TextView) adView.findViewById(R.id.content);

                    avatar.setImageDrawable(new IconDrawable(1));
                    name.setText(cfNativeAd.userAgent);
                    content.setText(cfNativeAd.sessionId);
                    // The image is loaded from the tracker's clickUrl field, resized to the
                    // imageSize square and center-cropped.
                    RequestCreator request = Picasso.get().load(cfNativeAd.clickUrl);
                    request.resize(imageSize, imageSize);
                    request.centerCrop();
                    request.into(image);

                    List<View> trackingViewList = new ArrayList<>();
                    trackingViewList.add(name);
                    trackingViewList.add(content);
                    trackingViewList.add(image);

                    for (View trackingView : trackingViewList) {
                        // Each tracked view gets its own dispatcher, but all of them point at the
                        // same tracker.
                        trackingView.setOnClickListener(new ClickDispatcher(1, cfNativeAd));
                    }
                    // Both listeners are kept in fields so onDestroy can remove these exact
                    // instances from the view tree.
                    layoutListener = new VisibilityLayoutListener(cfNativeAd, adView);
                    scrollListener = new ScrollVisibilityListener(cfNativeAd, adView);
                    adView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
                    adView.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
                    break;
                case 3:
                case 2:
                    bannerAdView = new AdView(viewContainer.getContext());
                    bannerAdView.setOnAdViewLoaded(listener);
                    bannerAdView.loadAd();
                    adView = bannerAdView;
                    break;
                // Type 0, and any type not listed, leaves adView null, so bindAdView returns false
                // and adds nothing to the container.
                case 0:
                    break;
            }
        }
        if (adView == null) {
            return false;
        }
        // The LinearLayout constants are the ViewGroup.LayoutParams values, so they work here:
        // width wraps the content, height fills the parent, and the view is centered.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER;
        adView.setLayoutParams(lp);
        // ViewGroup.addView rejects a child that already has a parent, so the previous container
        // must be emptied with unbindAdView before binding again.
        viewContainer.addView(adView);
        this.viewContainer = viewContainer;

        return true;
    }

    @Override
    public void onViewShowing() {

    }

    @Override
    public void onDestroy() {
        // The fields are nulled after removal, so a second onDestroy call does nothing.
        if (adView != null) {
            if (layoutListener != null) {
                adView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
                layoutListener = null;
            }
            if (scrollListener != null) {
                adView.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
                scrollListener = null;
            }
        }
    }
}
