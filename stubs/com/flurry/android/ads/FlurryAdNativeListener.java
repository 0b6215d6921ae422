// Stand-in for the outside service Flurry: the listener of a native ad. The stand-in only ever calls onError, for a fetch.
package com.flurry.android.ads;

/** Told what happens to a native ad. */
public interface FlurryAdNativeListener {
    void onFetched(FlurryAdNative ad);

    void onError(FlurryAdNative ad, FlurryAdErrorType errorType, int errorCode);

    void onShowFullscreen(FlurryAdNative ad);

    void onCloseFullscreen(FlurryAdNative ad);

    void onAppExit(FlurryAdNative ad);

    void onClicked(FlurryAdNative ad);

    void onImpressionLogged(FlurryAdNative ad);
}
