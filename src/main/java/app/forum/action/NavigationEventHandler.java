/*
 * Every branch returns Unit. The navigation branches call requireContext, which throws when the
 * owning fragment has no context, so events should arrive only while the fragment is attached.
 */
package app.forum.action;

import android.content.Context;
import android.content.Intent;

import com.sylelin.android.kotlin.bookmark_timeline.view.BookmarkTimelineActivity;
import com.sylelin.android.kotlin.time_machine.view.TimeMachineActivity;
import com.sylelin.android.kotlin.ui.forum.ForumActivity;
import com.sylelin.android.ui.plurkertimeline.PlurkerTimelineActivity;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;
import app.sync3.NavigateBack;
import app.sync3.NavigateToForum;
import app.sync3.NavigateToPlurker;
import app.sync3.FrameSource;
import prefs.AppPreferences;
import kotlin.reflect.KProperty1;
import app.shortcut4.ShortcutAdapter;
import kotlin.Unit;
import app.util3.AppUtils;

/**
 * Kind 0 takes a List and submits it to the history adapter. Any other kind takes a navigation
 * event (FrameSource) and opens the matching screen.
 */
public final class NavigationEventHandler implements Function1 {

    /**
     * 0 selects the list branch, and any other value selects the navigation branch.
     */
    public final int kind;
    public final SearchSuggestionsFragment owner;

    /**
     * The fragment comes first and the kind second, which is the reverse of the field order.
     */
    public NavigationEventHandler(SearchSuggestionsFragment searchHomeFragment, int n) {
        this.kind = n;
        this.owner = searchHomeFragment;
    }

    @Override
    public final Object invoke(Object object) {
        Unit unit = Unit.INSTANCE;
        SearchSuggestionsFragment searchHomeFragment = this.owner;
        switch (this.kind) {
            case 0: {
                // The unchecked cast throws ClassCastException if kind 0 receives something other
                // than a List.
                List list = (List) object;
                kotlin.reflect.KProperty[] properties = SearchSuggestionsFragment.viewBindingProperties;
                Intrinsics.checkNotNullParameter(searchHomeFragment, "this$0");
                ((ShortcutAdapter) searchHomeFragment.historyAdapter.getValue()).submitList(list);
                return unit;
            }
            default: {
                FrameSource event = (FrameSource) object;
                kotlin.reflect.KProperty[] properties = SearchSuggestionsFragment.viewBindingProperties;
                Intrinsics.checkNotNullParameter(searchHomeFragment, "this$0");
                // The two singleton events are matched by equality before the type checks.
                // NavigateBack.INSTANCE opens the bookmark timeline, and INSTANCE_ALT opens
                // TimeMachineActivity.
                if (Intrinsics.areEqual(event, NavigateBack.INSTANCE)) {
                    int initialIndex = BookmarkTimelineActivity.INITIAL_INDEX;
                    Context context = searchHomeFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                    AppUtils.openBookmarkTimeline(context);
                } else if (Intrinsics.areEqual(event, NavigateBack.INSTANCE_ALT)) {
                    int requestCode = TimeMachineActivity.REQUEST_CODE;
                    Context context = searchHomeFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                    // This is an explicit intent with only a target class, and it carries no
                    // extras or flags.
                    Intent intent = new Intent();
                    intent.setClass(context, TimeMachineActivity.class);
                    context.startActivity(intent);
                } else if (event instanceof NavigateToForum) {
                    int init = ForumActivity.DEFAULT_INDEX;
                    Context context = searchHomeFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                    // Only the event's forum name is passed; both trailing arguments are null.
                    AppPreferences.startForumActivity(context, ((NavigateToForum) event).name, null, null);
                } else {
                    if (!(event instanceof NavigateToPlurker)) {
                        // Any other event type throws NoWhenBranchMatchedException, so each new
                        // FrameSource type needs a branch here.
                        throw new NoWhenBranchMatchedException();
                    }
                    int init = PlurkerTimelineActivity.REQUEST_CODE;
                    Context context = searchHomeFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                    // Opens the plurker timeline with the event's id, through the same call
                    // PlurkerViewHolder makes on a row click.
                    com.bumptech.glide.d_2.z(context, ((NavigateToPlurker) event).id);
                }
                return unit;
            }
        }
    }
}
