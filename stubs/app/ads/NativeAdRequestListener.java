// Stand-in for the outside service ClickForce ad SDK: the native ad's own request listener, which
// turns the ad request's answer into the native ad's listener calls. The stand-in fills no ad:
// whatever the answer, the native ad's listener hears once that the load failed.
package app.ads;

import app.callback.AdListener;

/** Listens to one native ad's request. */
public final class NativeAdRequestListener implements AdListener {
    private final ImpressionTracker nativeAd;
    private boolean answered;

    public NativeAdRequestListener(ImpressionTracker nativeAd) {
        this.nativeAd = nativeAd;
    }

    @Override
    public void reportError(String errorUrl) {
        fail();
    }

    @Override
    public void onFailure(String errorUrl) {
        fail();
    }

    @Override
    public void onAdResponse(BaseTrackingInfo adInfo, String advertisingId) {
        nativeAd.advertisingId = advertisingId;
        fail();
    }

    @Override
    public void onTrackingUrls(TrackingUrls urls) {
        if (urls.impressionUrls != null) {
            nativeAd.urls.addAll(urls.impressionUrls);
        }
    }

    /** The native ad's listener hears of the failure once, however many reports follow. */
    private void fail() {
        if (!answered) {
            answered = true;
            if (nativeAd.config != null) {
                nativeAd.config.onNativeAdOnFailed();
            }
        }
    }
}
