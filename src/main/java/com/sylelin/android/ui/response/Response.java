/*
 * Shows one sylelin with its author header, its responses in a recycler list and a reply input,
 * and keeps that screen in step with later changes. onCreate inflates the layout, checks that
 * every required view exists, and wires the header views, the ResponseController, the
 * ResponseAdapter and the ReplyInputViewController. It then draws at once from the Plurks and
 * Plurkers caches, or fetches the sylelin first. Responses arrive through loadResponses for the
 * first page and loadMore for paging. The request-id fields let only one response request run at a
 * time. EventBus events on the main thread update status, edits and bookmarks, while onResume and
 * onPause mark the sylelin as read or not and schedule or cancel a periodic refresh.
 */
package com.sylelin.android.ui.response;

import controllers.ResponseController;
import controllers.TaskRunnable;
import controllers.VisibilityAnimatorListener;

import theme.PanelType;
import theme.ThemeColors;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import adapters.AdapterConfig;

import actions.PlurkActions;

import images.ImageRequests;

import prefs.PornState;

import com.bumptech.glide.b_2;
import com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView;
import com.sylelin.android.MainTabsActivity;
import com.sylelin.android.R;
import com.sylelin.android.data.bookmark.Bookmark;
import com.sylelin.android.data.emoticon.Emos;
import com.sylelin.android.data.sylelin.GeneralSylelin;
import com.sylelin.android.data.sylelin.Sylelin;
import com.sylelin.android.data.sylelin.Plurks;
import com.sylelin.android.data.sylelin.ResponseComparator;
import com.sylelin.android.data.sylelin.ResponseSylelin;
import com.sylelin.android.data.plurker.Plurker;
import com.sylelin.android.data.plurker.Plurkers;
import com.sylelin.android.data.user.User;
import com.sylelin.android.kotlin.photo.PhotoSelectorActivity;
import com.sylelin.android.ui.editor.CustomRootLayout;
import com.sylelin.android.util.view.SylelinTextButton;

import bookmarks.BookmarkToggler;

import base.BaseActivity;

import tasks.DelayedTask;

import viewutils.ViewUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import helpers.PlurkViewHelper;

import emoticons.EmoticonCallback;
import emoticons.EmoticonPanel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifImageView;

import events.BookmarkEvent;
import events.PlurkStatusEvent;
import events.ResponseEditEvent;

import bindings.ResponseViews;

import icons.IconText;

import replies.ClickHandler;
import replies.PlurkRefreshListener;
import replies.ReplyInputViewController;
import replies.ResponseAdapter;
import replies.ResponseCallback;
import replies.ResponseClickListener;
import replies.ResponseLoadListener;
import replies.ResponsePlurkCallback;

/**
 * Emoticon callbacks are passed on to the reply input's emoticon panel when one is attached, so
 * the panel handles clicks and lookups.
 */
public class Response extends BaseActivity implements EmoticonCallback {
    /**
     * Given its value of 0 by the static initializer below rather than at the declaration.
     */
    public static final int PAGE_NONE;
    public ImageView avatarView;
    public TextView pornBadge;
    public TextView nameView;
    public TextView replyButton;
    public SylelinTextButton qualifierButton;
    /**
     * Built in onCreate from the content view and the sylelin id. It is handed to the controller,
     * and a status event of type 2 sets it inactive.
     */
    public PlurkViewHelper pageHelper;
    /**
     * Taken from the reply input controller in onCreate. Until then it is null, and getEmoticon
     * returns null while onEmoticonClick does nothing.
     */
    public EmoticonPanel emoticonPanel = null;
    /**
     * The signed-in user's id, read once from User.INSTANCE when the activity is created.
     */
    public long userId;
    public LinearLayout headerLayout;
    public LinearLayout footerLayout;
    /**
     * Created on the first showActionMenu call and reused on later calls.
     */
    public PlurkActions actionMenu = null;
    public final Handler handler = new Handler();
    /**
     * Read from the launching intent in onCreate. It stays -1 when the intent has neither a
     * "SYLELIN_ID" nor a "pid" extra.
     */
    public long sylelinId;
    /**
     * Looked up in the Plurks cache in onCreate. It stays null while the sylelin is being fetched,
     * so methods that read it either check for null or must run only after it is known.
     */
    public Sylelin sylelin;
    /**
     * Set in onCreate only when the Plurkers cache already holds the sylelin's author;
     * updateHeader does nothing while this is null.
     */
    public Plurker plurker;
    /**
     * Records which first request loadResponses made: 1 for a fetch by id from the start, 2 for a
     * fetch around the last-seen response.
     */
    public int responseMode;
    /**
     * Ordered by ResponseComparator, so entries the comparator treats as equal are kept once.
     * loadMore starts older requests from the first element and newer requests from the last.
     */
    public TreeSet responses;
    public PornState pornState;
    /**
     * Cleared and refilled on each pickPhotos call with the permissions that are not yet granted.
     */
    public final ArrayList permissionList = new ArrayList();
    public int pendingCount = 0;
    // Store pending message.
    public final LinkedList pendingIds = new LinkedList();
    public Set pendingSet;
    public final HashSet seenIds = new HashSet();
    /**
     * Supplied by BookmarkEvent. showActionMenu needs it before it will open the menu for a
     * bookmarked sylelin.
     */
    public Bookmark bookmark;
    public int unusedCount = 0;
    /**
     * Created in onCreate with the refresh listener, the timeline flag and both callbacks. It owns
     * the selection mode that onKeyUp and loadMore check.
     */
    public ResponseController controller;
    public ResponseAdapter adapter;
    /**
     * Holds the views found during onCreate's checks; the activity's own view fields are then
     * filled from it.
     */
    public ResponseViews views;
    public GifImageView loadingView;
    public ObservableRecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    /**
     * A value above zero is an outstanding request that onDestroy cancels; zero means none.
     */
    public int sylelinRequestId = 0;
    /**
     * A nonzero value blocks loadResponses, loadMore and the pending-id fetch, which keeps at most
     * one response request running.
     */
    public int responsesRequestId = 0;
    /**
     * Set when onCreate must fetch the sylelin itself because it, or its author, is not cached;
     * onDestroy cancels it if still positive.
     */
    public int sylelinLoadRequestId = 0;
    /**
     * A ResponseEditEvent of type 0 fetches the new responses only while this is true; otherwise
     * it just queues the id.
     */
    public boolean loadingMore = false;
    /**
     * When true, loadMore refuses requests for newer responses (direction 1), though older ones
     * may still load.
     */
    public boolean endReached = false;
    public boolean autoScroll = true;

    /**
     * Created in onCreate. onStart, onKeyUp, state save and restore, and onActivityResult all call
     * it without a null check, so they rely on onCreate having finished.
     */
    public ReplyInputViewController header;

    static {
        PAGE_NONE = 0;
    }

    /**
     * Opens this activity for the given sylelin id from any context.
     */
    public static void start(Context context, long id) {
        // The sylelin id travels as the long "SYLELIN_ID" extra, which onCreate reads first.
        Intent intent = new Intent();
        intent.putExtra("SYLELIN_ID", id);
        intent.setClass(context, Response.class);
        context.startActivity(intent);
    }

    /**
     * Returns the panel's emoticons for the group, or null when no panel is attached yet.
     */
    @Override
    public final List getEmoticon(final int groupId) {
        if (emoticonPanel != null) {
            return emoticonPanel.getEmoticon(groupId);
        } else {
            return null;
        }
    }

    /**
     * Refreshes the author avatar, name, adult badge and qualifier chip. It does nothing until
     * both plurker and sylelin are known.
     */
    public final void updateHeader() {
        if (plurker != null && sylelin != null) {
            String avatarUrl = plurker.bigImageUrl;
            ((com.bumptech.glide.k_2) ((com.bumptech.glide.k_2) b_2.c(this).g(this).k(avatarUrl).b()).i(2131230970))
                    .x(avatarView);
            nameView.setText(plurker.displayName);

            String qualifier = sylelin.qualifier;
            pornBadge.setVisibility(sylelin.isPorn ? View.VISIBLE : View.GONE);
            String color = this.plurker.nameColor;
            // A name color that is null, empty or "000000" falls back to the theme foreground. Any
            // other value gets "#" prepended, so "ff8800" becomes "#ff8800", and Color.parseColor
            // throws IllegalArgumentException when the result is not a valid color.
            nameView.setTextColor((color == null || color.isEmpty() || color.equals("000000")) ? ThemeColors.current.getColor("sylelinContent.foreground") : Color.parseColor("#" + color));

            // The qualifier must not be null. An empty value, ":" or "freestyle" hides the chip;
            // any other value shows the translated text on the qualifier's theme color.
            if (qualifier.isEmpty() || qualifier.equals(":") || qualifier.equals("freestyle")) {
                qualifierButton.setVisibility(View.GONE);
            } else {
                qualifierButton.setText(sylelin.qualifierTranslated);
                qualifierButton.setRoundBackgroundColor(ThemeColors.qualifierColor(sylelin.qualifier));
                qualifierButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Acts only for bookmarked sylelins: it runs a BookmarkToggler for this sylelin id with a
     * PlurkRefreshListener bound to this activity.
     */
    public final void loadBookmarkState() {
        if (sylelin != null && sylelin.isBookmark) {
            new BookmarkToggler(this, sylelin.id, new PlurkRefreshListener(this)).execute();
        }
    }

    public final void loadResponses() {
        // A nonzero responsesRequestId means a response request is outstanding, so no second one
        // starts. A masked adult sylelin never loads responses through here.
        if (sylelin != null && responsesRequestId == 0 && !pornMasked) {
            ResponseCallback oldCallback = new ResponseCallback(this, 1);
            ResponseCallback newCallback = new ResponseCallback(this, 2);
            // The loading animation is shown before either request starts.
            loadingView.setVisibility(View.VISIBLE);
            // The split is at 80 responses. For example, 79 responses gives mode 1 and a by-id
            // request with start 0 and count 0, while 80 or more gives mode 2 and a request for 40
            // around the last-seen response.
            if (sylelin.responseCount < 80) {
                responseMode = 1;
                responsesRequestId = ResponseSylelin.getResponsesById(this, sylelinId, 0L, 0, oldCallback);
            } else {
                responseMode = 2;
                responsesRequestId = ResponseSylelin.getResponsesAroundSeen(this, sylelinId, 40, newCallback);
            }
        }
    }

    /**
     * When this activity is the task's root, the main tabs activity is started first, so closing
     * this screen does not leave the task empty. The closing slide animation is applied after
     * finish.
     */
    public final void finishToTask() {
        if (isTaskRoot()) {
            Intent intent = new Intent(this, MainTabsActivity.class);
            startActivity(intent);
        }
        finish();
        overridePendingTransition(
                R.anim.slide_in_left, R.anim.slide_out_left);
    }

    /**
     * Request code 1 is the one pickPhotos uses to open the photo selector. The "selected_photo"
     * list from a successful pick is handed to the reply input.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            ArrayList list = data.getParcelableArrayListExtra("selected_photo");
            header.addPhotos(list);
        }
    }

    /**
     * The default back handling runs first, then finishToTask may open the main tabs and applies
     * the slide transition.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finishToTask();
    }

    /**
     * The required views are checked in a fixed order by nested tests. Only when all of them exist
     * is the screen set up and the method returns; otherwise it falls through to the error at the
     * end.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        User user = User.INSTANCE;
        userId = user.getUser().id;
        // Registers for the @Subscribe handlers below; onDestroy unregisters, so the two calls
        // must stay paired.
        EventBus.getDefault().register(this);
        // Inflated without a parent; setContentView attaches it later, once every check has
        // passed.
        final View vRoot = getLayoutInflater().inflate(R.layout.response, null, false);
        // Every required view must exist; the first missing one is reported below.
        int id = R.id.avatar_view;
        ImageView avatarView = (ImageView) ViewBindings.findChildViewById(vRoot, id);
        if (avatarView != null) {
            id = R.id.back_button;
            TextView backButton = (TextView) ViewBindings.findChildViewById(vRoot, id);
            if (backButton != null) {
                id = R.id.emos_panel;
                LinearLayout heartButton = (LinearLayout) ViewBindings.findChildViewById(vRoot, id);
                if (heartButton != null) {
                    id = R.id.emos_tablayout;
                    TextView followButton = (TextView) ViewBindings.findChildViewById(vRoot, id);
                    if (followButton != null) {
                        id = R.id.emos_viewpager_container;
                        View followButton2 = ViewBindings.findChildViewById(vRoot, id);
                        if (followButton2 != null) {
                            id = R.id.emos_viewpager_container_border;
                            FrameLayout actionLayout = (FrameLayout) ViewBindings.findChildViewById(vRoot, id);
                            if (actionLayout != null) {
                                // The inflated root is cast to CustomRootLayout, so a different
                                // root type in the layout throws ClassCastException here.
                                CustomRootLayout customRootLayout = (CustomRootLayout) vRoot;
                                id = R.id.icon_loading_autoplay;
                                GifImageView loadingView = (GifImageView) ViewBindings.findChildViewById(vRoot, id);
                                if (loadingView != null) {
                                    id = R.id.name_view;
                                    TextView nameView = (TextView) ViewBindings.findChildViewById(vRoot, id);
                                    if (nameView != null) {
                                        id = R.id.reply_button;
                                        TextView replyButton = (TextView) ViewBindings.findChildViewById(vRoot, id);
                                        if (replyButton != null) {
                                            id = R.id.kept_view;
                                            TextView keptView = (TextView) ViewBindings.findChildViewById(vRoot, id);
                                            if (keptView != null) {
                                                id = R.id.header_layout;
                                                LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(vRoot, id);
                                                if (headerLayout != null) {
                                                    id = 2131297095;
                                                    SylelinTextButton footerButton = (SylelinTextButton) ViewBindings.findChildViewById(vRoot, id);
                                                    if (footerButton != null) {
                                                        id = R.id.footer_layout;
                                                        LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(vRoot, id);
                                                        if (footerLayout != null) {
                                                            id = R.id.share_view;
                                                            TextView shareView = (TextView) ViewBindings.findChildViewById(vRoot, id);
                                                            if (shareView != null) {
                                                                id = R.id.progressBar;
                                                                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(vRoot, id);
                                                                if (progressBar != null) {
                                                                    id = R.id.qualifier_button;
                                                                    SylelinTextButton qualifierButton = (SylelinTextButton) ViewBindings.findChildViewById(vRoot, id);
                                                                    if (qualifierButton != null) {
                                                                        id = R.id.sylelin_header;
                                                                        View sylelinHeader = ViewBindings.findChildViewById(vRoot, id);
                                                                        if (sylelinHeader != null) {
                                                                            ViewUtils.bind(sylelinHeader);
                                                                            id = R.id.sylelin_content_layout;
                                                                            ObservableRecyclerView recyclerView = (ObservableRecyclerView) ViewBindings.findChildViewById(vRoot, id);
                                                                            if (recyclerView != null) {
                                                                                id = R.id.sylelin_layout;
                                                                                RelativeLayout sylelinLayout = (RelativeLayout) ViewBindings.findChildViewById(vRoot, id);
                                                                                if (sylelinLayout != null) {
                                                                                    id = R.id.viewpager;
                                                                                    ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(vRoot, id);
                                                                                    if (viewPager != null) {
                                                                                        // The found views are gathered here, and the
                                                                                        // activity's own fields are then filled from this
                                                                                        // holder rather than from the local variables.
                                                                                        final ResponseViews responseViews = new ResponseViews();
                                                                                        responseViews.root = customRootLayout;
                                                                                        responseViews.rootLayout = customRootLayout;
                                                                                        responseViews.loadingView = loadingView;
                                                                                        responseViews.replyButton = replyButton;
                                                                                        responseViews.headerLayout = headerLayout;
                                                                                        responseViews.footerButton = footerButton;
                                                                                        responseViews.footerLayout = footerLayout;
                                                                                        responseViews.shareView = shareView;
                                                                                        responseViews.recyclerView = recyclerView;
                                                                                        this.views = responseViews;
                                                                                        final Window window = getWindow();
                                                                                        // The status bar takes a fixed color blended at 0.2
                                                                                        // with the theme's responses background, so it
                                                                                        // follows the current theme.
                                                                                        window.setStatusBarColor(ThemeColors.blend(-16777216, 0.2f, ThemeColors.current.getColor("responses.background")));
                                                                                        setContentView((CustomRootLayout) this.views.root);
                                                                                        Object rootLayout = this.views.rootLayout;
                                                                                        this.loadingView = (GifImageView) views.loadingView;
                                                                                        this.replyButton = (TextView) views.replyButton;
                                                                                        replyButton.setOnClickListener(new ResponseClickListener(this, 0));
                                                                                        this.headerLayout = (LinearLayout) views.headerLayout;
                                                                                        this.recyclerView = (ObservableRecyclerView) views.recyclerView;
                                                                                        this.footerLayout = (LinearLayout) views.footerLayout;
                                                                                        // The user's adult-content setting, read before the
                                                                                        // sylelin is looked up because it decides below
                                                                                        // whether responses may load.
                                                                                        pornState = user.getUserObject().getPorn();
                                                                                        Intent intent = getIntent();
                                                                                        // Defaults to false when the extra is absent; it is
                                                                                        // passed on to the ResponseController.
                                                                                        fromTimeline = intent.getBooleanExtra("isFromTimeline", false);
                                                                                        // The id comes from the long "SYLELIN_ID" extra, else
                                                                                        // from the string "pid" extra, else -1. A "pid"
                                                                                        // value that is not numeric makes Long.parseLong
                                                                                        // throw NumberFormatException.
                                                                                        sylelinId = intent.hasExtra("SYLELIN_ID") ? intent.getLongExtra("SYLELIN_ID", -1) : (intent.getStringExtra("pid") != null ? Long.parseLong(intent.getStringExtra("pid")) : -1);
                                                                                        // Null when the sylelin is not cached; the page
                                                                                        // helper is still built from the id, so it exists on
                                                                                        // both setup paths.
                                                                                        this.sylelin = Plurks.getInstance().get(sylelinId);pageHelper = new PlurkViewHelper(findViewById(android.R.id.content), sylelinId);
                                                                                        // Starts empty. The response callbacks and the
                                                                                        // edit-event handlers read and change it.
                                                                                        responses = new TreeSet(new ResponseComparator());
                                                                                        ViewGroup headerLayout2 = findViewById(R.id.sylelin_layout);
                                                                                        headerLayout2.setBackgroundColor(ThemeColors.current.getColor("responses.background"));
                                                                                        headerLayout2.setOnClickListener(new ClickHandler(this, 0));
                                                                                        TextView backButton2 = headerLayout2.findViewById(R.id.back_button);
                                                                                        backButton2.setText(IconText.build(18, 0, "\uf04e", ""));
                                                                                        backButton2.setTextColor(ThemeColors.current.getColor("responses.foreground"));
                                                                                        backButton2.setOnClickListener(new ResponseClickListener(this, 1));
                                                                                        this.avatarView = headerLayout2.findViewById(R.id.avatar_view);
                                                                                        this.nameView = headerLayout2.findViewById(R.id.name_view);
                                                                                        this.qualifierButton = headerLayout2.findViewById(R.id.qualifier_button);
                                                                                        this.qualifierButton.setRoundBackgroundRadius(0.5F);
                                                                                        // The kept_view text is used as the adult-content
                                                                                        // badge. It starts hidden, and updateHeader shows it
                                                                                        // only for adult sylelins.
                                                                                        this.pornBadge = headerLayout2.findViewById(R.id.kept_view);
                                                                                        this.pornBadge.setText(IconText.build(16, 0, "\uf060", ""));
                                                                                        this.pornBadge.setVisibility(View.GONE);
                                                                                        headerLayout.setOnClickListener(new ClickHandler(this, 1));
                                                                                        // A linear vertical layout manager; loadMore and the
                                                                                        // controller depend on this list order.
                                                                                        this.layoutManager = new LinearLayoutManager(this);
                                                                                        recyclerView.setLayoutManager(this.layoutManager);
                                                                                        recyclerView.setHasFixedSize(true);
                                                                                        recyclerView.setBackgroundColor(ThemeColors.current.getColor("responses.background"));
                                                                                        ResponsePlurkCallback sylelinCallback = new ResponsePlurkCallback(this);
                                                                                        AdapterConfig config = new AdapterConfig();
                                                                                        config.activity = this;
                                                                                        config.type = 0;
                                                                                        // responseCallback and responseListener are field
                                                                                        // initializers declared further down. They are
                                                                                        // already set here because instance initializers run
                                                                                        // when the activity object is constructed, before
                                                                                        // onCreate.
                                                                                        controller = new ResponseController(this, new PlurkRefreshListener(this), fromTimeline, sylelinCallback, this.responseCallback, pageHelper);
                                                                                        this.adapter = new ResponseAdapter(this, controller, config, responseCallback);
                                                                                        recyclerView.setAdapter(this.adapter);
                                                                                        // The reply input is built over the sylelin_header
                                                                                        // view. Its listener and emoticon panel are taken
                                                                                        // from it at once, so emoticon callbacks can reach
                                                                                        // the panel.
                                                                                        ReplyInputViewController replyInput = new ReplyInputViewController(this, findViewById(R.id.sylelin_header));
                                                                                        this.header = replyInput;
                                                                                        replyInput.listener = responseListener;
                                                                                        emoticonPanel = header.emoticonPanel;
                                                                                        footerLayout.setBackgroundColor(ThemeColors.current.getColor("responses.background"));
                                                                                        ((TextView) views.shareView).setTextColor(ThemeColors.current.getColor("responses.foreground"));
                                                                                        SylelinTextButton button = (SylelinTextButton) views.footerButton;
                                                                                        button.setRoundBackgroundColor(ThemeColors.primaryColor);
                                                                                        button.setRoundBackgroundRadius(1.0F);
                                                                                        button.setTextColor(Color.WHITE);
                                                                                        // The footer button is styled with the primary color
                                                                                        // and white text. It is the footer that stays
                                                                                        // visible when the sylelin's responses are masked.
                                                                                        button.setOnClickListener(new ClickHandler(this, 2));
                                                                                        // Both the sylelin and its author must already be
                                                                                        // cached to draw at once. If either is missing, the
                                                                                        // sylelin is fetched and callback 0 continues the
                                                                                        // setup.
                                                                                        if (sylelin != null && Plurkers.instance.get(this.sylelin.plurkerId) != null) {
                                                                                            this.plurker = Plurkers.instance.get(this.sylelin.plurkerId);
                                                                                            updateHeader();
                                                                                            // The controller and the adapter both get the cached
                                                                                            // sylelin before the full redraw, so the adapter can
                                                                                            // bind the sylelin row at once.
                                                                                            Sylelin shownSylelin = controller.sylelin = this.sylelin;
                                                                                            long pinnedSylelinId = user.getUserObject().pinnedSylelinId;
                                                                                            long shownSylelinId = shownSylelin.id;
                                                                                            this.adapter.sylelin = this.sylelin;
                                                                                            this.adapter.notifyDataSetChanged();
                                                                                            // The reply input applies the sylelin's comment
                                                                                            // status before any responses load.
                                                                                            header.setCommentStatus(sylelin.commentStatus);
                                                                                            // Responses load only when the sylelin is not adult
                                                                                            // content, the user's setting shows such content, or
                                                                                            // the mask was turned off for this sylelin. Otherwise
                                                                                            // the footer stays visible and pornMasked blocks
                                                                                            // loadResponses.
                                                                                            if (!sylelin.isPorn || pornState == PornState.SHOWING || Plurks.getInstance().isMaskDisabled(sylelinId)) {
                                                                                                loadBookmarkState();
                                                                                                loadResponses();
                                                                                            } else {
                                                                                                footerLayout.setVisibility(View.VISIBLE);
                                                                                                pornMasked = true;
                                                                                            }
                                                                                        } else {
                                                                                            // Without a cached sylelin and author, only the
                                                                                            // loading animation shows. The response callback
                                                                                            // given mode 0 receives the fetched sylelin.
                                                                                            loadingView.setVisibility(View.VISIBLE);
                                                                                            sylelinLoadRequestId = Sylelin.getSylelin(this, sylelinId, new ResponseCallback(this, 0));
                                                                                        }
                                                                                        // Only the fully set-up path returns. Every failed
                                                                                        // check falls through to the error below.
                                                                                        return;
                                                                                    }
                                                                                    id = R.id.viewpager;
                                                                                } else {
                                                                                    id = R.id.sylelin_layout;
                                                                                }
                                                                            } else {
                                                                                id = R.id.sylelin_content_layout;
                                                                            }
                                                                        } else {
                                                                            id = R.id.sylelin_header;
                                                                        }
                                                                    } else {
                                                                        id = R.id.qualifier_button;
                                                                    }
                                                                } else {
                                                                    id = R.id.progressBar;
                                                                }
                                                            } else {
                                                                id = R.id.share_view;
                                                            }
                                                        } else {
                                                            id = R.id.footer_layout;
                                                        }
                                                    } else {
                                                        id = 2131297095;
                                                    }
                                                } else {
                                                    id = R.id.header_layout;
                                                }
                                            } else {
                                                id = R.id.kept_view;
                                            }
                                        } else {
                                            id = R.id.reply_button;
                                        }
                                    } else {
                                        id = R.id.name_view;
                                    }
                                } else {
                                    id = R.id.icon_loading_autoplay;
                                }
                            } else {
                                id = R.id.emos_viewpager_container_border;
                            }
                        } else {
                            id = R.id.emos_viewpager_container;
                        }
                    } else {
                        id = R.id.emos_tablayout;
                    }
                } else {
                    id = R.id.emos_panel;
                }
            } else {
                id = R.id.back_button;
            }
        } else {
            id = R.id.avatar_view;
        }
        // Each failed check leaves id set to the view that was not found. So a layout without
        // name_view, for example, fails with a message naming that view's resource, and onCreate
        // throws NullPointerException.
        final String missingId = vRoot.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Unregisters from EventBus and cancels any outstanding sylelin, sylelin-load or response
     * request whose id is above zero.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (sylelinRequestId > 0) {
            Sylelin.cancel(sylelinRequestId);
            sylelinRequestId = 0;
        }
        if (sylelinLoadRequestId > 0) Sylelin.cancel(sylelinLoadRequestId);
        if (responsesRequestId > 0) Sylelin.cancel(responsesRequestId);
    }

    /**
     * Forwards the click only when a panel is attached; otherwise the click is dropped.
     */
    @Override
    public final void onEmoticonClick(View view, int position, Emos data, Drawable drawable) {
        if (emoticonPanel != null)
            emoticonPanel.onEmoticonClick(view, position, data, drawable);
    }

    @Override
    public final void onEmoticonOrderChange(int group, int from, int to) {

    }

    /**
     * Key code 4 first tries to hide the reply input's panel, and then to leave the controller's
     * selection mode. Each of these uses up the key; any other key, or a key 4 with neither case,
     * goes to the default handling.
     */
    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == 4 && header.switchPanel(PanelType.Hide)) {
            return true;
        } else if (keyCode == 4 && controller.selectionMode) {
            controller.setSelectionMode(false);
            return true;
        } else
            return super.onKeyUp(keyCode, event);
    }


    /**
     * Marks the sylelin as no longer being read and drops the pending refresh that onResume
     * scheduled.
     */
    @Override
    public final void onPause()
    {
        Sylelin.unsetReading(this, sylelinId, com.bumptech.glide.d_2.C(), null);
        refreshHandler.removeCallbacks(refreshTask);
        super.onPause();
    }

    /**
     * An empty result array, as when the request is cancelled, does nothing. Any entry equal to -1
     * marks the request as not granted and shows a toast. When everything is granted, pickPhotos
     * runs again, finds nothing missing and opens the photo selector; the request code is not
     * checked.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults)
    {
        boolean isGranted = false;
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(grantResults.length > 0)
        {
            isGranted = true;
            for(int result : grantResults)
            {
                if(result == -1)
                    isGranted = false;
            }

            if(isGranted)
            {
                pickPhotos();
            } else
            {
                Toast.makeText(this, "Permission denied", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Restores the reply input state that onSaveInstanceState stored in the same bundle.
     */
    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState)
    {
        super.onRestoreInstanceState(savedInstanceState);
        header.restoreState(savedInstanceState);
    }

    /**
     * Starts the loading animation through ImageRequests and marks the sylelin as being read.
     */
    @Override
    public final void onResume()
    {
        super.onResume();
        ImageRequests.with(this).into(loadingView);
        Sylelin.setReading(this, sylelinId, com.bumptech.glide.d_2.C(), null);
        // Any earlier post is removed first, so only one refresh is pending. The delay is 0x927c0
        // ms, that is 600000 ms or ten minutes.
        refreshHandler.removeCallbacks(refreshTask);
        refreshHandler.postDelayed(refreshTask, 0x927c0L);
    }

    /**
     * Saves the reply input's state into the bundle so onRestoreInstanceState can hand it back.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        header.saveState(outState);
    }

    /**
     * Starts the reply input, then gives the controller the sylelin again when it is known.
     */
    @Override
    public final void onStart()
    {
        super.onStart();

        header.onStart();
        // The sylelin may still be null here if it is being fetched; the controller gets it once it
        // is known.
        if(sylelin != null)
        {
            controller.sylelin = sylelin;
            long pinnedSylelinId = User.INSTANCE.getUserObject().pinnedSylelinId;
        }
    }

    /**
     * Runs on the main thread. Status types other than those listed are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PlurkStatusEvent event) {
        switch (event.type) {
            case 2:
                // Status type 2 disables the page helper and re-applies the sylelin's comment status
                // to the reply input.
                pageHelper.active = false;
                if (sylelin != null) header.setCommentStatus(sylelin.commentStatus);
                return;

            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 12:
            case 13:
                // These status types re-attach the current sylelin to the controller and refresh it.
                if (sylelin == null) return;
                Sylelin current = controller.sylelin = sylelin;
                long pinnedId = User.INSTANCE.getUserObject().pinnedSylelinId;
                long currentId = current.id;
                controller.refresh();
                return;
        }
    }

    /**
     * Runs on the main thread and ignores events for other sylelins. Types 0, 1 and 3 are handled;
     * any other type does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ResponseEditEvent event) {
        if (event.sylelinId != sylelinId) return;
        switch (event.type) {
            case 0:
                // The id is always queued, even when no fetch can start now.
                pendingIds.add(event.responseId);
                if (loadingMore && responsesRequestId == 0) {
                    // Remove already retrieved message from pendingIds list
                    for (Iterator iterator = pendingIds.iterator(); iterator.hasNext(); ) {
                        Long id = (Long) iterator.next();
                        for (ResponseSylelin data : (TreeSet<ResponseSylelin>) responses) {
                            if (data.id == id) {
                                iterator.remove();
                                break;
                            }
                        }
                    }
                    // Example: pendingIds [105, 101, 103], with 103 already in responses, becomes
                    // [105, 101] and then sorts to [101, 105]. The request then starts at 101 with
                    // a count of 40.
                    Collections.sort(pendingIds);
                    if (pendingIds.size() > 0) {
                        // Setting responsesRequestId here blocks loadResponses and loadMore until
                        // the request finishes.
                        responsesRequestId = ResponseSylelin.getResponsesById(this, sylelinId, (Long) pendingIds.get(0), 40, new ResponsePlurkCallback(this));
                    }
                }
                break;
            // Removes every response whose id is 0 and hands the adapter a fresh list copy in
            // comparator order.
            case 1:
                for (Iterator iterator = responses.iterator(); iterator.hasNext(); ) {
                    GeneralSylelin data = (ResponseSylelin) iterator.next();
                    if (data.id == 0L) {
                        iterator.remove();
                    }
                }
                adapter.setResponses(new ArrayList<>(responses));
                break;
            // Finds the edited response in the adapter's own list by id, then updates its content,
            // raw content and edit time in place.
            case 3:
                ResponseAdapter arrayAdapter = adapter;
                long id = event.responseId;
                String content = event.content;
                String contentRaw = event.contentRaw;
                Date lastEdited = event.lastEdited;
                GeneralSylelin data = null;
                for (Iterator iterator = arrayAdapter.responses.iterator(); iterator.hasNext(); ) {
                    ResponseSylelin candidate = (ResponseSylelin) iterator.next();
                    if (candidate.id == id) {
                        data = candidate;
                        break;
                    }
                }
                if (data != null) {
                    data.setSylelinContent(arrayAdapter.context, content, contentRaw);
                    data.lastEdited = lastEdited;
                    // The id variable is reused for the row's index in the adapter items. The
                    // adapter position is one higher, so index 4 redraws position 5; an index of
                    // -1 skips the redraw.
                    if ((id = arrayAdapter.items.indexOf(data)) != -1) arrayAdapter.notifyItemChanged((int) id + 1);
                }
                break;
        }
    }

    /**
     * Keeps the bookmark that showActionMenu needs and redraws adapter position 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BookmarkEvent event) {
        bookmark = event.bookmark;
        adapter.notifyItemChanged(0);
    }

    /**
     * Acts only when the requested visibility differs from the current one. The slide distance is
     * 40 dp in pixels; at a density of 2.0 that gives 80 px, so showing slides from 80 to 0 and
     * hiding from 0 to 80.
     */
    public final void animateReplyButton(boolean visible) {
        if (visible != (replyButton.getVisibility() == View.VISIBLE)) {
            int distance = (int) (getResources().getDisplayMetrics().density * 40f);
            Object objectAnimator;
            if (visible) {
                objectAnimator = ObjectAnimator.ofFloat(replyButton, "translationY",
                        new float[]{distance, 0});
            } else {
                objectAnimator = ObjectAnimator.ofFloat(replyButton, "translationY",
                        new float[]{0, distance});
            }
            ((ObjectAnimator) objectAnimator).setDuration(0x12cL);
            ((ObjectAnimator) objectAnimator).addListener(new VisibilityAnimatorListener(this, visible, 1));
            ((ObjectAnimator) objectAnimator).start();
        }
    }

    /**
     * The sylelin must be non-null here, because its bookmark flag is read without a check.
     */
    public final void showActionMenu() {
        if (actionMenu == null) {
            actionMenu = new PlurkActions(this);
        }
        // For a bookmarked sylelin the menu opens only after a BookmarkEvent has supplied the
        // bookmark; until then the call does nothing.
        if (sylelin.isBookmark) {
            if (bookmark != null)
                actionMenu.showBookmark(bookmark, null);
        } else {
            actionMenu.show(sylelin);
        }
    }

    /**
     * Builds the list of missing permissions by SDK level. Below 33 it needs read storage, at 28
     * or lower also write storage, it always needs the camera, and at 33 or above it needs read
     * media images. For example, on SDK 30 with nothing granted, it requests read storage and
     * camera.
     */
    public final void pickPhotos() {
        permissionList.clear();
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt < 33 && ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (sdkInt <= 28 && ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(android.Manifest.permission.CAMERA);
        }
        if (sdkInt >= 33 && ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(android.Manifest.permission.READ_MEDIA_IMAGES);
        }
        int temp = permissionList.size();
        if (permissionList.size() > 0) {
            // Request code 0; onRequestPermissionsResult calls pickPhotos again once everything is
            // granted.
            ActivityCompat.requestPermissions(this, (String[]) permissionList.toArray(new String[permissionList.size()]), 0);
        } else {
            // Only reached with every needed permission held. Request code 1 routes the result to
            // onActivityResult.
            Intent intent = new Intent(this, PhotoSelectorActivity.class);
            intent.putExtra("multi_selection", true);
            startActivityForResult(intent, 1);
        }
    }

    public final Handler refreshHandler = new Handler();

    /**
     * Posted by onResume and removed by onPause, so it only runs while the activity is in the
     * foreground.
     */
    public final DelayedTask refreshTask = new DelayedTask(29, this);

    public final TaskRunnable replyTask = new TaskRunnable(4, this);

    /**
     * Given to both the controller and the adapter in onCreate.
     */
    public final ResponseLoadListener responseCallback = new ResponseLoadListener(this, 1);

    /**
     * Set as the reply input's listener in onCreate.
     */
    public final ResponsePlurkCallback responseListener = new ResponsePlurkCallback(this);

    /**
     * Pages the response list for the given activity. It returns without acting while a response
     * request is outstanding, when no responses are loaded yet, during selection mode, or for
     * newer responses after the end was reached.
     */
    public static void loadMore(final Response response, final int direction, final boolean replace) {
        if (response.responsesRequestId != 0 || response.responses.size() == 0
                || response.controller.selectionMode || (direction == 1 && response.endReached)) return;
        final ResponseCallback olderCallback = new ResponseCallback(response, 3);
        final ResponseCallback newerCallback = new ResponseCallback(response, 4);
        // The loading animation is shown only once the guards have passed and a request is about
        // to start.
        response.loadingView.setVisibility(View.VISIBLE);
        final Iterator iterator = response.responses.iterator();
        if (direction == 0) {
            final ResponseSylelin data = (ResponseSylelin) iterator.next();
            // Older responses are requested from just below the first entry in comparator order,
            // with a negative count: -40 normally, or minus the sylelin's whole response count when
            // replace is true. Auto-scroll is turned off for this direction.
            response.responsesRequestId = ResponseSylelin.getResponsesById(response, response.sylelinId, (data.id - 1L), replace ? -response.sylelin.responseCount : -40, olderCallback);
            response.controller.setAutoScroll(false);
        } else {
            GeneralSylelin data = null;
            while (iterator.hasNext()) data = (ResponseSylelin) iterator.next();
            response.responsesRequestId = ResponseSylelin.getResponsesById(response, response.sylelinId,
                    data.id + 1L, 40, newerCallback);
        }
    }

    public Runnable pendingRunnable = null;
    /** Set when the sylelin is masked as adult content, which holds back loading its responses. */
    public boolean pornMasked = false;
    /**
     * Read from the "isFromTimeline" extra in onCreate and passed to the ResponseController.
     */
    public boolean fromTimeline = false;

}
