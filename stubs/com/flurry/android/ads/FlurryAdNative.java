// Stand-in for the outside service Flurry: a native ad. It loads no ads: every fetch ends in a FETCH error (no fill) through the listener, on the main thread.
package com.flurry.android.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/** A native ad for an ad space. */
public final class FlurryAdNative {
    /** Flurry's error code for no ad to show. */
    public static final int NO_FILL = 1;

    private final Context context;
    private final String adSpace;
    private final Map<String, FlurryAdNativeAsset> assets = new HashMap<>();
    private FlurryAdNativeListener listener;
    private View trackingView;

    public FlurryAdNative(Context context, String adSpace) {
        this.context = context;
        this.adSpace = adSpace;
    }

    public void setListener(FlurryAdNativeListener listener) {
        this.listener = listener;
    }

    /** Asks for an ad; the listener hears that there is none. */
    public void fetchAd() {
        final FlurryAdNativeListener target = listener;
        if (target == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                target.onError(FlurryAdNative.this, FlurryAdErrorType.FETCH, NO_FILL);
            }
        });
    }

    /** Whether an ad has loaded with its assets. */
    public boolean isReady() {
        return !assets.isEmpty();
    }

    /** The asset of that name, or null. */
    public FlurryAdNativeAsset getAsset(String name) {
        return assets.get(name);
    }

    /** The view whose impressions and clicks count for the ad. */
    public void setTrackingView(View view) {
        this.trackingView = view;
    }

    public void destroy() {
        assets.clear();
        trackingView = null;
        listener = null;
    }
}
