/*
 * Callback told when the item at a position becomes selected or unselected.
 */
package app.widget;

public interface OnSelectionChangedListener {
    void onSelectionChanged(int position, boolean selected);
}
