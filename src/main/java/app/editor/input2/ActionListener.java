/*
 * Callback with no arguments that TopBarController runs when its header action view is clicked.
 */
package app.editor.input2;

public interface ActionListener {
    public void onAction();
}
