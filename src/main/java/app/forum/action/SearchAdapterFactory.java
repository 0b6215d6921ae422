/*
 * Builds each of the six lazily created list adapters of SearchSuggestionsFragment. The fragment's
 * constructor maps kinds 0 to 5 onto categoryAdapter, historyAdapter, keywordAdapter,
 * topicAdapter, concatAdapter and queryAdapter, in that order. Kind 4 combines the first four by
 * reading their lazy values, so creating it also creates those four. Several cases call
 * requireContext or getResources, so invoke must run while the fragment is attached; onCreateView
 * reads the concat and query adapters, which meets this.
 */
package app.forum.action;

import android.content.Context;
import android.content.res.Resources;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.sylelin.android.R;

import java.util.ArrayList;

import app.search.adapter.SearchListAdapter;
import app.search.keyword.KeywordAdapter;
import app.search.SearchListItem;
import app.searchhistory.SearchHistoryAdapter;
import app.shortcut4.ShortcutAdapter;
import app.shortcutlist.ShortcutListAdapter;
import app.shortcutlist.ShortcutListItemUiState;
import app.shortcutlist.ShortcutType;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

// Builds the lazily created adapters of SearchSuggestionsFragment; kind selects which one.
public final class SearchAdapterFactory implements Function0 {
    /**
     * Any value outside 0 to 4 builds the search history adapter.
     */
    public final int kind;
    public final SearchSuggestionsFragment fragment;

    public SearchAdapterFactory(SearchSuggestionsFragment searchFragment3, int i) {
        this.kind = i;
        this.fragment = searchFragment3;
    }

    @Override
    public final Object invoke() {
        SearchSuggestionsFragment searchFragment3 = this.fragment;
        switch (this.kind) {
            // Category shortcuts are a fixed list of four entries, in the display order forums,
            // news, anonymous, topics. Each pairs a ShortcutType with an icon and a label taken
            // from resources.
            case 0:
                kotlin.reflect.KProperty[] property1Arr = SearchSuggestionsFragment.viewBindingProperties;
                Intrinsics.checkNotNullParameter(searchFragment3, "this$0");
                FragmentHolder fragmentHolder = searchFragment3.fragmentHolder;
                ShortcutListAdapter shortcutListAdapter = new ShortcutListAdapter(fragmentHolder);
                SearchViewModel viewModel = searchFragment3.getViewModel();
                Resources resources = searchFragment3.getResources();
                Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
                viewModel.getClass();
                ArrayList arrayList = new ArrayList();
                String string = resources.getString(R.string.search_forums);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                arrayList.add(new SearchListItem(new ShortcutListItemUiState(ShortcutType.FORUMS, R.drawable.ic_search_cat_forum, string)));
                String string2 = resources.getString(R.string.search_sylelin_news);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                arrayList.add(new SearchListItem(new ShortcutListItemUiState(ShortcutType.SYLELIN_NEWS, R.drawable.ic_search_cat_news, string2)));
                String string3 = resources.getString(R.string.search_anonymous);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                arrayList.add(new SearchListItem(new ShortcutListItemUiState(ShortcutType.ANONYMOUS, R.drawable.ic_search_cat_anonymous, string3)));
                String string4 = resources.getString(R.string.search_topics);
                Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                arrayList.add(new SearchListItem(new ShortcutListItemUiState(ShortcutType.TOPICS, R.drawable.ic_search_cat_topic, string4)));
                // The list is submitted once, when the adapter is created; nothing in this factory
                // updates it later.
                shortcutListAdapter.submitList(arrayList);
                return shortcutListAdapter;
            case 1:
                kotlin.reflect.KProperty[] property1Arr2 = SearchSuggestionsFragment.viewBindingProperties;
                Intrinsics.checkNotNullParameter(searchFragment3, "this$0");
                Context requireContext = searchFragment3.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                // This case gets a fresh FragmentRef, not the fragment's shared fragmentRef field
                // that the keyword adapter uses.
                return new ShortcutAdapter(requireContext, new FragmentRef(searchFragment3));
            case 2:
                kotlin.reflect.KProperty[] property1Arr3 = SearchSuggestionsFragment.viewBindingProperties;
                Intrinsics.checkNotNullParameter(searchFragment3, "this$0");
                // The callbacks passed here and in case 3 are both SearchNavCallback instances of
                // the same fragment.
                return new KeywordAdapter(searchFragment3.navCallback, searchFragment3.fragmentRef);
            case 3:
                kotlin.reflect.KProperty[] property1Arr4 = SearchSuggestionsFragment.viewBindingProperties;
                Intrinsics.checkNotNullParameter(searchFragment3, "this$0");
                return new SearchListAdapter(searchFragment3.forumNavCallback);
            case 4:
                kotlin.reflect.KProperty[] property1Arr5 = SearchSuggestionsFragment.viewBindingProperties;
                Intrinsics.checkNotNullParameter(searchFragment3, "this$0");
                // Array order fixes the order of sections in the combined list: category shortcuts
                // first, then history, keywords and trending topics. Each getValue call creates
                // its adapter if it does not exist yet, so these are the same instances the
                // observers later submit lists to.
                return new ConcatAdapter(new RecyclerView.Adapter[]{(ShortcutListAdapter) searchFragment3.categoryAdapter.getValue(), (ShortcutAdapter) searchFragment3.historyAdapter.getValue(), (KeywordAdapter) searchFragment3.keywordAdapter.getValue(), (SearchListAdapter) searchFragment3.topicAdapter.getValue()});
            default:
                kotlin.reflect.KProperty[] property1Arr6 = SearchSuggestionsFragment.viewBindingProperties;
                Intrinsics.checkNotNullParameter(searchFragment3, "this$0");
                Context requireContext2 = searchFragment3.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext(...)");
                // Kind 5 lands here: the query history adapter shown in the second list. It gets a
                // new FragmentHolder rather than the fragment's fragmentHolder field.
                return new SearchHistoryAdapter(requireContext2, new FragmentHolder(searchFragment3));
        }
    }
}
