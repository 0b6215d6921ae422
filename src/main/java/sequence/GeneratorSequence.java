/*
 * A sequence built from an optional seed supplier and a next-value function. Each iterator() call
 * makes a new GeneratorIterator over this object, so the sequence can be walked again from the
 * start.
 */
package sequence;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Iterator;

public final class GeneratorSequence implements Sequence {

    @NotNull
    public final Function1 nextFunction;

    @Nullable
    public final Function0 seed;

    public GeneratorSequence(@Nullable Function0 seed, @NotNull Function1 nextFunction) {
        this.seed = seed;
        this.nextFunction = nextFunction;
    }

    @Override // java.lang.Iterable
    @NotNull
    public Iterator iterator() {
        return new GeneratorIterator(this);
    }
}
