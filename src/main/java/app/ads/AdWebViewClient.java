package app.ads;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebViewClient that intercepts URL loading in the ad's WebView and hands clicks to the ad.
 */
public final class AdWebViewClient extends WebViewClient {

    public final AdView adView;
    public final AdDestination event;

    /**
     * Constructor
     *
     * @param adView the ad that opens the clicked URL
     * @param event  the ad's click settings
     */

    public AdWebViewClient(AdView adView, AdDestination event) {
        super();
        this.adView = adView;
        this.event = event;
    }

    /**
     * Intercepts the URL by clicking on the ad and never lets the WebView load it itself.
     *
     * @param view WebView
     * @param url  the URL that was clicked
     */

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        AdDestination ev = this.event;
        // Only action type 3 opens a URL. clickUrlMode "0" opens the clicked URL; any other mode
        // opens the configured clickUrl.
        if (ev.actionType == 3) {
            if (this.adView.trackingInfo.destination.clickUrlMode.equals("0")) {
                AdView.openUrl(this.adView, url);
            } else {
                AdView.openUrl(this.adView, ev.clickUrl);
            }
        }
        // Returning true for every URL keeps the WebView from navigating, even when nothing is
        // opened.
        return true;
    }
}
