package timeline.item;

/**
 * A row of a timeline's leading list (the header and extend rows); rows are compared by value, so
 * each kind defines equals and hashCode.
 */
public abstract class TimelineItem {
    @Override
    public abstract boolean equals(Object other);

    @Override
    public abstract int hashCode();
}
