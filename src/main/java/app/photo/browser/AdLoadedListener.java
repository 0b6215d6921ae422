/*
 * Places the loaded native ad into the activity's ad container when the activity's ad manager
 * reports that all its tasks are done, then marks the ad as showing. When the manager has no ad
 * view, nothing happens.
 */
package app.photo.browser;

import android.widget.FrameLayout;

import com.sylelin.android.data.ad.AdManager;
import com.sylelin.android.data.ad.NativeAdView;
import com.sylelin.android.ui.photo.PhotoBrowserActivity;

public final class AdLoadedListener implements AdManager.OnAllTaskListener {
  public final PhotoBrowserActivity activity;

  public AdLoadedListener(PhotoBrowserActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onAllTaskFinished() {
    NativeAdView adView = ((AdManager) activity.adManager$delegate.getValue()).getAdView();
    if (adView != null) {
      adView.bindAdView((FrameLayout) activity.viewBinding.adContainer);
      adView.onViewShowing();
    }
  }
}
