/*
 * Pager adapter with one page per photo URL, where each page is a full-size ComposeView showing a
 * PhotoPageContent for that position. getCount reads the photos list directly, so any change to
 * that list needs the usual PagerAdapter data-change notification before the pager sees it.
 */
package app.photo.browser;

import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.sylelin.android.ui.photo.PhotoBrowserActivity;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;

public final class PhotoPagerAdapter extends PagerAdapter {
  public final PhotoBrowserActivity activity;

  public final ArrayList<String> photos;

  public final BrowserFactory clickHandler;

  public final BrowserFactory dismissHandler;

  public PhotoPagerAdapter(PhotoBrowserActivity activity, ArrayList<String> photos, BrowserFactory clickHandler, BrowserFactory dismissHandler) {
    super();
    this.activity = activity;
    this.photos = photos;
    this.clickHandler = clickHandler;
    this.dismissHandler = dismissHandler;
  }

  @Override
  public final int getCount() {
    return photos.size();
  }

  @Override
  public final void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView((View) object);
  }

  @Override
  public final Object instantiateItem(ViewGroup container, int position) {
    ComposeView composeView = new ComposeView(activity);
    // -1 by -1 means match-parent in both directions, so each photo page fills the pager.
    composeView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
    PhotoPageContent photoPageContent = new PhotoPageContent(this, position);
    // Each page gets its own PhotoPageContent holding its position, so the composable reads photos
    // at that index whenever it runs.
    composeView.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(1633262946, true, photoPageContent));
    container.addView(composeView);
    // The returned view is also the page key. isViewFromObject matches a view to its key with
    // equals, and destroyItem removes that same view.
    return composeView;
  }

  @Override
  public final boolean isViewFromObject(View view, Object object) {
    return view.equals(object);
  }
}
