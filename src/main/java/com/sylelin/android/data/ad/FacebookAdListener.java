/*
 * Receives the result of a Facebook native ad load. A loaded NativeAd is wrapped in a
 * FacebookAdView and added to the manager's list. Both success and error post the next loading
 * pass, so one failure does not stop the round.
 */
package com.sylelin.android.data.ad;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

public final class FacebookAdListener implements NativeAdListener {
    final AdManager adManager;


    public FacebookAdListener(AdManager adManager) {
        this.adManager = adManager;
    }


    @Override
    public void onError(Ad ad, AdError adError) {
        // The message is read but not kept; the round just continues.
        adError.getErrorMessage();
        adManager.handler.post(() -> adManager.checkAllTaskFinish());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Other Ad subclasses are not added but still let the round continue.
        if(ad instanceof NativeAd) {
            adManager.adViewList.add(new FacebookAdView(adManager.context, (NativeAd) ad, adManager.type));
        }
        adManager.handler.post(() -> adManager.checkAllTaskFinish());
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }
}
