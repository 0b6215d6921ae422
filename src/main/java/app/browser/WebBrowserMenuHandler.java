/*
 * Handles two things for the web browser activity: choices from its popup menu, and the end of a
 * session-cookie request. Menu positions 0, 1 and 2 copy, share or open the current URL, using the
 * original URL when its scheme is http or https and pageTitleUrl otherwise. When the request ends
 * with status 0, a cookie string is built from the loader's session data. A chain of callbacks
 * then clears the cookies, sets the new one and reloads the page.
 */
package app.browser;

import app.adapter.DialogUtils;
import app.adapter.ItemSelectListener;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;

import app.model5.OnFinishListener;
import app.model5.SylelinRequest;

import api.request.SessionCookie;

import com.sylelin.android.ui.timeline.WebBrowserActivity;

public final class WebBrowserMenuHandler implements OnFinishListener, ItemSelectListener {
    public final WebBrowserActivity activity;

    public WebBrowserMenuHandler(WebBrowserActivity webBrowserActivity) {
        this.activity = webBrowserActivity;
    }

    @Override
    public void onItemSelected(int position) {
        boolean isWebScheme;
        WebBrowserActivity webBrowserActivity = this.activity;
        // The popup is dismissed before anything else, so it also closes for positions that have
        // no action.
        webBrowserActivity.popupMenu.dismiss();
        boolean useOriginalUrl = false;
        // originalUrl is chosen only when it is non-null and its scheme matches http or https
        // regardless of case; in every other case pageTitleUrl is used.
        if (webBrowserActivity.originalUrl != null) {
            Uri parse = Uri.parse(webBrowserActivity.originalUrl);
            if (parse.getScheme().equalsIgnoreCase("https") || parse.getScheme().equalsIgnoreCase("http")) {
                isWebScheme = true;
            } else {
                isWebScheme = false;
            }
            useOriginalUrl = isWebScheme;
        }
        // Position 0 copies the chosen URL to the clipboard as plain text and confirms with a long
        // toast (duration 1).
        if (position == 0) {
            String url = useOriginalUrl ? webBrowserActivity.originalUrl : webBrowserActivity.pageTitleUrl;
            ((ClipboardManager) webBrowserActivity.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("label", url));
            DialogUtils.showToast(webBrowserActivity, webBrowserActivity.getString(2131886175), 1);
            return;
        }
        // Position 1 puts the chosen URL as plain text into an ACTION_SEND intent, for any app
        // that accepts shared text.
        if (position == 1) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            intent.putExtra("android.intent.extra.TEXT", useOriginalUrl ? webBrowserActivity.originalUrl : webBrowserActivity.pageTitleUrl);
            intent.setType("text/plain");
            webBrowserActivity.startActivity(intent);
            return;
        }
        // Positions other than 0, 1 and 2 do nothing; position 2 opens the chosen URL with an
        // ACTION_VIEW intent.
        if (position != 2) {
            return;
        }
        Intent intent2 = new Intent("android.intent.action.VIEW");
        String viewUrl;
        if (useOriginalUrl) {
            viewUrl = webBrowserActivity.originalUrl;
        } else {
            viewUrl = webBrowserActivity.pageTitleUrl;
        }
        intent2.setData(Uri.parse(viewUrl));
        webBrowserActivity.startActivity(intent2);
    }

    @Override
    public void onFinish(SylelinRequest sylelinRequest) {
        int ignored = WebBrowserActivity.ANIMATION_NONE;
        WebBrowserActivity webBrowserActivity = this.activity;
        webBrowserActivity.getClass();
        // The failed value picks the path: 0 builds and sets a new cookie, 1 only reloads
        // pageTitleUrl, and any other value loads nothing.
        int status = sylelinRequest.failed;
        if (status == 0) {
            SessionCookie cookieInfo = (SessionCookie) webBrowserActivity.urlLoader.extra;
            // Builds a Set-Cookie style string. For example, name "sid", value "x", path "/" and
            // domain "host" give "sid=x; Secure; Path=/; Domain=host".
            String cookie = (String) cookieInfo.name + "=" + (String) cookieInfo.value + "; Secure; Path="
                    + (String) cookieInfo.path + "; Domain=" + (String) cookieInfo.domain;
            webBrowserActivity.cookieManager.setAcceptCookie(true);
            // Clearing the cache and removing all cookies first means the page later loads only
            // with the new cookie; CookieSetCallback carries on once the removal completes.
            webBrowserActivity.webView.clearCache(true);
            webBrowserActivity.cookieManager.removeAllCookies(new CookieSetCallback(webBrowserActivity, cookie));
        } else if (status == 1) {
            webBrowserActivity.webView.loadUrl(webBrowserActivity.pageTitleUrl);
        }
        // urlLoader is cleared after every outcome, including statuses other than 0 and 1.
        webBrowserActivity.urlLoader = null;
    }
}
