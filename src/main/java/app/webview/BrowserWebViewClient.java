package app.webview;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sylelin.android.ui.timeline.WebBrowserActivity;

/**
 * The in-app browser's page client (kind 1: WebBrowserActivity): the progress bar shows while a
 * page loads, pageTitleUrl follows the page shown (what share and open-in-browser use when the
 * start URL is no web address), and links that are no web addresses (mailto:, market:, intent
 * apps) go to the app that handles them.
 */
public final class BrowserWebViewClient extends WebViewClient {
    public final WebBrowserActivity activity;
    public final int kind;

    public BrowserWebViewClient(WebBrowserActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        activity.progressBar.setVisibility(android.view.View.VISIBLE);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.progressBar.setVisibility(android.view.View.GONE);
        if (url != null) {
            activity.pageTitleUrl = url;
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        String scheme = url != null ? Uri.parse(url).getScheme() : null;
        if (scheme == null || scheme.equalsIgnoreCase("http") || scheme.equalsIgnoreCase("https")) {
            return false;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            // No app takes the link: the page stays as it is.
        }
        return true;
    }
}
