/*
 * Waits until the activity's ad manager reports that all of its tasks are done, then shows the
 * loaded native ad inside the activity's ad container.
 */
package app.browser;

import com.sylelin.android.data.ad.AdManager;
import com.sylelin.android.data.ad.NativeAdView;
import com.sylelin.android.ui.timeline.WebBrowserActivity;

public final class AdLoadListener implements AdManager.OnAllTaskListener {

    public final WebBrowserActivity activity;

    public AdLoadListener(WebBrowserActivity webBrowserActivity) {
        this.activity = webBrowserActivity;
    }

    @Override
    public final void onAllTaskFinished() {
        WebBrowserActivity webBrowserActivity = this.activity;
        NativeAdView adView = webBrowserActivity.adManager.getAdView();
        // When no ad was loaded, getAdView gives null and nothing is shown. Otherwise the ad is
        // bound to the container first and only then told it is showing.
        if (adView != null) {
            adView.bindAdView(webBrowserActivity.adContainer);
            adView.onViewShowing();
        }
    }
}
