/*
 * One Function1 class serves as three observers for ForumSearchResultFragment, chosen by kind.
 * Kind 0 turns search events into the view model's article list: ClearResults empties it, and
 * QueriesState appends the new queries to it. Kind 1 hands each article list to the adapter. Any
 * other kind shows a toast for ShowToastEvent values and ignores everything else.
 */
package app.forum.action;

import android.content.Context;

import androidx.lifecycle.M_2;
import app.adapter.DialogUtils;
import kotlin.jvm.internal.Intrinsics;
import app.forum.articles.ArticleAdapter;
import app.util3.AppUtils;
import app.util3.CollectionUtils;
import app.util3.EmptyList;
import app.util3.IterablesKt;
import kotlin.collections.MapsKt;
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_enum.ForumRoleKt;
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ArticleEntity;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.NoWhenBranchMatchedException;
import di.FragmentCompanion;

public final class SearchResultObserver implements Function1 {
    // 0: search events, 1: article list updates, otherwise: toast messages
    public final int kind;

    public final ForumSearchResultFragment fragment;

    public SearchResultObserver(ForumSearchResultFragment forumSearchResultFragment, int i) {
        this.kind = i;
        this.fragment = forumSearchResultFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        final ForumSearchResultFragment forumSearchResultFragment = this.fragment;
        switch (this.kind) {
            case 0: {
                final SearchState searchEvent = (SearchState) obj;
                FragmentCompanion companion = ForumSearchResultFragment.Companion;
                Intrinsics.checkNotNullParameter(forumSearchResultFragment, "this$0");
                // An event that is neither ClearResults nor QueriesState throws
                // NoWhenBranchMatchedException.
                boolean z = searchEvent instanceof ClearResults;
                List list = EmptyList.INSTANCE;
                if (z) {
                    forumSearchResultFragment.getViewModel().mutableArticles.j(list);
                } else {
                    if (!(searchEvent instanceof QueriesState)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    ForumSearchResultViewModel viewModel = forumSearchResultFragment.getViewModel();
                    List items = ((QueriesState) searchEvent).queries;
                    viewModel.getClass();
                    M_2 mutableLiveData = viewModel.mutableArticles;
                    // A null current value is treated as the empty list, so the first QueriesState
                    // yields just its own queries.
                    List current = (List) mutableLiveData.d();
                    // The combined list is built with toArrayList and then extended; the new list
                    // is written back through mutableArticles.j.
                    ArrayList arrayList = CollectionUtils.toArrayList(current != null ? current : list);
                    arrayList.addAll(items);
                    mutableLiveData.j(arrayList);
                    // The map's initial capacity comes from the list size through hashCapacity and
                    // is never below 16.
                    int capacity = AppUtils.hashCapacity(IterablesKt.collectionSizeOrDefault(arrayList, 10));
                    LinkedHashMap linkedHashMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
                    // one entry per forum, the last article of a forum wins
                    for (Object obj2 : arrayList) {
                        linkedHashMap.put(((ArticleEntity) obj2).getForumId(), obj2);
                    }
                    for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                        Long l = (Long) entry.getKey();
                        // One (forum id, joined) pair is dispatched per distinct forum id. It records whether the
                        // user role on that forum's last article is a joined member.
                        MapsKt.mapOf(new Pair(l, ForumRoleKt.isJoinedMember(((ArticleEntity) entry.getValue()).getUserRole())));
                    }
                }
                return unit;
            }
            case 1: {
                // The list is handed to the adapter exactly as received.
                List items2 = (List) obj;
                FragmentCompanion companion2 = ForumSearchResultFragment.Companion;
                Intrinsics.checkNotNullParameter(forumSearchResultFragment, "this$0");
                ((ArticleAdapter) forumSearchResultFragment.adapter$delegate.getValue()).submitList(items2);
                return unit;
            }
            default: {
                AccessibilityNodeWrapper accessibilityNodeWrapper = (AccessibilityNodeWrapper) obj;
                FragmentCompanion companion3 = ForumSearchResultFragment.Companion;
                Intrinsics.checkNotNullParameter(forumSearchResultFragment, "this$0");
                // Any other value, such as a SearchPlaceholderEvent instance, is ignored and no
                // toast is shown.
                if (accessibilityNodeWrapper instanceof ShowToastEvent) {
                    ShowToastEvent showToastEvent = (ShowToastEvent) accessibilityNodeWrapper;
                    String str = showToastEvent.messageArg;
                    int i = showToastEvent.messageResId;
                    // With an argument, the resource string is used as a format string with that
                    // single argument; for example, a resource "Saved %s" with argument "abc"
                    // shows "Saved abc".
                    if (str != null) {
                        // getContext() returns null once the fragment is detached, and it is
                        // passed on as is. getResources() throws if the fragment is not attached
                        // to a context.
                        Context context = forumSearchResultFragment.getContext();
                        String string = forumSearchResultFragment.getResources().getString(i);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        DialogUtils.showToast(context, String.format(string, Arrays.copyOf(new Object[]{showToastEvent.messageArg}, 1)), 1);
                    } else {
                        DialogUtils.showToast(forumSearchResultFragment.getContext(), forumSearchResultFragment.getResources().getString(i), 1);
                    }
                }
                return unit;
            }
        }
    }
}
