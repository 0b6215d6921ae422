/*
 * Moves parts of a ProfileMoreFragment as its NestedScrollView scrolls, so the header collapses
 * into a sticky bar. On the first call where headerContainer sits below the top, it measures view
 * positions and sizes once and caches them. Each later call translates the avatar, the header and
 * the small display name, and resizes the timeline container from the current scrollY.
 */
package app.profile.more;

import androidx.core.widget.NestedScrollView;

import com.sylelin.android.ui.plurkertimeline.PlurkerTimelineActivity;
import com.sylelin.android.util.view.SylelinAutoScaleTextView;

import android.view.ViewGroup;

public final class StickyHeaderScrollListener implements NestedScrollView.OnScrollChangeListener {
    public int anchorTop;
    public int offsetDelta;
    public int collapseLimit;
    public int anchorBottom;
    public int headerHeight;
    public int minHeight;
    public int stickyBottom;
    public boolean initialized;

    public final Object owner;

    public StickyHeaderScrollListener(ProfileMoreFragment profileMoreFragment) {
        this.owner = profileMoreFragment;
        this.anchorTop = 0;
        this.offsetDelta = 0;
        this.collapseLimit = 0;
        this.anchorBottom = 0;
        this.headerHeight = 0;
        this.minHeight = 0;
        this.stickyBottom = 0;
        this.initialized = false;
    }

    @Override
    public void onScrollChange(NestedScrollView nestedScrollView, int x, int y, int oldX, int oldY) {
        int scrollY = nestedScrollView.getScrollY();
        if (!this.initialized) {
            ProfileMoreFragment profileMoreFragment = (ProfileMoreFragment) this.owner;
            // Measurement is retried on every scroll until anchorTop is positive; a top of 0
            // leaves initialized false.
            this.anchorTop = (int) profileMoreFragment.headerContainer.getY();
            this.anchorBottom = (int) profileMoreFragment.statusBarSpacer.getY();
            this.headerHeight = profileMoreFragment.statusBarSpacer.getHeight();
            this.offsetDelta = this.anchorTop - this.anchorBottom;
            this.collapseLimit = (this.anchorTop - this.anchorBottom) - this.headerHeight;
            this.minHeight = profileMoreFragment.timelineContainer.getHeight();
            this.stickyBottom = this.headerHeight + this.anchorBottom;
            this.initialized = this.anchorTop > 0;
        }
        if (this.initialized) {
            ProfileMoreFragment profileMoreFragment2 = (ProfileMoreFragment) this.owner;
            profileMoreFragment2.avatarImage.setTranslationY(0 - scrollY);
            // The header follows the scroll until it has moved up by offsetDelta, then stops.
            // Example: offsetDelta 300 and scrollY 500 give max(-300, -500) = -300.
            profileMoreFragment2.headerContainer.setTranslationY(Math.max(0 - this.offsetDelta, 0 - scrollY));
            SylelinAutoScaleTextView sylelinAutoScaleTextView = profileMoreFragment2.displayNameSmall;
            int height = this.headerHeight;
            // The small name sits headerHeight below its place until scrollY passes collapseLimit,
            // then slides up, never past 0. Example: collapseLimit 200, height 60 and scrollY 230
            // give max(0, -30 + 60) = 30.
            sylelinAutoScaleTextView.setTranslationY(Math.max(0, Math.min(0, this.collapseLimit - scrollY) + height));
            ViewGroup.LayoutParams layoutParams = profileMoreFragment2.timelineContainer.getLayoutParams();
            // The timeline container shrinks as the page scrolls, but never below stickyBottom.
            layoutParams.height = Math.max(this.stickyBottom, this.minHeight - scrollY);
            profileMoreFragment2.timelineContainer.requestLayout();
        }
    }

    public StickyHeaderScrollListener(PlurkerTimelineActivity plurkerTimelineActivity) {
        this.owner = plurkerTimelineActivity;
    }
}
