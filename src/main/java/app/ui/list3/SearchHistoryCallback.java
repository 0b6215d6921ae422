/*
 * Callback for search-history rows: one method deletes by position, the other handles a tap on a
 * search string.
 */
package app.ui.list3;

public interface SearchHistoryCallback {

    void onDeleteButtonClick(int position);

    void onSearchTextClick(String text);
}
