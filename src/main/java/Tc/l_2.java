package Tc;

import java.util.List;

import kotlin.collections.ArraysKt;

/** Kotlin's array functions (kotlin.collections.ArraysKt) under their R8 names. */
public final class l_2 {
    private l_2() {
    }

    /** asList: a fixed-size list view of the array. */
    public static List u0(Object[] elements) {
        return ArraysKt.asList(elements);
    }
}
