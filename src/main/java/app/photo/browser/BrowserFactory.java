/*
 * Produces one of several results for the photo browser activity each time invoke runs, chosen by
 * caseIndex: a prepared photo pager, an ad manager, a flip of the browser state's view mode, or a
 * toast. The pager case loads the activity's page starts and contents into a new pager and selects
 * the start position. It then slides the page container to that page and scrolls that page's panel
 * to the photo, and only after that registers the pager for page changes.
 */
package app.photo.browser;

import kotlin.Unit;

import androidx.viewpager.widget.ViewPager;

import app.adapter.DialogUtils;

import com.sylelin.android.data.ad.AdManager;
import com.sylelin.android.data.sylelin.SylelinContent;
import com.sylelin.android.ui.photo.PhotoBrowserActivity;
import com.sylelin.android.ui.photo.SylelinContentObject;

import Bd.w0_2;

import java.util.ArrayList;
import java.util.Arrays;
import kotlin.jvm.functions.Function0;

public final class BrowserFactory implements Function0 {
  public final int caseIndex;

  public final PhotoBrowserActivity activity;

  public BrowserFactory(PhotoBrowserActivity activity, int caseIndex) {
    this.caseIndex = caseIndex;
    this.activity = activity;
  }

  @Override
  public final Object invoke() {
    Unit unit = Unit.INSTANCE;
    PhotoBrowserActivity activity = this.activity;
    switch (caseIndex) {
      case 0: {
        PhotoPager pager = new PhotoPager(activity, activity.pagerCallback);
        int[] firstPositions = activity.firstPositionInPlurks;
        ArrayList sylelinContents = activity.sylelinContents;
        int startPosition = activity.startPosition;
        pager.pageStarts = Arrays.copyOf(firstPositions, firstPositions.length);
        ArrayList contents = pager.contents;
        contents.clear();
        contents.addAll(sylelinContents);
        pager.onPageSelected(startPosition);
        // Pages sit side by side one screen wide, so width 1080 at index 2 gives a translation of
        // -2160.
        pager.container.setTranslationX(-pager.screenWidth * pager.currentIndex);
        PhotoInfoPanel panel = (PhotoInfoPanel) pager.activeHolders.get(pager.activeKey);
        SylelinContent content = ((SylelinContentObject) contents.get(pager.currentIndex)).content;
        // index of the selected photo inside the current sylelin
        int photoIndex = pager.targetPosition - firstPositions[pager.currentIndex];
        // With page starts {0, 3, 5}, current index 1 and targetPosition 4, photoIndex is 1. If
        // finding or scrolling to that photo throws, the panel's scroll stays where it was.
        try {
          int photoDrawingPositionY = content.getPhotoDrawingPositionY(photoIndex);
          panel.scrollView.scrollBy(0, photoDrawingPositionY);
        } catch (Exception e) {
        }
        ((ViewPager) activity.viewBinding.viewPager).addOnPageChangeListener(pager);
        return pager;
      }
      case 1:
        return new AdManager(activity, 3, activity.adTaskListener);
      case 2: {
        // toggle between normal and full screen mode
        w0_2 state = activity.getViewModel()._uiState;
        BrowserState value = (BrowserState) state.getValue();
        ViewMode mode = ((BrowserState) state.getValue()).mode;
        ViewMode normal = ViewMode.Normal;
        // Flag 2 keeps the selected index, so (Normal, 4) becomes (FullScreen, 4).
        state.p(null, BrowserState.copy$default(value, mode == normal ? ViewMode.FullScreen : normal, 0, 2));
        return unit;
      }
      default:
        DialogUtils.showToastRes(activity, 2131887326, 1);
        return unit;
    }
  }
}
