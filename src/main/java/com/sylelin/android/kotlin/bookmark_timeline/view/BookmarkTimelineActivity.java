/*
 * Shows the bookmark list together with a tag selector that filters it. onCreate inflates the
 * layout and checks each required child by hand, then builds the binding, applies theme colours
 * and listeners, and adds a BookmarkAdapter fragment. It then starts the view-model coroutine and
 * the first load and attaches four collectors. The mode field moves through NORMAL, TAG_SELECT and
 * TAG_EDIT via setMode. setMode shows or hides the selector panels and calls updateSuggestions,
 * which turns the view model's pending tags, minus the selected ones and filtered by the search
 * text, into clickable spans. On returning to NORMAL, a snapshot of the selected tags taken on
 * entering TAG_SELECT is compared with the current ones, and loading restarts only if they differ.
 * The activity is registered with EventBus between onCreate and onDestroy, so edits to a
 * bookmark's tags elsewhere are copied into the cached bookmark.
 */
package com.sylelin.android.kotlin.bookmark_timeline.view;

import app.flow.CollectableFlow;

import app.callback.DelayedCallback;

import app.ads.LayoutChangeListener;

import lazy.LazyHolder;
import lazy.LazyValue;
import kotlin.LazyThreadSafetyMode;

import app.util3.EmptyList;

import app.timeline2.MultiStepTask;

import app.common2.TaggedHolder;

import app.bookmark.timeline.BookmarkTimelineSupplier;
import app.bookmark.timeline.BookmarkTimelineState;
import app.bookmark.timeline.BookmarkTimelineAction;
import app.bookmark.timeline.BookmarkTimelineClickListener;
import app.bookmark.timeline.BookmarkAdapter;
import app.bookmark.timeline.BookmarkListCollector;
import app.bookmark.timeline.BookmarkStateCollector;
import app.bookmark.timeline.BookmarkErrorCollector;
import app.bookmark.timeline.BookmarkEmptyCollector;

import app.bookmark.list.BookmarkListCoroutine;
import app.bookmark.list.BookmarkListViewModel;

import app.load.LoadMode;

import app.common.TaskRunnable;

import app.friends.MultiTextWatcher;

import app.layoutlisten.ContentLayoutListener;

import app.emoticon.FocusChangeListener;

import timeline.TimelineOperation;

import app.binding.ExpandedFormBinding;

import app.event.model.BookmarkRef;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.editor.input2.TouchScrollMovement;
import app.editor.input2.ThemeColors2;

import app.drawable.CircleBackgroundDrawable;

import app.report.ErrorReporter;

import app.text.PlatformEncoder;

import kotlin.text.StringsKt;

import app.views.ViewFinder;

import coroutines.BuildersKt;

import loader.BitmapLoader;

import base.BaseActivity;

import com.bumptech.glide.f_2;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelKt;

import com.google.android.gms.internal.play_billing.y_2;
import com.sylelin.android.data.bookmark.Bookmark;
import com.sylelin.android.data.bookmark.Tag;
import com.sylelin.android.kotlin.view.SylelinLoadingView;

import java.util.EnumSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.ThreadMode;

public final class BookmarkTimelineActivity extends BaseActivity {
    public static final int INITIAL_INDEX = 0;
    /**
     * Assigned once in onCreate from f_2.p(130), next to topSpacingPx.
     */
    public int bottomSpacingPx;
    public boolean isTagEditing;
    public ExpandedFormBinding viewBinding;
    public int tagCount;
    public int topSpacingPx;
    /**
     * Lazily created with LazyThreadSafetyMode.NONE, so getViewModel must only be called from one
     * thread; every shown caller runs on the main thread.
     */
    public final Object viewModelLazy = BitmapLoader.lazy(LazyThreadSafetyMode.NONE, new MultiStepTask(4, this));
    /**
     * Snapshot of the view model's selected tags, refilled each time setMode enters TAG_SELECT.
     * When setMode returns to NORMAL, it compares this snapshot with the live list to decide
     * whether to reload.
     */
    public final LinkedList selectedTags = new LinkedList();
    /**
     * Starts as NORMAL; setMode returns early when asked for the mode already set, so no panel
     * work is repeated.
     */
    public BookmarkTimelineState mode = BookmarkTimelineState.NORMAL;
    public final LazyValue tagsLazy = BitmapLoader.lazy(new BookmarkTimelineSupplier(this, 0));
    public final TaskRunnable backClickListener = new TaskRunnable(12, this);
    public final LayoutChangeListener scrollLayoutListener = new LayoutChangeListener(1, this);
    public final ContentLayoutListener layoutChangeListener = new ContentLayoutListener(1, this);
    public final MultiTextWatcher textWatcher = new MultiTextWatcher(2, this);
    public final DelayedCallback tagClickListener = new DelayedCallback(20, this);
    public final BookmarkTimelineAction fragmentListener = new BookmarkTimelineAction(0, this);
    public final TaggedHolder touchListener = new TaggedHolder(this);

    /**
     * Reads the current value of the view model's selected-tags flow each time. It is not cached,
     * so later calls see updates made between them.
     */
    public final List getSelectedTags() {
        return (List) ((CollectableFlow) getViewModel().selectedTagsFlow.source).getValue();
    }

    public final BookmarkListViewModel getViewModel() {
        return (BookmarkListViewModel) ((LazyHolder) this.viewModelLazy).getValue();
    }

    public final void updateSuggestions() {
        LinkedList suggestions = new LinkedList();
        List pendingValue = (List) ((CollectableFlow) getViewModel().pendingTagFlow.source).getValue();
        List emptyList = EmptyList.INSTANCE;
        // Tags that are not selected yet
        LinkedList currentTags = new LinkedList(pendingValue == null ? emptyList : pendingValue);
        // Skipped when nothing is selected. Otherwise each occurrence in the pending list that is
        // also selected removes one copy from currentTags, so a tag listed twice is removed twice.
        if (!getSelectedTags().isEmpty()) {
            List pendingValue2 = (List) ((CollectableFlow) getViewModel().pendingTagFlow.source).getValue();
            Iterator pendingIterator = (pendingValue2 != null ? pendingValue2 : emptyList).iterator();
            while (pendingIterator.hasNext()) {
                Tag tag = (Tag) pendingIterator.next();
                if (getSelectedTags().contains(tag)) {
                    currentTags.remove(tag);
                }
            }
        }
        String obj = ((EditText) this.viewBinding.bottomPanel).getEditableText().toString();
        // An empty search box shows every unselected tag unfiltered.
        if (obj.length() == 0) {
            suggestions.addAll(currentTags);
        } else {
            Locale defaultLocale = Locale.getDefault();
            // Only the input is lowercased; the match against the key is case-sensitive, so a key
            // matches only if it contains the lowercased input as written.
            String lowerCase = obj.toLowerCase(defaultLocale);
            Iterator iterator = currentTags.iterator();
            while (iterator.hasNext()) {
                Tag tag2 = (Tag) iterator.next();
                String key = tag2.key;
                if (StringsKt.contains(key, lowerCase, false)) {
                    suggestions.add(tag2);
                }
            }
        }
        // TAG_EDIT draws the spans with style 3 and every other mode with style 1. All spans share
        // tagClickListener.
        int spanStyle = this.mode == BookmarkTimelineState.TAG_EDIT ? 3 : 1;
        int backgroundColor = ThemeColors2.theme.getColor("bookmarks.selector.suggest.tag.background");
        SpannableStringBuilder builder = new SpannableStringBuilder();
        Iterator iterator2 = suggestions.iterator();
        while (iterator2.hasNext()) {
            // Each span is followed by one space, so n suggestions yield n spans and n separators.
            builder.append(PlatformEncoder.buildClickableSpan(this, ((Tag) iterator2.next()).displayName, spanStyle, backgroundColor, ThemeColors2.theme.getColor("bookmarks.selector.suggest.tag.foreground"), this.tagClickListener)).append(" ");
        }
        // With no suggestions the builder is empty and the label is cleared.
        this.viewBinding.noteLabel.setText(builder);
    }

    /**
     * Switches the selector state; see the mode field for the early return. Visibility values 0
     * and 8 are View.VISIBLE and View.GONE.
     */
    public final void setMode(BookmarkTimelineState newMode) {
        if (this.mode == newMode) {
            return;
        }
        this.mode = newMode;
        // Entering TAG_SELECT shows the suggestion label and selector panel and hides the empty
        // hint. It then takes a fresh snapshot of the selected tags for the change check on exit.
        if (newMode == BookmarkTimelineState.TAG_SELECT) {
            this.viewBinding.noteLabel.setVisibility(0);
            this.viewBinding.root.setVisibility(0);
            this.viewBinding.emptyHint.setVisibility(8);
            this.selectedTags.clear();
            LinkedList linkedList = this.selectedTags;
            linkedList.addAll(getSelectedTags());
            updateSuggestions();
            this.viewBinding.nameLabel.setText(2131886421);
            return;
        }
        // TAG_EDIT shows the same panels but keeps the existing snapshot. A later return to NORMAL
        // therefore compares against the list captured on the last TAG_SELECT, or an empty list if
        // there was none.
        if (newMode == BookmarkTimelineState.TAG_EDIT) {
            this.viewBinding.noteLabel.setVisibility(0);
            this.viewBinding.root.setVisibility(0);
            this.viewBinding.emptyHint.setVisibility(8);
            updateSuggestions();
            this.viewBinding.nameLabel.setText(2131886390);
            return;
        }
        // Any other mode (NORMAL) hides both panels, passes the search input to y_2.D and drops
        // its focus before checking for changes.
        this.viewBinding.noteLabel.setVisibility(8);
        this.viewBinding.root.setVisibility(8);
        y_2.D(this, (EditText) this.viewBinding.bottomPanel);
        ((EditText) this.viewBinding.bottomPanel).clearFocus();
        // Reload the bookmarks only when the tag selection changed while the selector was open
        boolean unchanged = true;
        // Both lists empty counts as unchanged. Different sizes count as changed. With equal
        // sizes, each snapshot tag must be present in the live list. Example: snapshot [a, b]
        // against live [b, c] fails on a, so loading restarts.
        if (!this.selectedTags.isEmpty() || !getSelectedTags().isEmpty()) {
            if (this.selectedTags.size() != getSelectedTags().size()) {
                unchanged = false;
            } else {
                Iterator it = this.selectedTags.iterator();
                while (it.hasNext()) {
                    if (!getSelectedTags().contains((Tag) it.next())) {
                        unchanged = false;
                        break;
                    }
                }
            }
        }
        if (!unchanged) {
            // The early return leaves the empty hint hidden, as set on entering the selector,
            // until the restarted load's collectors react.
            getViewModel().restart(false);
            return;
        }
        // With no reload, the empty hint is shown only when the view model's bookmark cache is
        // empty.
        int visibility = getViewModel().bookmarkCache.isEmpty() ? 0 : 8;
        this.viewBinding.emptyHint.setVisibility(visibility);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before anything else so BookmarkRef events reach onMessageEvent for the whole
        // life of the activity; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        getWindow().setStatusBarColor(ThemeColors2.blendColors(-16777216, 0.2f, ThemeColors2.theme.getColor("header.background")));
        this.topSpacingPx = f_2.p(3);
        this.bottomSpacingPx = f_2.p(130);
        View view = getLayoutInflater().inflate(2131492897, null, false);
        // Each lookup below first stores its id in missingId, or stores it in the matching else
        // branch. When any lookup returns null, control falls through to the throw with the id of
        // the first missing view.
        int missingId = 2131296608;
        LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(view, 2131296608);
        if (linearLayout != null) {
            missingId = 2131296609;
            TextView textView = (TextView) ViewFinder.findChildViewById(view, 2131296609);
            if (textView != null) {
                missingId = 2131296623;
                LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findChildViewById(view, 2131296623);
                if (linearLayout2 != null) {
                    missingId = 2131296624;
                    TextView textView2 = (TextView) ViewFinder.findChildViewById(view, 2131296624);
                    if (textView2 != null) {
                        missingId = 2131296695;
                        // This container is only checked here, not kept in the binding; it is the
                        // id the bookmark fragment is added into further down.
                        if ((FrameLayout) ViewFinder.findChildViewById(view, 2131296695) != null) {
                            SylelinLoadingView loadingView = (SylelinLoadingView) ViewFinder.findChildViewById(view, 2131296883);
                            if (loadingView != null) {
                                TextView textView3 = (TextView) ViewFinder.findChildViewById(view, 2131297305);
                                if (textView3 != null) {
                                    EditText editText = (EditText) ViewFinder.findChildViewById(view, 2131297306);
                                    if (editText != null) {
                                        HorizontalScrollView scrollView = (HorizontalScrollView) ViewFinder.findChildViewById(view, 2131297311);
                                        if (scrollView != null) {
                                            TextView textView4 = (TextView) ViewFinder.findChildViewById(view, 2131297426);
                                            if (textView4 != null) {
                                                TextView textView5 = (TextView) ViewFinder.findChildViewById(view, 2131297427);
                                                if (textView5 != null) {
                                                    RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findChildViewById(view, 2131297498);
                                                    if (relativeLayout != null) {
                                                        LinearLayout linearLayout3 = (LinearLayout) ViewFinder.findChildViewById(view, 2131297502);
                                                        if (linearLayout3 != null) {
                                                            TextView textView6 = (TextView) ViewFinder.findChildViewById(view, 2131297509);
                                                            if (textView6 != null) {
                                                                LinearLayout rootLayout = (LinearLayout) view;
                                                                // Binding fields are named independently of the
                                                                // views they hold. bottomPanel is the search
                                                                // EditText, noteLabel the suggestion label, root the
                                                                // selector panel and contentContainer the horizontal
                                                                // scroll view around the search box.
                                                                this.viewBinding = new ExpandedFormBinding(rootLayout, linearLayout, textView, linearLayout2,
                                                                        textView2, loadingView, textView3, editText, scrollView, textView4, textView5,
                                                                        relativeLayout, linearLayout3, textView6);
                                                                setContentView(rootLayout);
                                                                // Added to the window content view, so
                                                                // layoutChangeListener hears every layout change of
                                                                // the whole screen.
                                                                findViewById(android.R.id.content).addOnLayoutChangeListener(this.layoutChangeListener);
                                                                ExpandedFormBinding binding = this.viewBinding;
                                                                int color = ThemeColors2.theme.getColor("bookmarks.background");
                                                                ((RelativeLayout) binding.scrollContainer).setBackgroundColor(color);
                                                                int color2 = ThemeColors2.theme.getColor("bookmarks.foreground");
                                                                ((TextView) binding.centerPanel).setTextColor(color2);
                                                                CircleBackgroundDrawable searchBackground = new CircleBackgroundDrawable(this);
                                                                int color3 = ThemeColors2.theme.getColor("bookmarks.selector.selected.search.input.background");
                                                                searchBackground.setColors(color3, color3);
                                                                View searchContainer = (HorizontalScrollView) this.viewBinding.contentContainer;
                                                                // Clipping to the outline makes the scroll view's
                                                                // content follow the shape of the circular
                                                                // background drawable set on the next line.
                                                                searchContainer.setClipToOutline(true);
                                                                searchContainer.setBackground(searchBackground);
                                                                ((TextView) binding.leftPanel).setMovementMethod(new TouchScrollMovement());
                                                                SpannableStringBuilder builder2 = ErrorReporter.buildIconText(12, 0, "\uf030", "");
                                                                TextView textView7 = binding.phoneLabel;
                                                                textView7.setText(builder2);
                                                                textView7.setTextColor(ThemeColors2.theme.getColor("bookmarks.selector.selected.search.input.icon.foreground"));
                                                                EditText searchInput = (EditText) binding.bottomPanel;
                                                                // textWatcher is attached before any text is set, so
                                                                // it sees every edit the user makes in the search
                                                                // box.
                                                                searchInput.addTextChangedListener(this.textWatcher);
                                                                searchInput.setHintTextColor(ThemeColors2.theme.getColor("bookmarks.selector.selected.search.input.icon.foreground"));
                                                                searchInput.setTextColor(ThemeColors2.theme.getColor("bookmarks.selector.selected.search.input.foreground"));
                                                                searchInput.setOnFocusChangeListener(new FocusChangeListener(1, this));
                                                                TouchScrollMovement suggestionMovement = new TouchScrollMovement();
                                                                TextView textView8 = binding.noteLabel;
                                                                textView8.setMovementMethod(suggestionMovement);
                                                                textView8.setBackgroundColor(ThemeColors2.theme.getColor("bookmarks.selector.suggest.background"));
                                                                int color4 = ThemeColors2.theme.getColor("bookmarks.selector.background");
                                                                View selectorPanel = binding.root;
                                                                selectorPanel.setBackgroundColor(color4);
                                                                // The selector panel and the back button share
                                                                // BookmarkTimelineClickListener, told apart by the
                                                                // index 0 or 1.
                                                                selectorPanel.setOnClickListener(new BookmarkTimelineClickListener(this, 0));
                                                                int color5 = ThemeColors2.theme.getColor("bookmarks.selector.foreground");
                                                                binding.nameLabel.setTextColor(color5);
                                                                int color6 = ThemeColors2.theme.getColor("header.background");
                                                                binding.header.setBackgroundColor(color6);
                                                                SpannableStringBuilder builder3 = ErrorReporter.buildIconText(18, 0, "\uf04e", "");
                                                                TextView textView9 = (TextView) binding.backButton;
                                                                textView9.setText(builder3);
                                                                textView9.setTextColor(ThemeColors2.theme.getColor("header.foreground"));
                                                                textView9.setOnClickListener(new BookmarkTimelineClickListener(this, 1));
                                                                com.bumptech.glide.c_2.A(this, new BookmarkTimelineSupplier(this, 1));
                                                                FragmentManager supportFragmentManager = getSupportFragmentManager();
                                                                androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(supportFragmentManager);
                                                                BookmarkAdapter bookmarkAdapter = new BookmarkAdapter();
                                                                Bundle bundle = new Bundle();
                                                                // Same operation set as the anonymous timeline, plus
                                                                // NO_NATIVE_AD.
                                                                bundle.putSerializable("OPERATIONS",
                                                                        EnumSet.of(TimelineOperation.SHOW_DATE_ON_TIMELINE,
                                                                        TimelineOperation.REFRESH, TimelineOperation.NO_NATIVE_AD,
                                                                        TimelineOperation.APPEND_LOADING_MORE_CELL));
                                                                bundle.putString("SCREEN_NAME", "bookmarks");
                                                                bookmarkAdapter.setArguments(bundle);
                                                                // The listener is set on the fragment object before
                                                                // the transaction runs, so it is in place when the
                                                                // fragment first calls it.
                                                                bookmarkAdapter.listener = this.fragmentListener;
                                                                transaction.d(2131296695, bookmarkAdapter, "bookmark", 1);
                                                                transaction.g(false);
                                                                BookmarkListViewModel viewModel = getViewModel();
                                                                // The view-model coroutine is launched in the
                                                                // view-model scope first, then startLoad, then the
                                                                // first REPLACE load. All three run on every
                                                                // onCreate.
                                                                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new BookmarkListCoroutine(viewModel, null), 3);
                                                                getViewModel().startLoad();
                                                                BookmarkListViewModel viewModel2 = getViewModel();
                                                                viewModel2.loadWithMode(LoadMode.REPLACE, true);
                                                                // Four collectors are attached, covering the list,
                                                                // the state, errors and the empty state.
                                                                com.bumptech.glide.c_2.B(this, new BookmarkListCollector(this, null));
                                                                com.bumptech.glide.c_2.B(this, new BookmarkStateCollector(this, null));
                                                                com.bumptech.glide.c_2.B(this, new BookmarkErrorCollector(this, null));
                                                                com.bumptech.glide.c_2.B(this, new BookmarkEmptyCollector(this, null));
                                                                return;
                                                            }
                                                            missingId = 2131297509;
                                                        } else {
                                                            missingId = 2131297502;
                                                        }
                                                    } else {
                                                        missingId = 2131297498;
                                                    }
                                                } else {
                                                    missingId = 2131297427;
                                                }
                                            } else {
                                                missingId = 2131297426;
                                            }
                                        } else {
                                            missingId = 2131297311;
                                        }
                                    } else {
                                        missingId = 2131297306;
                                    }
                                } else {
                                    missingId = 2131297305;
                                }
                            } else {
                                missingId = 2131296883;
                            }
                        }
                    }
                }
            }
        }
        // A view required by the layout was not found
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        // Reached only when a required child view is missing. The resource name of the first
        // missing id goes into the exception message.
        throw new NullPointerException(message);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate. Without it, EventBus would keep a reference to
        // the destroyed activity and keep delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * ThreadMode.MAIN delivers on the main thread, so the view model and cache are touched on the
     * same thread as the rest of the activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(BookmarkRef bookmarkEvent) {
        Bookmark bookmark = bookmarkEvent.bookmark;
        // Matches by id and stops at the first match. The cached instance takes the incoming tag
        // list and is passed to updateBookmark. An event for a bookmark not in the cache is
        // ignored.
        Iterator it = getViewModel().bookmarkCache.values().iterator();
        while (it.hasNext()) {
            Bookmark bookmark2 = (Bookmark) it.next();
            if (bookmark2.id == bookmark.id) {
                bookmark2.setTagList(bookmark.getTagList());
                getViewModel().updateBookmark(bookmark2);
                return;
            }
        }
    }

    @Override
    public final void onStart() {
        // scrollLayoutListener is added to the scroll view's tree observer on each start, after
        // onCreate has built the binding.
        super.onStart();
        ((HorizontalScrollView) this.viewBinding.contentContainer).getViewTreeObserver().addOnGlobalLayoutListener(this.scrollLayoutListener);
    }
}
