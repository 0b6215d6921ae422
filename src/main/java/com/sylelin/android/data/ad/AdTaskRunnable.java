package com.sylelin.android.data.ad;

/**
 * A single Runnable type that runs one of several AdManager callbacks, chosen by selector 0–7.
 */
public final class AdTaskRunnable implements Runnable {

    public final AdManager manager;
    public final int selector;

    public AdTaskRunnable(AdManager manager, int selector) {
        this.selector = selector;
        this.manager = manager;
    }

    @Override
    public final void run() {
        switch (selector) {
            // default is listed first, but switch order does not matter: any selector outside 0–7
            // runs runOnAdLoaded.
            default:
                AdManager$fbAdListener$1.runOnAdLoaded(manager);
                break;
            case 7:
                AdManager$fbAdListener$1.runOnError(manager);
                break;
            case 6:
                AdManager$clickForceAdListener$1.runOnNativeAdOnFailed(manager);
                break;
            case 5:
                AdManager$clickForceAdListener$1.runOnNativeAdResult(manager);
                break;
            case 4:
                AdManager$1$1.runOnLoadFailed(manager);
                break;
            case 3:
                AdManager$1$1.runOnLoadSuccess(manager);
                break;
            case 2:
                AdManager.runRefreshAdData(this.manager);
                break;
            case 1:
                AdManager.runFetchClickForceAd(manager);
                break;
            case 0:
                AdManager.runCheckAllTaskFinish(manager);
                break;
        }
    }
}
