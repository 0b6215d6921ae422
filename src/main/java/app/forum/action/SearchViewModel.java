package app.forum.action;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.M_2;
import androidx.lifecycle.Observer;

import app.feed.flow.AccountPreferencesStore;
import app.callback.DelayedCallback;
import app.model4.ResultHolder;
import app.session.SessionRepository;

import com.sylelin.android.kotlin.new_data_layer.forum.repository.ForumRepository;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

import flows.ListStateFlow;

import prefs.AppPreferences;

/**
 * The search screen: the keyword, the result tab shown (category) and the page (input or results),
 * the saved search history, and per tab its loader (tabControllers), its loading state
 * (tabStates) and its results. A new search clears every tab and starts the shown one.
 */
public final class SearchViewModel extends AndroidViewModel {
    public final AccountPreferencesStore sylelinStore;
    public final SessionRepository sessionRepository;
    public final ResultHolder resultHolder;
    public final ForumRepository forumRepository;
    // Whether the screen has set its first page.
    public boolean initialized;

    public final M_2 keyword = new M_2("");
    public final M_2 queryLiveData = keyword;
    public final M_2 category = new M_2(SearchCategory.SYLELIN);
    public final M_2 typeLiveData = category;
    public final M_2 categoryState = category;
    public final M_2 currentPage = new M_2(SearchPage.NORMAL);
    public final M_2 pageModeLiveData = currentPage;
    public final M_2 pageState = currentPage;
    // Saved keywords, newest first, kept under "SEARCH_HISTORY".
    public final M_2 historyLiveData = new M_2(loadHistory());
    // The saved keywords as the search page's second list shows them (SearchSuggestionsFragment).
    public final M_2 queriesData = historyLiveData;
    // The search page's suggestions: hot keywords (KeywordEntry) and trending topics (TopicEntry),
    // filed by entriesCallback when an EntriesRequest comes back; loaded is set once they are.
    public final M_2 keywordsData = new M_2();
    public final M_2 keywordsLiveData = keywordsData;
    public final M_2 topicsData = new M_2();
    public boolean loaded;
    public final DelayedCallback entriesCallback = new DelayedCallback(30, this);
    // The month searched from: this month until the user picks another ({year, month}).
    public final int[] defaultYearMonth;
    public final M_2 yearMonth;
    public final M_2 dateLiveData;

    public final ListStateFlow sylelinResults = new ListStateFlow();
    public final ListStateFlow mySylelinResults = new ListStateFlow();
    public final ListStateFlow imageResults = new ListStateFlow();
    public final ArrayList results = new ArrayList();
    public final Map tabStates = new EnumMap(SearchCategory.class);
    public final Map loadMoreStates = tabStates;
    public final Map liveDataByCategory = tabStates;
    public final Map tabControllers = new EnumMap(SearchCategory.class);
    public final Map resultMap = tabControllers;
    /** Forum-tab result events: ClearResults when a search starts, QueriesState with each page. */
    public final M_2 events = new M_2();
    // True until a search runs from the start page; then the header's back returns to the start
    // page (popSearch) instead of closing the screen.
    public boolean isTopLevel = true;
    // The keyword the shown results were searched for (null before the first search).
    private String searchedKeyword;

    public SearchViewModel(Context context, AccountPreferencesStore sylelinStore, SessionRepository sessionRepository, ResultHolder resultHolder, ForumRepository forumRepository) {
        super((Application) context.getApplicationContext());
        this.sylelinStore = sylelinStore;
        this.sessionRepository = sessionRepository;
        this.resultHolder = resultHolder;
        this.forumRepository = forumRepository;
        Calendar calendar = Calendar.getInstance();
        this.defaultYearMonth = new int[]{calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1};
        this.yearMonth = new M_2(new Integer[]{defaultYearMonth[0], defaultYearMonth[1]});
        this.dateLiveData = this.yearMonth;
        for (SearchCategory tab : SearchCategory.values()) {
            tabStates.put(tab, new M_2(LoadMoreMode.Initial));
        }
        tabControllers.put(SearchCategory.SYLELIN, new TimelineSearchLoader(this, SearchCategory.SYLELIN));
        tabControllers.put(SearchCategory.FORUM, new ForumTabController(this));
        tabControllers.put(SearchCategory.PLURKER, new PlurkerSearchLoader(this));
        tabControllers.put(SearchCategory.MYSELF, new TimelineSearchLoader(this, SearchCategory.MYSELF));
        tabControllers.put(SearchCategory.IMAGE, new TimelineSearchLoader(this, SearchCategory.IMAGE));
    }

    private static List loadHistory() {
        ArrayList history = new ArrayList();
        SharedPreferences preferences = AppPreferences.sharedPreferences;
        if (preferences == null) {
            return history;
        }
        try {
            // Unreadable history starts empty.
            JSONArray saved = new JSONArray(preferences.getString("SEARCH_HISTORY", "[]"));
            for (int i = 0; i < saved.length(); i++) {
                history.add(saved.getString(i));
            }
        } catch (JSONException e) {
            history.clear();
        }
        return history;
    }

    // Moves the keyword to the front of the history (replacing an entry that differs only in case);
    // false when it is empty or already first.
    private boolean addToHistory(String word) {
        List history = (List) historyLiveData.d();
        if (history == null || word.isEmpty() || history.indexOf(word) == 0) {
            return false;
        }
        for (int i = 0; i < history.size(); i++) {
            if (word.equalsIgnoreCase((String) history.get(i))) {
                history.remove(i);
                break;
            }
        }
        history.add(0, word);
        historyLiveData.j(history);
        return true;
    }

    private void saveHistory(String word) {
        if (addToHistory(word)) {
            saveKeywords();
        }
    }

    /** Writes the search history to the preferences. */
    public final void saveKeywords() {
        List history = (List) historyLiveData.d();
        if (history == null) {
            return;
        }
        JSONArray saved = new JSONArray();
        for (Object item : history) {
            saved.put(item);
        }
        SharedPreferences preferences = AppPreferences.sharedPreferences;
        if (preferences != null) {
            preferences.edit().putString("SEARCH_HISTORY", saved.toString()).apply();
        }
    }

    /** Whether a typed keyword is a new search: not blank and not the keyword already set. */
    public final boolean shouldSaveKeyword(String word) {
        return word != null && !word.trim().isEmpty() && !word.equals(keyword.d());
    }

    /** Takes a typed keyword: it becomes the keyword and goes to the front of the history. */
    public final void addKeyword(String word) {
        keyword.j(word);
        addToHistory(word.trim());
    }

    /** Shows a page; the results page searches the keyword when it is not the one already searched. */
    public final void showPage(SearchPage page) {
        setPage(page);
        String word = (String) keyword.d();
        if (page == SearchPage.SEARCH_RESULT && word != null && !word.trim().isEmpty() && !word.equals(searchedKeyword)) {
            search();
        }
    }

    /** Back from a search to the start page: every tab stopped and emptied, the keyword cleared. */
    public final void popSearch() {
        clearResults();
        searchedKeyword = null;
        isTopLevel = true;
        keyword.j("");
        setPage(SearchPage.NORMAL);
    }

    public final Context getAppContext() {
        return getApplication();
    }

    public final void setKeyword(String word) {
        keyword.j(word);
    }

    /** Takes a new keyword; false when it is empty or the one already searched. */
    public final boolean setQuery(String query) {
        if (query == null || query.trim().isEmpty() || query.equals(keyword.d())) {
            return false;
        }
        keyword.j(query);
        return true;
    }

    /** Shows a tab; a tab newly shown with nothing loaded yet starts its first load. */
    public final void setCategory(SearchCategory tab) {
        if (category.d() != tab) {
            category.j(tab);
            SearchTabController controller = (SearchTabController) tabControllers.get(tab);
            if (controller != null && currentPage.d() == SearchPage.SEARCH_RESULT) {
                controller.isInitialLoad();
            }
        }
    }

    public final void selectType(SearchCategory tab) {
        setCategory(tab);
    }

    public final void setPage(SearchPage page) {
        currentPage.j(page);
    }

    public final void setPageMode(SearchPage page) {
        setPage(page);
    }

    /** Stops every tab's loading and empties every tab, back to its initial state. */
    public final void clearResults() {
        for (Object controller : tabControllers.values()) {
            ((SearchTabController) controller).cancelLoad();
        }
        sylelinResults.clear();
        mySylelinResults.clear();
        imageResults.clear();
        results.clear();
        events.j(ClearResults.INSTANCE);
        for (Object state : tabStates.values()) {
            ((M_2) state).j(LoadMoreMode.Initial);
        }
    }

    /** Pull-to-refresh of one tab: stops its load, empties the forum results and loads it from the start. */
    public final void reloadCategory(SearchCategory tab) {
        SearchTabController controller = (SearchTabController) tabControllers.get(tab);
        if (controller == null) {
            return;
        }
        controller.cancelLoad();
        if (tab == SearchCategory.FORUM) {
            events.j(ClearResults.INSTANCE);
        }
        ((M_2) tabStates.get(tab)).j(LoadMoreMode.Initial);
        controller.isInitialLoad();
    }

    /** Searches the keyword afresh: saves it to the history and starts the shown tab. */
    public final void search() {
        String word = (String) keyword.d();
        saveHistory(word == null ? "" : word.trim());
        searchedKeyword = word;
        isTopLevel = false;
        clearResults();
        SearchTabController shown = (SearchTabController) tabControllers.get(category.d());
        if (shown != null) {
            shown.isInitialLoad();
        }
    }

    public final void performSearch() {
        search();
    }

    /** Searches the keyword again, as when another month is picked. */
    public final void refreshSearch() {
        search();
    }

    /** The main tab's reload: searches the keyword again while results are shown; false when no results are shown. */
    public final boolean reload() {
        if (currentPage.d() != SearchPage.SEARCH_RESULT) {
            return false;
        }
        search();
        return true;
    }

    /** Loads the next page of a tab. */
    public final void loadMore(SearchCategory tab) {
        SearchTabController controller = (SearchTabController) tabControllers.get(tab);
        if (controller != null) {
            controller.loadPage(false, true);
        }
    }

    public final void select(SearchCategory tab) {
        loadMore(tab);
    }

    public final void observeResults(SearchCategory tab, LifecycleOwner owner, Observer observer) {
        M_2 state = (M_2) tabStates.get(tab);
        if (state != null) {
            state.observe(owner, observer);
        }
    }
}
