/*
 * Builds a native ad view from one ad object and places it inside a container the caller supplies.
 * On the first bind it inflates one of two layouts and fills in the icon, title, image, optional
 * headline, body and ad tag from the ad. It registers each of those views with the Google native
 * ad layout, and that layout is cached. Later binds only move the cached layout into the new
 * container. onDestroy detaches and drops the cache, so the next bind inflates and fills
 * everything again.
 */
package com.sylelin.android.data.ad;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import c7.AdLog;

import com.google.android.gms.internal.ads.md_2;
import com.sylelin.android.R;

import theme.ThemeColors;

import app.drawable.CircleBitmapDrawable;

import app.drawable.UnknownIconDrawable;

import w6.AdData;

public class AdMobAdView extends NativeAdView {
    private final Context context;
    /**
     * Every use casts this to md_2, so bindAdView throws ClassCastException for any other AdData
     * subclass.
     */
    private final AdData adObject;
    /**
     * Type 0 selects the main layout and fills a headline; any other value selects the response
     * layout with no headline.
     */
    private final int type;
    /**
     * Null before the first bind and after onDestroy; otherwise it holds the fully populated
     * layout.
     */
    private com.google.android.gms.ads.nativead.NativeAdView rootLayout;

    public AdMobAdView(Context context, AdData adObject, int type) {
        this.context = context;
        this.adObject = adObject;
        this.type = type;
    }

    @Override
    public boolean bindAdView(final ViewGroup rootView) {
        // Population runs once per cached layout, so ad data that changes later is not picked up
        // until onDestroy clears the cache.
        if (rootLayout == null) {
            final int foregroundColor = ThemeColors.current.getColor("sylelinContent.foreground");
            LayoutInflater inflater = LayoutInflater.from(context);

            // Inflating with a null parent leaves the layout detached until it is added to
            // rootView at the end.
            rootLayout = (com.google.android.gms.ads.nativead.NativeAdView) inflater.inflate((type == 0) ? R.layout.admob_ad_layout : R.layout.admob_ad_response_layout, null);

            // logo view
            ImageView logoView = rootLayout.findViewById(R.id.native_ad_avatar);
            if (((md_2)adObject).c != null) {
                // The icon's drawable is cast to BitmapDrawable, so any other drawable type throws
                // here.
                logoView.setImageDrawable(new CircleBitmapDrawable(
                        ((BitmapDrawable) ((md_2)adObject).c.b).getBitmap(),
                        0xFFFFFF));
            } else {
                logoView.setImageDrawable(new UnknownIconDrawable());
            }
            rootLayout.setIconView(logoView);

            // title view: advertiser if present, otherwise store
            TextView titleView = rootLayout.findViewById(R.id.native_ad_title);
            titleView.setTextColor(foregroundColor);
            String advertiser;
            // Each remote getter is wrapped separately; a RemoteException is logged and read as
            // null, which sends control to the store branch.
            try {
                advertiser = ((md_2)adObject).a.e();
            } catch (RemoteException e) {
                AdLog.log("", e);
                advertiser = null;
            }
            if (advertiser != null) {
                String advertiserText;
                try {
                    advertiserText = ((md_2)adObject).a.e();
                } catch (RemoteException e) {
                    AdLog.log("", e);
                    advertiserText = null;
                }
                titleView.setText(advertiserText);
                rootLayout.setAdvertiserView(titleView);
            } else {
                String store;
                try {
                    store = ((md_2)adObject).a.l();
                } catch (RemoteException e) {
                    AdLog.log("", e);
                    store = null;
                }
                if (store != null) {
                    String storeText;
                    try {
                        storeText = ((md_2)adObject).a.l();
                    } catch (RemoteException e) {
                        AdLog.log("", e);
                        storeText = null;
                    }
                    titleView.setText(storeText);
                    rootLayout.setStoreView(titleView);
                }
            }

            // image
            ImageView imageView = rootLayout.findViewById(R.id.image);
            // Only the first image is shown; with an empty list the view is hidden and never
            // registered with the ad layout.
            if (!((md_2)adObject).b.isEmpty()) {
                imageView.setImageDrawable(((AdData.Image) ((md_2)adObject).b.get(0)).getDrawable());
                rootLayout.setImageView(imageView);
                imageView.setVisibility(View.VISIBLE);
            } else {
                imageView.setVisibility(View.GONE);
            }


            if (type == 0) {
                // headline view
                TextView headlineView = rootLayout.findViewById(R.id.headline);
                String headline;
                try {
                    headline = ((md_2)adObject).a.c();
                } catch (RemoteException e) {
                    AdLog.log("", e);
                    headline = null;
                }
                headlineView.setText(headline);
                rootLayout.setHeadlineView(headlineView);
            }

            // body view
            TextView contentView = rootLayout.findViewById(R.id.content);
            // Starts as null so a failed call still reaches setText, which then shows empty text.
            String body = null;
            try {
                body = ((md_2)adObject).a.d();
            } catch (RemoteException e) {
                AdLog.log("", e);
            }
            contentView.setText(body);
            contentView.setTextColor(foregroundColor);
            rootLayout.setBodyView(contentView);


            // ad tag view
            rootLayout.findViewById(R.id.ad_tag_view).setVisibility((((md_2)adObject).d != null) ? View.GONE : View.VISIBLE);

            // Called last, once every asset view has been registered on the layout.
            rootLayout.setNativeAd(adObject);
        }

        // The cached layout may already sit in another container from an earlier bind; adding a
        // view that still has a parent throws IllegalStateException.
        rootView.removeAllViews();
        rootView.addView(rootLayout);
        return true;
    }

    @Override
    public void onViewShowing() {

    }

    /**
     * Detaches the bound layout and drops it, so a later bind builds the views again.
     */
    @Override
    public void onDestroy() {
        // The null check makes repeated calls, or a call before any bind, do nothing.
        if (rootLayout != null) {
            ViewGroup parent = (ViewGroup) rootLayout.getParent();
            if (parent != null) {
                parent.removeView(rootLayout);
            }
            rootLayout = null;
        }
    }
}
