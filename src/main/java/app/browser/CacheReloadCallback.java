/*
 * Last step of a cookie update in the web browser activity: once the cookie-set call reports its
 * outcome, the page at pageTitleUrl is loaded again.
 */
package app.browser;

import android.webkit.ValueCallback;

import com.sylelin.android.ui.timeline.WebBrowserActivity;

public final class CacheReloadCallback implements ValueCallback {

    public final WebBrowserActivity activity;

    public CacheReloadCallback(WebBrowserActivity webBrowserActivity) {
        this.activity = webBrowserActivity;
    }

    @Override
    public final void onReceiveValue(Object obj) {
        Boolean cookieSet = (Boolean) obj;
        int ignored = WebBrowserActivity.ANIMATION_NONE;
        WebBrowserActivity webBrowserActivity = this.activity;
        webBrowserActivity.getClass();
        // On success the cookie store is flushed and cache mode 2 (WebSettings.LOAD_NO_CACHE) is
        // set before loading, so the page is fetched from the network with the new cookie. On
        // failure the same URL is loaded with settings unchanged.
        if (cookieSet) {
            webBrowserActivity.cookieManager.flush();
            webBrowserActivity.webView.getSettings().setCacheMode(2);
            webBrowserActivity.webView.loadUrl(webBrowserActivity.pageTitleUrl);
        } else {
            webBrowserActivity.webView.loadUrl(webBrowserActivity.pageTitleUrl);
        }
    }
}
