/*
 * Keeps the search history in a LiveData and writes each change into the current account's JSON
 * token data before publishing it. The list is loaded once when the model is built;
 * addSearchHistory and removeSearchHistory each work on a list that m_2.s0 makes from the current
 * value, then hand it to setSearchHistory. MutableLiveData.setValue must be called on the main
 * thread, so every method here is for main-thread callers.
 */
package com.sylelin.android.kotlin.ui.forum.search;

import Tc.m_2;
import Tc.v_2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import id.k;

import com.sylelin.android.preferences.AccountTokenStore;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * ViewModel that manages the forum search history.
 * 
 * Provides access to the search history and handles adding and removing
 * items, storing every change in the preferences.
 */
public final class DefaultSearchViewModel extends ViewModel {
    public static final int $stable = 8;
    private final MutableLiveData _searchHistory;
    private final LiveData searchHistory;

    public DefaultSearchViewModel() {
        MutableLiveData liveData;
        liveData = new MutableLiveData();
        this._searchHistory = liveData;
        this.searchHistory = liveData;
        liveData.setValue(this.loadSearchHistory());
    }

    private final List<String> loadSearchHistory() {
        List list = AccountTokenStore.getInstance().getForumSearchWords();
        // Falls back to v_2.t when the store returns null.
        return list == null ? v_2.t : list;
    }

    private final void setSearchHistory(List<String> list) {
        AccountTokenStore accountTokenStore = AccountTokenStore.getInstance();
		ArrayList list2 = new ArrayList( list);

		// Persist the history in the preferences before publishing it
		JSONObject jSONObject = (JSONObject)accountTokenStore.tokenData.get(AccountTokenStore.currentToken.key);
		try {
			JSONArray jSONArray = new JSONArray(list2);
			jSONObject.put("forum_search_words", (Object)jSONArray);
			accountTokenStore.save();
		}
		catch (JSONException jSONException) {
			// On a JSONException the trace is printed and the new list is still published below,
			// even though it may not have been saved.
			jSONException.printStackTrace();
		}
        this._searchHistory.setValue( list);
    }

    public final void addSearchHistory(String item) {
        k.f(item, "item");
        List list = (List) ((this)._searchHistory).getValue();
		List current;
		if (list != null) {
			current = m_2.s0(list);
		}
		else {
			current = null;
		}
		// If the LiveData holds no value, the call does nothing.
		if (current != null) {
			int n = current.indexOf(item);
			// Removing the earlier copy first keeps each keyword only once and moves it to the
			// front: for [a, b, c], adding b gives [b, a, c].
			if (n != -1) {
				current.remove(n);
			}
			current.add(0, item);
			this.setSearchHistory(current);
		}
    }

    public final LiveData getSearchHistory() {
        return this.searchHistory;
    }

    public final void removeSearchHistory(int position) {
        List list = (List) ((this)._searchHistory).getValue();
        List current;
		if (list != null) {
			current = m_2.s0(list);
		}
		else {
			current = null;
		}
		if (current != null) {
			// position is an index into the current list; one outside it makes remove throw.
			current.remove(position);
			this.setSearchHistory(current);
		}
    }
}
