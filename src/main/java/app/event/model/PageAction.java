/*
 * Base for the page events: each carries one immutable int code, fixed at construction.
 */
package app.event.model;

public abstract class PageAction {
    public final int code;

    public PageAction(int code) {
        this.code = code;
    }
}
