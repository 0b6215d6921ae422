/*
 * Opens one plurker's timeline and drives paging of its sylelins. onCreate binds views, reads the
 * plurker id, looks the plurker up in Plurkers, then creates the loader and the info pager, back
 * button and timeline fragment. onResume requests a page while plurks is empty, and further pages
 * come through onLoadMore while canLoadMore holds. onDestroy releases the listener that initPager
 * made.
 */
package com.sylelin.android;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.ViewGroup;
import android.widget.ImageButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;
import com.sylelin.android.data.sylelin.Sylelin;
import com.sylelin.android.data.sylelin.TimelineSylelinLoader;
import com.sylelin.android.data.plurker.Plurker;
import com.sylelin.android.data.plurker.Plurkers;
import com.sylelin.android.ui.plurker.PlurkerProfileFragment;
import com.sylelin.android.ui.plurker.PlurkerStatsFragment;
import com.sylelin.android.ui.timeline.SylelinListListener;
import com.sylelin.android.ui.timeline.SylelinTimelineFragment;
import com.sylelin.android.ui.timeline.TimelineOption;
import com.sylelin.android.util.Analytics;
import com.sylelin.android.util.image.GifLoader;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

/**
 * Profile timeline screen for one plurker, chosen by the "PLURKER_ID" extra. It loads pages
 * through TimelineSylelinLoader into a SylelinTimelineFragment, with an info pager and its page
 * indicator.
 */
public class PlurkerTimeline extends androidx.appcompat.app.AppCompatActivity implements SylelinListListener {

    /**
     * Sylelins held for this screen; while it stays empty, every onResume asks the loader for a
     * page.
     */
    List<Sylelin> plurks = new ArrayList<>();
    String plurkerId;
    Plurker plurker;
    /**
     * Gate for onLoadMore; it starts true, so load-more requests pass until something clears it.
     */
    boolean canLoadMore = true;

    @Bind(R.id.loading) GifImageView loading;
    @Bind(R.id.no_permission_notice) ObservableScrollView permissionNoticeView;

    @Bind(R.id.info_pager) ViewPager infoPager;
    @Bind(R.id.indicator) CirclePageIndicator pagerIndicator;
    PlurkerProfileFragment profileFragment;
    PlurkerStatsFragment statsFragment;

    TimelineSylelinLoader sylelinLoader;

    SylelinTimelineFragment timelineFragment;
    TimelineFragmentListener timelineListener;

    private ImageButton backButton;

    public static void start(Context context, String plurkerId) {
        start(context, plurkerId, 0);
    }

    /**
     * The one-argument overload passes 0, meaning no extra flags; the id travels as the PLURKER_ID
     * extra that onCreate reads back.
     */
    public static void start(Context context, String plurkerId, int flags) {
        Intent intent = new Intent();
        intent.putExtra("PLURKER_ID", plurkerId);
        intent.setFlags(flags);
        intent.setClass(context, PlurkerTimeline.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.plurker_timeline);
        // Binding has to come first, because loading is null until bind fills it and GifLoader
        // targets it on the next line.
        ButterKnife.bind(this);
        GifLoader.with(this).into(loading);

        // getStringExtra gives null when the extra is absent, and that value is then passed
        // unchanged to Plurkers and to the loader.
        plurkerId = getIntent().getStringExtra("PLURKER_ID");
        plurker = Plurkers.getInstance().get(plurkerId);

        // The loader is built before any request reaches it from onResume or onLoadMore.
        initSylelinLoader();
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // timelineListener is only assigned in initPager, so this relies on onCreate having run
        // through.
        timelineListener.release();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // A load happens only with an empty list, so coming back to the screen after sylelins are
        // held does not fetch again.
        if (plurks.isEmpty()) {
            sylelinLoader.loadMore(plurkerId);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        Analytics.with(this).trackScreen("PlurkerTimeline");
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private void initSylelinLoader() {
        SylelinLoaderCallback loaderCallback =
                new SylelinLoaderCallback(this);

        sylelinLoader = new TimelineSylelinLoader(this, loaderCallback);
    }

    private void initViews() {
        initBackButton();
        initPager();
    }


    private void initBackButton() {
        backButton = (ImageButton) findViewById(R.id.back);
        backButton.setOnClickListener(new BackClickListener2(this));

        // Keep the back button clear of the status bar on KitKat and later
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The status bar height becomes the top margin; the cast requires the button's parent
            // to give it margin layout params.
            int topPadding = SylelinApplication.statusBarHeight;
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) backButton.getLayoutParams();
            params.topMargin = topPadding;
            backButton.setLayoutParams(params);
        }
    }

    private void initPager() {
        profileFragment = new PlurkerProfileFragment();
        statsFragment = new PlurkerStatsFragment();

        InfoPagerAdapter adapter = new InfoPagerAdapter(this, f());
        infoPager.setAdapter(adapter);
        // Page 0 is selected before the indicator is attached, so the indicator starts on the same
        // page as the pager.
        infoPager.setCurrentItem(0);
        pagerIndicator.setViewPager(infoPager);

        // Created ahead of the fragment because it is handed to setTimelineListener and its
        // listener field to bindList below.
        timelineListener = new TimelineFragmentListener(this);
        EnumSet<TimelineOption> defaultOptions = SylelinTimelineFragment.DEFAULT_OPTIONS;
        // Shows dates on the timeline and on each sylelin, plus a blank header.
        timelineFragment = SylelinTimelineFragment.newInstance(EnumSet.of(
                TimelineOption.SHOW_DATE_ON_TIMELINE,
                TimelineOption.SHOW_DATE_ON_SYLELIN,
                TimelineOption.SHOW_BLANK_HEADER
        ));
        timelineFragment.setTimelineListener(timelineListener);

        f().a().a(R.id.sylelin_list_fragment, timelineFragment).b();
        // The list is bound to the listener's listener after the fragment has been placed in the
        // sylelin_list_fragment container.
        timelineFragment.bindList(timelineListener.listener);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // Each accepted call asks the loader for the next page of this plurker's sylelins by id.
        if (canLoadMore) {
            sylelinLoader.loadMore(plurkerId);
        }
    }

    @Override
    public void onSylelinClicked(Sylelin sylelin) {

    }

    public void closeWithAnimation() {
        PlurkerTimeline.this.finish();
        // Called right after finish, so closing uses the slide_in_left and slide_out_right
        // animations in place of the default transition.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
}
