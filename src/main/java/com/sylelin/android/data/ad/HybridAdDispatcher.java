/*
 * Combines a Flurry native ad with a Google banner. Constructing the dispatcher starts one native
 * fetch at once and builds a single request object that is reused for every banner. When the
 * native ad arrives, the Callback is notified. The caller can then check isNadReady and bind the
 * ad's image, source and headline into its own views, which does nothing until the ad is ready.
 */
package com.sylelin.android.data.ad;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.flurry.android.ads.FlurryAdErrorType;
import com.flurry.android.ads.FlurryAdNative;
import com.flurry.android.ads.FlurryAdNativeListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.d_2;
import com.google.android.gms.ads.f_2;

public class HybridAdDispatcher {
    private static final int MAX_RETRY_COUNT = 4;

    private FlurryAdNative nad;
    private d_2 adRequest;
    private int retryCount;
    private Context mContext;

    /**
     * Invoked from the Flurry onFetched handler, so it must be assigned before fetchNad runs.
     */
    Callback listener;

    public interface Callback {
        void onNadFetched();
    }

    public HybridAdDispatcher(Context context, Callback callback) {
        retryCount = 0;
        // Built once here and passed unchanged to every banner in attachAdsContent.
        adRequest = new f_2().a();
        listener = callback;
        mContext = context;

        // Runs last because the fetch uses mContext and its listener relies on the fields set
        // above.
        fetchNad();
    }

    private void fetchNad() {
        // Each call replaces the current native ad object with a new one.
        nad = new FlurryAdNative(mContext, "Android-Response");
        nad.setListener(new FlurryAdNativeListener() {
            @Override
            public void onFetched(FlurryAdNative flurryAdNative) {
                listener.onNadFetched();
            }

            @Override
            public void onError(FlurryAdNative flurryAdNative, FlurryAdErrorType flurryAdErrorType, int i) {

            }

            @Override
            public void onShowFullscreen(FlurryAdNative flurryAdNative) {

            }

            @Override
            public void onCloseFullscreen(FlurryAdNative flurryAdNative) {

            }

            @Override
            public void onAppExit(FlurryAdNative flurryAdNative) {

            }

            @Override
            public void onClicked(FlurryAdNative flurryAdNative) {

            }

            @Override
            public void onImpressionLogged(FlurryAdNative flurryAdNative) {

            }
        });
        nad.fetchAd();
    }

    public void attachAdsContent(AdView bannerAd) {
        bannerAd.a(adRequest);
    }

    /**
     * If the ad isn't ready, no view is touched. Missing text assets blank their TextView, while a
     * missing cover image leaves the ImageView unchanged.
     */
    public void attachNadContent(View adView, ImageView cover, TextView source, TextView title) {
        if (nad.isReady()) {
            if (nad.getAsset("secImage") != null) {
                nad.getAsset("secImage").loadAssetIntoView(cover);
            }
            if (nad.getAsset("source") != null) {
                nad.getAsset("source").loadAssetIntoView(source);
            } else {
                source.setText("");
            }

            if (nad.getAsset("headline") != null) {
                nad.getAsset("headline").loadAssetIntoView(title);
            } else {
                title.setText("");
            }
            // Registers the whole ad container with Flurry for impression and click tracking.
            nad.setTrackingView(adView);
        }
    }

    public boolean isNadReady() {
        return nad.isReady();
    }
}
