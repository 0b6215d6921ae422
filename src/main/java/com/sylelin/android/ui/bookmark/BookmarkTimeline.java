/*
 * Shows the user's bookmarks in a hosted BookmarkFragment and lets the user filter them by tags
 * through a selector panel with a search box and tag suggestions. The activity keeps its own
 * bookmark list and tag lists. Loaders fill these lists through the two LoadCallback fields, and
 * loadBookmarks pages by the id of the last loaded bookmark. setSearchMode switches between a
 * normal view and two selector modes. On returning to normal it reloads only if selectedTags
 * differs from the snapshot in pendingTags. BookmarkEvents arrive over the EventBus, which is
 * registered in onCreate and unregistered in onDestroy; they either update a bookmark's tags in
 * place or remove a bookmark from the fragment.
 */
package com.sylelin.android.ui.bookmark;

import watchers.SearchWatcher;

import timeline.TimelineOperation;

import theme.LinkOnlyMovementMethod;
import theme.SearchFocusListener;
import theme.ThemeColors;

import listeners.TagClickListener;

import drawables.ThemedButtonBackground;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.util.LongSparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.google.android.gms.internal.measurement.TimelineHelper;
import com.sylelin.android.R;
import com.sylelin.android.data.bookmark.Bookmark;
import com.sylelin.android.data.bookmark.Tag;
import com.sylelin.android.data.sylelin.Sylelin;

import loaders.BookmarkLoader;
import loaders.TagLoader;

import base.BaseActivity;

import tasks.DelayedTask;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.LinkedList;

import layout.GlobalLayoutListener;

import bookmarks.BookmarkFragment;
import bookmarks.IndexedCallback;
import bookmarks.LayoutChangeListener;
import bookmarks.LoadCallback;
import bookmarks.ViewClickListener;

import filter.FilterState;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifImageView;

import events.BookmarkEvent;

import icons.IconText;

import com.bumptech.glide.InputUtils;
import com.bumptech.glide.SpanFactory;

import callbacks.FragmentCallbacks;

import requests.LoadRequest;

import dispatch.Dispatcher;

import images.ImageRequests;

import utils.ResourceUtils;

public class BookmarkTimeline extends BaseActivity {

	public static final int DEFAULT_FILTER_TYPE = 0;

	/**
	 * Bookmarks in load order. The last one's id is the cursor for the next page, so appends must
	 * keep that order.
	 */
	public final LinkedList<Bookmark> bookmarks = new LinkedList<>();
	public final LongSparseArray<Sylelin> plurksById = new LongSparseArray<>();
	public final LinkedList<Tag> allTags = new LinkedList<>();
	/**
	 * Copy of selectedTags taken on entering MODE_TAG_SKETCH. On returning to MODE_NORMAL it is
	 * compared with selectedTags to decide whether to reload.
	 */
	public final LinkedList<Tag> pendingTags = new LinkedList<>();
	public final LinkedList<Tag> selectedTags = new LinkedList<>();

	public ViewGroup emptyView;
	public GifImageView loadingView;
	public TextView selectedTagsView;
	public EditText searchInput;
	public TextView suggestionsView;
	public ViewGroup selectorView;
	public TextView selectorLabel;
	public HorizontalScrollView tagScrollView;

	/**
	 * Reset to false whenever a changed tag filter clears the bookmark list.
	 */
	public boolean hasMoreBookmarks = false;
	public TagLoader tagLoader = null;
	public BookmarkLoader bookmarkLoader = null;
	/**
	 * Starts in MODE_NORMAL, so a first call of setSearchMode(MODE_NORMAL) returns at once.
	 */
	public int searchMode = MODE_NORMAL;

	public FilterState filterState = null;
	public int pageIndex = 0;
	/**
	 * Pixel sizes computed from the display density in onCreate.
	 */
	public int tagSpacing = 0;
	public int selectorHeight = 0;
	public boolean layoutDone = false;

	public final DelayedTask scrollToEnd = new DelayedTask(12, this);
	public final GlobalLayoutListener layoutListener = new GlobalLayoutListener(1, this);
	public final LayoutChangeListener layoutChangeListener = new LayoutChangeListener(0, this);
	public final SearchWatcher searchWatcher = new SearchWatcher(5, this);
	public final TagClickListener tagClickListener = new TagClickListener(19, this);
	public final LoadCallback tagLoadCallback = new LoadCallback(this, 1);
	public final LoadCallback bookmarkLoadCallback = new LoadCallback(this, 0);
	public final FragmentCallbacks fragmentCallbacks = new FragmentCallbacks(2, this);
	public final TimelineHelper timelineHelper = new TimelineHelper(this);
	public final IndexedCallback fragmentListener = new IndexedCallback(0, this);

	/**
	 * Tag under which onCreate adds the fragment, and under which setSearchMode and onMessageEvent
	 * look it up.
	 */
	private static final String FRAGMENT_TAG = "bookmark";

	private static final int MODE_TAG_SKETCH = 2;
	private static final int MODE_SEARCH = 3;
	/**
	 * Evaluates to 1, distinct from the other two modes (2 and 3).
	 */
	private static final int MODE_NORMAL = DEFAULT_FILTER_TYPE + 1; // 1

	public static void launch(Context context) {
		Intent intent = new Intent();
		intent.setClass(context, BookmarkTimeline.class);
		context.startActivity(intent);
	}

	/**
	 * Rebuilds the selected-tags text as one clickable span per tag, each followed by a space. An
	 * empty selection sets empty text.
	 */
	public static void refreshSelectedTags(BookmarkTimeline activity) {
		SpannableStringBuilder builder = new SpannableStringBuilder();
		for (Tag tag : activity.selectedTags) {
			CharSequence span = SpanFactory.createTagSpan(
					activity,
					tag.displayName,
					MODE_TAG_SKETCH,
					ThemeColors.current.getColor("bookmarks.selector.selected.tag.background"),
					ThemeColors.current.getColor("bookmarks.selector.selected.tag.foreground"),
					activity.tagClickListener);
			builder.append(span);
			builder.append(" ");
		}
		activity.selectedTagsView.setText(builder);
		// Queued on the view's message queue rather than run directly, so scrollToEnd runs after
		// this call has set the new text.
		activity.selectedTagsView.post(activity.scrollToEnd);
	}

	public final void loadBookmarks(boolean loadMore) {
		// -1 is passed when not loading more or when the list is empty. Otherwise the cursor is
		// the last bookmark's id: a list with ids 50, 42 and 37 gives 37.
		long lastId = -1L;
		if (loadMore && !bookmarks.isEmpty()) {
			Bookmark last = bookmarks.get(bookmarks.size() - 1);
			lastId = last.id;
		}
		// Each call replaces bookmarkLoader. Results arrive through bookmarkLoadCallback, which
		// every load shares.
		bookmarkLoader = new BookmarkLoader(this, selectedTags, lastId, bookmarkLoadCallback);
		bookmarkLoader.load();
		loadingView.setVisibility(View.VISIBLE);
		emptyView.setVisibility(View.GONE);
	}

	/**
	 * Suggestions are allTags minus selectedTags, filtered by the typed text. The work is done on
	 * a copy, so allTags is left unchanged.
	 */
	public final void updateSuggestions() {
		LinkedList<Tag> result = new LinkedList<>();
		LinkedList<Tag> allTags = new LinkedList<>(this.allTags);
		if (!selectedTags.isEmpty()) {
			for (Tag tag : this.allTags) {
				if (selectedTags.contains(tag)) {
					allTags.remove(tag);
				}
			}
		}
		String text = searchInput.getEditableText().toString();
		if (text.isEmpty()) {
			result.addAll(allTags);
		} else {
			// The lowercased text is matched as a substring of each tag's key: typing "Tra"
			// becomes "tra" and keeps a tag whose key is "travel".
			text = text.toLowerCase();
			for (Tag tag : allTags) {
				if (tag.key.contains(text)) {
					result.add(tag);
				}
			}
		}
		// Spans use MODE_SEARCH only in search mode. In MODE_TAG_SKETCH the suggestions are built
		// with MODE_NORMAL.
		int mode = (searchMode == MODE_SEARCH ? MODE_SEARCH : MODE_NORMAL);
		int background = ThemeColors.current.getColor("bookmarks.selector.suggest.tag.background");
		SpannableStringBuilder builder = new SpannableStringBuilder();
		for (Tag tag : result) {
			CharSequence span = SpanFactory.createTagSpan(
					this,
					tag.displayName,
					mode,
					background,
					ThemeColors.current.getColor("bookmarks.selector.suggest.tag.foreground"),
					tagClickListener);
			builder.append(span);
			builder.append(" ");
		}
		suggestionsView.setText(builder);
	}

	/**
	 * Setting the current mode again does nothing, so repeated calls neither redo the views nor
	 * reload.
	 */
	public final void setSearchMode(int mode) {
		if (searchMode == mode) {
			return;
		}
		searchMode = mode;

		LinkedList<Tag> pendingTags = this.pendingTags;
		LinkedList<Tag> selectedTags = this.selectedTags;

		// Entering MODE_TAG_SKETCH copies selectedTags into pendingTags before the suggestions are
		// built.
		if (mode == MODE_TAG_SKETCH) {
			suggestionsView.setVisibility(View.VISIBLE);
			selectorView.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.GONE);
			pendingTags.clear();
			pendingTags.addAll(selectedTags);
			updateSuggestions();
			selectorLabel.setText(R.string.bookmarks_applyFilter);
		} else if (mode == MODE_SEARCH) {
			suggestionsView.setVisibility(View.VISIBLE);
			selectorView.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.GONE);
			updateSuggestions();
			selectorLabel.setText(R.string.bookmarks_selectTags);
		} else {
			suggestionsView.setVisibility(View.GONE);
			selectorView.setVisibility(View.GONE);
			InputUtils.hideKeyboard(this, searchInput);
			searchInput.clearFocus();

			LinkedList<Bookmark> bookmarks = this.bookmarks;

			// The selection counts as unchanged when both lists are empty, or when their sizes
			// match and each pending tag is in selectedTags. For example, pending [a, b] against
			// selected [b, a] is unchanged, while pending [a] against selected [a, b] differs by
			// size.
			boolean isSame = false;
			if (pendingTags.size() == 0 && selectedTags.size() == 0) {
				isSame = true;
			} else if (pendingTags.size() == selectedTags.size()) {
				boolean containsAll = true;
				for (Tag tag : pendingTags) {
					if (!selectedTags.contains(tag)) {
						containsAll = false;
						break;
					}
				}
				isSame = containsAll;
			}

			// An unchanged selection keeps the loaded bookmarks and only shows the empty view if
			// there are none.
			if (isSame) {
				emptyView.setVisibility(bookmarks.isEmpty() ? View.VISIBLE : View.GONE);
			} else {
				// A changed filter clears the list state and refreshes the fragment before loading
				// the first page with the new tags.
				hasMoreBookmarks = false;
				bookmarks.clear();
				BookmarkFragment fragment = (BookmarkFragment) getSupportFragmentManager()
						.findFragmentByTag(FRAGMENT_TAG);
				if (fragment != null) {
					fragment.refresh();
				}
				loadBookmarks(false);
			}
		}
	}

	@Override
	public final void onBackPressed() {
		// Back first leaves either selector mode. Only from normal mode does it close the
		// activity.
		if (searchMode != MODE_NORMAL) {
			setSearchMode(MODE_NORMAL);
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered here and unregistered in onDestroy, so event delivery is bound to the
		// activity's lifetime.
		EventBus.getDefault().register(this);
		getWindow().setStatusBarColor(ThemeColors.blend(0xff000000, 0.2f, ThemeColors.current.getColor("header.background")));
		setContentView(R.layout.activity_bookmark_timeline);

		findViewById(android.R.id.content).addOnLayoutChangeListener(layoutChangeListener);

		ViewGroup rootLayout = findViewById(R.id.root_layout);
		rootLayout.setBackgroundColor(ThemeColors.current.getColor("bookmarks.background"));

		loadingView = findViewById(R.id.loading_image);
		emptyView = findViewById(R.id.empty_view);

		TextView emptyText = findViewById(R.id.empty_text);
		emptyText.setTextColor(ThemeColors.current.getColor("bookmarks.foreground"));

		ThemedButtonBackground tagScrollBackground = new ThemedButtonBackground(this);
		int searchBackgroundColor = ThemeColors.current.getColor("bookmarks.selector.selected.search.input.background");
		tagScrollBackground.setColors(searchBackgroundColor, searchBackgroundColor);

		tagScrollView = findViewById(R.id.tag_scroll);
		tagScrollView.setClipToOutline(true);
		tagScrollView.setBackground(tagScrollBackground);
		selectedTagsView = findViewById(R.id.tags);
		selectedTagsView.setMovementMethod(new LinkOnlyMovementMethod());

		TextView searchIcon = findViewById(R.id.search_icon);
		searchIcon.setText(IconText.build(12, 0, "\uf030", ""));
		searchIcon.setTextColor(ThemeColors.current.getColor("bookmarks.selector.selected.search.input.icon.foreground"));

		searchInput = findViewById(R.id.search_input);
		searchInput.addTextChangedListener(searchWatcher);
		searchInput.setHintTextColor(ThemeColors.current.getColor("bookmarks.selector.selected.search.input.icon.foreground"));
		searchInput.setTextColor(ThemeColors.current.getColor("bookmarks.selector.selected.search.input.foreground"));
		searchInput.setOnFocusChangeListener(new SearchFocusListener(1, this));

		suggestionsView = findViewById(R.id.suggestions);
		suggestionsView.setBackgroundColor(ThemeColors.current.getColor("bookmarks.selector.suggest.background"));
		suggestionsView.setMovementMethod(new LinkOnlyMovementMethod());

		selectorView = findViewById(R.id.selector);
		selectorView.setBackgroundColor(ThemeColors.current.getColor("bookmarks.selector.background"));
		selectorView.setOnClickListener(new ViewClickListener(this, 0));

		selectorLabel = findViewById(R.id.selector_label);
		selectorLabel.setTextColor(ThemeColors.current.getColor("bookmarks.selector.foreground"));

		ViewGroup headerView = findViewById(R.id.header);
		headerView.setBackgroundColor(ThemeColors.current.getColor("header.background"));

		TextView button = headerView.findViewById(R.id.back);
		button.setText(IconText.build(18, 0, "\uf04e", ""));
		button.setTextColor(ThemeColors.current.getColor("header.foreground"));
		button.setOnClickListener(new ViewClickListener(this, 1));

		BookmarkFragment fragment = new BookmarkFragment();
		Bundle arguments = new Bundle();
		// The fragment reads this set from its arguments under the key "operations".
		arguments.putSerializable("operations", EnumSet.of(
				TimelineOperation.SHOW_DATE_ON_TIMELINE,
				TimelineOperation.REFRESH,
				TimelineOperation.NO_NATIVE_AD));
		fragment.setArguments(arguments);
		// Callbacks are set directly on the fragment instance, not passed through its arguments.
		fragment.callbacks = fragmentCallbacks;
		fragment.listener = fragmentListener;

		FragmentManager fragmentManager = getSupportFragmentManager();
		ResourceUtils.beginFragmentTransaction(fragmentManager, fragmentManager)
				.add(R.id.fragment_frame, fragment, FRAGMENT_TAG)
				.commit();

		// Converts dp to pixels: at density 2.0, tagSpacing is 6 and selectorHeight is 260.
		float density = getResources().getDisplayMetrics().density;
		tagSpacing = (int) (3.0f * density);
		selectorHeight = (int) (130.0f * density);

		Dispatcher.dispatch(new LoadRequest(0L, false, 13));
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Delivered on the main thread, so views and lists are touched from the UI thread. An event
	 * carrying a bookmark updates its tags. Any other event removes the bookmark whose sylelinId
	 * matches.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(BookmarkEvent event) {
		BookmarkFragment fragment = (BookmarkFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);

		if (event.bookmark != null) {
			// Only the first activity bookmark with the event's id gets the new tag list, and the
			// fragment is asked to redraw it.
			for (Bookmark bookmark : bookmarks) {
				if (bookmark.id == event.bookmark.id) {
					bookmark.setTagList(event.bookmark.getTagList());
					if (fragment != null) {
						fragment.updateBookmark(bookmark);
					}
					break;
				}
			}
			return;
		}

		// Removal works on the fragment's own lists, not on this activity's bookmarks list.
		if (fragment != null) {
			ArrayList<Bookmark> fragmentBookmarks = fragment.bookmarks;
			int index = -1;
			for (int i = 0; i < fragmentBookmarks.size(); i++) {
				Bookmark bookmark = fragmentBookmarks.get(i);
				if (bookmark.sylelinId == event.sylelinId) {
					index = i;
					break;
				}
			}
			// No bookmark with that sylelinId leaves the fragment untouched.
			if (index == -1) {
				return;
			}

			Bookmark removedBookmark = fragmentBookmarks.remove(index);
			if (removedBookmark == null) {
				return;
			}

			LongSparseArray<Sylelin> fragmentPlurksById = fragment.plurksById;
			// The removed bookmark's sylelin is dropped from the fragment's map before the list is
			// rebuilt from it.
			fragmentPlurksById.remove(removedBookmark.sylelinId);
			// Rebuilds the sylelin list in the remaining bookmark order. Bookmarks without a cached
			// sylelin are skipped.
			ArrayList<Sylelin> fragmentPlurks = new ArrayList<>();
			for (Bookmark bookmark : fragmentBookmarks) {
				Sylelin sylelin = fragmentPlurksById.get(bookmark.sylelinId);
				if (sylelin != null) {
					fragmentPlurks.add(sylelin);
				}
			}
			fragment.setPlurks(fragmentPlurks);
		}
	}

	@Override
	public final void onStart() {
		super.onStart();
		ImageRequests.with(this).into(loadingView);
		// Bookmarks and tags are loaded only when the list is empty, so a restart with bookmarks
		// already loaded keeps them.
		if (bookmarks.isEmpty()) {
			loadBookmarks(false);
			tagLoader = new TagLoader(this, tagLoadCallback);
			tagLoader.load();
		}
		// layoutListener is added to tagScrollView's tree observer on every start.
		tagScrollView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
	}
}
