package app.search;

import app.emoticon.item.ListItem;
import app.emoticon3.EmoticonPackSearchHistoryEntity;

/**
 * The keyword row of the emoticon pack search history list: one stored search (data). Tapping it
 * searches the keyword again, its icon deletes it (SearchClickListener).
 */
public final class SearchHistoryItem implements ListItem {
    public final EmoticonPackSearchHistoryEntity data;

    public SearchHistoryItem(EmoticonPackSearchHistoryEntity data) {
        this.data = data;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof SearchHistoryItem && this.data.equals(((SearchHistoryItem) other).data));
    }

    @Override
    public int hashCode() {
        return this.data.hashCode();
    }

    @Override
    public String toString() {
        return "SearchHistoryItem(data=" + this.data + ")";
    }
}
