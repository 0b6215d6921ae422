package app.forum.action;

/**
 * An event of the forum search screens: a toast to show (ShowToastEvent) or a search state that
 * shows nothing (SearchPlaceholderEvent).
 */
public abstract class AccessibilityNodeWrapper {
}
