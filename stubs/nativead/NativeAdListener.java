// Stand-in for the outside service ClickForce ad SDK: the listener of a native ad's load
// and click.
package nativead;

import app.ads.ImpressionTracker;

/** Told when a native ad loaded, failed to load, or was clicked. */
public interface NativeAdListener {
    void onNativeAdResult(ImpressionTracker nativeAd);

    void onNativeAdOnFailed();

    void onNativeAdClick();
}
