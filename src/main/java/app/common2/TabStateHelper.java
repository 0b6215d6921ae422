/*
 * Builds a horizontal strip of text tabs, one per UrlHolder in tabs, inside scrollView, with a
 * rounded indicator view under the selected tab. Before populateTabs runs, context, scrollView,
 * the tabs list and the size and colour fields must be set. populateTabs creates the views and
 * then calls refresh. refresh writes the text, then layoutTabs measures the widths, then
 * updateSelection colours the tabs, places the indicator and scrolls. tabViews, tabs and tabWidths
 * are matched by index.
 */
package app.common2;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import app.ads.ClickDispatcher;
import app.browser.UrlHolder;
import app.tabbar.PageChangeDispatcher;

/**
 * The timeline's scrolling tab strip: one tab per title (with its unread count), an indicator
 * under the selected tab that follows the pager, and the strip kept scrolled to the selection.
 */
public final class TabStateHelper {
    public Context context;
    /** The titles, as UrlHolder (url is the title, count the unread count). */
    public final ArrayList<Object> tabs = new ArrayList<>();
    /**
     * Rebuilt by layoutTabs. updateSelection reads it by selectedIndex, so it must be measured
     * after the tab views change.
     */
    public int[] tabWidths = new int[0];
    public final ArrayList<TextView> tabViews = new ArrayList<>();
    /**
     * populateTabs resets this to 0 when it is past the last tab. updateSelection uses it as an
     * index into tabWidths, so it must stay below the tab count.
     */
    public int selectedIndex;
    public boolean enabled = true;
    public HorizontalScrollView scrollView;
    public ViewPager pager;
    public View indicator;
    public final PageChangeDispatcher pageChangeListener = new PageChangeDispatcher(7, this);
    /** Where the selected tab's centre is kept, in px from the strip's left edge. */
    public int scrollOffset;
    public int tabHeight;
    public int tabPaddingHorizontal;
    public int tabPaddingVertical;
    public int textSize;
    public int textColor;
    public int selectedTextColor;
    public int indicatorHeight;
    public int indicatorCornerRadius;
    public int indicatorMargin;

    public int getCenterOffset() {
        return this.scrollOffset;
    }

    public void setCenterOffset(int offset) {
        this.scrollOffset = offset;
    }

    public ViewPager getViewPager() {
        return this.pager;
    }

    public void setViewPager(ViewPager viewPager) {
        this.pager = viewPager;
    }

    /** The selected tab, restored on the pager when the view comes back. */
    public int getCurrentPosition() {
        return this.selectedIndex;
    }

    /** Builds the strip's tab views and indicator into scrollView from tabs. */
    public void populateTabs() {
        HorizontalScrollView scroll = this.scrollView;
        // Clearing first makes a second populateTabs call replace the strip rather than add
        // another one beside it.
        scroll.removeAllViews();
        scroll.setHorizontalScrollBarEnabled(false);
        FrameLayout container = new FrameLayout(this.context);
        LinearLayout strip = new LinearLayout(this.context);
        strip.setOrientation(LinearLayout.HORIZONTAL);
        container.addView(strip, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, this.tabHeight));
        this.tabViews.clear();
        // One listener instance is shared by every tab.
        ClickDispatcher clickListener = new ClickDispatcher(20, this);
        for (int i = 0; i < this.tabs.size(); i++) {
            TextView tab = new TextView(this.context);
            // Each tab's view id is its index in tabs.
            tab.setId(i);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            // textSize is taken as raw pixels, not sp.
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.textSize);
            tab.setPadding(this.tabPaddingHorizontal, this.tabPaddingVertical, this.tabPaddingHorizontal, this.tabPaddingVertical);
            tab.setOnClickListener(clickListener);
            strip.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            this.tabViews.add(tab);
        }
        View mark = new View(this.context);
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(this.selectedTextColor);
        shape.setCornerRadius(this.indicatorCornerRadius);
        mark.setBackground(shape);
        // With the pivot at the left edge, any scaleX stretches the indicator rightwards from the
        // tab's left edge.
        mark.setPivotX(0.0f);
        // Starts with zero width. updateSelection sets the real width and left margin.
        FrameLayout.LayoutParams markParams = new FrameLayout.LayoutParams(0, this.indicatorHeight, Gravity.BOTTOM | Gravity.START);
        markParams.bottomMargin = this.indicatorMargin;
        container.addView(mark, markParams);
        this.indicator = mark;
        scroll.addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, this.tabHeight));
        // For example, a strip rebuilt from 5 titles down to 3 with selectedIndex 4 falls back to
        // tab 0.
        if (this.selectedIndex >= this.tabs.size()) {
            this.selectedIndex = 0;
        }
        refresh();
    }

    /** Shows each tab's title, count and enabled state again, then lays the strip out. */
    public void refresh() {
        // Bounded by both lists, so titles added since populateTabs are not shown until the strip
        // is rebuilt.
        for (int i = 0; i < this.tabViews.size() && i < this.tabs.size(); i++) {
            // Every entry must be a UrlHolder, or this cast throws ClassCastException.
            UrlHolder item = (UrlHolder) this.tabs.get(i);
            TextView tab = this.tabViews.get(i);
            // A title "Mine" with count 3 shows "Mine 3". A count of 0 or below shows just "Mine".
            tab.setText(item.count > 0 ? item.url + " " + item.count : item.url);
            tab.setEnabled(this.enabled);
            tab.setAlpha(this.enabled ? 1.0f : 0.5f);
        }
        if (!this.tabViews.isEmpty()) {
            layoutTabs();
            updateSelection();
        }
    }

    /** Measures each tab into tabWidths. */
    public void layoutTabs() {
        int count = this.tabViews.size();
        this.tabWidths = new int[count];
        // An unspecified width lets each tab take its natural text width, while the height is
        // forced to tabHeight.
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int height = View.MeasureSpec.makeMeasureSpec(this.tabHeight, View.MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            TextView tab = this.tabViews.get(i);
            tab.measure(unspecified, height);
            this.tabWidths[i] = tab.getMeasuredWidth();
        }
    }

    /** Colours the selected tab, puts the indicator under it and scrolls it to scrollOffset. */
    public void updateSelection() {
        if (this.tabViews.isEmpty()) {
            return;
        }
        // left ends as the selected tab's x position in the strip. With widths 100, 80 and 120 and
        // selectedIndex 2, left is 180.
        int left = 0;
        for (int i = 0; i < this.tabViews.size(); i++) {
            this.tabViews.get(i).setTextColor(i == this.selectedIndex ? this.selectedTextColor : this.textColor);
            if (i < this.selectedIndex) {
                left += this.tabWidths[i];
            }
        }
        View mark = this.indicator;
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mark.getLayoutParams();
        params.width = this.tabWidths[this.selectedIndex];
        params.leftMargin = left;
        mark.setLayoutParams(params);
        // Clears any translation or scale on the indicator, so it sits exactly at leftMargin with
        // the tab's width.
        mark.setTranslationX(0.0f);
        mark.setScaleX(1.0f);
        int centre = left + this.tabWidths[this.selectedIndex] / 2;
        // With left 180 and width 120 the centre is 240. A scrollOffset of 100 scrolls to 140.
        // Near the start the value is clamped to 0.
        this.scrollView.smoothScrollTo(Math.max(0, centre - this.scrollOffset), 0);
    }
}
