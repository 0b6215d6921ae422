package filter;

/**
 * A header row of a CliqueFilterAdapter: it is shown just before the inner adapter's row at
 * position, with title as its text (an empty title makes a plain spacer between groups).
 */
public final class CliqueFilter {
    /** The inner adapter's position the header stands before. */
    public final int position;
    public final CharSequence title;
    /** Where the header lands in the combined list; set by CliqueFilterAdapter.setItems. */
    public int sectionedPosition;

    public CliqueFilter(int position, CharSequence title) {
        this.position = position;
        this.title = title;
    }
}
