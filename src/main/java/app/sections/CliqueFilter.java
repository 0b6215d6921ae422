package app.sections;

/**
 * A section of a list wrapped by CliqueFilterAdapter: a header row with this title, placed before
 * the wrapped item at firstPosition. sectionedPosition is where the header ends up once all headers
 * are counted in.
 */
public final class CliqueFilter {
    public final int firstPosition;
    public final CharSequence title;
    public int sectionedPosition;

    public CliqueFilter(int firstPosition, CharSequence title) {
        this.firstPosition = firstPosition;
        this.title = title;
    }
}
