/*
 * Mirrors page load progress into the activity's progress bar, passing each 0–100 value straight
 * through, then lets the default WebChromeClient handling run.
 */
package app.browser;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.sylelin.android.ui.timeline.WebBrowserActivity;

public final class WebProgressClient extends WebChromeClient {
    public final WebBrowserActivity activity;

    public WebProgressClient(WebBrowserActivity webBrowserActivity) {
        this.activity = webBrowserActivity;
    }

    @Override
    public final void onProgressChanged(WebView webView, int progress) {
        this.activity.progressBar.setProgress(progress);
        super.onProgressChanged(webView, progress);
    }
}
