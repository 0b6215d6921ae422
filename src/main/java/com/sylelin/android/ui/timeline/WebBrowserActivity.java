/*
 * In-app browser for the URL passed in the URL extra. onCreate themes the header, gives the three
 * header buttons one shared listener, and builds the popup menu. It enables JavaScript, DOM
 * storage and zoom on the WebView. On a first start it either loads the URL directly or, for URLs
 * matching sylelinUrlPattern, runs a UserActionRequest. The ad banner appears only for non-ad URLs
 * when the user allows ads. The back key walks web history before finishing, and the WebView's
 * state travels with the activity's saved state.
 */
package com.sylelin.android.ui.timeline;

import api.request.UserActionRequest;

import app.adapter.MenuPanelHolder;
import app.adapter.TextMenuAdapter;

import app.browser.AdLoadListener;
import app.browser.WebBrowserMenuHandler;
import app.browser.WebProgressClient;

import app.editor.input2.ThemeColors2;
import app.editor.input2.UrlPatterns;

import app.webview.BrowserWebViewClient;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sylelin.android.R;
import com.sylelin.android.data.ad.AdManager;
import com.sylelin.android.data.user.User;
import com.sylelin.android.data.user.UserObject;
import com.sylelin.android.kotlin.ui.forum.member_list.MemberListClickListener;

import base.BaseActivity;

import app.report.ErrorReporter;

public class WebBrowserActivity extends BaseActivity {
    public static final int ANIMATION_NONE = 0;

    /**
     * Created only when the start URL matches the Sylelin pattern on a fresh start, and null
     * otherwise.
     */
    public UserActionRequest urlLoader = null;
    public AdManager adManager;
    public CookieManager cookieManager;

    public WebView webView;
    public ProgressBar progressBar;
    public MenuPanelHolder popupMenu;
    public FrameLayout adContainer;

    /**
     * Both URL fields start as the URL extra; onCreate loads pageTitleUrl.
     */
    public String originalUrl;
    public String pageTitleUrl;
    /**
     * Read from the isAdUrl extra (false when absent); when true, the ad banner is hidden.
     */
    public boolean isAdUrl = false;
    /**
     * True when there is no user object; otherwise it copies the user's showAds flag.
     */
    public boolean showAds = true;
    /**
     * Built once with this activity and handed to the AdManager in onCreate.
     */
    public final AdLoadListener adListener = new AdLoadListener(this);

    /**
     * Sets only the URL extra, so isAdUrl is false and finish() reads -1 for both animation
     * extras.
     */
    public static void openUrl(final Context context, final String url) {
        Intent intent = new Intent();
        intent.putExtra("URL", url);
        intent.setClass(context, WebBrowserActivity.class);
        context.startActivity(intent);
    }

    @Override
    public final void finish() {
        // The transition override runs after super.finish(), using ENTER_ANIMATION and
        // EXIT_ANIMATION from the launching intent, each -1 when absent.
        super.finish();
        Intent intent = getIntent();
        if (intent != null) {
            overridePendingTransition(intent.getIntExtra("ENTER_ANIMATION", -1), intent.getIntExtra("EXIT_ANIMATION", -1));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        cookieManager = CookieManager.getInstance();
        adManager = new AdManager(this, 2, adListener);

        setContentView(R.layout.activity_web_browser);
        // The chained assignment gives originalUrl and pageTitleUrl the same starting value; the
        // pattern check below expects a URL to be present.
        originalUrl = pageTitleUrl = getIntent().getStringExtra("URL");
        isAdUrl = getIntent().getBooleanExtra("isAdUrl", false);

        final UserObject userObject = User.INSTANCE.getUserObject();
        // An absent user object counts as ads on.
        showAds = userObject == null || userObject.showAds;

        final View header = findViewById(R.id.browser_header);
        // The status bar color is the header background blended with black at weight 0.2, so it is
        // derived from, rather than equal to, the header color.
        getWindow().setStatusBarColor(ThemeColors2.blendColors(Color.BLACK, 0.2f, ThemeColors2.theme.getColor("header.background")));
        header.setBackgroundColor(ThemeColors2.theme.getColor("header.background"));

        final TextView backButton = (TextView) findViewById(R.id.imageButton_back);
        backButton.setText(ErrorReporter.iconText(20, 0, "\uf009", ""));
        backButton.setTextColor(ThemeColors2.theme.getColor("header.foreground"));

        final TextView menuButton = (TextView) findViewById(R.id.textView_menuButton);
        menuButton.setText(ErrorReporter.iconText(20, 0, "\uf02d", ""));
        menuButton.setTextColor(ThemeColors2.theme.getColor("header.foreground"));

        final ImageButton openInBrowserButton = (ImageButton) findViewById(R.id.imageButton_openInBrowser);
        openInBrowserButton.setColorFilter(ThemeColors2.theme.getColor("header.foreground"));

        // A single listener instance is shared by the back, menu and open-in-browser buttons.
        final MemberListClickListener commonButtonListener = new MemberListClickListener(15, this);
        backButton.setOnClickListener(commonButtonListener);
        menuButton.setOnClickListener(commonButtonListener);
        openInBrowserButton.setOnClickListener(commonButtonListener);

        final WebBrowserMenuHandler menuHandler = new WebBrowserMenuHandler(this);
        // Menu labels come from the menu_browser string array, and menuHandler handles the
        // entries; the panel is attached to the activity's content root.
        final TextMenuAdapter adapter = new TextMenuAdapter(this, getResources().getStringArray(R.array.menu_browser), null, menuHandler);
        popupMenu = new MenuPanelHolder(findViewById(android.R.id.content), adapter);

        progressBar = (ProgressBar) findViewById(R.id.progressBar_load);
        // A maximum of 100 matches the 0 to 100 scale WebView uses for load progress.
        progressBar.setMax(100);
        webView = (WebView) findViewById(R.id.webView_browser);

        final WebSettings settings = webView.getSettings();
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Overview mode with a wide viewport fits wide pages to the screen width when they first
        // load.
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        webView.setWebViewClient(new BrowserWebViewClient(this, 1));
        webView.setWebChromeClient(new WebProgressClient(this));

        // Only on a fresh start; after recreation, onRestoreInstanceState brings back the
        // WebView's pages, so loading again here would replace them.
        if (savedInstanceState == null) {
            // Sylelin URLs go through UserActionRequest first instead of loading straight into the
            // WebView.
            if (UrlPatterns.sylelinUrlPattern.matcher(pageTitleUrl).find()) {
                // The request gets its own WebBrowserMenuHandler, separate from the menu's; extra
                // is cleared before execute().
                urlLoader = new UserActionRequest(this, new WebBrowserMenuHandler(this));
                urlLoader.extra = null;
                urlLoader.execute();
            } else {
                webView.loadUrl(pageTitleUrl);
            }
        }

        adContainer = findViewById(R.id.ad_banner_container);
        // adManager is still built and still destroyed in onDestroy even when the banner is
        // hidden; only initAdData is skipped.
        if (isAdUrl || !showAds) {
            adContainer.setVisibility(View.GONE);
        } else {
            adManager.initAdData();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        adManager.onDestroy();
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        // Every key except BACK gets the default handling.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyUp(keyCode, event);
        }

        // Back steps through web history first and closes only when none is left. Closing goes
        // through finish() and its transition override. Returning true marks the key as used.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }

        return true;
    }

    @Override
    public final void onPause() {
        // The WebView pauses before the activity; onResume reverses the order.
        webView.onPause();
        super.onPause();
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Pairs with saveState in onSaveInstanceState; this is what lets onCreate skip the initial
        // load after recreation.
        webView.restoreState(savedInstanceState);
    }

    @Override
    public final void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        webView.saveState(outState);
    }
}
