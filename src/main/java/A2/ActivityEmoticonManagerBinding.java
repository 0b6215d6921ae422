package A2;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

/**
 * The views of the emoticon manager screen (EmoticonManagerActivity): a toolbar, the tabs and the
 * pager whose pages the tabs select.
 */
public final class ActivityEmoticonManagerBinding {
    public final ConstraintLayout root;
    public final TabLayout tabLayout;
    public final MaterialToolbar toolbar;
    public final ViewPager2 viewPager;

    public ActivityEmoticonManagerBinding(ConstraintLayout root, TabLayout tabLayout, MaterialToolbar toolbar, ViewPager2 viewPager) {
        this.root = root;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }
}
