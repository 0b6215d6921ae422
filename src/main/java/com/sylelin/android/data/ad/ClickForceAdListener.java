/*
 * Receives the outcome of a response-type AdIdFetcher request. A result is wrapped in a
 * ClickForceAdView. Either way the pending tracker is cleared and the next loading pass is posted.
 */
package com.sylelin.android.data.ad;

import app.ads.ImpressionTracker;

import nativead.NativeAdListener;

public final class ClickForceAdListener implements NativeAdListener {
    final AdManager adManager;


    public ClickForceAdListener(AdManager adManager) {
        this.adManager = adManager;
    }


    @Override
    public void onNativeAdOnFailed() {
        adManager.cfNativeAd = null;
        // Nothing is added, so the round moves on to the next allocation.
        adManager.handler.post(() -> adManager.checkAllTaskFinish());
    }

    @Override
    public void onNativeAdResult(ImpressionTracker cfNativeAd) {
        // The view keeps the manager's type, which was TYPE_RESPONSE when this request was made.
        adManager.adViewList.add(new ClickForceAdView(adManager.context, cfNativeAd, adManager.type));
        adManager.cfNativeAd = null;
        adManager.handler.post(() -> adManager.checkAllTaskFinish());
    }

    @Override
    public void onNativeAdClick() {
    }
}
