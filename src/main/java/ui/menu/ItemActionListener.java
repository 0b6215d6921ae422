/*
 * Single-method callback that MenuViewHolder keeps for its row's action.
 */
package ui.menu;

public interface ItemActionListener {
    void onAction();
}
