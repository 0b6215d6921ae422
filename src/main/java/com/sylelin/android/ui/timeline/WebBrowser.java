package com.sylelin.android.ui.timeline;

import listener.ActionClickListener;

import timeline.AdListener;
import timeline.BrowserCallback;
import timeline.WebBrowserChromeClient;
import timeline.WebBrowserViewClient;

import theme.ThemeColors;
import theme.UrlPatterns;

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

import ads.AdLoadTask;

import base.BaseActivity;

import popup.BrowserMenuAdapter;
import popup.EditorHelper;

import icons.IconText;

import browser.BrowserRequest;

/**
 * In-app browser. It reads its URL from the "URL" extra and can show an ad area under the page.
 */
public class WebBrowser extends BaseActivity {
  public static final int DEFAULT_INT = 0;

  /**
   * WebView that renders URLs.
   */
  public WebView webView;
  /**
   * The cookie manager.
   */
  public CookieManager cookieManager;
  /**
   * Progress bar that indicate the progress of the web page loading.
   */
  public ProgressBar progressBar;
  /**
   * The current URL that's inside webView.
   */
  public String url;
  /**
   * The last URL that's used inside webView.
   */
  public String lastUrl;
  /**
   * Task that loads the ad URL.
   */
  public AdLoadTask loadTask = null;
  /**
   * Pending browser request.
   */
  public BrowserRequest pendingRequest = null;
  /**
   * If the current URL is an ad URL.
   */
  public boolean isAdUrl = false;
  /**
   * If ad should be displayed.
   */
  public boolean showAds = true;
  /**
   * Pop up menu for the browser.
   */
  public EditorHelper popupMenu;
  /**
   * Ad container.
   */
  public FrameLayout adContainer;
  /**
   * Handles the ad data.
   */
  public AdManager adManager;
  /**
   * The listener passed to the AdManager.
   */
  public final AdListener adListener = new AdListener(this);

  /**
   * Opens the web browser on the specified URL
   * @param context The context that would be applied onto the new activity.
   * @param URL The URL to display
   */
  public static void openUrl(final Context context, final String URL) {
    final Intent intent = new Intent();
    // onCreate reads this key. The "isAdUrl" extra is optional and defaults to false.
    intent.putExtra("URL", URL);
    intent.setClass(context, WebBrowser.class);
    context.startActivity(intent);
  }

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    cookieManager = CookieManager.getInstance();
    adManager = new AdManager(this, 2, adListener);
    setContentView(R.layout.activity_webbrowser);
    url = getIntent().getStringExtra("URL");
    lastUrl = url;
    isAdUrl = getIntent().getBooleanExtra("isAdUrl", false);
    final UserObject user = User.INSTANCE.getUserObject();
    // If there is no user object, ads are shown.
    showAds = user == null || user.showAds;

    // Create the header.
    final View header = findViewById(R.id.header);
    getWindow().setStatusBarColor(ThemeColors.blend(
            Color.BLACK,
            0.2f,
            ThemeColors.current.getColor("header.background"))
    );
    header.setBackgroundColor(ThemeColors.current.getColor("header.background"));

    final TextView backIcon = (TextView) findViewById(R.id.back);
    backIcon.setText(IconText.create(20, DEFAULT_INT, "\uf009", ""));
    backIcon.setTextColor(ThemeColors.current.getColor("header.foreground"));

    final TextView okIcon = (TextView) findViewById(R.id.ok);
    okIcon.setText(IconText.create(20, DEFAULT_INT, "\uf02d", ""));
    okIcon.setTextColor(ThemeColors.current.getColor("header.foreground"));

    final ImageButton overflowIcon = (ImageButton) findViewById(R.id.overflow);
    overflowIcon.setColorFilter(ThemeColors.current.getColor("header.foreground"));

    // Set header icon listener.
    final ActionClickListener listener = new ActionClickListener(11, this);
    backIcon.setOnClickListener(listener);
    okIcon.setOnClickListener(listener);
    overflowIcon.setOnClickListener(listener);

    // Generate the pop up menu.
    final BrowserCallback browserCallback = new BrowserCallback(this);
    final BrowserMenuAdapter adapter = new BrowserMenuAdapter(
            this,
            getResources().getStringArray(R.array.popup_browser),
            browserCallback
    );
    popupMenu = new EditorHelper(findViewById(android.R.id.content), adapter);

    // Setup the progress bar.
    progressBar = (ProgressBar) findViewById(R.id.progressBar);
    // A 0–100 page progress value maps directly onto the bar.
    progressBar.setMax(100);

    // Setup the WebView.
    webView = (WebView) findViewById(R.id.webview);
    final WebSettings webSettings = webView.getSettings();
    webSettings.setSupportZoom(true);
    webSettings.setBuiltInZoomControls(true);
    webSettings.setJavaScriptEnabled(true);
    webSettings.setDomStorageEnabled(true);
    webSettings.setLoadWithOverviewMode(true);
    webSettings.setUseWideViewPort(true);
    webView.setWebViewClient(new WebBrowserViewClient(this, DEFAULT_INT));
    webView.setWebChromeClient(new WebBrowserChromeClient(this, DEFAULT_INT));

    // Load the page when the activity is first created.
    if (savedInstanceState == null) {
      // A URL that matches the ad pattern goes through AdLoadTask instead of being loaded
      // directly.
      if (UrlPatterns.ADS.matcher(url).find()) {
        final AdLoadTask task = new AdLoadTask(this, new BrowserCallback(this));
        task.callback = null;
        loadTask = task;
        task.g();
      } else {
        webView.loadUrl(url);
      }
    }

    // Create the ad area.
    adContainer = (FrameLayout) findViewById(R.id.container_ad);
    // The ad area is hidden when the page itself is an ad or the user has turned ads off.
    if (isAdUrl || !showAds) {
      adContainer.setVisibility(View.GONE);
    } else {
      // Create ad
      adManager.initAdData();
    }
  }

  /**
   * This function is called when user pressed the back button. If the WebView has an
   * history, the WebView will navigate to the previous page instead of finishing the
   * Activity.
   */
  @Override
  public boolean onKeyUp(final int keyCode, final KeyEvent event) {
    // The back key is always consumed here. It steps back in the WebView history, or finishes the
    // activity when there is none.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      if (webView.canGoBack()) {
        webView.goBack();
      } else {
        finish();
      }
      return true;
    }
    return super.onKeyUp(keyCode, event);
  }

  @Override
  public void onPause() {
    // The WebView is paused before super.onPause(). In onResume it is resumed after super, the
    // reverse order.
    webView.onPause();
    super.onPause();
  }

  @Override
  public void onRestoreInstanceState(final Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);
    webView.restoreState(savedInstanceState);
  }

  @Override
  public void onResume() {
    super.onResume();
    webView.onResume();
  }

  @Override
  public void onSaveInstanceState(final Bundle outState) {
    super.onSaveInstanceState(outState);
    // Saves the WebView history into the same bundle that onRestoreInstanceState reads.
    webView.saveState(outState);
  }
}
