/*
 * Receives FrameSource ad results. It keeps one randomly chosen result as a FreakOutAdView.
 * Success and failure each post the next loading pass on the manager's handler.
 */
package com.sylelin.android.data.ad;

import adplacer.ScrollAwareFabHolder;

import ads.model.ResultCode;

import java.util.List;
import java.util.Random;

public final class FreakOutAdListener implements ScrollAwareFabHolder {
    final AdManager adManager;


    public FreakOutAdListener(AdManager adManager) {
        this.adManager = adManager;
    }


    @Override
    public void onAdsLoaded(List<? extends ResultCode> list) {
        list.size();
        if (!list.isEmpty()) {
            // Only one result per load is used: with four results, an index from 0 to 3 is picked
            // at random.
            int rand = new Random().nextInt(list.size());
            // The view gets the manager's placer along with the chosen result.
            FreakOutAdView freakoutView = new FreakOutAdView(adManager.adPlacer, list.get(rand));
            adManager.adViewList.add(freakoutView);
        }
        // Also reached for an empty list, so an empty load counts as a pass with nothing added.
        adManager.handler.post(() -> adManager.checkAllTaskFinish());
    }

    @Override
    public void onAdsLoadedFail(String s) {
        adManager.handler.post(() -> adManager.checkAllTaskFinish());
    }

    public void onAdImageLoadedFail(String s, String s1) {
    }

    @Override
    public void onAdClicked(String s) {
    }

    public void onAdMainImageLoaded(String s) {
    }
}
