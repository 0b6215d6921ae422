package binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.sylelin.android.kotlin.common.view.custom.GifRefreshLayout;
import com.sylelin.android.kotlin.view.SylelinLoadingView;

/**
 * The views of a timeline list (the layout TimelineFragment inflates): the header above the list,
 * the pull-to-refresh layout around the list, the loading and empty views, the scroll-to-top
 * button and the date bar.
 */
public final class TimelineBinding {
    public final FrameLayout headerContainer;
    public final FloatingActionButton scrollTopButton;
    /** Shown when the timeline has nothing to list; hidden again on refresh. */
    public final TextView emptyView;
    public final GifRefreshLayout refreshLayout;
    public final LinearLayout contentLayout;
    public final SylelinLoadingView loadingView;
    public final ObservableRecyclerView recyclerView;
    public final RelativeLayout rootLayout;
    public final View dateBarBackground;
    public final View dateBarOverlay;

    public TimelineBinding(FrameLayout headerContainer, FloatingActionButton scrollTopButton, TextView emptyView,
            GifRefreshLayout refreshLayout, LinearLayout contentLayout, SylelinLoadingView loadingView,
            ObservableRecyclerView recyclerView, RelativeLayout rootLayout, View dateBarBackground, View dateBarOverlay) {
        this.headerContainer = headerContainer;
        this.scrollTopButton = scrollTopButton;
        this.emptyView = emptyView;
        this.refreshLayout = refreshLayout;
        this.contentLayout = contentLayout;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
        this.dateBarBackground = dateBarBackground;
        this.dateBarOverlay = dateBarOverlay;
    }

    /** The list itself (the plurker timeline scrolls one page's list along with the other). */
    public ObservableRecyclerView getTimelineList() {
        return this.recyclerView;
    }
}
