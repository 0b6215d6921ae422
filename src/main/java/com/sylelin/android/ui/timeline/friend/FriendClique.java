/*
 * Hosts a tabbed screen of friend lists. launch opens it with no extras. onCreate inflates the
 * layout, binds the pager and tab strip, and installs a custom action bar whose three buttons
 * share one listener that holds this activity. It then gives the pager an adapter and a
 * page-change listener, styles the tab strip and links it to the pager. The fragment list is
 * filled only after all that, at the very end of onCreate. closeActivity lets helper objects that
 * hold the activity finish it.
 */
package com.sylelin.android.ui.timeline.friend;

import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.astuetz.PagerSlidingTabStrip;
import com.sylelin.android.R;

import java.util.ArrayList;
import java.util.List;

public class FriendClique extends FragmentActivity {

    @Bind(R.id.pager)
    ViewPager mViewPager;
    @Bind(R.id.tabs)
    PagerSlidingTabStrip slidingTab;

    List<Fragment> fragments;
    ImageButton addCliqueButton;
    ImageButton recommendButton;

    /**
     * Size in scaled pixels. onCreate multiplies it by the display's scaledDensity, so a device
     * with scaledDensity 2.0 gives the strip 28 raw pixels.
     */
    private int tabTextSize = 14;
    private CliquePagerAdapter pagerAdapter;

    /**
     * Uses an explicit intent with no extras, so the screen always starts in the same state.
     */
    public static void launch(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, FriendClique.class);
        context.startActivity(intent);
    }

    /**
     * Needs the window set up by setContentView. Only the back button is kept in a local variable;
     * recommend and add-clique are stored in fields.
     */
    private void setupActionBar() {
        ActionBar actionBar = getActionBar();
        actionBar.setCustomView(R.layout.actionbar_friend_clique);
        actionBar.setDisplayHomeAsUpEnabled(false);
        ActionBarClickListener2 listener = new ActionBarClickListener2(this);
        View customeView = actionBar.getCustomView();

        recommendButton = (ImageButton) customeView.findViewById(R.id.recommend);
        recommendButton.setOnClickListener(listener);
        addCliqueButton = (ImageButton) customeView.findViewById(R.id.add_new_clique);
        addCliqueButton.setOnClickListener(listener);
        ImageButton backButton = (ImageButton) customeView.findViewById(R.id.back);
        backButton.setOnClickListener(listener);
    }

    final void closeActivity() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.friend_clique);
        // Must come before the pager setup below, which dereferences mViewPager and slidingTab.
        ButterKnife.bind(this);
        setupActionBar();

        pagerAdapter = new CliquePagerAdapter(this, getSupportFragmentManager());
        // Keeps up to four pages on each side of the current one alive instead of recreating them
        // when swiping.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(new PageChangeListener(this));
        slidingTab.setShouldExpand(true);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        slidingTab.setTextSize((int) (tabTextSize * dm.scaledDensity));
        slidingTab.setTabPaddingLeftRight(0);
        // Runs after the pager has its adapter and the strip is styled, because the strip builds
        // its tabs from the pager's adapter.
        slidingTab.setViewPager(mViewPager);

        fragments = new ArrayList<>();
        fragments.add(new RecommendFragment());
        fragments.add(new FollowingFragment());
        fragments.add(new FanFragment());
        fragments.add(new CliqueFragment());
    }

}
