package app.adapter;

/**
 * Receives taps on TextMenuAdapter items, given as the item position.
 */
public interface ItemSelectListener {

    /**
     * Called with the index of the tapped menu item.
     *
     * @param itemId The index of the tapped item.
     */
    void onItemSelected(int itemId);

}
