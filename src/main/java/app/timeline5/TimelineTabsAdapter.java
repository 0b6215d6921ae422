/*
 * Supplies one FilterFragment per tab to a ViewPager. The page count is the size of the tab
 * helper's list. Each page is built by n with a fixed set of timeline operations, its position as
 * the timeline type, and an ad manager picked by position. Fragments returned by f are cached by
 * position, and a removes the entry again, so the cache holds only positions that have been
 * through f without a later a.
 */
package app.timeline5;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.p0_2;
import androidx.viewpager.widget.ViewPager;

import com.sylelin.android.data.ad.AdManager;

import ui.emptystate.EmptyStateView;

import java.util.EnumSet;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import timeline.TimelineOperation;

import app.common2.TabStateHelper;

public final class TimelineTabsAdapter extends p0_2 {
    public final AdManager[] adManagers;
    public final Context context;
    /**
     * Maps a tab position to the FilterFragment last returned by f for it. Entries are removed in
     * a.
     */
    public final HashMap fragmentCache;
    public final TabStateHelper tabsController;

    public TimelineTabsAdapter(Context context, AdManager[] adManagerList, TabStateHelper tabsController, FragmentManager fm) {
        super(fm);
        Intrinsics.checkNotNullParameter(adManagerList, "adManagers");
        Intrinsics.checkNotNullParameter(tabsController, "tabsController");
        this.context = context;
        this.adManagers = adManagerList;
        this.tabsController = tabsController;
        this.fragmentCache = new HashMap();
    }

    @Override
    public final void a(ViewPager container, int position, Object obj) {
        Intrinsics.checkNotNullParameter(obj, "object");
        super.a(container, position, obj);
        // The cache entry is dropped only after the superclass has handled the page.
        this.fragmentCache.remove(Integer.valueOf(position));
    }

    @Override
    public final int c() {
        // The page count follows tabs.size() exactly, so it changes whenever the tab list does.
        return this.tabsController.tabs.size();
    }

    @Override
    public final Fragment n(int position) {
        TimelineOperation timelineOption = TimelineOperation.APPEND_LOADING_MORE_CELL;
        // Every tab gets the same operations. Tabs differ only by timeline_type and ad manager.
        EnumSet of = EnumSet.of(TimelineOperation.SHOW_DATE_ON_TIMELINE, TimelineOperation.SHOW_DATE_ON_SYLELIN, TimelineOperation.SHOW_HEADER_VIEW, timelineOption, TimelineOperation.REFRESH, TimelineOperation.UNREAD_STATE, TimelineOperation.MUTE_STATE);
        Intrinsics.checkNotNullExpressionValue(of, "of(...)");
        AdManager[] adManagerArr = this.adManagers;
        // With three managers, position 4 uses adManagers[1]. An empty array would throw
        // ArithmeticException here.
        AdManager adManager = adManagerArr[position % adManagerArr.length];
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(adManager, "adManager");
        Bundle bundle = new Bundle();
        bundle.putSerializable("OPERATIONS", of);
        bundle.putString("SCREEN_NAME", "timeline");
        // The tab position becomes the timeline type, so tab order decides which tab gets type 1
        // pinned-sylelin handling.
        bundle.putInt("timeline_type", position);
        FilterFragment filterFragment = new FilterFragment();
        filterFragment.setArguments(bundle);
        // adManager and headerProvider are set as fields, not as arguments. The bundle carries
        // only the operations, the screen name and the type.
        filterFragment.adManager = adManager;
        filterFragment.headerProvider = new EmptyStateView(context);
        return filterFragment;
    }

    @Override
    public final Object f(ViewPager container, int position) {
        Object instantiateItem = super.f(container, position);
        // The instantiated item is cast to FilterFragment, so any other type throws
        // ClassCastException.
        this.fragmentCache.put(Integer.valueOf(position), (FilterFragment) instantiateItem);
        return instantiateItem;
    }
}
