/*
 * Receives the item index of a clicked list row, as ListItemHolder reports it.
 */
package app.ui.list2;

public interface ItemClickListener {
    void onItemClick(int position);
}
