/*
 * Holds a linear container with its ViewPager and TabLayout, assigned once in the constructor and
 * exposed as final fields.
 */
package app.binding;

import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public final class TabPagerBinding {
   public final LinearLayout tabContainer;
   public final ViewPager viewPager;
   public final TabLayout tabLayout;

   public TabPagerBinding(LinearLayout tabContainer, ViewPager viewPager, TabLayout tabLayout) {
      this.tabContainer = tabContainer;
      this.viewPager = viewPager;
      this.tabLayout = tabLayout;
   }
}
