// Stand-in for the outside service Facebook Audience Network: the listener of a native ad. The stand-in only ever calls onError, with no fill.
package com.facebook.ads;

/** Told what happens to a native ad. */
public interface NativeAdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);

    void onMediaDownloaded(Ad ad);
}
