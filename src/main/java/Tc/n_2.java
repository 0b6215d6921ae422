package Tc;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

/** More of Kotlin's collection functions (kotlin.collections.CollectionsKt) under their R8 names. */
public final class n_2 {
    private n_2() {
    }

    /** throwIndexOverflow: an index counter passed Int.MAX_VALUE. */
    public static void S() {
        CollectionsKt.throwIndexOverflow();
    }

    /** lastIndex */
    public static int O(List list) {
        return list.size() - 1;
    }

    /** listOf(elements) */
    public static List P(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }

    /** arrayListOf(elements) */
    public static ArrayList L(Object[] elements) {
        return CollectionsKt.arrayListOf(elements);
    }
}
