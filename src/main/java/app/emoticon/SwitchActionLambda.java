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
import app.di2.Intrinsics;
import app.di2.ObjectRef;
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

/**
 * One Function1 shared by several call sites. kind selects the branch, and the types of first and
 * second depend on it, so a mismatched pair throws ClassCastException.
 */
public final class SwitchActionLambda implements Function1 {
    public final Object first;
    public final int kind;
    public final Object second;

    public SwitchActionLambda(int kind, Object first, Object second) {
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
            case 0: {
                MenuOptionItem item = (MenuOptionItem) p1;
                EmoticonPackEntity entity = (EmoticonPackEntity) first;
                Intrinsics.checkNotNullParameter(entity, "$entity");
                Fragment fragment = (EmoticonPacksFragment) second;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(item, "item");
                if (item.getId() == R.id.action_copy_link) {
                    long remaining = entity.id;
                    String encodedId;
                    // Zero is handled apart because the loop below only runs for positive ids. For
                    // example, 125 gives remainders 1 then 2; "12" reversed is "21".
                    if (remaining == 0L) {
                        encodedId = "0";
                    } else {
                        // Base-62 encoding of the pack id
                        StringBuilder builder = new StringBuilder();
                        while (remaining > 0L) {
                            // The alphabet is digits, then A–Z, then a–z, so index 36 is 'a'. For
                            // example, 100 gives 'c' (remainder 38) then '1', which becomes "1c"
                            // after reversing.
                            builder.append("0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz".charAt((int) (remaining % 62)));
                            remaining /= 62;
                        }

                        // Remainders come out least significant first, hence the reverse.
                        String reversed = builder.reverse().toString();
                        Intrinsics.checkNotNullExpressionValue(reversed, "toString(...)");
                        encodedId = AppUtils.swapCase(reversed);
                    }

                    // The encoded id fills the single %s slot of the share link.
                    String link = String.format("https://www.share.example/e/%s", Arrays.copyOf(new Object[]{encodedId}, 1));
                    Context context = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                    AppUtils.copyToClipboard(context, link);
                    // The third argument of showToast is 1.
                    DialogUtils.showToast(fragment.requireContext(), fragment.getString(2131886175), 1);
                }

                return unit;
            }
            case 1: {
                DisposableEffectScope scope = (DisposableEffectScope) p1;
                LifecycleOwner lifecycleOwner = (LifecycleOwner) first;
                Intrinsics.checkNotNullParameter(lifecycleOwner, "$lifecycleOwner");
                Intrinsics.checkNotNullParameter(scope, "$this$DisposableEffect");
                // The observer is registered here. The returned DisposeAction gets the same
                // lifecycle and observer so disposal can pair with this registration.
                StateLifecycleObserver observer = new StateLifecycleObserver(0, (FeedViewModel) second);
                Lifecycle lifecycle = lifecycleOwner.getLifecycle();
                lifecycle.addObserver(observer);
                return new DisposeAction(1, lifecycle, observer);
            }
            case 2: {
                LazyGridScope scope = (LazyGridScope) p1;
                List emoticons = (List) first;
                Intrinsics.checkNotNullParameter(emoticons, "$emoticons");
                CallbackDispatcher dispatcher = (CallbackDispatcher) second;
                Intrinsics.checkNotNullParameter(scope, "$this$LazyVerticalGrid");
                int size = emoticons.size();
                ItemContentLambda content = new ItemContentLambda(0, emoticons, dispatcher);
                Function4 composable = ComposableLambdaKt.composableLambdaInstance(-1085768035, true, content);
                // One interval covers every emoticon: it has no key, uses the default span and a
                // null content type.
                scope.items(size, null, null, index -> null, composable);
                return unit;
            }
            case 3: {
                Object element = ((ElementHolder) second).element;
                ((UndeliveredElementHandler) first).onUndelivered(element);
                return unit;
            }
            case 4: {
                ParametersBuilder builder = (ParametersBuilder) p1;
                builder.param("search_term", (String) first);
                builder.param("type", "forum_sylelin");
                String cursor = ((ForumTabController) second).cursor;
                // load_more is "true" only when a non-empty cursor exists, meaning this is a
                // follow-up page.
                builder.param("load_more", String.valueOf(!(cursor == null || cursor.length() == 0)));
                return unit;
            }
            case 5: {
                ParametersBuilder builder = (ParametersBuilder) p1;
                SearchQuery searchQuery = (SearchQuery) first;
                Intrinsics.checkNotNullParameter(searchQuery, "$it");
                PlurkerSearchLoader loader = (PlurkerSearchLoader) second;
                Intrinsics.checkNotNullParameter(loader, "this$0");
                Intrinsics.checkNotNullParameter(builder, "$this$logEvent");
                String query = searchQuery.query;
                Intrinsics.checkNotNullExpressionValue(query, "query");
                builder.param("search_term", query);
                builder.param("type", "user");
                // For user search, any offset above zero counts as loading more.
                builder.param("load_more", String.valueOf(loader.offset > 0));
                return unit;
            }
            case 6: {
                int intValue = (Integer) p1;
                return MemberListFragment.onIndexSelected((ObjectRef) first, (MemberListFragment) second, intValue);
            }
            case 7: {
                int intValue = (Integer) p1;
                return RoleListFragment.onIndexSelected((ObjectRef) first, (RoleListFragment) second, intValue);
            }
            case 8: {
                ArticleEntity entity = (ArticleEntity) p1;
                MediatorLiveData mediator = (MediatorLiveData) first;
                ForumResponseViewModel viewModel = (ForumResponseViewModel) second;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                // A null article leaves the sources as they are.
                if (entity != null) {
                    // Swap the article source for the replies source once the article is known
                    MutableLiveData article = viewModel.article;
                    // The article source is dropped and its observer detached by hand. After this,
                    // article updates no longer reach the mediator.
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
            case 9: {
                Continuation continuation = (Continuation) p1;
                // Each page request asks for 50 items.
                return PageLoader.load((FeedSource) first, (FeedQuery) second, 50, continuation);
            }
            case 10: {
                LazyListScope scope = (LazyListScope) p1;
                MutableState state = (MutableState) first;
                EventHandler handler = (EventHandler) second;
                Intrinsics.checkNotNullParameter(scope, "$this$LazyColumn");
                // The item count is read from the state's current value when the list is built.
                int size = ((EmoticonListState) state.getValue()).items.size();
                ItemKeyLambda key = new ItemKeyLambda(state, 1);
                ItemContentLambda content = new ItemContentLambda(1, handler, state);
                scope.items(size, key, index -> null, (Function4) ComposableLambdaKt.composableLambdaInstance(1175252178, true, content));
                return unit;
            }
            case 11: {
                LazyListScope scope = (LazyListScope) p1;
                ArrayList list = (ArrayList) first;
                EventHandler handler = (EventHandler) second;
                Intrinsics.checkNotNullParameter(scope, "$this$LazyColumn");
                int size = list.size();
                EventHandler key = new EventHandler(8, list);
                ItemContentLambda content = new ItemContentLambda(2, list, handler);
                scope.items(size, key, index -> null, (Function4) ComposableLambdaKt.composableLambdaInstance(-1277714381, true, content));
                return unit;
            }
            case 12: {
                ParametersBuilder builder = (ParametersBuilder) p1;
                EmoticonItem emoticon = (EmoticonItem) first;
                EmoticonPickerViewModel viewModel = (EmoticonPickerViewModel) second;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(builder, "$this$logEvent");
                builder.param("emoticon_url", emoticon.url);
                builder.param("target", "sylelin");
                TargetInfo target = (TargetInfo) ((Map) ((TargetRepository) viewModel.repository).targets.getValue()).get(viewModel.targetKey);
                // is_anonymous is "false" when no target is stored under targetKey.
                builder.param("is_anonymous", String.valueOf(target != null && target.anonymous));
                return unit;
            }
            default: {
                ((HandlerContext) first).handler.removeCallbacks((ResumeRunnable) second);
                return unit;
            }
        }
    }
}
