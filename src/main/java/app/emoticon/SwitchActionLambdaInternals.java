/*
 * Runs one of several unrelated bodies chosen by kind, each reading the two objects captured at
 * construction as its context and the single invoke argument as its input. Every branch casts
 * first, second and p1 to the types it expects, so a kind must be paired with matching objects or
 * the cast throws ClassCastException. Most branches act through side effects and return Unit; kind
 * 1 returns a disposal object, and kinds 6 and 9 return whatever the method they call returns. Any
 * kind without its own case runs the default body.
 */
package app.emoticon;

import app.core.DisposeAction;
import app.account2.FeedViewModel;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import app.forum.action.ForumTabController;
import app.forum.action.PlurkerSearchLoader;
import app.adapter.DialogUtils;
import android.content.Context;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import app.analytics.ParametersBuilder;
import app.channels.ElementHolder;
import app.channels.UndeliveredElementHandler;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.coroutines.Continuation;
import app.dispatchers.HandlerContext;
import app.emoticonmodel.EmoticonItem;
import app.emoticonmodel.EmoticonListState;
import app.feed.FeedSource;
import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.grid.LazyGridScope;
import kotlin.jvm.functions.Function4;
import app.loader.PageLoader;
import app.picker.EmoticonPickerViewModel;
import app.query.FeedQuery;
import app.repository.TargetRepository;
import app.search.SearchQuery;
import kotlin.Unit;
import app.support.AppUtils;
import app.target.TargetInfo;
import app.clicks.CallbackDispatcher;
import app.clicks.FunctionObserver;
import app.ui.compose.ItemContentLambda;
import app.ui.compose.ItemKeyLambda;
import app.ui.compose.StateLifecycleObserver;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import app.article.EventHandler;
import app.article.ForumResponseViewModel;
import app.menu.MenuOptionItem;
import com.sylelin.android.R;
import com.sylelin.android.kotlin.emoticon.model.entity.EmoticonPackEntity;
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ArticleEntity;
import com.sylelin.android.kotlin.ui.forum.member_list.MemberListFragment;
import com.sylelin.android.kotlin.ui.forum.member_list.role_list.RoleListFragment;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import java.util.ArrayList;

/**
 * The kinds of SwitchActionLambda that nothing in the build constructs: Compose list and effect
 * bodies (1: a lifecycle observer as a DisposableEffect, 2: a LazyVerticalGrid's items, 10: a
 * LazyColumn's items), kotlinx.coroutines internals (3: a channel's undelivered element, default:
 * the Android dispatcher's resume runnable), and app lambdas whose screens now set their own (4: the
 * forum search log, 6: MemberListFragment's index pick, 8: ForumResponseViewModel's source swap,
 * 9: a feed page load, 12: the emoticon picker's log, constructed only in ActionCollectorInternals).
 * They stay out of the build (tools/left-out.txt).
 */
public final class SwitchActionLambdaInternals implements Function1 {
    /**
     * Context object whose type depends on kind: a LifecycleOwner in kind 1, the emoticon list in
     * kind 2, the search term in kind 4.
     */
    public final Object first;
    /**
     * Picks the branch in invoke; values with no case of their own, such as 0, 5, 7 or 11, all
     * reach the default body.
     */
    public final int kind;
    /**
     * Second context object, also typed by kind, such as the FeedViewModel in kind 1 or the
     * ForumTabController whose cursor kind 4 reads.
     */
    public final Object second;

    /**
     * Stores the three values without checks; nulls are caught only in the branches that call
     * checkNotNullParameter.
     */
    public SwitchActionLambdaInternals(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object p1) {
        Unit unit = Unit.INSTANCE;
        Object second = this.second;
        Object first = this.first;
        switch (this.kind) {
            // Registers a StateLifecycleObserver for the view model on the owner's lifecycle; the
            // DisposeAction built from that same lifecycle and observer becomes the effect's
            // result, which DisposableEffect disposes when it leaves composition.
            case 1: {
                DisposableEffectScope scope = (DisposableEffectScope) p1;
                LifecycleOwner lifecycleOwner = (LifecycleOwner) first;
                // checkNotNullParameter throws NullPointerException naming the parameter when it
                // is null, so a null owner fails before any observer is added.
                Intrinsics.checkNotNullParameter(lifecycleOwner, "$lifecycleOwner");
                Intrinsics.checkNotNullParameter(scope, "$this$DisposableEffect");
                StateLifecycleObserver observer = new StateLifecycleObserver(0, (FeedViewModel) second);
                Lifecycle lifecycle = lifecycleOwner.getLifecycle();
                lifecycle.addObserver(observer);
                return new DisposeAction(1, lifecycle, observer);
            }
            // One grid cell per emoticon with positional keys and a null content type; for a list
            // of 12 emoticons, cells 0 to 11 are built, each by ItemContentLambda over the list
            // and the dispatcher.
            case 2: {
                LazyGridScope scope = (LazyGridScope) p1;
                List emoticons = (List) first;
                Intrinsics.checkNotNullParameter(emoticons, "$emoticons");
                CallbackDispatcher dispatcher = (CallbackDispatcher) second;
                Intrinsics.checkNotNullParameter(scope, "$this$LazyVerticalGrid");
                // The count is fixed when this body runs, so later changes to the list show only
                // after the grid content runs again.
                int size = emoticons.size();
                ItemContentLambda content = new ItemContentLambda(0, emoticons, dispatcher);
                Function4 composable = ComposableLambdaKt.composableLambdaInstance(-1085768035, true, content);
                scope.items(size, null, null, index -> null, composable);
                return unit;
            }
            // p1 is ignored; the element held by second is handed to the handler in first.
            case 3: {
                Object element = ((ElementHolder) second).element;
                ((UndeliveredElementHandler) first).onUndelivered(element);
                return unit;
            }
            // load_more is "false" when the controller's cursor is null or empty and "true"
            // otherwise, so a cursor of "abc" gives "true".
            case 4: {
                ParametersBuilder builder = (ParametersBuilder) p1;
                builder.param("search_term", (String) first);
                builder.param("type", "forum_sylelin");
                String cursor = ((ForumTabController) second).cursor;
                builder.param("load_more", String.valueOf(!(cursor == null || cursor.length() == 0)));
                return unit;
            }
            // p1 is unboxed, so a null argument throws NullPointerException; the fragment method's
            // result is returned as is.
            case 6: {
                int intValue = (Integer) p1;
                return MemberListFragment.onIndexSelected((ObjectRef) first, (MemberListFragment) second, intValue);
            }
            // A null entity leaves the mediator and its sources untouched.
            case 8: {
                ArticleEntity entity = (ArticleEntity) p1;
                MediatorLiveData mediator = (MediatorLiveData) first;
                ForumResponseViewModel viewModel = (ForumResponseViewModel) second;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                if (entity != null) {
                    // Swap the article source for the replies source once the article is known
                    MutableLiveData article = viewModel.article;
                    // remove returns null when the article is no longer a source, so the observer
                    // is detached only when there was one to detach.
                    MediatorLiveData.Source source = (MediatorLiveData.Source) mediator.mSources.remove(article);
                    if (source != null) {
                        source.mLiveData.removeObserver(source);
                    }
                    MutableLiveData replies = viewModel.replies;
                    EventHandler handler = new EventHandler(0, mediator);
                    mediator.addSource(replies, new FunctionObserver(4, handler));
                }
                return unit;
            }
            // Loads a page of 50 for the query; the result goes back unchanged, which for a
            // suspending call can be the coroutine suspension marker instead of a value.
            case 9: {
                Continuation continuation = (Continuation) p1;
                return PageLoader.load((FeedSource) first, (FeedQuery) second, 50, continuation);
            }
            // One row per item of the state's current EmoticonListState, keyed by ItemKeyLambda
            // over the same state and built by ItemContentLambda with the handler; the content
            // type lambda returns null for every row.
            case 10: {
                LazyListScope scope = (LazyListScope) p1;
                MutableState state = (MutableState) first;
                EventHandler handler = (EventHandler) second;
                Intrinsics.checkNotNullParameter(scope, "$this$LazyColumn");
                int size = ((EmoticonListState) state.getValue()).items.size();
                ItemKeyLambda key = new ItemKeyLambda(state, 1);
                ItemContentLambda content = new ItemContentLambda(1, handler, state);
                scope.items(size, key, index -> null, (Function4) ComposableLambdaKt.composableLambdaInstance(1175252178, true, content));
                return unit;
            }
            // is_anonymous is "true" only when the repository's targets map has an entry for the
            // view model's targetKey and that entry is anonymous; a missing entry gives "false".
            case 12: {
                ParametersBuilder builder = (ParametersBuilder) p1;
                EmoticonItem emoticon = (EmoticonItem) first;
                EmoticonPickerViewModel viewModel = (EmoticonPickerViewModel) second;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(builder, "$this$logEvent");
                builder.param("emoticon_url", emoticon.url);
                builder.param("target", "sylelin");
                TargetInfo target = (TargetInfo) ((Map) ((TargetRepository) viewModel.repository).targets.getValue()).get(viewModel.targetKey);
                builder.param("is_anonymous", String.valueOf(target != null && target.anonymous));
                return unit;
            }
            // Cancels any pending post of the runnable on the dispatcher's handler;
            // Handler.removeCallbacks does nothing when none is queued.
            default: {
                ((HandlerContext) first).handler.removeCallbacks((ResumeRunnable) second);
                return unit;
            }
        }
    }
}
