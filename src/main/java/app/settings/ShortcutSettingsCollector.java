/*
 * Renders each value emitted to it onto a ShortcutSettingsFragment, and `type`, fixed at
 * construction, picks one of three handlers. Type 0 takes load states and shows or hides the
 * loading view. Type 1 takes list states and submits the items to the fragment's shared adapter.
 * Any other type takes one-off events: it hides the loading view, then shows an error dialog or
 * starts another screen. A value outside the expected cases throws NoWhenBranchMatchedException.
 */
package app.settings;

import kotlinx.coroutines.flow.FlowCollector;

import app.adapter.DialogUtils;

import app.source.SourceDataState;
import app.source.SourceEvent;
import app.source.SourceEventType;
import app.source.SourceFailureState;
import app.source.SourceListEmpty;
import app.source.SourceListReady;
import app.source.SourceListState;
import app.source.SourceLoadState;
import app.source.SourceLoadStates;

import kotlin.Unit;

import app.util3.AppUtils;

import kotlin.coroutines.Continuation;

import android.content.Context;
import android.content.Intent;

import com.sylelin.android.kotlin.bookmark_timeline.view.BookmarkTimelineActivity;
import com.sylelin.android.kotlin.time_machine.view.TimeMachineActivity;
import com.sylelin.android.kotlin.ui.forum.ForumActivity;
import com.sylelin.android.ui.plurkertimeline.PlurkerTimelineActivity;

import kotlin.jvm.internal.Intrinsics;

import prefs.AppPreferences;

import app.feed.ContentAdapter;

import compat.FontCompatHelper;

import kotlin.NoWhenBranchMatchedException;

public final class ShortcutSettingsCollector implements FlowCollector {
    /**
     * Selects the handler: 0 for load states, 1 for list states, and any other value for events.
     */
    public final int type;
    public final ShortcutSettingsFragment fragment;

    public ShortcutSettingsCollector(ShortcutSettingsFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        ShortcutSettingsFragment shortcutSettingsFragment = this.fragment;
        switch (this.type) {
            case 0:
                SourceLoadState sourceLoadState = (SourceLoadState) value;
                FontCompatHelper fontCompatHelper = ShortcutSettingsFragment.logger;
                shortcutSettingsFragment.getClass();
                // LOADING makes the view visible (0 is View.VISIBLE) and LOADED hides it (8 is
                // View.GONE). IDLE leaves the visibility as it is.
                if (Intrinsics.areEqual(sourceLoadState, SourceLoadStates.LOADING)) {
                    shortcutSettingsFragment.getBinding().loadingView.setVisibility(0);
                } else if (Intrinsics.areEqual(sourceLoadState, SourceLoadStates.LOADED)) {
                    shortcutSettingsFragment.getBinding().loadingView.setVisibility(8);
                } else if (!Intrinsics.areEqual(sourceLoadState, SourceLoadStates.IDLE)) {
                    throw new NoWhenBranchMatchedException();
                }
                return unit;
            case 1:
                SourceListState sourceListState = (SourceListState) value;
                FontCompatHelper fontCompatHelper2 = ShortcutSettingsFragment.logger;
                shortcutSettingsFragment.getClass();
                // A ready state replaces the adapter's list with its items. An empty state falls
                // through without clearing the list already shown.
                if (sourceListState instanceof SourceListReady) {
                    ((ContentAdapter) shortcutSettingsFragment.adapter.getValue()).submitList(((SourceListReady) sourceListState).items);
                } else if (!Intrinsics.areEqual(sourceListState, SourceListEmpty.INSTANCE)) {
                    throw new NoWhenBranchMatchedException();
                }
                return unit;
            default:
                SourceEvent sourceEvent = (SourceEvent) value;
                FontCompatHelper fontCompatHelper3 = ShortcutSettingsFragment.logger;
                // The loading view is hidden before the event is examined, so it is gone even when
                // the event then throws.
                shortcutSettingsFragment.getBinding().loadingView.setVisibility(8);
                if (Intrinsics.areEqual(sourceEvent, SourceEventType.ERROR)) {
                    // Both dialog texts come from string resources.
                    DialogUtils.showSimpleDialog(shortcutSettingsFragment.getActivity(), null, shortcutSettingsFragment.getString(2131886956), shortcutSettingsFragment.getString(2131886909));
                } else if (Intrinsics.areEqual(sourceEvent, SourceEventType.OPEN_BOOKMARKS)) {
                    int bookmarkIndex = BookmarkTimelineActivity.INITIAL_INDEX;
                    // requireContext throws IllegalStateException if the fragment is not attached,
                    // so an event that arrives after detach fails here instead of starting a
                    // screen.
                    Context requireContext = shortcutSettingsFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                    AppUtils.openBookmarkTimeline(requireContext);
                } else if (Intrinsics.areEqual(sourceEvent, SourceEventType.OPEN_TIME_MACHINE)) {
                    int timeMachineCode = TimeMachineActivity.REQUEST_CODE;
                    Context requireContext2 = shortcutSettingsFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext(...)");
                    // An explicit Intent with no extras opens TimeMachineActivity on top of the
                    // current context.
                    Intent intent = new Intent();
                    intent.setClass(requireContext2, TimeMachineActivity.class);
                    requireContext2.startActivity(intent);
                } else if (sourceEvent instanceof SourceFailureState) {
                    int forumCode = ForumActivity.DEFAULT_INDEX;
                    Context requireContext3 = shortcutSettingsFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext(...)");
                    // Failure-state events carry a forum, which is opened with the two trailing
                    // arguments left null.
                    AppPreferences.openForum(requireContext3, ((SourceFailureState) sourceEvent).forum, null, null);
                } else {
                    // After the other cases, only SourceDataState is accepted, and its plurker is
                    // passed on with the context.
                    if (!(sourceEvent instanceof SourceDataState)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    int plurkerCode = PlurkerTimelineActivity.REQUEST_CODE;
                    Context requireContext4 = shortcutSettingsFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext4, "requireContext(...)");
                    com.bumptech.glide.d_2.z(requireContext4, ((SourceDataState) sourceEvent).plurker);
                }
                return unit;
        }
    }
}
