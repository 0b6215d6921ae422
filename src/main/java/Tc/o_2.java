package Tc;

import java.util.Collection;

/** collectionSizeOrDefault of kotlin.collections under its R8 name. */
public final class o_2 {
    private o_2() {
    }

    /** The size of a collection, else the default (a capacity guess for other iterables). */
    public static int T(Iterable iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : defaultSize;
    }
}
