/*
 * Shows one plurker's profile header above a two-page pager: page 0 holds the timeline and page 1
 * the responses, both fetched through PublicPlurksLoader. onCreate works out which plurker to show
 * from one of three intent extras and builds the toolbar and header. It then attaches both the
 * activity's page listener and the tab indicator's listener to the pager, and requests the first
 * timeline page while the pager stays invisible. loadMore and onResume choose the list from
 * viewPager.getCurrentItem(): page 0 maps to loadData(false) and any other page to loadData(true).
 * The public lists and flags are shared with the helper objects, each of which is constructed with
 * this activity.
 */
package com.sylelin.android.ui.plurkertimeline;

import listeners.PageChangeListener;
import listeners.TimelineListener;

import display.BigImageLoader;
import theme.ThemeColors;

import drawables.GradientBackground;

import images.ImageRequests;

import utils.ResourceUtils;

import blocks.ActionBlock;
import blocks.LoadState;
import blocks.RefreshHelper;
import blocks.SessionState;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.sylelin.android.MainTabsActivity;
import com.sylelin.android.R;
import com.sylelin.android.data.sylelin.Sylelin;
import com.sylelin.android.data.sylelin.PublicPlurksLoader;
import com.sylelin.android.data.plurker.Plurker;
import com.sylelin.android.data.plurker.Plurkers;
import com.sylelin.android.data.user.User;
import com.sylelin.android.util.view.SylelinAutoScaleTextView;

import base.BaseActivity;
import tabs.TabIndicator;

import java.util.LinkedList;

import callbacks.ItemCallback;

import pager.ImageTapListener;
import pager.TimelinePagerAdapter;

import pl.droidsonroids.gif.GifImageView;

import icons.IconText;

import actions.ActionHandler;

import controllers.ClickHandler;
import controllers.LoaderCallback;
import controllers.TabController;

public class PlurkerTimeline extends BaseActivity implements TimelineListener {

    /**
     * Works with the loader's isListReachEnd to gate loadMore. It starts true, so the first
     * request is not blocked by this flag.
     */
    public boolean hasMore = true;

    /**
     * -1 means no id is known. It stays -1 when only a nickname was passed and the cache had no
     * match, or when no extra was passed at all.
     */
    public long plurkerId = -1;
    public String plurkerNickname = null;

    public Plurker plurker = null;
    public boolean isPremium = false;


    /**
     * Items for page 0 (timeline) and page 1 (responses). onResume checks their sizes to decide
     * whether the current page still needs its first load.
     */
    public final LinkedList timelineItems = new LinkedList();
    public final LinkedList responseItems = new LinkedList();

    public long userId;
    public TextView backIcon, actionIcon, menuIcon;
    public GifImageView loadingView;
    public ViewPager viewPager;

    public TabController tabController;

    /**
     * onResume shows the pager only when this is true. Until then it keeps the pager invisible.
     */
    public boolean pagerReady = false;
    public Drawable pageBackground = null;
    public PublicPlurksLoader publicPlurksLoader;
    public ImageRequests imageLoader;

    /**
     * These helpers are created during field initialization, before onCreate runs, so every view
     * field is still null when their constructors receive this activity.
     */
    public final LoaderCallback loaderCallback = new LoaderCallback(this);
    public final ItemCallback itemCallback = new ItemCallback(4, this);


    public ImageView bigImage;
    public BigImageLoader bigImageLoader;

    public ViewGroup toolbarContainer;

    public RelativeLayout profileHeader;
    public ImageView coverImage;
    public ViewGroup nameContainer;
    public SylelinAutoScaleTextView displayNameView;
    public View headerBackground;
    public ImageView badgeView;
    public SylelinAutoScaleTextView nicknameView;

    public int contentWidth;

    public ActionBlock topAction = null;
    public ActionBlock bottomAction = null;

    public ActionBlock leftAction = null;
    public ActionBlock rightAction = null;

    public ActionBlock footerAction = null;

    public LoadState loadState = null;
    public SessionState sessionState = null;

    public RefreshHelper refreshHelper;

    /**
     * onCreate checks PLURKER_ID before PLURKER_NAME, so this extra takes precedence if an intent
     * carries both.
     */
    public static void startWithId(Context context, long id) {
        Intent intent = new Intent();
        intent.putExtra("PLURKER_ID", id);
        intent.setClass(context, PlurkerTimeline.class);
        context.startActivity(intent);
    }

    /**
     * With this entry point, plurkerId is filled in only if the nickname is found in the Plurkers
     * cache.
     */
    public static void startWithNickname(Context context, String nickname) {
        Intent intent = new Intent();
        intent.putExtra("PLURKER_NAME", nickname);
        intent.setClass(context, PlurkerTimeline.class);
        context.startActivity(intent);
    }

    public final ClickHandler clickListener = new ClickHandler(this);
    public final PageChangeListener pageChangeListener = new PageChangeListener(8, this);
    public final ActionHandler actionListener = new ActionHandler(this);

    @Override
    public final boolean loadMore() {
        // Any page other than 0 counts as the responses list. For example, on page 1 with hasMore
        // true and the responses list not at its end, this calls loadData(true) and returns true.
        boolean isLoadingResponses = viewPager.getCurrentItem() != 0;
        if (hasMore && !publicPlurksLoader.isListReachEnd(isLoadingResponses)) {
            publicPlurksLoader.loadData(isLoadingResponses);
            return true;
        }
        // Returns false when no request was issued, either because hasMore is false or because the
        // loader reports the end of that list.
        return false;
    }

    @Override
    public final void onDataLoaded() {

    }

    @Override
    public final void onSylelinChanged(Sylelin sylelin) {

    }

    @Override
    public final void onBackPressed() {
        // When this activity is the root of its task, back opens MainTabsActivity and finishes
        // this one instead of leaving the task empty.
        if (isTaskRoot()) {
            startActivity(new Intent(this, MainTabsActivity.class));
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_timeline_plurkertimeline);
        imageLoader = ImageRequests.with(this);
        loadingView = findViewById(R.id.loading);
        ImageRequests.with(this).into(loadingView);

        // user.id is read without a null check, so getUser must return a signed-in user whenever
        // this activity is created.
        Plurker user = User.INSTANCE.getUser();
        this.userId = user.id;
        this.isPremium = user.premium;

        Intent intent = getIntent();

        if (intent.hasExtra("PLURKER_ID")) {
            plurkerId = intent.getLongExtra("PLURKER_ID", -1);
            plurker = Plurkers.instance.get(plurkerId);
        } else if (intent.hasExtra("PLURKER_NAME")) {
            plurkerNickname = intent.getStringExtra("PLURKER_NAME");
            plurker = Plurkers.instance.getByNickname(plurkerNickname);
            if (plurker != null) plurkerId = plurker.id;
        } else {
            // The fallback "uid" extra is a string. Long.parseLong throws NumberFormatException on
            // non-numeric text, which would abort onCreate.
            String plurkererIdStr = intent.getStringExtra("uid");
            if (plurkererIdStr != null) {
                plurkerId = Long.parseLong(plurkererIdStr);
                plurker = Plurkers.instance.get(plurkerId);
            } else {
                plurkerId = -1;
            }
        }

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();

        TypedValue typedValue = new TypedValue();
        // contentWidth is the screen width minus two action-bar heights, for example 1080 - 168 -
        // 168 = 744 px. If the attribute does not resolve, contentWidth keeps its default of 0.
        if (getTheme().
                resolveAttribute(android.R.attr.actionBarSize, typedValue, true))
        {
            int actionbarHeight =
                    TypedValue.complexToDimensionPixelSize(typedValue.data, getResources().getDisplayMetrics());
            contentWidth = displayMetrics.widthPixels - actionbarHeight - actionbarHeight;
        }

        toolbarContainer = findViewById(R.id.toolbar_container);
        backIcon = findViewById(R.id.back_icon);
        backIcon.setText(IconText.create(18, 0, "\uf04e", ""));
        backIcon.setOnClickListener(clickListener);

        actionIcon = toolbarContainer.findViewById(R.id.action_icon);
        actionIcon.setText(IconText.create(18, 0, "\uf043", ""));
        actionIcon.setVisibility(View.GONE);
        actionIcon.setOnClickListener(clickListener);

        menuIcon = toolbarContainer.findViewById(R.id.menu_icon);
        menuIcon.setText(IconText.create(18, 0, "\uf022", ""));
        menuIcon.setOnClickListener(clickListener);
        menuIcon.setVisibility(View.GONE);

        profileHeader = findViewById(R.id.profile_header);
        coverImage = findViewById(R.id.cover);

        nameContainer = findViewById(R.id.display_name_container);
        displayNameView = findViewById(R.id.display_name);
        headerBackground = findViewById(R.id.header_background);

        headerBackground.setBackground(new GradientBackground(this));

        badgeView = findViewById(R.id.display_name_badge);
        nicknameView = findViewById(R.id.nickname);
        bigImage = findViewById(R.id.big_image);

        int profileBackground = ThemeColors.current.getColor("profile.background");

        profileHeader.setBackgroundColor(profileBackground);

        displayNameView.setTextColor(ThemeColors.current.getColor("profile.displayName.foreground"));

        // Falls back to 24dp when the system status bar height is unavailable
        int statusBarHeight = ResourceUtils.getDimensionPixelSize("status_bar_height", "dimen", "android", Resources.getSystem());
        if (statusBarHeight == 0) statusBarHeight = com.bumptech.glide.c_2.g(24);

        // Pushing the toolbar down by the status bar height stops the two from overlapping.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) toolbarContainer.getLayoutParams();
        marginLayoutParams.topMargin = statusBarHeight;
        toolbarContainer.setLayoutParams(marginLayoutParams);

        bigImageLoader = new  BigImageLoader(bigImage);
        bigImageLoader.tapListener = new ImageTapListener(14,this);

        tabController = new TabController(this, actionListener);


        viewPager = (ViewPager) findViewById(R.id.pager);


        // The adapter has two pages, matching the 0/1 indices that loadMore and onResume rely on.
        TimelinePagerAdapter pagerAdapter = new TimelinePagerAdapter(this, getSupportFragmentManager(), 2);

        viewPager.setAdapter(pagerAdapter);

        viewPager.addOnPageChangeListener(pageChangeListener);

        // The pager stays hidden and the loading view stays visible until pagerReady is set.
        viewPager.setVisibility(View.INVISIBLE);

        // Link the tab indicator to the pager
        TabIndicator tabIndicator = tabController.tabIndicator;
        // The indicator needs both the pager reference and its own listener so the tabs follow
        // swipes; it runs alongside pageChangeListener.
        tabIndicator.viewPager = viewPager;
        viewPager.addOnPageChangeListener(tabIndicator.pageChangeListener);


        // The loader is built only after plurkerId and plurkerNickname are resolved. The first
        // request always fetches the timeline list (false).
        publicPlurksLoader = new PublicPlurksLoader(this, plurkerId, plurkerNickname, loaderCallback);
        publicPlurksLoader.loadData(false);

        loadingView.setVisibility(View.VISIBLE);

        // The header is filled from cached data straight away only when the plurker was found.
        // Otherwise these views are left as they are here.
        if (plurker != null) {
            bigImageLoader.load(plurker.bigImageUrl, true);
            displayNameView.setFittedText(contentWidth, plurker.displayName);
            nicknameView.setFittedText(contentWidth, plurker.displayName);
        }
    }




    @Override
    public final void onResume() {
        super.onResume();

        // A page reloads on resume only when its own list is empty. For example, returning on page
        // 1 with no responses calls loadData(true), while a filled timeline on page 0 triggers
        // nothing.
        int currentPage = viewPager.getCurrentItem();
        if (((currentPage == 0) && (timelineItems.size() == 0)) ||
                ((currentPage == 1) && (responseItems.size() == 0))) {
            publicPlurksLoader.loadData(currentPage == 0 ? false : true);
        }
        // Resuming re-applies the visibility that pagerReady implies, so a pager that is not yet
        // ready stays hidden.
        if (pagerReady) {
            viewPager.setVisibility(View.VISIBLE);
        } else {
            viewPager.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {

    }
}
