/*
 * Routes ViewPager page events to one of several screens chosen by kind: a tab bar, an emoticon
 * manager, an emoticon picker, a QR scanner activity, a photo browser, a timeline activity, a
 * search results pager, or, for any other kind, a tab-state helper. The constructor keeps the
 * target object, and each callback casts it to the type its kind expects, so pairing a kind with
 * the wrong target fails with a ClassCastException on the first event. Only kind 0 and the default
 * kind react to scrolling; no kind reacts to scroll-state changes.
 */
package app.tabbar;

import app.common2.TabStateHelper;

import app.emoticon2.EmoticonManagerFragment;
import app.emoticon2.EmoticonPicker;

import app.flow.CollectableFlow;

import app.forum.action.SearchCategory;
import app.forum.action.SearchResultTabsFragment;
import app.forum.action.SearchViewModel;

import app.photo.browser.BrowserState;

import kotlin.jvm.internal.Intrinsics;

import app.timeline3.TimelineFragment;

import app.timeline4.TimelinePagerController;

import lazy.LazyHolder;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import com.journeyapps.barcodescanner.BarcodeView;
import com.sylelin.android.ui.friend.ReadFriendQrcodeActivity;
import com.sylelin.android.ui.photo.PhotoBrowserActivity;
import com.sylelin.android.ui.plurkertimeline.PlurkerTimelineActivity;

import java.util.ArrayList;
import java.util.List;

import binding.PhotoBrowserBinding;

import androidx.viewpager.widget.ViewPager;

public final class PageChangeDispatcher implements ViewPager.OnPageChangeListener {
    // Selects which screen's page-change behaviour this instance performs
    public final int kind;
    public final Object target;

    /**
     * Both switch arms assign target, so every kind stores obj unchanged.
     */
    public PageChangeDispatcher(int i, Object obj) {
        this.kind = i;
        switch (i) {
            case 2:
            default:
                this.target = obj;
                break;
        }
    }

    @Override
    public final void onPageScrolled(int i, float f, int i2) {
        switch (this.kind) {
            case 0:
                // Kind 0 moves the indicator only while dragging away from page 0, by
                // indicatorWidth times the offset; e.g. width 120 at offset 0.5 shifts it 60 px.
                if (i == 0) {
                    TabBar tabBar = (TabBar) this.target;
                    tabBar.indicator.setTranslationX(((float) tabBar.indicatorWidth) * f);
                    return;
                }
                return;
            case 1:
                return;
            case 2:
                return;
            case 3:
                return;
            case 4:
                return;
            case 5:
                return;
            case 6:
                return;
            default:
                TabStateHelper tabStateHelper = (TabStateHelper) this.target;
                // Needs a tab to the right of page i, since the widths of tabs i and i + 1 are
                // both read.
                if (i < tabStateHelper.tabs.size() - 1 && f <= 1.0f) {
                    int width = tabStateHelper.tabWidths[i];
                    // Dragging from a page left of the selection slides and scales back toward it:
                    // widths 100 and 150 at offset 0.25 give translation -75 and scale (100/150 -
                    // 1) * 0.75 + 1 = 0.75.
                    if (i < tabStateHelper.selectedIndex) {
                        float currentWidth = (float) width;
                        float ratio = currentWidth / ((float) tabStateHelper.tabWidths[i + 1]);
                        float remaining = 1.0f - f;
                        ((View) tabStateHelper.indicator).setTranslationX((float) (-((int) (currentWidth * remaining))));
                        ((View) tabStateHelper.indicator).setScaleX(((ratio - 1.0f) * remaining) + 1.0f);
                    } else {
                        // Otherwise the indicator moves right by the current width times the
                        // offset and stretches toward the next width; widths 100 and 150 at 0.5
                        // give 50 and 1.25.
                        float nextWidth = (float) tabStateHelper.tabWidths[i + 1];
                        float currentWidth = (float) width;
                        ((View) tabStateHelper.indicator).setTranslationX((float) ((int) (currentWidth * f)));
                        ((View) tabStateHelper.indicator).setScaleX((((nextWidth / currentWidth) - 1.0f) * f) + 1.0f);
                    }
                    int x = (int) ((View) tabStateHelper.indicator).getX();
                    // Keeps the indicator near scrollOffset from the visible left edge: x 400,
                    // selected width 100, scrollX 200 and offset 100 scroll by 250 - 100 = 150.
                    int distance = ((tabStateHelper.tabWidths[tabStateHelper.selectedIndex] / 2) + x) - ((HorizontalScrollView) tabStateHelper.scrollView).getScrollX();
                    ((HorizontalScrollView) tabStateHelper.scrollView).scrollBy(distance - tabStateHelper.scrollOffset, 0);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
        switch (this.kind) {
        }
    }

    @Override
    public final void onPageSelected(final int i) {
        switch (this.kind) {
            case 0:
                TabBar tabBar = (TabBar) this.target;
                // All tabs are reset to the normal colour before the chosen one is highlighted, so
                // at most one stays selected; a position past the last child is skipped by the
                // null check.
                for (int index = 0; index < tabBar.tabStrip.getChildCount(); index++) {
                    ((TextView) tabBar.tabStrip.getChildAt(index)).setTextColor(tabBar.normalColor);
                }
                TextView selectedTab = (TextView) tabBar.tabStrip.getChildAt(i);
                if (selectedTab != null) {
                    selectedTab.setTextColor(tabBar.selectedColor);
                }
                return;
            case 1:
                EmoticonManagerFragment emoticonManagerFragment = (EmoticonManagerFragment) this.target;
                // The title shows how many emoticons the selected group holds.
                List list = (List) emoticonManagerFragment.emoticonsByGroup.get(i);
                emoticonManagerFragment.titleView.setText(String.valueOf(list.size()));
                return;
            case 2:
                ((EmoticonPicker) this.target).preferences.setEmoticonTabIndex(i);
                return;
            case 3:
                ReadFriendQrcodeActivity readFriendQrcodeActivity = (ReadFriendQrcodeActivity) this.target;
                // Scanning runs only on page 1; any other page pauses the camera view and stops
                // decoding.
                if (i == 1) {
                    readFriendQrcodeActivity.scannerPresenter.resumeScanning();
                } else {
                    BarcodeView barcodeView = (BarcodeView) readFriendQrcodeActivity.scannerPresenter.barcodeView;
                    barcodeView.pause();
                    barcodeView.stopDecoding();
                }
                return;
            case 4:
                PhotoBrowserActivity photoBrowserActivity = (PhotoBrowserActivity) this.target;
                PhotoBrowserBinding forumInfoBinding = photoBrowserActivity.viewBinding;
                if (forumInfoBinding != null) {
                    Object[] formatArgs = new Object[2];
                    // The indicator text is 1-based, e.g. page 0 of five photos passes 1 and 5 to
                    // the string resource.
                    Integer position = Integer.valueOf(i + 1);
                    ArrayList arrayList = photoBrowserActivity.photos;
                    if (arrayList != null) {
                        formatArgs[0] = position;
                        formatArgs[1] = Integer.valueOf(arrayList.size());
                        String string = photoBrowserActivity.getString(2131886951, formatArgs);
                        ((TextView) forumInfoBinding.pageIndicator).setText(string);
                        CollectableFlow stateFlow = photoBrowserActivity.getViewModel()._uiState;
                        // Stores the new index into a copy of the current browser state so the
                        // view model follows the pager.
                        stateFlow.updateState(null, BrowserState.copy$default((BrowserState) stateFlow.getValue(), null, i, 1));
                        return;
                    }
                    // An unset photos or viewBinding throws UninitializedPropertyAccessException;
                    // the throw after it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("photos");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                throw null;
            case 5:
                PlurkerTimelineActivity plurkerTimelineActivity = (PlurkerTimelineActivity) this.target;
                TimelinePagerController timelinePagerController = plurkerTimelineActivity.timelinePresenter;
                if (timelinePagerController != null) {
                    timelinePagerController.setCurrentPage(i);
                    TimelineFragment timelineFragment = timelinePagerController.getPagers()[i];
                    // Page 0 loads when olderDate is unset and page 1 when newerDate is unset;
                    // other pages load nothing.
                    if (i == 0) {
                        if (plurkerTimelineActivity.getViewModel().olderDate == null) {
                            plurkerTimelineActivity.loadTimeline(true);
                        }
                    } else if (i != 1) {
                    } else {
                        if (plurkerTimelineActivity.getViewModel().newerDate == null) {
                            plurkerTimelineActivity.loadTimeline(true);
                        }
                    }
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewController");
                    throw null;
                }
            case 6:
                SearchResultTabsFragment searchResultFragment2 = (SearchResultTabsFragment) this.target;
                SearchViewModel searchViewModel = (SearchViewModel) ((LazyHolder) searchResultFragment2.viewModel$delegate).getValue();
                // The page index doubles as an index into tabTypes, so the array must hold an
                // entry per page.
                SearchCategory type = searchResultFragment2.tabTypes[i];
                searchViewModel.selectType(type);
                return;
            default:
                TabStateHelper tabStateHelper = (TabStateHelper) this.target;
                // selectedIndex also decides which branch onPageScrolled takes on later drags.
                tabStateHelper.selectedIndex = i;
                tabStateHelper.updateSelection();
                return;
        }
    }
}
