package app.searchhistory;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.G0_2;

import app.dispatch4.Dispatcher;

/**
 * One row of the search history: the keyword's text, and the search icon at its end. A click on
 * the text searches the keyword again; a click on the icon deletes it from the history.
 */
public final class SearchHistoryViewHolder extends G0_2 {
    public final Dispatcher dispatcher;
    public final TextView textView;
    /** The keyword the row shows, without the "#" the text puts before it. */
    public String keyword = "";

    /** row holds the keyword's text view first and the search icon second. */
    public SearchHistoryViewHolder(ViewGroup row, Dispatcher dispatcher) {
        super(row);
        this.dispatcher = dispatcher;
        this.textView = (TextView) row.getChildAt(0);
        this.textView.setOnClickListener(new SearchHistoryClickListener(this, 1));
        row.getChildAt(1).setOnClickListener(new SearchHistoryClickListener(this, 0));
    }
}
