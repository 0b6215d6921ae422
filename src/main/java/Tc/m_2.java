package Tc;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** Kotlin's collection functions (kotlin.collections.CollectionsKt) under their R8 names. */
public final class m_2 {
    private m_2() {
    }

    /** firstOrNull */
    public static Object d0(List list) {
        return CollectionsKt.firstOrNull(list);
    }

    /** lastOrNull */
    public static Object k0(List list) {
        return CollectionsKt.lastOrNull(list);
    }

    /** getOrNull(index): null when index is out of range */
    public static Object e0(int index, List list) {
        return CollectionsKt.getOrNull(list, index);
    }

    /** toMutableList */
    public static ArrayList s0(Collection collection) {
        return new ArrayList(collection);
    }

    /** sortedWith */
    public static List n0(Iterable iterable, Comparator comparator) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }

    /** collection + elements */
    public static List l0(Collection collection, Iterable elements) {
        return CollectionsKt.plus(collection, elements);
    }

    /**
     * joinToString(separator, prefix, postfix, transform); a set bit of mask leaves that argument
     * to its default (2 prefix, 4 postfix, 32 transform), as in Kotlin's calls.
     */
    public static String i0(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix,
            Function1 transform, int mask) {
        if ((mask & 2) != 0) {
            prefix = "";
        }
        if ((mask & 4) != 0) {
            postfix = "";
        }
        if ((mask & 32) != 0) {
            transform = null;
        }
        return CollectionsKt.joinToString(iterable, separator, prefix, postfix, -1, "...", transform);
    }
}
