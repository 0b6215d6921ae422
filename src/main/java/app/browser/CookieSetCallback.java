/*
 * Runs after the activity's cookies have been removed. It then sets the new session cookie for the
 * page URL and passes a CacheReloadCallback to reload the page once that set completes.
 */
package app.browser;

import android.webkit.CookieManager;
import android.webkit.ValueCallback;

import com.sylelin.android.ui.timeline.WebBrowserActivity;

public final class CookieSetCallback implements ValueCallback {

    public final WebBrowserActivity activity;

    public final String cookie;

    public CookieSetCallback(WebBrowserActivity webBrowserActivity, String str) {
        this.activity = webBrowserActivity;
        this.cookie = str;
    }

    @Override
    public final void onReceiveValue(Object obj) {
        Boolean removed = (Boolean) obj;
        int ignored = WebBrowserActivity.ANIMATION_NONE;
        WebBrowserActivity webBrowserActivity = this.activity;
        webBrowserActivity.getClass();
        // The removal result does not change the flow, and the value hasCookies returns is not
        // kept. The cookie below is set in both cases.
        if (!removed) {
            webBrowserActivity.cookieManager.hasCookies();
        }
        CookieManager cookieManager = webBrowserActivity.cookieManager;
        cookieManager.setCookie(webBrowserActivity.pageTitleUrl, this.cookie, new CacheReloadCallback(webBrowserActivity));
    }
}
