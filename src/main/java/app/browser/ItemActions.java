/*
 * Lets a caller ask whether an item action is active and ask it to update itself.
 */
package app.browser;

public interface ItemActions {
    boolean isActive();

    void update();
}
