/*
 * Keeps the tab screen's ten views together for the fragment that binds them; the constructor
 * assigns each argument to the final field of the same name and does nothing else, so no argument
 * is checked for null.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.sylelin.android.kotlin.view.SylelinLoadingView;

/**
 * The views of the home timeline's tab screen (layout timeline_layout), bound by
 * TimelineTabFragment.
 */
public final class TimelineLayoutBinding {
    /**
     * Unlike RoleListBinding, root is a public field here and has no getRoot accessor.
     */
    public final CoordinatorLayout root;
    /** The header under the status bar holding the tab strip. */
    public final FrameLayout tabContainerOverlap;
    public final TextView creatureHeader;
    public final LinearLayout scrollableContainer;
    public final ImageView imageTitle;
    /**
     * viewpagerTabSelector is typed as plain View, so any view class can fill that slot.
     */
    public final View viewpagerTabSelector;
    public final SylelinLoadingView loadingView;
    /** The "no connection" banner. */
    public final TextView emptyText;
    public final ViewPager viewpager;
    public final FrameLayout tagHost;

    /**
     * tabContainerOverlap and tagHost are both FrameLayouts, in the second and last positions, so
     * a swapped pair still compiles.
     */
    public TimelineLayoutBinding(CoordinatorLayout root, FrameLayout tabContainerOverlap, TextView creatureHeader,
            LinearLayout scrollableContainer, ImageView imageTitle, View viewpagerTabSelector,
            SylelinLoadingView loadingView, TextView emptyText, ViewPager viewpager, FrameLayout tagHost) {
        this.root = root;
        this.tabContainerOverlap = tabContainerOverlap;
        this.creatureHeader = creatureHeader;
        this.scrollableContainer = scrollableContainer;
        this.imageTitle = imageTitle;
        this.viewpagerTabSelector = viewpagerTabSelector;
        this.loadingView = loadingView;
        this.emptyText = emptyText;
        this.viewpager = viewpager;
        this.tagHost = tagHost;
    }
}
