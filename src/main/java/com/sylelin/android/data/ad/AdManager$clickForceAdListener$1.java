package com.sylelin.android.data.ad;

import G3.q_2;

import I3.b_2;

public final class AdManager$clickForceAdListener$1 implements b_2 {
    final AdManager adManager;


    public AdManager$clickForceAdListener$1(AdManager adManager) {
        this.adManager = adManager;
    }


    @Override
    public void onNativeAdOnFailed() {
        // Failure still continues the round. The pending native ad is dropped either way.
        adManager.cfNativeAd = null;
        adManager.handler.post(() -> adManager.checkAllTaskFinish());
    }

    @Override
    public void onNativeAdResult(q_2 cfNativeAd) {
        // Successful ads become views before the round continues.
        adManager.adViewList.add(new ClickForceAdView(adManager.context, cfNativeAd, adManager.type));
        adManager.cfNativeAd = null;
        adManager.handler.post(() -> adManager.checkAllTaskFinish());
    }

    @Override
    public void onNativeAdClick() {
    }
}
