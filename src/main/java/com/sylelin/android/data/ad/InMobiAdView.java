/*
 * Shows one native ad as a card inside a parent ViewGroup. bindAdView acts only when the ad's
 * controller has an ad unit in state 5. In that case, the type given at construction picks a
 * layout: type 0 gives the feeds layout, which also tries to place an SDK primary view, and any
 * other type gives the timeline layout. The card's views are inflated and looked up once and then
 * kept in fields. The title, description, icon and call-to-action text are refreshed on every
 * bind. Taps on the avatar and on the action button both go to onClick.
 */
package com.sylelin.android.data.ad;

import ads.AdRequestStatus;
import ads.NativeAd;

import adlisteners.NativeAdEventListener;

import ui.BigImageLoader;
import theme.ThemeColors;

import adsdk.ErrorEvent;
import adsdk.ErrorReporter;
import adsdk.ErrorReporterHolder;
import adsdk.NativeAdUnit;
import adsdk.SdkInitializer;

import reporting.ErrorReports;

import utils.ResourceUtils;

import android.content.Context;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylelin.android.R;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class InMobiAdView
extends NativeAdView
implements View.OnClickListener {

    private ImageView avatar;
    private TextView content;
    private TextView actionButton;
    private TextView name;
    private TextView sponsored;
    private View primaryView;
    private ViewGroup primaryViewContainer;
    private BigImageLoader avatarImageProcessor;
    /**
     * 0 selects the feeds card with a primary-view container; every other value selects the
     * timeline card.
     */
    private final int type;
    private final NativeAdEventListener listener = new NativeAdEventListener() {
        @Override
        public void onAdLoadSucceeded(NativeAd ad) {
        }

        @Override
        public void onAdLoadFailed(NativeAd ad, AdRequestStatus status) {
            String message = status.message;
        }
    };
    /**
     * Set once in the constructor; all ad texts, the icon URL and the ad unit are read through it.
     */
    private NativeAd adObject;

    public InMobiAdView(Context context,
                 NativeAd object,
                 int type) {
        this.type = type;
        adObject = object;
    }

    @Override
    public boolean bindAdView(ViewGroup parent) {
        NativeAdUnit inMobiNative = adObject.controller.adUnit;

        // When the unit is missing or in any other state, nothing is inflated or added and false
        // is returned.
        if (inMobiNative != null && inMobiNative.state == 5) {
            if (this.type == 0) {

                // if view is not inflated
                if (this.adView == null) {

                    // The theme's content foreground colour is applied to the name and body text
                    // only at inflation, so an already inflated card keeps the colour it was built
                    // with.
                    int foregroundColor = ThemeColors.current.getColor("sylelinContent.foreground");
                    this.adView = ResourceUtils.inflate(parent,
                            R.layout.ad_feeds_inmobi_card,
                            parent,
                            false);
                    this.avatar = (ImageView) this.adView.findViewById(R.id.card_context_icon);
                    // The avatar and the action button share this object as their click listener.
                    this.avatar.setOnClickListener(this);
                    this.avatarImageProcessor = new BigImageLoader(this.avatar);
                    this.name = (TextView) this.adView.findViewById(R.id.card_context_name);
                    this.name.setTextColor(foregroundColor);
                    this.sponsored = (TextView) this.adView.findViewById(R.id.card_sponsored);
                    this.primaryViewContainer = (ViewGroup) this.adView.findViewById(R.id.ad_context);
                    this.content = (TextView) this.adView.findViewById(R.id.card_context_text);
                    this.content.setTextColor(foregroundColor);
                    this.actionButton = (TextView) this.adView.findViewById(R.id.card_context_learn_more);
                    this.actionButton.setOnClickListener(this);
                    NativeAd inMobiAd = this.adObject;
                    Context context = parent.getContext();
                    this.primaryViewContainer.getWidth();
                    View inMobiNativePrimaryView;
                    try {
                        // Every failure path below leaves the primary view null, so the container
                        // simply stays empty.
                        if (context == null) {
                            Log.e("[InMobi]", "View can not be rendered using null context");
                            inMobiNativePrimaryView = null;
                        } else {
                            NativeAdUnit adUnit = inMobiAd.controller.adUnit;
                            if (adUnit == null) {
                                Log.e("[InMobi]",
                                        "InMobiNative is not initialized. Ignoring InMobiNative.getPrimaryView()");
                                inMobiNativePrimaryView = null;
                            } else {
                                // Only weak references to the context are handed to the ad and its
                                // unit, so they do not hold the context alive.
                                inMobiAd.contextRef = new WeakReference<>(context);
                                adUnit.contextRef = new WeakReference<>(context);
                                // Primary-view work goes ahead only on the main thread. From any
                                // other thread, the unit is told the load failed with status 22.
                                if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                                    // If SdkInitializer reports a non-zero state, a unit that is
                                    // not in state 5 or 7 only gets a warning logged. With a zero
                                    // state the unit is destroyed, and any exception from that is
                                    // logged and reported instead of propagating.
                                    if (SdkInitializer.getState(false) != 0) {
                                        int state = adUnit.state;
                                        if (state != 5 && state != 7) {
                                            Log.e("[InMobi]",
                                                    "Ad Load is not complete. Please wait for the Ad to be in a ready state before calling getPrimaryView().");
                                        }
                                    } else {
                                        try {
                                            adUnit.destroy();
                                        } catch (Exception e) {
                                            Log.e("[InMobi]",
                                                    "Could not destroy native ad; SDK encountered unexpected error");
                                            AtomicBoolean enabled = ErrorReporter.enabled;
                                            ErrorReporter reporter = ErrorReporterHolder.INSTANCE;
                                            ErrorReports.report(e, reporter);
                                        }
                                    }
                                } else {
                                    Log.e("[InMobi]", "Please ensure that you call getPrimaryView() on the UI thread");
                                    adUnit.onLoadFailed(new AdRequestStatus(22), false);
                                }
                                inMobiNativePrimaryView = (View) new WeakReference<>(null).get();
                                // primaryViewShown is set only when a view was actually obtained.
                                if (inMobiNativePrimaryView != null) {
                                    inMobiAd.primaryViewShown = true;
                                }
                            }
                        }
                    } catch (Exception e) {
                        AtomicBoolean enabled = ErrorReporter.enabled;
                        ErrorReporter reporter = ErrorReporterHolder.INSTANCE;
                        new ErrorEvent(e);
                        reporter.submit();
                        Log.e("[InMobi]", "Could not pause ad; SDK encountered an unexpected error");
                        inMobiNativePrimaryView = null;
                    }

                    // Kept in a field, and added to the container only when non-null.
                    this.primaryView = inMobiNativePrimaryView;
                    if (inMobiNativePrimaryView != null) {
                        this.primaryViewContainer.addView(inMobiNativePrimaryView);
                    }
                }

                // set ad information
                this.name.setText(this.adObject.getAdTitle());
                this.content.setText(this.adObject.getAdDescription());
                this.avatarImageProcessor.load(this.adObject.getAdIconUrl(), true);
                this.actionButton.setText(this.adObject.getAdCtaText());
            } else {
                if (this.adView == null) {
                    int foregroundColor = ThemeColors.current.getColor("sylelinContent.foreground");
                    this.adView = ResourceUtils.inflate(parent,
                            R.layout.ad_timeline_inmobi_card,
                            parent,
                            false);
                    this.avatar = (ImageView) this.adView.findViewById(R.id.card_context_icon);
                    this.avatar.setOnClickListener(this);
                    this.avatarImageProcessor = new BigImageLoader(this.avatar);
                    this.name = (TextView) this.adView.findViewById(R.id.card_context_name);
                    this.name.setTextColor(foregroundColor);
                    this.sponsored = (TextView) this.adView.findViewById(R.id.card_sponsored);
                    this.content = (TextView) this.adView.findViewById(R.id.card_context_text);
                    this.content.setTextColor(foregroundColor);
                    this.actionButton = (TextView) this.adView.findViewById(R.id.card_context_learn_more);
                    this.actionButton.setOnClickListener(this);
                }

                // Same refresh as the feeds branch, run on each bind against the timeline card's
                // cached views.
                this.name.setText(this.adObject.getAdTitle());
                this.content.setText(this.adObject.getAdDescription());

                this.avatarImageProcessor.load(this.adObject.getAdIconUrl(), true);
                this.actionButton.setText(this.adObject.getAdCtaText());
            }

            // Full width and content height are set again on each bind, just before the card is
            // attached.
            this.adView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            // The card is appended to parent. A View can have only one parent, so a caller that
            // binds again must first detach adView from the previous one.
            parent.addView(this.adView);
            return true;
        }

        return false;
    }

    @Override
    public void onClick(View v) {
        // The unit is read inside a try, so an exception from the ad objects is logged and
        // reported rather than thrown back to the click dispatch.
        NativeAd inMobiAd = this.adObject;
        try {
            NativeAdUnit adUnit = inMobiAd.controller.adUnit;
        } catch (Exception e) {
            Log.e("[InMobi]", "reportAdClickAndOpenLandingPage failed; SDK encountered unexpected error");
            AtomicBoolean enabled = ErrorReporter.enabled;
            ErrorReports.report(e, ErrorReporterHolder.INSTANCE);
        }
    }

    @Override
    public void onViewShowing() {

    }

}
