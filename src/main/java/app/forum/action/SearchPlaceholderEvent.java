/*
 * Three singleton instances, Idle, Pending and Done. No equals is defined here, so they differ
 * only by identity and are compared by reference.
 */
package app.forum.action;

public final class SearchPlaceholderEvent extends AccessibilityNodeWrapper {

    public static final SearchPlaceholderEvent Idle;

    public static final SearchPlaceholderEvent Pending;

    public static final SearchPlaceholderEvent Done;

    static {
        SearchPlaceholderEvent searchPlaceholderEvent = new SearchPlaceholderEvent();
        Idle = searchPlaceholderEvent;
        SearchPlaceholderEvent searchPlaceholderEvent2 = new SearchPlaceholderEvent();
        Pending = searchPlaceholderEvent2;
        SearchPlaceholderEvent searchPlaceholderEvent3 = new SearchPlaceholderEvent();
        Done = searchPlaceholderEvent3;
    }
}
