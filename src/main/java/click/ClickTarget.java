package click;

/**
 * What a plain clickable span (FriendSpan kind 2) is attached to; the span itself does nothing on
 * a tap beyond requiring its target, and the text's own movement method handles the rest.
 */
public interface ClickTarget {
}
