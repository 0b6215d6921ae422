/*
 * Holds the state of a search screen in LiveData objects: the selected result type, the query, a
 * year and month, the search mode, saved search history and one result state per result type. The
 * constructor builds one SearchHandler and one result-state holder for each SearchResultType, and
 * those maps are what refreshResults, observeResults, clearResults, clearAllResults and
 * resetSearch work on. The result lists and searchStatus are cleared here and filled elsewhere, as
 * the handlers receive this view model. Search history is a JSON array of strings stored under
 * "SEARCH_HISTORY" in SharedPreferences; it is loaded once at construction and written back by
 * saveSearchHistory.
 */
package com.sylelin.android.ui.search;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.AndroidViewModel;

import com.bumptech.glide.e_2;
import com.sylelin.android.data.user.User;
import com.sylelin.android.kotlin.new_data_layer.forum.repository.ForumRepository;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import callback.ResultUpdateCallback;

import org.json.JSONArray;
import org.json.JSONException;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import searchresult.SearchStatus;
import searchresult.SearchMode;
import searchresult.SearchHandler;
import searchresult.StatusSearchHandler;
import searchresult.ResultState;
import searchresult.DefaultSearchHandler;
import searchresult.UserSearchHandler;
import searchresult.SearchResultType;
import searchresult.SearchResultTypeMappings;

public final class SearchViewModel extends AndroidViewModel {

    public final ForumRepository forumRepository;

    /**
     * Both are created empty in the constructor.
     */
    public final MutableLiveData usersState;
    public final MutableLiveData plurksState;

    /**
     * Cleared by resetSearch, clearAllResults and clearResults; this class never adds to them.
     */
    public final ArrayList sylelinResults;
    public final ArrayList userResults;
    public final ArrayList forumResults;
    public final ArrayList photoResults;

    // 記錄不同的搜尋狀態
    public final Map resultStates;

    public final MutableLiveData searchStatus;

    /**
     * The same object as searchStatus, assigned in the constructor.
     */
    public final MutableLiveData statusLiveData;

    public final ResultUpdateCallback updateCallback;

    // 處理所有搜尋結果
    public final Map searchHandlers;

    public boolean isInitialized;
    /**
     * Read once from User.INSTANCE in the constructor and not refreshed here.
     */
    public boolean isPremium;

    // 指出現在搜尋的是哪一種結果
    public final MutableLiveData searchResultType;

    public final MutableLiveData queryLiveData;

    /**
     * Year and month taken when the view model is built, with the month from 1 to 12. resetSearch
     * restores the date from these values, not from the current time.
     */
    public final int[] currentYearMonth;

    public final MutableLiveData dateLiveData;

    // 搜尋模式
    public final MutableLiveData searchModeLiveData;

    public final MutableLiveData historyLiveData;

















    /**
     * forumRepository must be non-null; checkNotNullParameter throws otherwise.
     */
    public SearchViewModel(Application application, ForumRepository forumRepository) {
        super(application);
        Intrinsics.checkNotNullParameter(forumRepository, "forumRepository");
        this.forumRepository = forumRepository;
        plurksState = new MutableLiveData<>();
        usersState = new MutableLiveData<>();
        sylelinResults = new ArrayList<>();
        userResults = new ArrayList<>();
        forumResults = new ArrayList<>();
        photoResults = new ArrayList<>();

        SearchResultType[] entries = SearchResultType.values();
        ArrayList arrayList = new ArrayList(entries.length);
        for (SearchResultType resultType : entries) {
            Pair pair;
            // Ordinal 1 gets a StatusSearchHandler and ordinal 2 a UserSearchHandler; every other
            // type gets a DefaultSearchHandler that is told its type.
            switch (resultType.ordinal()) {
                case 1:
                    StatusSearchHandler statusSearchHandler = new StatusSearchHandler(this);
                    pair = new Pair(resultType, statusSearchHandler);
                    break;
                case 2:
                    UserSearchHandler userSearchHandler = new UserSearchHandler(this);
                    pair = new Pair(resultType, userSearchHandler);
                    break;
                default:
                    DefaultSearchHandler defaultSearchHandler = new DefaultSearchHandler(this, resultType);
                    pair = new Pair(resultType, defaultSearchHandler);
                    break;
            }
            arrayList.add(pair);
        }
        Pair pairArray[] = (Pair[]) arrayList.toArray(new Pair[0]);
        // The pairs become the handler map keyed by SearchResultType.
        searchHandlers = MapsKt.a0(Arrays.copyOf(pairArray, pairArray.length));

        SearchResultType[] entries2 = SearchResultType.values();
        ArrayList arrayList2 = new ArrayList(entries2.length);
        for (SearchResultType resultType : entries2) {
            // Each type gets its own holder, so an observer of one type is not tied to another
            // type's state.
            MutableLiveData listOf = new MutableLiveData(ResultState.Initial);
            arrayList2.add(new Pair(resultType, listOf));
        }
        Pair pairArray2[] = (Pair[]) arrayList2.toArray(new Pair[0]);
        resultStates = MapsKt.a0(Arrays.copyOf(pairArray2, pairArray2.length));

        searchStatus = new MutableLiveData<>();
        statusLiveData = searchStatus;
        // The 5 passed here is not explained by anything in this class.
        updateCallback = new ResultUpdateCallback(5, this);

        User user = User.INSTANCE;
        this.isPremium = user.getUser().premium;

        MutableLiveData mutableLiveData = new MutableLiveData<>();
        searchResultType = mutableLiveData;
        mutableLiveData.j(SearchResultType.SYLELIN);

        MutableLiveData mutableLiveData2 = new MutableLiveData<>();
        queryLiveData = mutableLiveData2;
        mutableLiveData2.j("");

        Calendar calendar = Calendar.getInstance();
        // Calendar field 1 is YEAR and field 2 is MONTH, which counts from 0, hence the +1; in
        // March this gives {year, 3}.
        currentYearMonth = new int[] { calendar.get(1), calendar.get(2) + 1 };
        dateLiveData = new MutableLiveData<>();
        dateLiveData.j(new Integer[]{Integer.valueOf(this.currentYearMonth[0]), Integer.valueOf(this.currentYearMonth[1])});
        searchModeLiveData = new MutableLiveData<>();
        searchModeLiveData.j(SearchMode.NORMAL);
        historyLiveData = new MutableLiveData<>();
        SharedPreferences sharedPreferences = e_2.b;
        JSONArray historyJsonArray = null;
        try {
            // A missing key reads as "[]". Invalid JSON is only logged and leaves the array null,
            // so history starts empty.
            historyJsonArray = new JSONArray(sharedPreferences.getString("SEARCH_HISTORY", "[]"));
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        ArrayList entryList = new ArrayList();
        if (historyJsonArray != null && historyJsonArray.length() > 0) {
            int length = historyJsonArray.length();
            // An element that fails getString is logged and skipped, and the rest are still
            // loaded.
            for (int i = 0; i < length; i++) {
                try {
                    String history = historyJsonArray.getString(i);
                    Intrinsics.checkNotNullExpressionValue(history, "historyJsonArray.getString(i)");
                    entryList.add(history);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        historyLiveData.j(entryList);
    }

    /**
     * Moves the keyword to the front of the history list held by historyLiveData and saves the
     * whole list. The list is edited in place. Nothing happens when the list is null, or when the
     * keyword already sits at index 0 as an exact match.
     */
    public final void saveSearchHistory(String keyword) {
        Intrinsics.checkNotNullParameter(keyword, "keyword");
        MutableLiveData mutableLiveData = this.historyLiveData;
        List list = (List) mutableLiveData.d();
        if (list != null) {
            // indexOf compares case-sensitively, but the removal loop does not. With ["cat","Dog"]
            // and keyword "dog", "Dog" is removed and the list becomes ["dog","cat"]. With "Cat",
            // the earlier "cat" is replaced at the front by "Cat".
            if (list.indexOf(keyword) != 0) {
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    if (keyword.equalsIgnoreCase((String) list.get(i))) {
                        list.remove(i);
                        // Only the first case-insensitive match is removed, which also keeps the
                        // loop from running on past the shortened list.
                        break;
                    }
                }
                list.add(0, keyword);
                JSONArray newJsonArray = new JSONArray();
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    newJsonArray.put((String) it.next());
                }
                String newJson = newJsonArray.toString();
                SharedPreferences sharedPreferences = e_2.b;
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("SEARCH_HISTORY", newJson);
                // apply writes the preference asynchronously; the list goes to historyLiveData in
                // the next step either way.
                editor.apply();

                mutableLiveData.j(list);
            }
        }
    }

    public final void setSearchMode(SearchMode searchMode) {
        MutableLiveData mutableLiveData = this.searchModeLiveData;
        // Compares by reference, and j is called only when the mode actually differs.
        if (mutableLiveData.d() != searchMode) {
            mutableLiveData.j(searchMode);
        }
    }

    /**
     * Does something only outside NORMAL mode, and returns whether it did. It clears every list,
     * resets all handlers and result states, empties the query, restores the date saved at
     * construction, and sets the mode to NORMAL last. Unlike clearAllResults, it loads nothing
     * afterwards.
     */
    public final boolean resetSearch() {
        MutableLiveData mutableLiveData = this.searchModeLiveData;
        if (mutableLiveData.d() != SearchMode.NORMAL) {
            this.sylelinResults.clear();
            this.userResults.clear();
            this.forumResults.clear();
            this.photoResults.clear();
            this.searchStatus.j(SearchStatus.EMPTY);
            Iterator it = this.searchHandlers.values().iterator();
            while (it.hasNext()) {
                ((SearchHandler) it.next()).reset();
            }
            Iterator it2 = this.resultStates.values().iterator();
            while (it2.hasNext()) {
                ((MutableLiveData) it2.next()).j(ResultState.Initial);
            }
            this.queryLiveData.j("");
            this.dateLiveData.j(new Integer[]{Integer.valueOf(this.currentYearMonth[0]), Integer.valueOf(this.currentYearMonth[1])});
            mutableLiveData.j(SearchMode.NORMAL);
            return true;
        }
        return false;
    }

    public final void refreshResults(SearchResultType searchResultType) {
        SearchHandler searchHandler = (SearchHandler) this.searchHandlers.get(searchResultType);
        // A type with no handler is ignored.
        if (searchHandler != null) {
            searchHandler.load();
        }
    }

    public final void observeResults(SearchResultType searchResultType, androidx.lifecycle.LifecycleOwner owner, Observer observer) {
        // A null owner or observer is ignored without error.
        if (owner == null || observer == null)
            return;
        MutableLiveData mutableLiveData = (MutableLiveData) this.resultStates.get(searchResultType);
        if (mutableLiveData != null) {
            mutableLiveData.e(owner, observer);
        }
    }

    /**
     * Clears and resets every type, then calls load only on the handler for the type currently
     * held in searchResultType.
     */
    public final void clearAllResults() {
        this.sylelinResults.clear();
        this.userResults.clear();
        this.forumResults.clear();
        this.photoResults.clear();
        this.searchStatus.j(SearchStatus.EMPTY);
        Iterator it = this.searchHandlers.values().iterator();
        while (it.hasNext()) {
            ((SearchHandler) it.next()).reset();
        }
        Iterator it2 = this.resultStates.values().iterator();
        while (it2.hasNext()) {
            ((MutableLiveData) it2.next()).j(ResultState.Initial);
        }
        SearchHandler searchHandler = (SearchHandler) this.searchHandlers.get(this.searchResultType.d());
        if (searchHandler != null) {
            searchHandler.load();
        }
    }

    public final void clearResults(SearchResultType searchResultType) {
        // A null type maps to -1 and matches no case. Otherwise the mapping table picks the case:
        // one case only sets searchStatus to EMPTY, and each of the others clears one result list.
        // After the switch, that type's state goes back to Initial and its handler is reset and
        // then loaded.
        switch (searchResultType == null ? -1 : SearchResultTypeMappings.$SwitchMap$searchresult$SearchResultType[searchResultType.ordinal()]) {
            case 1:
                this.searchStatus.j(SearchStatus.EMPTY);
                break;
            case 2:
                this.userResults.clear();
                break;
            case 3:
                this.sylelinResults.clear();
                break;
            case 4:
                this.forumResults.clear();
                break;
            case 5:
                this.photoResults.clear();
                break;
        }
        MutableLiveData mutableLiveData = (MutableLiveData) this.resultStates.get(searchResultType);
        if (mutableLiveData != null) {
            mutableLiveData.j(ResultState.Initial);
        }
        SearchHandler searchHandler = (SearchHandler) this.searchHandlers.get(searchResultType);
        if (searchHandler != null) {
            searchHandler.reset();
            searchHandler.load();
        }
    }

    /**
     * Acts only when the type changes. If the new type's handler is still loading, its result
     * state is set to ResultState.Loading through k rather than j, so the newly shown type
     * reflects the load already running.
     */
    public final void setResultType(SearchResultType searchResultType) {
        Intrinsics.checkNotNullParameter(searchResultType, "searchResultType");
        MutableLiveData mutableLiveData = this.searchResultType;
        if (mutableLiveData.d() != searchResultType) {
            mutableLiveData.j(searchResultType);
            SearchHandler searchHandler = (SearchHandler) this.searchHandlers.get(searchResultType);
            if (searchHandler != null && searchHandler.isLoading()) {
                MutableLiveData mutableLiveData2 = (MutableLiveData) this.resultStates.get(searchResultType);
                if (mutableLiveData2 != null) {
                    mutableLiveData2.k(ResultState.Loading);
                }
            }
        }
    }

    /**
     * Returns true only when the query actually changed; Intrinsics.areEqual treats a null current
     * value as different from any non-null query.
     */
    public final boolean setQuery(String newQuery) {
        Intrinsics.checkNotNullParameter(newQuery, "query");
        MutableLiveData mutableLiveData = this.queryLiveData;
        if (!Intrinsics.areEqual(mutableLiveData.d(), newQuery)) {
            mutableLiveData.j(newQuery);
            return true;
        }
        return false;
    }
}
