/*
 * Turns keyword and trending topic lists from the search view model into rows for the suggestion
 * adapters of SearchSuggestionsFragment; kind 0 is keywordObserver and any other kind is
 * topicObserver. An empty list is ignored, so the adapter keeps whatever it last showed. Each
 * non-empty list is rebuilt into a fresh row list that starts with a header and is submitted
 * whole.
 */
package app.forum.action;

import androidx.lifecycle.Observer;

import com.sylelin.android.R;
import com.sylelin.android.data.search.KeywordEntry;
import com.sylelin.android.data.search.TopicEntry;

import java.util.ArrayList;
import java.util.List;

import app.search.adapter.SearchListAdapter;
import app.search.adapter.TopicListItem;
import app.search.keyword.KeywordAdapter;
import app.search.keyword.KeywordListItem;
import app.search.SearchListHeader;
import app.search.SearchListItem;
import kotlin.jvm.internal.Intrinsics;

public final class SuggestionObserver implements Observer {
    public final int kind;
    public final SearchSuggestionsFragment fragment;

    public SuggestionObserver(SearchSuggestionsFragment searchFragment3, int i) {
        this.kind = i;
        this.fragment = searchFragment3;
    }

    @Override
    public final void onChanged(Object obj) {
        SearchSuggestionsFragment searchFragment3 = this.fragment;
        switch (this.kind) {
            case 0:
                List<KeywordEntry> list = (List) obj;
                Intrinsics.checkNotNullParameter(list, "value");
                if (!list.isEmpty()) {
                    ArrayList arrayList = new ArrayList();
                    // The limitation hint appears only when there are more than 15 entries; with
                    // 15 or fewer, the header's second text is empty.
                    String string = list.size() > 15 ? searchFragment3.getString(R.string.search_suggestion_limitation_hint) : "";
                    Intrinsics.checkNotNull(string);
                    String string2 = searchFragment3.getString(R.string.search_suggestion);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    arrayList.add(new SearchListHeader(string2, string));
                    ArrayList arrayList2 = new ArrayList();
                    // Entries whose second component is null are skipped, and all remaining
                    // keywords share one KeywordListItem. Example: 20 entries with 2 null keywords
                    // give a header with the hint plus one item holding 18 keywords.
                    for (KeywordEntry keywordEntry : list) {
                        String string3 = keywordEntry.component2();
                        if (string3 == null) {
                            continue;
                        }
                        arrayList2.add(string3);
                    }
                    arrayList.add(new SearchListItem(new KeywordListItem(arrayList2)));
                    ((KeywordAdapter) searchFragment3.keywordAdapter.getValue()).submitList(arrayList);
                    return;
                }
                return;
            default:
                List<TopicEntry> list2 = (List) obj;
                Intrinsics.checkNotNullParameter(list2, "value");
                if (!list2.isEmpty()) {
                    ArrayList arrayList3 = new ArrayList();
                    String string4 = searchFragment3.getString(R.string.search_trending_topics);
                    Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                    // Topic headers never carry a hint.
                    arrayList3.add(new SearchListHeader(string4, ""));
                    // Each topic becomes its own row. A missing logo URL, title or name becomes an
                    // empty string, and a missing background colour becomes 0; 3 topics give 4
                    // rows including the header.
                    for (TopicEntry topicEntry : list2) {
                        String logoImageUrl = topicEntry.getLogoImageUrl();
                        if (logoImageUrl == null) {
                            logoImageUrl = "";
                        }
                        String title = topicEntry.getTitle();
                        if (title == null) {
                            title = "";
                        }
                        String topicName = topicEntry.getTopicName();
                        if (topicName == null) {
                            topicName = "";
                        }
                        Integer backgroundColor = topicEntry.getBackgroundColor();
                        arrayList3.add(new SearchListItem(new TopicListItem(logoImageUrl, backgroundColor != null ? backgroundColor.intValue() : 0, title, topicName)));
                    }
                    ((SearchListAdapter) searchFragment3.topicAdapter.getValue()).submitList(arrayList3);
                    return;
                }
                return;
        }
    }
}
