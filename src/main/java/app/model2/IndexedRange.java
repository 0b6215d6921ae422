/*
 * Immutable pair of positions with an index; toString joins them with slashes, so start A, end B
 * and index 3 print as A/B/3.
 */
package app.model2;

import positions.Position;

public final class IndexedRange {
    public final int index;

    public final Position start, end;

    public IndexedRange(Position start, Position end,int index)
    {
        this.start = start;
        this.end = end;
        this.index = index;
    }

    @Override
    public final String toString()
    {
        return start+"/"+end+"/"+index;
    }
}
