/*
 * Static helpers that wrap an iterator as a sequence, limit a sequence to a count, and collect a
 * sequence into a list.
 */
package sequence;

import app.util3.EmptyList;
import collections.IteratorSequence;
import kotlin.jvm.internal.Intrinsics;
import app.common2.IdListFormatter;

import com.bumptech.glide.GlideTrace;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class SequencesKt extends SequenceUtilsBase {
    @NotNull
    public static Sequence asSequence(@NotNull Iterator asSequence) {
        Intrinsics.checkNotNullParameter(asSequence, "<this>");
        return new ConstrainedSequence(new IteratorSequence(1, asSequence));
    }

    @NotNull
    public static Sequence take(@NotNull Sequence sequence, int i10) {
        if (i10 < 0) {
            throw new IllegalArgumentException(IdListFormatter.buildMessage(i10, "Requested element count ", " is less than zero.").toString());
        }
        // A zero count gives an empty TakeSequence. A DroppableSequence folds the limit into
        // itself, so take(take(s, 5), 3) becomes TakeSequence(s, 3). Any other sequence is wrapped
        // as it is.
        return i10 == 0 ? new TakeSequence(sequence, 0) : sequence instanceof DroppableSequence ? ((DroppableSequence) sequence).drop(i10) : new TakeSequence(sequence, i10);
    }

    /**
     * An empty sequence returns the shared EmptyList and a single element returns a one-element
     * list. Only two or more elements allocate an ArrayList.
     */
    @NotNull
    public static List toList(@NotNull Sequence sequence) {
        Iterator it = sequence.iterator();
        if (!it.hasNext()) {
            return EmptyList.INSTANCE;
        }
        Object next = it.next();
        if (!it.hasNext()) {
            return GlideTrace.singletonList(next);
        }
        ArrayList arrayList = new ArrayList();
        arrayList.add(next);
        do {
            arrayList.add(it.next());
        } while (it.hasNext());
        return arrayList;
    }
}
