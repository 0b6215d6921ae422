/*
 * Base for menu entries; each subclass supplies only an integer id.
 */
package app.menu;

public abstract class MenuOptionItem {
    public abstract int getId();
}
