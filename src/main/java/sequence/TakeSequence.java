package sequence;

import collections.TakeIterator;

import org.jetbrains.annotations.NotNull;

import java.util.Iterator;

/**
 * Yields at most count elements of the wrapped sequence. count is fixed when built and must be
 * zero or more.
 */
public final class TakeSequence implements Sequence, DroppableSequence {

    @NotNull
    public final Sequence sequence;

    public final int count;

    public TakeSequence(@NotNull Sequence sequence, int count) {
        this.sequence = sequence;
        this.count = count;
        if (count < 0) {
            String message = "count must be non-negative, but was " + count + ".";
            throw new IllegalArgumentException(message.toString());
        }
    }

    @Override // sequence.DroppableSequence
    @NotNull
    public Sequence drop(int i10) {
        // The smaller of both counts limits the result; a negative i10 takes the branch below.
        int total = Math.min(this.count, i10);
        // On a negative count wrap this sequence instead of combining the counts
        if (total < 0) {
            return new TakeSequence(this, i10);
        }
        return new TakeSequence(this.sequence, total);
    }

    @Override // java.lang.Iterable
    @NotNull
    public Iterator iterator() {
        return new TakeIterator(this);
    }
}
