/*
 * Applies two kinds of flow values to the activity's views. A browser state's mode shows or hides
 * the full-photo toolbar and the page footer together. An emitted sylelin replaces the pager's
 * main sylelin and rebinds its holders. Both branches finish without suspending and return Unit.
 */
package app.photo.browser;

import kotlin.Unit;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import app.profile.model.SylelinEntity;

import com.sylelin.android.ui.photo.PhotoBrowserActivity;

import kotlin.NoWhenBranchMatchedException;

/**
 * Collects flow values for the activity. Index 0 expects a BrowserState, and any other index
 * expects a SylelinEntity that may be null.
 */
public final class BrowserStateCollector implements kotlinx.coroutines.flow.FlowCollector {
  public final int caseIndex;

  public final PhotoBrowserActivity activity;

  public BrowserStateCollector(PhotoBrowserActivity activity, int caseIndex) {
    this.caseIndex = caseIndex;
    this.activity = activity;
  }

  @Override
  public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
    Unit unit = Unit.INSTANCE;
    PhotoBrowserActivity activity = this.activity;
    switch (caseIndex) {
      case 0: {
        int ordinal = ((BrowserState) value).mode.ordinal();
        // Ordinal 0 sets both bars to visible (0) and ordinal 1 sets them to invisible (4), which
        // keeps their layout space. Any other ordinal throws.
        if (ordinal != 0) {
          if (ordinal != 1) {
            throw new NoWhenBranchMatchedException();
          }
          ((RelativeLayout) activity.viewBinding.fullPhotoToolBar).setVisibility(4);
          ((FrameLayout) activity.viewBinding.pageFootContainer).setVisibility(4);
        } else {
          ((RelativeLayout) activity.viewBinding.fullPhotoToolBar).setVisibility(0);
          ((FrameLayout) activity.viewBinding.pageFootContainer).setVisibility(0);
        }
        return unit;
      }
      default: {
        SylelinEntity sylelin = (SylelinEntity) value;
        // A null sylelin leaves the pager's main sylelin and its holders unchanged.
        if (sylelin != null) {
          PhotoPager pager = (PhotoPager) activity.viewPager$delegate.getValue();
          pager.mainSylelin = sylelin;
          // Rebinding comes after the assignment because PhotoInfoPanel.bind reads mainSylelin to
          // decide whether to show the stats row.
          pager.rebindHolders();
        }
        return unit;
      }
    }
  }
}
