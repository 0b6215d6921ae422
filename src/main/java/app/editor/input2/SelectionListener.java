/*
 * Single-method callback that receives a selected item's index; it is the type of SelectionTable's
 * selectionListener field.
 */
package app.editor.input2;

public interface SelectionListener {
    void onItemSelected(int index);
}
