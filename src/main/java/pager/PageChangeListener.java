package pager;

import androidx.viewpager.widget.ViewPager;

/** A ViewPager page-change listener, as the app's pager screens implement it. */
public interface PageChangeListener extends ViewPager.OnPageChangeListener {
}
