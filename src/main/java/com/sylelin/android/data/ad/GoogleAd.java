/*
 * Wraps one native express ad view and starts loading it at construction, with a request that
 * registers test devices. showAd then hands out that same view and flags it as shown; it never
 * reloads or replaces the view.
 */
package com.sylelin.android.data.ad;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;

public class GoogleAd {
    private boolean hasShowed;
    public final NativeExpressAdView adView;

    public GoogleAd(NativeExpressAdView adView) {
        this.adView = adView;
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }
        });
        adView.loadAd(getGoogleAdRequest());
        hasShowed = false;
    }

    private static AdRequest getGoogleAdRequest() {
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        adRequestBuilder.addTestDevice("C9B4C6C770E8BA5E051F75E85AFA5FF2");
        adRequestBuilder.addTestDevice(AdRequest.DEVICE_ID_EMULATOR);
        return adRequestBuilder.build();
    }

    /**
     * The first call sets hasShowed. Later calls change nothing and return the same view.
     */
    public NativeExpressAdView showAd() {
        if (!hasShowed) {
            hasShowed = true;
        }
        return adView;
    }
}
