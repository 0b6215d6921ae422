/*
 * Handles clicks on a search history row, with action choosing the behavior: 0 deletes the row's
 * keyword from history, and any other value runs it as a search. Both paths read the holder's
 * keyword, then go through its Dispatcher target (the SearchHistoryAdapter) and its FragmentHolder
 * to the SearchSuggestionsFragment view model.
 */
package app.searchhistory;

import app.forum.action.FragmentHolder;
import app.forum.action.SearchSuggestionsFragment;
import app.forum.action.SearchPage;
import app.forum.action.SearchViewModel;

import android.content.SharedPreferences;
import android.view.View;

import androidx.lifecycle.M_2;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

import kotlin.reflect.KProperty;

import org.json.JSONArray;

import prefs.AppPreferences;

public final class SearchHistoryClickListener implements View.OnClickListener {
    public final int action;
    public final SearchHistoryViewHolder owner;
    public SearchHistoryClickListener(SearchHistoryViewHolder owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                SearchHistoryViewHolder holder = this.owner;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                String keyword = holder.keyword;
                // These getClass() calls serve only to throw if the dispatcher or owner is null.
                holder.dispatcher.getClass();
                Intrinsics.checkNotNullParameter(keyword, "keyword");
                FragmentHolder owner = ((SearchHistoryAdapter)holder.dispatcher.target).owner;
                owner.getClass();
                KProperty[] delegatedProperties = SearchSuggestionsFragment.viewBindingProperties;
                SearchViewModel viewModel = owner.fragment.getViewModel();
                viewModel.getClass();
                M_2 liveData = viewModel.historyLiveData;
                // The list read from historyLiveData may be null. remove returns false when the
                // keyword is absent, and then nothing is saved or republished.
                List history = (List)liveData.d();
                if (history != null && history.remove(keyword)) {
                    // The remaining entries are written in order as a JSON string array, so
                    // removing "b" from a, b, c stores ["a","c"] under SEARCH_HISTORY.
                    JSONArray jsonArray = new JSONArray();
                    Iterator iterator = history.iterator();

                    while(iterator.hasNext()) {
                        String o = (String)iterator.next();
                        jsonArray.put(o);
                    }

                    SharedPreferences.Editor editor = AppPreferences.sharedPreferences.edit();
                    editor.putString("SEARCH_HISTORY", jsonArray.toString());
                    editor.apply();
                    // The same list object, already changed in place, is handed back to
                    // historyLiveData.
                    liveData.j(history);
                }
                break;
            }
            default: {
                SearchHistoryViewHolder holder = this.owner;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                String keyword1 = holder.keyword;
                holder.dispatcher.getClass();
                Intrinsics.checkNotNullParameter(keyword1, "keyword");
                SearchHistoryAdapter hisAdapter = (SearchHistoryAdapter)holder.dispatcher.target;
                FragmentHolder owner1 = hisAdapter.owner;
                owner1.getClass();
                KProperty[] delegatedProperties = SearchSuggestionsFragment.viewBindingProperties;
                // The keyword is applied and searched only when setQuery accepts it.
                if (owner1.fragment.getViewModel().setQuery(keyword1)) {
                    // The keyword is read again from the holder and checked for null before
                    // setKeyword and search.
                    String k = holder.keyword;
                    Intrinsics.checkNotNullParameter(k, "keyword");
                    owner1.getClass();
                    SearchSuggestionsFragment fragment = owner1.fragment;
                    fragment.getViewModel().setKeyword(k);
                    fragment.getViewModel().search();
                }
                // The page switches to SEARCH_RESULT whether or not setQuery accepted the keyword.
                SearchPage page = SearchPage.SEARCH_RESULT;
                owner1.getClass();
                owner1.fragment.getViewModel().setPage(page);
            }
        }
    }
}
