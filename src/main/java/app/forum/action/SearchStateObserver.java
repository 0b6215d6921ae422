/*
 * Observer that SearchSuggestionsFragment uses for two LiveData streams, chosen by kind. Kind 0 is
 * loadStateObserver on pageState and switches which list is visible. Any other kind is
 * queriesObserver on queriesData and refreshes the query history adapter.
 */
package app.forum.action;

import androidx.lifecycle.Observer;

import java.util.List;

import app.searchhistory.SearchHistoryAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class SearchStateObserver implements Observer {
    public final int kind;
    public final SearchSuggestionsFragment fragment;

    public SearchStateObserver(SearchSuggestionsFragment searchFragment3, int i) {
        this.kind = i;
        this.fragment = searchFragment3;
    }

    @Override
    public final void onChanged(Object obj) {
        SearchSuggestionsFragment searchFragment3 = this.fragment;
        switch (this.kind) {
            case 0:
                SearchPage searchPage = (SearchPage) obj;
                kotlin.reflect.KProperty[] property1Arr = SearchSuggestionsFragment.viewBindingProperties;
                Intrinsics.checkNotNullParameter(searchFragment3, "this$0");
                Intrinsics.checkNotNullParameter(searchPage, "value");
                // NORMAL shows firstList (VISIBLE, 0) and removes secondList (GONE, 8). Every
                // other page value does the reverse, so exactly one list is shown.
                if (searchPage == SearchPage.NORMAL) {
                    searchFragment3.getBinding().firstList.setVisibility(0);
                    searchFragment3.getBinding().secondList.setVisibility(8);
                    return;
                }
                searchFragment3.getBinding().firstList.setVisibility(8);
                searchFragment3.getBinding().secondList.setVisibility(0);
                return;
            default:
                List list = (List) obj;
                kotlin.reflect.KProperty[] property1Arr2 = SearchSuggestionsFragment.viewBindingProperties;
                Intrinsics.checkNotNullParameter(searchFragment3, "this$0");
                Intrinsics.checkNotNullParameter(list, "queries");
                SearchHistoryAdapter searchHistoryAdapter = (SearchHistoryAdapter) searchFragment3.queryAdapter.getValue();
                searchHistoryAdapter.getClass();
                List list2 = searchHistoryAdapter.history;
                Intrinsics.checkNotNullParameter(list2, "<this>");
                // The adapter's own history list is cleared and refilled in place rather than
                // replaced. notifyDataSetChanged then redraws every row, since no finer change is
                // computed.
                list2.clear();
                list2.addAll(list);
                ((SearchHistoryAdapter) searchFragment3.queryAdapter.getValue()).notifyDataSetChanged();
                return;
        }
    }
}
