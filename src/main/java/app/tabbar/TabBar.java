/*
 * Builds a themed tab bar inside a given FrameLayout: a horizontal strip with one equally wide,
 * centred TextView per label and a thin indicator bar along the bottom. The first tab starts in
 * the selected colour. Tabs share one click listener, and pageChangeListener (kind 0) recolours
 * tabs and slides the indicator as a ViewPager moves; viewPager itself stays null unless assigned
 * from outside.
 */
package app.tabbar;

import actions.DelayedAction;

import app.ads.ClickDispatcher;

import app.editor.input2.ThemeColors2;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

public final class TabBar {
    public final FrameLayout container;
    public final ClickDispatcher clickListener = new ClickDispatcher(2, this);
    public final String[] labels;
    public final int normalColor;
    public final PageChangeDispatcher pageChangeListener = new PageChangeDispatcher(0, this);
    public final int selectedColor;
    public final View indicator;
    /**
     * Indicator width in pixels, used for the indicator's initial layout size and as the slide
     * distance per unit of offset from page 0.
     */
    public int indicatorWidth = 10;
    public final LinearLayout tabStrip;
    public ViewPager viewPager;

    public TabBar(FrameLayout frameLayout, String[] tabLabels) {
        Context context = frameLayout.getContext();
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        this.container = frameLayout;
        this.labels = tabLabels;
        this.normalColor = ThemeColors2.current.getColor("toolbar.item.foreground");
        this.selectedColor = ThemeColors2.current.getColor("toolbar.item.selected.foreground");
        ThemeColors2.current.getColor("toolbar.mark.background");
        frameLayout.setBackgroundColor(ThemeColors2.current.getColor("toolbar.background"));
        LinearLayout linearLayout = new LinearLayout(context);
        this.tabStrip = linearLayout;
        linearLayout.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        // Unit 1 is dip, so 10 dp becomes pixels by display density, e.g. 20 px at density 2; the
        // same padding lines up the strip and the indicator row.
        int padding = (int) TypedValue.applyDimension(1, 10, displayMetrics);
        linearLayout.setPadding(padding, 0, padding, 0);
        linearLayout.setOrientation(0);
        for (int i = 0; i < this.labels.length; i++) {
            TextView tabView = new TextView(context);
            // Zero width with weight 1 gives every tab an equal share of the strip.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, -1);
            layoutParams.weight = 1.0f;
            tabView.setLayoutParams(layoutParams);
            // 17 is Gravity.CENTER, and the size unit 1 set next is dip.
            tabView.setGravity(17);
            boolean isFirst = true;
            tabView.setTextSize(1, 14.0f);
            if (i != 0) {
                isFirst = false;
            }
            tabView.setTextColor(isFirst ? this.selectedColor : this.normalColor);
            tabView.setId(i);
            tabView.setOnClickListener(this.clickListener);
            tabView.setText(this.labels[i]);
            linearLayout.addView(tabView);
        }
        int indicatorHeight = (int) TypedValue.applyDimension(1, 2.0f, displayMetrics);
        FrameLayout indicatorContainer = new FrameLayout(context);
        FrameLayout.LayoutParams indicatorParams = new FrameLayout.LayoutParams(-1, indicatorHeight);
        // 80 is Gravity.BOTTOM, pinning the 2 dp indicator row to the bottom edge.
        indicatorParams.gravity = 80;
        indicatorContainer.setLayoutParams(indicatorParams);
        indicatorContainer.setPadding(padding, 0, padding, 0);
        View view = new View(context);
        this.indicator = view;
        view.setLayoutParams(new FrameLayout.LayoutParams(this.indicatorWidth, indicatorHeight));
        view.setBackgroundColor(this.selectedColor);
        indicatorContainer.addView(view);
        // The strip is added first so the indicator row draws above it.
        frameLayout.addView(linearLayout);
        frameLayout.addView(indicatorContainer);
        // The DelayedAction runs later from the view's message queue, after this constructor
        // returns.
        frameLayout.post(new DelayedAction(16, this));
        // 0 is View.VISIBLE.
        frameLayout.setVisibility(0);
    }
}
