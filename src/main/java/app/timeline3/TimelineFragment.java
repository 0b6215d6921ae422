/*
 * Lists sylelin entities in a RecyclerView and starts a view-model coroutine for each item action
 * that the cells report. newInstance stores the operation set and screen name in the arguments.
 * onCreate reads them back, and onCreateView builds the binding, both popup windows, the refresh
 * wiring, the header and the adapters. A new list arrives through submitPlurks, which moves an
 * anchor sylelin to the front, lets the AdManager mix in ads and hands the result to the timeline
 * adapter. createViewHolder and bindSylelinItem then build and fill each cell from that adapter's
 * current list, reading the shared operations set and highlightedSylelinId.
 */
package app.timeline3;

import app.binding.SylelinCellBinding;
import binding.TimelineBinding;

import header.HeaderProvider;

import app.sylelin.reaction.ReactionViewModel;
import app.sylelin.reaction.ToggleReactionLambda;

import floataction.FloatActionPanel;

import app.feed2.SetBookmarkJob;
import app.feed2.ForumFetchContinuation;
import app.feed2.TimelineScreenViewModel;
import app.feed2.ForumUpdateContinuation;
import app.feed2.UnlikeSylelinJob;
import app.feed2.MuteSylelinJob;
import app.feed2.UnreplurkSylelinJob;
import app.feed2.LikeSylelinJob;
import app.feed2.RefreshTimelineJob;
import app.feed2.UnmuteSylelinJob;
import app.feed2.LikeEventParams;
import app.timeline3.TimelineAdapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.sylelin.android.data.ad.AdManager;
import com.sylelin.android.data.bookmark.Bookmark;
import com.sylelin.android.data.plurker.Plurker;
import com.sylelin.android.data.plurker.Plurkers;
import com.sylelin.android.data.user.User;
import com.sylelin.android.data.user.UserObject;
import com.sylelin.android.kotlin.common.view.custom.GifRefreshLayout;
import com.sylelin.android.kotlin.reactions.view.list.ReactionsListView;
import com.sylelin.android.kotlin.view.SylelinLoadingView;
import com.sylelin.android.util.view.SylelinTextButton;

import io.writeopia.loadingbutton.customViews.CircularProgressButton;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.feed.flow.SylelinRepository;

import app.sheet.BonesSylelinPanel;
import app.sheet.SlideUpWindow;
import app.sheet.TagSelectorView;

import coroutines.BuildersKt;

import app.browser.CounterBadge;
import app.widget.ActionButtonBase;
import app.browser.PostActionListener;

import app.event.model.EventReceiver;
import app.event.model.Refreshable;

import compat.FontCompatHelper;

import app.browser.ItemActions;

import app.editor.input2.ActionListener;

import app.viewbinding.ViewBindingProperty;

import lazy.LazyHolder;
import kotlin.LazyThreadSafetyMode;

import lazyinit.LazyFactory;

import app.core.SwitchLambda;

import theme.ThemeColors;

import app.views.ViewFinder;

import app.dispatch5.SylelinViewHolder;

import app.util3.EmptyList;
import app.util3.CollectionUtils;

import app.sylelin.cell.SylelinCellViewHolder;

import app.report.ErrorReporter;

import app.emoticon.TaskRunnable;

import app.reactions.ReactionEntity;

import forum.ForumRoleModel;
import loader.BitmapLoader;

import app.timeline.adapter.TimelineItemAdapter;

import app.analytics.AnalyticsHelper;

import app.adapter.DialogUtils;

import app.account.DialogConfirmListener;


import callback.BookmarkMenuCallback;

import scroll.ScrollTopFabController;
import app.glide.DispatchScrollListener;
import app.timeline3.TimelineScrollListener;

import app.model5.MaskVisibility;

import timeline.TimelineOperation;

import app.home.TopicTimelineFragment;

import app.profile.model.SylelinEntity;

import app.dispatch4.Dispatcher;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

/**
 * Timeline screen that shows a list of plurks and forwards item actions to the view models. Which
 * features are active (date bars, unread state, refresh, ads, load-more footer) is decided by the
 * TimelineOperation values in operations.
 */
public class TimelineFragment extends Fragment implements PostActionListener, Refreshable {

    /**
     * Holds the single property reference used as the key into viewBindingDelegate. getBinding
     * reads with index 0 and onCreateView writes with index 0, so both must keep using the same
     * entry.
     */
    public static final KProperty[] BINDING_PROPERTIES;
    public static final FontCompatHelper companion;
    /**
     * Read only in onCreateView, where the view it creates is added to headerContainer. Setting it
     * after the view exists changes nothing until the view is created again.
     */
    public HeaderProvider headerProvider;
    /**
     * Holds whatever createAdView returned for the current view. The createAdView in this class
     * returns null, so the field stays null unless an overriding class returns a panel.
     * onCreateView also registers that panel as a scroll listener.
     */
    public FloatActionPanel bannerAd;
    /**
     * Filled from the SCREEN_NAME argument in onCreate, or "" when that argument is absent. Each
     * view holder receives it when created, and onResume logs it as the screen view.
     */
    public String screenName;
    /**
     * Set directly by newInstance, not through the arguments bundle. An instance built any other
     * way gets the AdManager that onCreate creates while this is still null. onDestroy calls its
     * onDestroy.
     */
    public AdManager adManager;
    /**
     * Written by submitPlurks and read by createViewHolder, so only holders created after a submit
     * see the new value.
     */
    public boolean hasAnchorSylelin;
    /**
     * Created in onCreateView with giftCallback. onItemRefreshed binds and shows it, and
     * onDestroyView dismisses it when visible. It is null until the first view is created.
     */
    public BonesSylelinPanel sendGiftWindow;
    /**
     * Created in onCreateView. Its getter hands it back without a null check, so
     * isBookmarkEditorShowing, openBookmarkEditor and onBookmarkUpdated need the view to have been
     * created.
     */
    public TagSelectorView bookmarkEditorMenuWindow;
    /**
     * Assigned only in onAttach, from the host context or else from the parent fragment, whichever
     * implements ItemActions. If neither does, it keeps its previous value, which is null on a new
     * instance.
     */
    public ItemActions listener;
    public ActionListener actionListener;
    /**
     * Created in onCreateView only when APPEND_LOADING_MORE_CELL is enabled, so finishLoadingMore
     * has to handle null.
     */
    public LoadMoreFooter loadMoreFooter;
    public ViewBinder pagingHelper;
    /**
     * The three view-model holders are typed Object and cast to LazyHolder by the getters. Each
     * value is built on its first getValue call, not in the constructor. LazyThreadSafetyMode.NONE
     * requests no synchronisation for that first build.
     */
    public final Object timelineViewModel;
    public final Object reactionViewModel;
    public final Object unusedLazyState;
    /**
     * Stores the TimelineBinding that onCreateView builds. getBinding reads it back with
     * BINDING_PROPERTIES[0].
     */
    public final ViewBindingProperty viewBindingDelegate;
    /**
     * A single scroll listener serves the whole lifetime of the instance, across view re-creation.
     * onCreateView sets it as the RecyclerView's scroll-view callbacks and adds the ad panel to
     * its listeners list. scrollToTop reports a scroll to 0 through it.
     */
    public final TimelineScrollListener menuHolder;
    /**
     * Starts as an empty set. onCreate replaces it with the OPERATIONS argument, which is null
     * when that argument is missing or not an EnumSet. isOperationEnabled treats null as nothing
     * enabled.
     */
    public EnumSet operations;
    public long highlightedSylelinId;
    /**
     * Four lazily built adapters. timelineAdapter holds the sylelin list that bindSylelinItem
     * reads, and the leading and trailing ones are fully refreshed after each submitPlurks.
     * wrapperAdapter is the one actually attached to the RecyclerView.
     */
    public final LazyHolder timelineAdapter;
    public final LazyHolder leadingAdapter;
    public final LazyHolder trailingAdapter;
    public final LazyHolder wrapperAdapter;
    public final TimelineDiffCallback diffCallback;
    /**
     * Passed to the BonesSylelinPanel each time onCreateView creates it.
     */
    public final Dispatcher giftCallback;
    /** The list last handed to the adapter; until its diff is applied, the adapter's currentList is the one before it. */
    public List submittedPlurks = EmptyList.INSTANCE;

    static {
        // The name and getter signature only identify the delegated property. The reference is
        // used here solely as the key for viewBindingDelegate.
        PropertyReference1Impl viewBindingProperty = new PropertyReference1Impl(TimelineFragment.class, "viewBinding",
                "getViewBinding()Lcom/sylelin/android/databinding/SylelinListBinding;", 0);
        BINDING_PROPERTIES = new KProperty[]{viewBindingProperty};
        companion = new FontCompatHelper(14);
        EnumSet.allOf(TimelineOperation.class);
    }

    /**
     * Only wrappers are built here. Each view model and adapter is a lazy holder whose lambda runs
     * on first access, so constructing the fragment does no view-model or adapter work.
     */
    public TimelineFragment() {
        OwnerHolder timelineOwner = new OwnerHolder(this, 0);
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
        this.timelineViewModel = LazyFactory.lazy(mode, new SwitchLambda(25, this, timelineOwner));
        OwnerHolder reactionOwner = new OwnerHolder(this, 1);
        this.reactionViewModel = LazyFactory.lazy(mode, new SwitchLambda(26, this, reactionOwner));
        OwnerHolder thirdOwner = new OwnerHolder(this, 2);
        this.unusedLazyState = LazyFactory.lazy(mode, new SwitchLambda(27, this, thirdOwner));
        this.viewBindingDelegate = com.bumptech.glide.e_2.J(this);
        this.menuHolder = new TimelineScrollListener(this);
        this.operations = EnumSet.noneOf(TimelineOperation.class);
        // -1 means no sylelin is highlighted. Any real sylelin id compared against it in bindSylelinItem
        // will not match.
        this.highlightedSylelinId = -1L;
        // The first getTimelineAdapter call creates the adapter, whether it comes from
        // submitPlurks, bindSylelinItem or refresh.
        this.timelineAdapter = LazyFactory.lazy(new TimelineLambda(this, 0));
        this.leadingAdapter = LazyFactory.lazy(new TimelineLambda(this, 2));
        this.trailingAdapter = LazyFactory.lazy(new TimelineLambda(this, 3));
        this.wrapperAdapter = LazyFactory.lazy(new TimelineLambda(this, 4));
        this.diffCallback = new TimelineDiffCallback(0);
        this.giftCallback = new Dispatcher(7, this);
    }

    /**
     * Example: newInstance(EnumSet.of(TimelineOperation.REFRESH), null) stores that set under
     * OPERATIONS and "plurker_timeline" under SCREEN_NAME. onCreateView later turns on
     * pull-to-refresh, and because adManager is null, onCreate creates one.
     */
    public static final TimelineFragment newInstance(EnumSet operations, AdManager adManager) {
        TimelineFragment fragment = new TimelineFragment();
        Bundle args = new Bundle();
        args.putSerializable("OPERATIONS", operations);
        args.putString("SCREEN_NAME", "plurker_timeline");
        fragment.setArguments(args);
        fragment.adManager = adManager;
        return fragment;
    }

    /**
     * Convenience entry point. It always submits without an anchor sylelin and without the
     * self-refresh flag.
     */
    public static void reloadPlurks(TimelineFragment fragment, List plurks) {
        // With no anchor, submitPlurks highlights the user's pinned sylelin id, or nothing (-1)
        // when no user object exists.
        fragment.submitPlurks(plurks, false, null);
    }

    /**
     * Needs the binding, so it works only after onCreateView; onStart and refresh call it. The
     * date bar blends the content background with the timeline background at 0.7. bindSylelinItem
     * blends the same two colours at 0.4 for each cell's date text.
     */
    public final void applyThemeColors() {
        this.getBinding().rootLayout.setBackgroundColor(ThemeColors.current.getColor("timeline.background"));
        this.getBinding().dateBarBackground.setBackgroundColor(ThemeColors.blend(ThemeColors.current.getColor("sylelinContent.background"), 0.7f, ThemeColors.current.getColor("timeline.background")));
    }

    /**
     * Overridable factory. onCreateView calls it only when APPEND_LOADING_MORE_CELL is enabled.
     */
    public LoadMoreFooter createLoadMoreFooter() {
        return new LoadMoreFooter();
    }

    /**
     * Called from onDestroy. A null adManager is skipped.
     */
    public void destroyAds() {
        AdManager adManager = this.adManager;
        if (adManager != null) {
            adManager.onDestroy();
        }
    }

    /**
     * The isAdded check makes a load that finishes after the fragment is detached return without
     * touching the footer. The footer is also null when APPEND_LOADING_MORE_CELL is off.
     */
    public final void finishLoadingMore() {
        if (this.isAdded()) {
            LoadMoreFooter footer = this.loadMoreFooter;
            if (footer != null) {
                footer.setLoading(false);
            }
        }
    }

    /**
     * 8 is View.GONE. setRefreshing(false) then calls finishRefresh on the refresh layout, so one
     * call both hides the loading view and ends a pull-to-refresh. Requires the binding.
     */
    public final void hideLoading() {
        this.getBinding().loadingView.setVisibility(8);
        this.setRefreshing(false);
    }

    public final TagSelectorView getBookmarkEditorMenuWindow() {
        return this.bookmarkEditorMenuWindow;
    }

    /**
     * The view shown above the list when the header is visible (a profile header's blank space on a
     * plurker's timeline). Set it before the view is created.
     */
    public final void setPagingHelper(ViewBinder pagingHelper) {
        this.pagingHelper = pagingHelper;
    }

    public final void setHeaderProvider(HeaderProvider headerProvider) {
        this.headerProvider = headerProvider;
    }

    /** The scroll callbacks of the list; listeners added here follow its scrolling. */
    public final TimelineScrollListener getScrollListener() {
        return this.menuHolder;
    }

    /** The header row above the list shows only with SHOW_HEADER_VIEW. */
    public boolean isHeaderViewVisible() {
        return this.isOperationEnabled(TimelineOperation.SHOW_HEADER_VIEW);
    }

    /**
     * Hook for subclasses. onCreateView keeps a non-null panel in bannerAd and registers it as a
     * scroll listener; this null return registers nothing.
     */
    public FloatActionPanel createAdView(RelativeLayout rootLayout) {
        return null;
    }

    public View createContentView(View container) {
        return null;
    }

    /**
     * getTitle and getSubtitle are read each time a view holder is created and passed into its
     * constructor. Both return null here.
     */
    public String getTitle() {
        return null;
    }

    public String getSubtitle() {
        return null;
    }

    // Inflates the sylelin cell; every looked-up view has to be present in the layout.
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parentView) {
        // Inflated with attachToRoot false because the RecyclerView attaches holder views itself.
        // n always holds the id being looked up. When a lookup returns null, the break leaves the
        // labelled block and the exception after it names that id's resource. Many lookups only
        // check that the view is present; only the views passed to SylelinCellBinding are kept.
        View view = LayoutInflater.from(parentView.getContext()).inflate(2131493147, parentView, false);
        int n;
        lookup: {
            n = 2131296396;
            RelativeLayout timebreak_div = (RelativeLayout) ViewFinder.findChildViewById(view, n);
            if (timebreak_div == null) break lookup;
            n = 2131296408;
            ImageView timecapsule_div = (ImageView) ViewFinder.findChildViewById(view, n);
            if (timecapsule_div == null) break lookup;
            n = 2131296415;
            View description_warpper = ViewFinder.findChildViewById(view, n);
            if (description_warpper == null) break lookup;
            n = 2131296453;
            if ((CircularProgressButton) ViewFinder.findChildViewById(view, n) == null) break lookup;
            n = 2131296455;
            TextView timer_text = (TextView) ViewFinder.findChildViewById(view, n);
            if (timer_text == null) break lookup;
            n = 2131296457;
            TextView tinyText = (TextView) ViewFinder.findChildViewById(view, n);
            if (tinyText == null) break lookup;
            n = 2131296493;
            SylelinTextButton to_user_name = (SylelinTextButton) ViewFinder.findChildViewById(view, n);
            if (to_user_name == null) break lookup;
            n = 2131296550;
            if ((TextView) ViewFinder.findChildViewById(view, n) == null) break lookup;
            n = 2131296599;
            if ((TextView) ViewFinder.findChildViewById(view, n) == null) break lookup;
            n = 2131296613;
            if ((CircularProgressButton) ViewFinder.findChildViewById(view, n) == null) break lookup;
            n = 2131296730;
            if ((RelativeLayout) ViewFinder.findChildViewById(view, n) == null) break lookup;
            n = 2131296859;
            if ((TextView) ViewFinder.findChildViewById(view, n) == null) break lookup;
            n = 2131296860;
            if ((TextView) ViewFinder.findChildViewById(view, n) == null) break lookup;
            n = 2131296861;
            if ((RelativeLayout) ViewFinder.findChildViewById(view, n) == null) break lookup;
            n = 2131296967;
            if ((TextView) ViewFinder.findChildViewById(view, n) == null) break lookup;
            n = 2131297047;
            View dividerView = ViewFinder.findChildViewById(view, n);
            if (dividerView == null) break lookup;
            n = 2131297073;
            View markerView = ViewFinder.findChildViewById(view, n);
            if (markerView == null) break lookup;
            n = 2131297074;
            ImageView avatarView = (ImageView) ViewFinder.findChildViewById(view, n);
            if (avatarView == null) break lookup;
            n = 2131297075;
            if ((TextView) ViewFinder.findChildViewById(view, n) == null) break lookup;
            n = 2131297076;
            TextView titleText = (TextView) ViewFinder.findChildViewById(view, n);
            if (titleText == null) break lookup;
            n = 2131297077;
            ImageView iconView = (ImageView) ViewFinder.findChildViewById(view, n);
            if (iconView == null) break lookup;
            n = 2131297078;
            TextView labelText = (TextView) ViewFinder.findChildViewById(view, n);
            if (labelText == null) break lookup;
            n = 2131297079;
            SylelinTextButton textButton = (SylelinTextButton) ViewFinder.findChildViewById(view, n);
            if (textButton == null) break lookup;
            n = 2131297085;
            TextView extraText = (TextView) ViewFinder.findChildViewById(view, n);
            if (extraText == null) break lookup;
            n = 2131297091;
            if ((LinearLayout) ViewFinder.findChildViewById(view, n) == null) break lookup;
            n = 2131297092;
            if ((LinearLayout) ViewFinder.findChildViewById(view, n) == null) break lookup;
            n = 2131297094;
            if ((LinearLayout) ViewFinder.findChildViewById(view, n) == null) break lookup;
            n = 2131297095;
            if ((TextView) ViewFinder.findChildViewById(view, n) == null) break lookup;
            n = 2131297096;
            if ((TextView) ViewFinder.findChildViewById(view, n) == null) break lookup;
            n = 2131297097;
            LinearLayout contentLayout = (LinearLayout) ViewFinder.findChildViewById(view, n);
            if (contentLayout == null) break lookup;
            n = 2131297098;
            if ((LinearLayout) ViewFinder.findChildViewById(view, n) == null) break lookup;
            n = 2131297099;
            if ((RelativeLayout) ViewFinder.findChildViewById(view, n) == null) break lookup;
            n = 2131297100;
            if ((RelativeLayout) ViewFinder.findChildViewById(view, n) == null) break lookup;
            n = 2131297101;
            if ((CheckBox) ViewFinder.findChildViewById(view, n) == null) break lookup;
            n = 2131297102;
            if ((CheckBox) ViewFinder.findChildViewById(view, n) == null) break lookup;
            n = 2131297103;
            if ((TextView) ViewFinder.findChildViewById(view, n) == null) break lookup;
            n = 2131297104;
            if (ViewFinder.findChildViewById(view, n) == null) break lookup;
            n = 2131297105;
            if ((ProgressBar) ViewFinder.findChildViewById(view, n) == null) break lookup;
            n = 2131297106;
            if ((RadioButton) ViewFinder.findChildViewById(view, n) == null) break lookup;
            n = 2131297107;
            if ((RadioButton) ViewFinder.findChildViewById(view, n) == null) break lookup;
            n = 2131297108;
            if ((ImageView) ViewFinder.findChildViewById(view, n) == null) break lookup;
            n = 2131297109;
            if ((TextView) ViewFinder.findChildViewById(view, n) == null) break lookup;
            n = 2131297110;
            if ((TextView) ViewFinder.findChildViewById(view, n) == null) break lookup;
            n = 2131297111;
            if ((LinearLayout) ViewFinder.findChildViewById(view, n) == null) break lookup;
            n = 2131297112;
            if ((RelativeLayout) ViewFinder.findChildViewById(view, n) == null) break lookup;
            n = 2131297113;
            if ((RelativeLayout) ViewFinder.findChildViewById(view, n) == null) break lookup;
            n = 2131297114;
            if ((CheckBox) ViewFinder.findChildViewById(view, n) == null) break lookup;
            n = 2131297115;
            if ((CheckBox) ViewFinder.findChildViewById(view, n) == null) break lookup;
            n = 2131297116;
            if ((TextView) ViewFinder.findChildViewById(view, n) == null) break lookup;
            n = 2131297117;
            if (ViewFinder.findChildViewById(view, n) == null) break lookup;
            n = 2131297118;
            if ((ProgressBar) ViewFinder.findChildViewById(view, n) == null) break lookup;
            n = 2131297119;
            if ((RadioButton) ViewFinder.findChildViewById(view, n) == null) break lookup;
            n = 2131297120;
            if ((RadioButton) ViewFinder.findChildViewById(view, n) == null) break lookup;
            n = 2131297121;
            if ((ImageView) ViewFinder.findChildViewById(view, n) == null) break lookup;
            n = 2131297122;
            if ((TextView) ViewFinder.findChildViewById(view, n) == null) break lookup;
            n = 2131297123;
            if ((TextView) ViewFinder.findChildViewById(view, n) == null) break lookup;
            n = 2131297124;
            if ((LinearLayout) ViewFinder.findChildViewById(view, n) == null) break lookup;
            n = 2131297125;
            if ((RelativeLayout) ViewFinder.findChildViewById(view, n) == null) break lookup;
            n = 2131297126;
            if ((RelativeLayout) ViewFinder.findChildViewById(view, n) == null) break lookup;
            n = 2131297127;
            if ((CheckBox) ViewFinder.findChildViewById(view, n) == null) break lookup;
            n = 2131297128;
            if ((CheckBox) ViewFinder.findChildViewById(view, n) == null) break lookup;
            n = 2131297129;
            if ((TextView) ViewFinder.findChildViewById(view, n) == null) break lookup;
            n = 2131297130;
            if (ViewFinder.findChildViewById(view, n) == null) break lookup;
            n = 2131297131;
            if ((ProgressBar) ViewFinder.findChildViewById(view, n) == null) break lookup;
            n = 2131297132;
            if ((RadioButton) ViewFinder.findChildViewById(view, n) == null) break lookup;
            n = 2131297133;
            if ((RadioButton) ViewFinder.findChildViewById(view, n) == null) break lookup;
            n = 2131297134;
            if ((ImageView) ViewFinder.findChildViewById(view, n) == null) break lookup;
            n = 2131297135;
            if ((TextView) ViewFinder.findChildViewById(view, n) == null) break lookup;
            n = 2131297136;
            if ((TextView) ViewFinder.findChildViewById(view, n) == null) break lookup;
            n = 2131297137;
            if ((LinearLayout) ViewFinder.findChildViewById(view, n) == null) break lookup;
            n = 2131297138;
            if ((RelativeLayout) ViewFinder.findChildViewById(view, n) == null) break lookup;
            n = 2131297139;
            if ((RelativeLayout) ViewFinder.findChildViewById(view, n) == null) break lookup;
            n = 2131297140;
            if ((CheckBox) ViewFinder.findChildViewById(view, n) == null) break lookup;
            n = 2131297141;
            if ((CheckBox) ViewFinder.findChildViewById(view, n) == null) break lookup;
            n = 2131297142;
            if ((TextView) ViewFinder.findChildViewById(view, n) == null) break lookup;
            n = 2131297143;
            if (ViewFinder.findChildViewById(view, n) == null) break lookup;
            n = 2131297144;
            if ((ProgressBar) ViewFinder.findChildViewById(view, n) == null) break lookup;
            n = 2131297145;
            if ((RadioButton) ViewFinder.findChildViewById(view, n) == null) break lookup;
            n = 2131297146;
            if ((RadioButton) ViewFinder.findChildViewById(view, n) == null) break lookup;
            n = 2131297147;
            if ((ImageView) ViewFinder.findChildViewById(view, n) == null) break lookup;
            n = 2131297148;
            if ((TextView) ViewFinder.findChildViewById(view, n) == null) break lookup;
            n = 2131297149;
            if ((TextView) ViewFinder.findChildViewById(view, n) == null) break lookup;
            n = 2131297150;
            if ((LinearLayout) ViewFinder.findChildViewById(view, n) == null) break lookup;
            n = 2131297151;
            if ((RelativeLayout) ViewFinder.findChildViewById(view, n) == null) break lookup;
            n = 2131297152;
            if ((RelativeLayout) ViewFinder.findChildViewById(view, n) == null) break lookup;
            n = 2131297153;
            if ((CheckBox) ViewFinder.findChildViewById(view, n) == null) break lookup;
            n = 2131297154;
            if ((CheckBox) ViewFinder.findChildViewById(view, n) == null) break lookup;
            n = 2131297155;
            if ((TextView) ViewFinder.findChildViewById(view, n) == null) break lookup;
            n = 2131297156;
            if (ViewFinder.findChildViewById(view, n) == null) break lookup;
            n = 2131297157;
            if ((ProgressBar) ViewFinder.findChildViewById(view, n) == null) break lookup;
            n = 2131297158;
            if ((RadioButton) ViewFinder.findChildViewById(view, n) == null) break lookup;
            n = 2131297159;
            if ((RadioButton) ViewFinder.findChildViewById(view, n) == null) break lookup;
            n = 2131297160;
            if ((ImageView) ViewFinder.findChildViewById(view, n) == null) break lookup;
            n = 2131297161;
            if ((TextView) ViewFinder.findChildViewById(view, n) == null) break lookup;
            n = 2131297162;
            if ((TextView) ViewFinder.findChildViewById(view, n) == null) break lookup;
            n = 2131297163;
            if ((Button) ViewFinder.findChildViewById(view, n) == null) break lookup;
            n = 2131297168;
            if ((Button) ViewFinder.findChildViewById(view, n) == null) break lookup;
            n = 2131297169;
            if ((TextView) ViewFinder.findChildViewById(view, n) == null) break lookup;
            n = 2131297171;
            SylelinTextButton actionButton = (SylelinTextButton) ViewFinder.findChildViewById(view, n);
            if (actionButton == null) break lookup;
            n = 2131297188;
            View spacerView = ViewFinder.findChildViewById(view, n);
            if (spacerView == null) break lookup;
            n = 2131297204;
            ReactionsListView reactionsListView = (ReactionsListView) ViewFinder.findChildViewById(view, n);
            if (reactionsListView == null) break lookup;
            n = 2131297216;
            if ((TextView) ViewFinder.findChildViewById(view, n) == null) break lookup;
            n = 2131297218;
            if ((TextView) ViewFinder.findChildViewById(view, n) == null) break lookup;
            n = 2131297220;
            if ((RelativeLayout) ViewFinder.findChildViewById(view, n) == null) break lookup;
            n = 2131297221;
            TextView footerText = (TextView) ViewFinder.findChildViewById(view, n);
            if (footerText == null) break lookup;
            n = 2131297223;
            LinearLayout footerLayout = (LinearLayout) ViewFinder.findChildViewById(view, n);
            if (footerLayout == null) break lookup;
            n = 2131297224;
            TextView footerLabel = (TextView) ViewFinder.findChildViewById(view, n);
            if (footerLabel == null) break lookup;
            // The inflated root itself is kept as the cell's RelativeLayout, so the layout's root
            // element must be a RelativeLayout or this cast throws.
            RelativeLayout rootLayout = (RelativeLayout) view;
            n = 2131297285;
            if ((CircularProgressButton) ViewFinder.findChildViewById(view, n) == null) break lookup;
            n = 2131297526;
            if (ViewFinder.findChildViewById(view, n) == null) break lookup;
            n = 2131297650;
            if ((CircularProgressButton) ViewFinder.findChildViewById(view, n) == null) break lookup;
            n = 2131297651;
            if ((CircularProgressButton) ViewFinder.findChildViewById(view, n) == null) break lookup;
            n = 2131297652;
            if ((CircularProgressButton) ViewFinder.findChildViewById(view, n) == null) break lookup;
            n = 2131297654;
            if ((CircularProgressButton) ViewFinder.findChildViewById(view, n) == null) break lookup;
            // Reached only when every lookup above found its view.
            SylelinCellBinding reactionsItemBinding = new SylelinCellBinding(timebreak_div, timecapsule_div,
                    description_warpper, timer_text, tinyText, to_user_name, dividerView, markerView, avatarView,
                    titleText, iconView, labelText, textButton, extraText, contentLayout, actionButton, spacerView,
                    reactionsListView, footerText, footerLayout, footerLabel, rootLayout);
            // These flags are captured when the holder is created, not when it is bound. Changing
            // hasAnchorSylelin later only affects holders created afterwards.
            boolean showDateOnSylelin = isOperationEnabled(TimelineOperation.SHOW_DATE_ON_SYLELIN);
            boolean anchorSylelin = hasAnchorSylelin;
            String screenName = this.screenName;
            String title = getTitle();
            String subtitle = getSubtitle();
            return new SylelinViewHolder(reactionsItemBinding, showDateOnSylelin, anchorSylelin, screenName, title, subtitle, this);
        }
        // n still holds the id of the first view that was not found, so the message names it.
        String resourceName = view.getResources().getResourceName(n);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    /**
     * Example: with a logged-in user whose id is 42, findPlurker(42) returns that user and
     * findPlurker(7) asks the Plurkers cache. With no logged-in user, every id goes to the cache.
     * A cache miss returns null, and bindSylelinItem then shows a snackbar instead of binding.
     */
    public Plurker findPlurker(long plurkerId) {
        Plurker user = User.INSTANCE.getUser();
        return user == null || plurkerId != user.id ? Plurkers.instance.get(plurkerId) : user;
    }

    public final ReactionViewModel getReactionViewModel() {
        return (ReactionViewModel) ((LazyHolder) this.reactionViewModel).getValue();
    }

    public final TimelineAdapter getTimelineAdapter() {
        return (TimelineAdapter) timelineAdapter.getValue();
    }

    public final TimelineScreenViewModel getTimelineViewModel() {
        return (TimelineScreenViewModel) ((LazyHolder) this.timelineViewModel).getValue();
    }

    public final TimelineBinding getBinding() {
        KProperty property = BINDING_PROPERTIES[0];
        return (TimelineBinding) this.viewBindingDelegate.getValue(this, property);
    }

    /**
     * True for TopicTimelineFragment and any class extending it.
     */
    public boolean isTopicTimeline() {
        return this instanceof TopicTimelineFragment;
    }

    /**
     * A null operations set disables every operation. onCreate produces one for a missing or
     * mistyped OPERATIONS argument.
     */
    public final boolean isOperationEnabled(TimelineOperation operation) {
        EnumSet operations = this.operations;
        return operations != null && operations.contains(operation);
    }

    public boolean isBookmarkEditorShowing() {
        // Uses the getter without a null check, so it needs onCreateView to have created the
        // window.
        return this.getBookmarkEditorMenuWindow().isVisible();
    }

    /**
     * Binds the sylelin at position in the adapter's current list, so position must be a valid index
     * into that list. Every branch below sets visibility both ways because view holders are
     * recycled and may still show a previous sylelin.
     */
    public void bindSylelinItem(RecyclerView.ViewHolder viewHolder, int position) {
        // This list and the one read for the previous item both come from getCurrentList. The
        // position and the neighbour check therefore refer to the list the adapter is displaying,
        // not to submittedPlurks.
        List timelineList = this.getTimelineAdapter().getCurrentList();
        SylelinEntity sylelin = (SylelinEntity) timelineList.get(position);
        Plurker plurker = this.findPlurker(sylelin.plurkerId);
        // When the author cannot be found, the else branch only shows a snackbar. No view in the
        // holder is changed by this call.
        if (plurker != null) {
            SylelinViewHolder sylelinViewHolder = (SylelinViewHolder) viewHolder;
            boolean shouldShowDateOnCard;
            // With SHOW_DATE_ON_TIMELINE on, the first item always shows a date. Any later item
            // shows one only when its yyyy-MM-dd day differs from the item above. Example: items
            // posted on days D, D and D+1 give true, false and true. With the operation off, no
            // cell shows the date.
            if (this.isOperationEnabled(TimelineOperation.SHOW_DATE_ON_TIMELINE)) {
                List previousList = this.getTimelineAdapter().getCurrentList();
                SylelinEntity previousSylelin = (SylelinEntity) CollectionUtils.getOrNull(position - 1, previousList);
                if (previousSylelin != null) {
                    // A new SimpleDateFormat is built on each bind and uses the default locale and
                    // time zone, so day boundaries follow the device settings.
                    DateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
                    String day = dayFormat.format(sylelin.posted);
                    shouldShowDateOnCard = !dayFormat.format(previousSylelin.posted).equals(day);
                } else {
                    shouldShowDateOnCard = true;
                }
            } else {
                shouldShowDateOnCard = false;
            }
            TimelineScreenViewModel timelineViewModel = this.getTimelineViewModel();
            long sylelinId = sylelin.id;
            // Tracks whether this sylelin's mask was lifted for the session. It is used further down
            // to decide whether the porn mask button shows.
            boolean isUnmasked = ((SylelinRepository) timelineViewModel.repository).seenIds.contains(sylelinId);
            // -1 never equals a real id, so nothing is highlighted when submitPlurks found neither
            // an anchor nor a pinned sylelin.
            sylelinViewHolder.isHighlighted = this.highlightedSylelinId == sylelin.id;
            // UNREAD_STATE decides whether unread colours can apply to the response-count
            // background. MUTE_STATE enables the cell's action buttons.
            boolean canReadSylelin = this.isOperationEnabled(TimelineOperation.UNREAD_STATE);
            boolean showMuteState = this.isOperationEnabled(TimelineOperation.MUTE_STATE);
            // The rest of the method reads sylelin, plurker, showUnread and user back from the
            // holder rather than from locals, so these assignments must stay before it.
            sylelinViewHolder.user = User.INSTANCE;
            SylelinCellViewHolder sylelinCell = sylelinViewHolder.contentController;
            sylelinCell.setActionsEnabled(showMuteState);
            sylelinCell.bind(sylelin);
            sylelinViewHolder.sylelin = sylelin;
            sylelinViewHolder.plurker = plurker;
            sylelinViewHolder.showUnread = canReadSylelin;
            SylelinCellBinding reactionsItemBinding = sylelinViewHolder.binding;
            // The holder itself is the click listener for the container, avatar and more button.
            // The listeners are set again on every bind.
            reactionsItemBinding.container.setOnClickListener(sylelinViewHolder);
            ((ImageView) reactionsItemBinding.avatar).setOnClickListener(sylelinViewHolder);
            ((ImageView) reactionsItemBinding.moreButton).setOnClickListener(sylelinViewHolder);
            String bigImageUrl = plurker.bigImageUrl;
            ImageView imageView = (ImageView) reactionsItemBinding.avatar;
            // Each bind starts a new image load into the same avatar view. The placeholder shows
            // until the load finishes, and centerCrop scales the image to fill the view.
            Glide.with(imageView).load(bigImageUrl).centerCrop()
                    .placeholder(2131230996).into(imageView);
            ImageView birthdayTag = reactionsItemBinding.birthdayIcon;
            int birthdayTagVisibility;
            // The birthday icon shows (0 is View.VISIBLE) only when the plurker has a birthday and
            // compareDayOfYear returns true for the current Calendar. A missing birthday hides it.
            if (plurker.plurkerBirthday != null) {
                Calendar now = Calendar.getInstance();
                if (plurker.plurkerBirthday.compareDayOfYear(now)) {
                    birthdayTagVisibility = 0;
                } else {
                    birthdayTagVisibility = 8;
                }
            } else {
                birthdayTagVisibility = 8;
            }
            birthdayTag.setVisibility(birthdayTagVisibility);
            View pornIndicator = reactionsItemBinding.pornIndicator;
            boolean isPorn = sylelin.isPorn;
            // isPorn is kept in a local for the mask-button decision near the end of the method.
            pornIndicator.setVisibility(isPorn ? 0 : 8);
            SylelinTextButton privacyFlag = (SylelinTextButton) reactionsItemBinding.qualifierButton;
            SylelinEntity sylelinEntity = sylelinViewHolder.sylelin;
            String qualifier;
            if (sylelinEntity != null) {
                qualifier = sylelinEntity.qualifier;
            } else {
                qualifier = null;
            }
            String emptyText = "";
            if (qualifier == null) {
                qualifier = "";
            }
            // A null qualifier becomes "", and "", ":" and "freestyle" all hide the badge. Any
            // other qualifier shows qualifierTranslated as the text, coloured by
            // ThemeColors.qualifierColor of the raw qualifier. Example: qualifier "says" shows the
            // badge with its translation and the colour chosen for "says".
            if (qualifier.length() == 0 || (qualifier.equals(":") || qualifier.equals("freestyle"))) {
                privacyFlag.setVisibility(8);
            } else {
                SylelinEntity sylelinEntity2 = sylelinViewHolder.sylelin;
                privacyFlag.setText(sylelinEntity2 != null ? sylelinEntity2.qualifierTranslated : null);
                privacyFlag.setRoundBackgroundColor(ThemeColors.qualifierColor(qualifier));
                privacyFlag.setVisibility(0);
            }
            TextView userDisplayName = reactionsItemBinding.displayName;
            // The width is reset first because a recycled holder may still carry the cap from a
            // previous sylelin. The cap depends on qualifierTranslated, not on qualifier. A
            // non-empty translation limits the name to 120 dp, which is 240 px at density 2.0.
            userDisplayName.setMaxWidth(Integer.MAX_VALUE);
            SylelinEntity sylelinEntity3 = sylelinViewHolder.sylelin;
            String qualifierTranslated;
            if (sylelinEntity3 != null) {
                qualifierTranslated = sylelinEntity3.qualifierTranslated;
            } else {
                qualifierTranslated = null;
            }
            if ((qualifierTranslated == null ? "" : qualifierTranslated).length() == 0) {
                userDisplayName.setMaxWidth(Integer.MAX_VALUE);
            } else {
                userDisplayName.setMaxWidth((int) (120 * sylelinViewHolder.itemView.getResources().getDisplayMetrics().density));
            }
            Plurker holderPlurker = sylelinViewHolder.plurker;
            String displayName;
            if (holderPlurker != null) {
                displayName = holderPlurker.displayName;
            } else {
                displayName = null;
            }
            // A missing plurker or display name shows "", which clears the text left by the
            // previous binding.
            userDisplayName.setText(displayName != null ? displayName : emptyText);
            Plurker colorPlurker = sylelinViewHolder.plurker;
            String nameColor;
            if (colorPlurker != null) {
                nameColor = colorPlurker.nameColor;
            } else {
                nameColor = null;
            }
            int foregroundColor = ThemeColors.current.getColor("sylelinContent.foreground");
            // nameColor is hex digits without the "#". A null, empty or "000000" value falls back
            // to the theme foreground. Example: "FF8800" becomes Color.parseColor("#FF8800").
            // parseColor throws IllegalArgumentException for text that is not a colour.
            userDisplayName.setTextColor(nameColor != null && nameColor.length() != 0 && !nameColor.equals("000000")
                    ? Color.parseColor("#".concat(nameColor)) : foregroundColor);
            TextView replyCount = reactionsItemBinding.responseCount;
            SylelinEntity sylelinEntity4 = sylelinViewHolder.sylelin;
            // A count of 0 hides the badge, and any other count sets both colour keys under
            // timeline.sylelin.responseCount. Example: with showUnread true and isUnread 1, the
            // keys end in unread.background and unread.foreground. With isUnread 0, they end in
            // background and foreground.
            if ((sylelinEntity4 != null ? sylelinEntity4.responseCount : 0) == 0) {
                replyCount.setVisibility(8);
            } else {
                String backgroundKey = "timeline.sylelin.responseCount."
                        .concat(sylelinViewHolder.showUnread && sylelinEntity4 != null && sylelinEntity4.isUnread == 1 ? "unread.background" : "background");
                replyCount.setBackgroundColor(ThemeColors.current.getColor(backgroundKey));
                SylelinEntity sylelinEntity5 = sylelinViewHolder.sylelin;
                String foregroundKey = "timeline.sylelin.responseCount."
                        .concat(sylelinEntity5 != null && sylelinEntity5.isUnread == 1 ? "unread.foreground" : "foreground");
                replyCount.setTextColor(ThemeColors.current.getColor(foregroundKey));
                SylelinEntity sylelinEntity6 = sylelinViewHolder.sylelin;
                // String.valueOf on the boxed count gives its decimal digits, so 12 becomes "12".
                replyCount.setText(String.valueOf(sylelinEntity6 != null ? Integer.valueOf(sylelinEntity6.responseCount) : null));
                replyCount.setVisibility(0);
            }
            SylelinEntity countsSylelin = sylelinViewHolder.sylelin;
            int favoritesCount = countsSylelin != null ? countsSylelin.favoriteCount : 0;
            int reshared = countsSylelin != null ? countsSylelin.replurkersCount : 0;
            // Counts go only into action buttons that are CounterBadge instances; other button
            // types are left as they are.
            ActionButtonBase favoriteAction = sylelinCell.primaryActionButton;
            if (favoriteAction instanceof CounterBadge) {
                ((CounterBadge) favoriteAction).setCount(favoritesCount);
            }
            ActionButtonBase replurkAction = sylelinCell.secondaryActionButton;
            if (replurkAction instanceof CounterBadge) {
                ((CounterBadge) replurkAction).setCount(reshared);
            }
            ((ImageView) reactionsItemBinding.moreButton).setVisibility(0);
            SylelinEntity sylelinEntity8 = sylelinViewHolder.sylelin;
            int coins;
            if (sylelinEntity8 != null) {
                coins = sylelinEntity8.coins;
            } else {
                coins = 0;
            }
            SylelinTextButton favoriteButton = reactionsItemBinding.coinsButton;
            // A positive coin count shows the button, with " x " and the count passed as the text
            // part to iconText, for example " x 3" for 3 coins. Zero or a negative count hides it.
            if (coins > 0) {
                favoriteButton.setText(ErrorReporter.iconText(9, 0, "\uf03f", " x " + coins));
                favoriteButton.setVisibility(0);
            } else {
                favoriteButton.setVisibility(8);
            }
            SylelinEntity sylelinEntity9 = sylelinViewHolder.sylelin;
            // The bookmark mark follows isBookmark, and the highlight mark follows the
            // isHighlighted flag set above. The privacy badge shows for any non-zero
            // readPermission.
            int markVisibility = sylelinEntity9 != null && sylelinEntity9.isBookmark ? 0 : 8;
            reactionsItemBinding.markIcon.setVisibility(markVisibility);
            int highlightVisibility = sylelinViewHolder.isHighlighted ? 0 : 8;
            reactionsItemBinding.highlightMark.setVisibility(highlightVisibility);
            SylelinEntity sylelinEntity10 = sylelinViewHolder.sylelin;
            int privacyVisibility = (sylelinEntity10 != null ? sylelinEntity10.readPermission : 0) == 0 ? 8 : 0;
            reactionsItemBinding.privacyBadge.setVisibility(privacyVisibility);
            SylelinEntity replurkedSylelin = sylelinViewHolder.sylelin;
            long senderUserId = replurkedSylelin != null ? replurkedSylelin.replurkerId : -1L;
            View sender = (LinearLayout) reactionsItemBinding.replurkerLayout;
            // -1 marks a sylelin with no replurker. A replurker missing from the Plurkers cache also
            // hides the row.
            if (senderUserId == -1L) {
                sender.setVisibility(8);
            } else {
                Plurker senderUser;
                if (replurkedSylelin != null) {
                    senderUser = Plurkers.instance.get(replurkedSylelin.replurkerId);
                } else {
                    senderUser = null;
                }
                if (senderUser != null) {
                    sender.setVisibility(0);
                    reactionsItemBinding.replurkerName.setText(senderUser.displayName);
                } else {
                    sender.setVisibility(8);
                }
            }
            // Formats today's day with the same yyyy-MM-dd pattern as the day part below, so the
            // equality check compares strings of the same shape.
            DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            SylelinEntity postedSylelin = sylelinViewHolder.sylelin;
            if (postedSylelin != null) {
                Date posted = postedSylelin.posted;
                if (posted != null) {
                    // The full timestamp is split on single spaces. The pattern holds exactly one
                    // space, so the split gives two parts: the day as yyyy-MM-dd and the time as
                    // HH:mm:ss. The code below indexes these as [0] and [1].
                    CharSequence formattedDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(posted);
                    Pattern spacePattern = Pattern.compile(" ");
                    Matcher matcher = spacePattern.matcher(formattedDate);
                    List parts;
                    if (!matcher.find()) {
                        parts = com.bumptech.glide.f_2.C(formattedDate.toString());
                    } else {
                        ArrayList splitParts = new ArrayList<>(10);
                        int start = 0;
                        do {
                            splitParts.add(formattedDate.subSequence(start, matcher.start()).toString());
                            start = matcher.end();
                        } while (matcher.find());
                        splitParts.add(formattedDate.subSequence(start, formattedDate.length()).toString());
                        parts = splitParts;
                    }
                    // Trailing empty parts are dropped.
                    Collection trimmedParts;
                    trim: {
                        if (!parts.isEmpty()) {
                            ListIterator iterator = parts.listIterator(parts.size());
                            while (iterator.hasPrevious()) {
                                if (((String) iterator.previous()).length() != 0) {
                                    // After previous() returns the last non-empty part,
                                    // nextIndex() is that part's index, so adding 1 gives how many
                                    // parts to keep. Example: ["a", "b", ""] walks back past "" to
                                    // "b" at index 1 and keeps 2 parts.
                                    trimmedParts = CollectionUtils.take(iterator.nextIndex() + 1, parts);
                                    break trim;
                                }
                            }
                        }
                        trimmedParts = EmptyList.INSTANCE;
                    }
                    String[] dateParts = (String[]) trimmedParts.toArray(new String[0]);
                    String today = simpleDateFormat.format(Calendar.getInstance().getTime());
                    TextView sylelinInfo = reactionsItemBinding.dateText;
                    // A highlighted holder with showPinnedLabel set shows the pinned label
                    // resource, even when shouldShowDateOnCard is true. Otherwise a shown date
                    // reads "Today" when its day equals today's, and the day string itself on any
                    // other day.
                    if (sylelinViewHolder.isHighlighted && sylelinViewHolder.showPinnedLabel) {
                        sylelinInfo.setText(2131886957);
                        sylelinInfo.setVisibility(0);
                    } else if (shouldShowDateOnCard) {
                        sylelinInfo.setText(dateParts[0].equals(today) ? "Today" : dateParts[0]);
                        sylelinInfo.setVisibility(0);
                    } else {
                        sylelinInfo.setVisibility(8);
                    }
                    boolean showTime = sylelinViewHolder.showTime;
                    View reactionsContainer = reactionsItemBinding.timeDivider;
                    TextView reactionsSylelinInfo = reactionsItemBinding.timeText;
                    if (showTime) {
                        // The first five characters of HH:mm:ss are HH:mm, so "09:05:30" becomes
                        // "09:05". The time text and its divider are shown or hidden together.
                        String time = dateParts[1].substring(0, 5);
                        reactionsSylelinInfo.setText(time);
                        reactionsSylelinInfo.setVisibility(0);
                        reactionsContainer.setVisibility(0);
                    } else {
                        reactionsSylelinInfo.setVisibility(8);
                        reactionsContainer.setVisibility(8);
                    }
                }
            }
            View pornButton = (SylelinTextButton) reactionsItemBinding.pornMaskButton;
            int pornButtonVisibility;
            if (isPorn) {
                User user = sylelinViewHolder.user;
                MaskVisibility porn;
                UserObject userObject;
                if (user != null && (userObject = user.getUserObject()) != null) {
                    porn = userObject.getPorn();
                } else {
                    porn = null;
                }
                // The mask button shows only for porn plurks, when the user's setting is
                // SHOWING_WITH_MASK and the sylelin has not been unmasked. A missing user object
                // hides it.
                if (porn == MaskVisibility.SHOWING_WITH_MASK && !isUnmasked) {
                    pornButtonVisibility = 0;
                } else {
                    pornButtonVisibility = 8;
                }
            } else {
                pornButtonVisibility = 8;
            }
            pornButton.setVisibility(pornButtonVisibility);
            // The poll controller is rebound on every bind with the sylelin's poll fields, so a
            // recycled holder is always given the current sylelin's values.
            sylelinViewHolder.pollController.bind(sylelin.pollQuestion, sylelin.pollResponse, sylelin.isAddFromMyself);
            // An empty reaction list hides the view. Otherwise the list is shown now, and filling
            // it is posted to the view's message queue, so it runs after this bind returns.
            if (sylelin.reactions.isEmpty()) {
                ((ReactionsListView) reactionsItemBinding.reactionsList).setVisibility(8);
            } else {
                ((ReactionsListView) reactionsItemBinding.reactionsList).setVisibility(0);
                ((ReactionsListView) reactionsItemBinding.reactionsList).post(new TaskRunnable(9, sylelinViewHolder, sylelin));
            }
            SylelinCellBinding sylelinViewHolder2 = sylelinViewHolder.binding;
            // Backgrounds and the cell theme are applied on each bind, so a theme change reaches
            // existing cells once refresh makes them bind again.
            sylelinViewHolder2.container.setBackgroundColor(ThemeColors.current.getColor("sylelinContent.background"));
            ((LinearLayout) sylelinViewHolder2.replurkerLayout).setBackgroundColor(ThemeColors.current.getColor("sylelinContent.background"));
            sylelinViewHolder.contentController.applyTheme();
            sylelinViewHolder2.dateText.setBackgroundColor(ThemeColors.blend(ThemeColors.current.getColor("sylelinContent.background"), 0.4f,
                    ThemeColors.current.getColor("timeline.background")));
        } else {
            // getView is null when the fragment has no view, and then no message is shown.
            View view = this.getView();
            if (view != null) {
                Snackbar.make(view, "Sorry, Can't get this plurker info", Snackbar.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Dismisses the bookmark editor only if it is showing. Like isBookmarkEditorShowing, it needs
     * the window to exist.
     */
    public void onBookmarkUpdated(Bookmark bookmark) {
        if (this.isBookmarkEditorShowing()) {
            this.getBookmarkEditorMenuWindow().dismiss();
        }
    }

    /**
     * showSylelin receives the whole entity. The window must already have been created by
     * onCreateView.
     */
    public final void openBookmarkEditor(SylelinEntity sylelin) {
        this.getBookmarkEditorMenuWindow().showSylelin(sylelin);
    }

    public final void scrollToTop(boolean jumpToTop) {
        // Returns early when the fragment is not added, because getBinding needs its view.
        if (!this.isAdded()) {
            return;
        }
        RecyclerView timelineRecyclerView = this.getBinding().recyclerView;
        if (jumpToTop) {
            LinearLayoutManager timelineRecyclerViewLayoutManager = (LinearLayoutManager) timelineRecyclerView.getLayoutManager();
            // Example: with the first visible item at 120, the list jumps to 16 and then
            // smooth-scrolls to 0, so the animation covers about 16 rows. With the first visible
            // item at 5, it smooth-scrolls straight from there. A missing layout manager skips the
            // jump.
            int maxScrollThreshold = 16;
            if (timelineRecyclerViewLayoutManager != null && timelineRecyclerViewLayoutManager.findFirstVisibleItemPosition() > maxScrollThreshold) {
                timelineRecyclerView.scrollToPosition(maxScrollThreshold);
            }
            timelineRecyclerView.smoothScrollToPosition(0);
        } else {
            // Without animation, the list moves straight to position 0.
            timelineRecyclerView.scrollToPosition(0);
        }
        // In both branches, the scroll listener and its listeners are told at once that the offset
        // is 0.
        this.menuHolder.onScrollChanged(0, false, false);
    }

    public final void setHeaderVisible(boolean visible) {
        // Does nothing when the fragment is not added. Otherwise 0 shows headerContainer and 8
        // hides it.
        if (this.isAdded()) {
            TimelineBinding binding = this.getBinding();
            int visibility = visible ? 0 : 8;
            binding.headerContainer.setVisibility(visibility);
        }
    }

    @Override
    public final void onResponseAdded(long itemId, ReactionEntity reaction) {
        ReactionViewModel reactionViewModel = this.getReactionViewModel();
        BuildersKt.launch(ViewModelKt.getViewModelScope(reactionViewModel), null, null,
                new ToggleReactionLambda(reactionViewModel, itemId, reaction, null), 3);
    }

    /**
     * Passing true does not start the refresh animation; it only hides headerContainer. Passing
     * false calls finishRefresh and leaves the header's visibility unchanged, so setHeaderVisible
     * is needed to show it again.
     */
    public final void setRefreshing(boolean refreshing) {
        if (refreshing) {
            this.getBinding().headerContainer.setVisibility(8);
        } else {
            this.getBinding().refreshLayout.finishRefresh();
        }
    }

    @Override
    public final void onResponseEdited(long itemId, ReactionEntity reaction) {
        // requireContext throws IllegalStateException when the fragment is not attached.
        // reaction.emoticon must be non-null, because its hashId is read.
        Context context = this.requireContext();
        BitmapLoader.openSylelin(context, itemId, ForumRoleModel.REACTIONS, reaction.emoticon.hashId);
    }

    /**
     * highlightedSylelinId becomes the anchor sylelin's id, or else the user's pinned sylelin id, or
     * else -1. hasAnchorSylelin is set only when an anchor is given.
     */
    public void submitPlurks(List plurks, boolean needsRefreshSelf, SylelinEntity sylelin) {
        // Example: plurks [A, B, C] with anchor B give [B, A, C], a highlight on B's id and
        // hasAnchorSylelin true. An anchor missing from the list is still put first. Every entry
        // with the anchor's id is dropped from the rest, so that id appears once. Without an
        // anchor, the order is unchanged and the pinned sylelin, if any, is highlighted.
        long sylelinId;
        if (sylelin != null) {
            sylelinId = sylelin.id;
        } else {
            UserObject userObject = User.INSTANCE.getUserObject();
            sylelinId = userObject != null ? userObject.pinnedSylelinId : -1L;
        }
        this.highlightedSylelinId = sylelinId;
        this.hasAnchorSylelin = sylelin != null;

        if (sylelin != null) {
            List records = com.bumptech.glide.f_2.C(sylelin);
            ArrayList normalizedRecords = new ArrayList<>();
            Iterator iterator = plurks.iterator();
            while (iterator.hasNext()) {
                Object record = iterator.next();
                if (((SylelinEntity) record).id != sylelin.id) {
                    normalizedRecords.add(record);
                }
            }
            plurks = CollectionUtils.plus(records, normalizedRecords);
        }

        // Ads are added unless NO_NATIVE_AD is set. createPlurksWithAd gets a mutable copy, and a
        // null result keeps the list as it was.
        if (!this.isOperationEnabled(TimelineOperation.NO_NATIVE_AD)) {
            AdManager adManager = this.adManager;
            if (adManager != null) {
                List<SylelinEntity> plurksWithAd = adManager.createPlurksWithAd(CollectionUtils.toMutableList(plurks));
                if (plurksWithAd != null) {
                    plurks = plurksWithAd;
                }
            }
        }
        this.submittedPlurks = plurks;
        // DeferredAction carries needsRefreshSelf and this fragment into the submit. The leading
        // and trailing adapters are fully refreshed right after this call, without waiting for the
        // timeline adapter to apply the new list.
        this.getTimelineAdapter().submitList(plurks, new DeferredAction(needsRefreshSelf, this));
        ((TimelineItemAdapter) this.leadingAdapter.getValue()).notifyDataSetChanged();
        ((TimelineItemAdapter) this.trailingAdapter.getValue()).notifyDataSetChanged();
    }

    @Override
    public final void onItemFavorited(SylelinEntity sylelin) {
        TimelineScreenViewModel timelineViewModel = this.getTimelineViewModel();
        BuildersKt.launch(ViewModelKt.getViewModelScope(timelineViewModel), null, null,
                new SetBookmarkJob(timelineViewModel, sylelin, false, null, null), 3);
    }

    @Override
    public final void onItemUnfavorited(SylelinEntity sylelin) {
    }

    @Override
    public final void onItemDeleted(long sylelinId) {
        // The id goes to the reaction view model's sendReaction; no timeline job is started here.
        this.getReactionViewModel().sendReaction(sylelinId);
    }

    @Override
    public final void refresh() {
        this.applyThemeColors();
        List currentList = this.getTimelineAdapter().getCurrentList();
        this.getTimelineAdapter().submitList(EmptyList.INSTANCE);
        this.getTimelineAdapter().submitList(currentList);
    }

    @Override
    public final void onItemMuted(SylelinEntity sylelin) {
        // The replurked flag picks the job. A replurked sylelin starts UnreplurkSylelinJob, and
        // any other starts ForumUpdateContinuation, both in the timeline view model's scope.
        if (sylelin.replurked) {
            TimelineScreenViewModel timelineViewModel = this.getTimelineViewModel();
            BuildersKt.launch(ViewModelKt.getViewModelScope(timelineViewModel), null, null,
                    new UnreplurkSylelinJob(timelineViewModel, sylelin, null), 3);
        } else {
            TimelineScreenViewModel timelineViewModel = this.getTimelineViewModel();
            BuildersKt.launch(ViewModelKt.getViewModelScope(timelineViewModel), null, null,
                    new ForumUpdateContinuation(timelineViewModel, sylelin, null), 3);
        }
    }

    @Override
    public final void onItemShared(SylelinEntity sylelin) {
        // favorite selects the direction. A favorited sylelin is logged as "unlike", any other as
        // "like". Analytics is logged before the job starts.
        if (sylelin.favorite) {
            TimelineScreenViewModel timelineViewModel = this.getTimelineViewModel();
            // LikeEventParams gets 1 on this path and 0 on the other.
            AnalyticsHelper.logEventWith(new LikeEventParams(1, sylelin), "unlike");
            BuildersKt.launch(ViewModelKt.getViewModelScope(timelineViewModel), null, null,
                    new UnlikeSylelinJob(timelineViewModel, sylelin, null), 3);
        } else {
            TimelineScreenViewModel timelineViewModel = this.getTimelineViewModel();
            AnalyticsHelper.logEventWith(new LikeEventParams(0, sylelin), "like");
            BuildersKt.launch(ViewModelKt.getViewModelScope(timelineViewModel), null, null,
                    new LikeSylelinJob(timelineViewModel, sylelin, null), 3);
        }
    }

    @Override
    public final void onItemHidden(SylelinEntity sylelin) {
        // Only shows a confirmation dialog. The sylelin is handed to DialogConfirmListener
        // together with this fragment, and no job is started directly here.
        DialogUtils.showDialogOnMainThread(this.requireContext(), this.getResources().getString(2131886368), this.getResources().getString(2131887354), true,
                this.getResources().getString(2131887351), new DialogConfirmListener(2, this, sylelin), this.getResources().getString(2131886262),
                null, null, null, null, 1792);
    }

    @Override
    public final void onItemReported(SylelinEntity sylelin) {
        Context context = this.requireContext();
        // isFromTimeline carries whether MUTE_STATE is enabled. Both requireContext calls throw
        // when the fragment is not attached.
        Intent responseIntent = ErrorReporter.responseIntent(context, sylelin.id).putExtra("isFromTimeline", this.isOperationEnabled(TimelineOperation.MUTE_STATE));
        this.requireContext().startActivity(responseIntent);
    }

    @Override
    public final void onItemPinned(SylelinEntity sylelin) {
        Context context = this.requireContext();
        com.bumptech.glide.c_2.J(context, sylelin.id);
    }

    @Override
    public void onAttach(Context context) {
        // The host context is checked first, so when both the activity and the parent fragment
        // implement ItemActions, the activity is used. Example: an activity that does not
        // implement it, hosting this fragment under a parent that does, gives the parent.
        super.onAttach(context);
        Fragment parent = this.getParentFragment();
        if (context instanceof ItemActions) {
            this.listener = (ItemActions) context;
        } else if (parent != null && parent instanceof ItemActions) {
            this.listener = (ItemActions) parent;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws when no arguments were set, so an instance built without
        // newInstance or setArguments fails here.
        String screenNameArgument = this.requireArguments().getString("SCREEN_NAME");
        this.screenName = screenNameArgument == null ? "" : screenNameArgument;
        Bundle arguments = this.requireArguments();
        Serializable serializable;
        // From API 34 the typed getSerializable overload is used. Older versions read the value
        // untyped and drop anything that is not an EnumSet. Both paths yield an EnumSet or null.
        if (Build.VERSION.SDK_INT >= 34) {
            serializable = arguments.getSerializable("OPERATIONS", EnumSet.class);
        } else {
            Class<EnumSet> enumSetClass = EnumSet.class;
            serializable = arguments.getSerializable("OPERATIONS");
            if (!enumSetClass.isInstance(serializable)) {
                serializable = null;
            }
        }
        this.operations = (EnumSet) serializable;
        // Created only when newInstance did not supply an AdManager.
        if (this.adManager == null) {
            Context context = this.requireContext();
            this.adManager = new AdManager(context, 0, null);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the same lookup pattern as createViewHolder: n names the first missing view in the
        // exception.
        View view = inflater.inflate(2131493150, container, false);
        int n;
        lookup: {
            n = 2131296623;
            FrameLayout headerContainer = (FrameLayout) ViewFinder.findChildViewById(view, n);
            if (headerContainer == null) break lookup;
            n = 2131296650;
            FloatingActionButton scrollTopButton = (FloatingActionButton) ViewFinder.findChildViewById(view, n);
            if (scrollTopButton == null) break lookup;
            n = 2131296773;
            TextView emptyView = (TextView) ViewFinder.findChildViewById(view, n);
            if (emptyView == null) break lookup;
            n = 2131296848;
            GifRefreshLayout refreshLayout = (GifRefreshLayout) ViewFinder.findChildViewById(view, n);
            if (refreshLayout == null) break lookup;
            n = 2131296881;
            LinearLayout contentLayout = (LinearLayout) ViewFinder.findChildViewById(view, n);
            if (contentLayout == null) break lookup;
            n = 2131296883;
            SylelinLoadingView loadingView = (SylelinLoadingView) ViewFinder.findChildViewById(view, n);
            if (loadingView == null) break lookup;
            n = 2131296891;
            ObservableRecyclerView recyclerView = (ObservableRecyclerView) ViewFinder.findChildViewById(view, n);
            if (recyclerView == null) break lookup;
            RelativeLayout rootLayout = (RelativeLayout) view;
            n = 2131297494;
            View dateBarBackground = ViewFinder.findChildViewById(view, n);
            if (dateBarBackground == null) break lookup;
            n = 2131297495;
            View dateBarOverlay = ViewFinder.findChildViewById(view, n);
            if (dateBarOverlay == null) break lookup;
            TimelineBinding binding = new TimelineBinding(headerContainer, scrollTopButton, emptyView, refreshLayout, contentLayout,
                    loadingView, recyclerView, rootLayout, dateBarBackground, dateBarOverlay);
            // Must come before every getBinding call below, because all of them read the binding
            // stored here.
            this.viewBindingDelegate.setValue(this, BINDING_PROPERTIES[0], binding);
            Context context = this.requireContext();
            // Both popup windows are created per view, so onDestroyView dismisses them. onItemRefreshed
            // requires this to have run.
            this.sendGiftWindow = new BonesSylelinPanel(context, this.giftCallback);
            Context menuContext = this.requireContext();
            this.bookmarkEditorMenuWindow = new TagSelectorView(menuContext, new BookmarkMenuCallback(15, this));
            // dateBarOverlay gets its touch handler even when the date bar is hidden further down.
            this.getBinding().dateBarOverlay.setOnTouchListener(new DateBarTouchListener(this));
            // REFRESH enables pull-to-refresh and installs the listener. Without it, refresh is
            // switched off on the layout.
            boolean refreshEnabled = this.isOperationEnabled(TimelineOperation.REFRESH);
            GifRefreshLayout timelineRefreshLayout = this.getBinding().refreshLayout;
            if (refreshEnabled) {
                timelineRefreshLayout.setEnableRefresh(true);
                timelineRefreshLayout.setOnRefreshListener(new TimelineLambda(this, 5));
            } else {
                timelineRefreshLayout.setEnableRefresh(false);
            }
            if (this.isOperationEnabled(TimelineOperation.APPEND_LOADING_MORE_CELL)) {
                this.loadMoreFooter = this.createLoadMoreFooter();
            }
            // headerProvider must be set before this point. Its view is added once for each time
            // the view is created.
            HeaderProvider headerProvider = this.headerProvider;
            if (headerProvider != null) {
                FrameLayout timelineHeader = this.getBinding().headerContainer;
                timelineHeader.addView(headerProvider.createView(timelineHeader));
            }
            AdManager.init(this.getContext());
            RelativeLayout timelineRoot = this.getBinding().rootLayout;
            FloatActionPanel scrollObserver = this.createAdView(timelineRoot);
            TimelineScrollListener menuHolder = this.menuHolder;
            // menuHolder outlives the view. The contains check stops the same panel object from
            // being added twice when the view is created again.
            if (scrollObserver != null) {
                LinkedList observers = menuHolder.listeners;
                if (!observers.contains(scrollObserver)) {
                    observers.add(scrollObserver);
                }
            }
            this.bannerAd = scrollObserver;
            new ScrollTopFabController(this.getBinding().recyclerView, this.getBinding().scrollTopButton);
            ObservableRecyclerView timelineRecyclerView = this.getBinding().recyclerView;
            // With the item animator removed, list changes such as refresh's clear and resubmit
            // apply without change animations.
            timelineRecyclerView.setItemAnimator(null);
            timelineRecyclerView.setLayoutManager(new LinearLayoutManager(timelineRecyclerView.getContext()));
            // The wrapper adapter is set on the RecyclerView, not timelineAdapter.
            timelineRecyclerView.setAdapter((RecyclerView.Adapter) this.wrapperAdapter.getValue());
            timelineRecyclerView.setScrollViewCallbacks(menuHolder);
            timelineRecyclerView.addOnScrollListener(new DispatchScrollListener(3, this));
            // Without SHOW_DATE_ON_TIMELINE both date bar views are hidden. bindSylelinItem then
            // shows no day headers on cells.
            if (!this.isOperationEnabled(TimelineOperation.SHOW_DATE_ON_TIMELINE)) {
                this.getBinding().dateBarBackground.setVisibility(8);
                this.getBinding().dateBarOverlay.setVisibility(8);
            }
            return this.getBinding().rootLayout;
        }
        String resourceName = view.getResources().getResourceName(n);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    @Override
    public final void onDestroy() {
        // super runs first, then the ad manager is released.
        super.onDestroy();
        this.destroyAds();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Both windows are null-checked because onCreateView may not have run. They are only
        // dismissed; the fields keep them until the next onCreateView replaces them.
        if (this.bookmarkEditorMenuWindow != null && this.getBookmarkEditorMenuWindow().isVisible()) {
            this.getBookmarkEditorMenuWindow().dismiss();
        }
        SlideUpWindow giftWindow = this.sendGiftWindow;
        if (giftWindow != null && giftWindow.isVisible()) {
            SlideUpWindow window = this.sendGiftWindow;
            window.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs screenName on every resume, not only the first.
        AnalyticsHelper.logScreenView(this.screenName, null);
    }

    @Override
    public final void onStart() {
        // applyThemeColors needs the binding, so this relies on onCreateView having run. Ad data
        // loads under the same NO_NATIVE_AD rule that submitPlurks uses.
        super.onStart();
        new EventReceiver(this);
        this.applyThemeColors();
        if (!this.isOperationEnabled(TimelineOperation.NO_NATIVE_AD)) {
            AdManager adManager = this.adManager;
            if (adManager != null) {
                adManager.initAdData();
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        com.bumptech.glide.e_2.v(this, new SylelinListCollector(this, null));
        com.bumptech.glide.e_2.v(this, new ReactionEventCollector(this, null));
        com.bumptech.glide.e_2.v(this, new TimelineStateCollector(this, null));
    }

    @Override
    public final void onItemRefreshed(SylelinEntity sylelin) {
        BonesSylelinPanel giftWindow = this.sendGiftWindow;
        // The second argument is true while the sylelin is still masked. sendGiftWindow is null
        // until onCreateView runs.
        giftWindow.bindSylelin(sylelin, !((SylelinRepository) this.getTimelineViewModel().repository).seenIds.contains(sylelin.id));
        BonesSylelinPanel window = this.sendGiftWindow;
        // Shown only after bindSylelin, so the panel opens with this sylelin's data.
        window.show();
    }

    @Override
    public final void onRefresh() {
        // Starts RefreshTimelineJob in the timeline view model's scope.
        TimelineScreenViewModel timelineViewModel = this.getTimelineViewModel();
        BuildersKt.launch(ViewModelKt.getViewModelScope(timelineViewModel), null, null,
                new RefreshTimelineJob(timelineViewModel, null), 3);
    }

    @Override
    public final void onItemRead(long sylelinId) {
        // Starts ForumFetchContinuation with the sylelin id, in the timeline view model's scope.
        TimelineScreenViewModel timelineViewModel = this.getTimelineViewModel();
        BuildersKt.launch(ViewModelKt.getViewModelScope(timelineViewModel), null, null,
                new ForumFetchContinuation(timelineViewModel, sylelinId, null), 3);
    }

    @Override
    public final void onItemExpanded(SylelinEntity sylelin) {
        // An isUnread value of 2 starts UnmuteSylelinJob. Any other value, such as 0 or 1, starts
        // MuteSylelinJob.
        if (sylelin.isUnread != 2) {
            TimelineScreenViewModel timelineViewModel = this.getTimelineViewModel();
            BuildersKt.launch(ViewModelKt.getViewModelScope(timelineViewModel), null, null,
                    new MuteSylelinJob(timelineViewModel, sylelin, null), 3);
        } else {
            TimelineScreenViewModel timelineViewModel = this.getTimelineViewModel();
            BuildersKt.launch(ViewModelKt.getViewModelScope(timelineViewModel), null, null,
                    new UnmuteSylelinJob(timelineViewModel, sylelin, null), 3);
        }
    }
}
