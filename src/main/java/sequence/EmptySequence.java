/*
 * A singleton sequence with no elements: iteration yields the shared empty iterator, and drop
 * returns the same instance whatever the count.
 */
package sequence;

import collections.EmptyIterator;

import org.jetbrains.annotations.NotNull;

import java.util.Iterator;

public final class EmptySequence implements Sequence, DroppableSequence {

    @NotNull
    public static final EmptySequence INSTANCE = new EmptySequence();

    @Override // sequence.DroppableSequence
    @NotNull
    public Sequence drop(int i10) {
        return INSTANCE;
    }

    @Override // java.lang.Iterable
    @NotNull
    public Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }
}
