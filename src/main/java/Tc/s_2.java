package Tc;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

/** Kotlin's removeAll/retainAll by predicate (kotlin.collections) under its R8 name. */
public final class s_2 {
    private s_2() {
    }

    /**
     * filterInPlace: removes each element for which predicate gives removeWhen; true when any
     * element was removed.
     */
    public static boolean X(Iterable iterable, Function1 predicate, boolean removeWhen) {
        boolean removed = false;
        Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            if (((Boolean) predicate.invoke(iterator.next())).booleanValue() == removeWhen) {
                iterator.remove();
                removed = true;
            }
        }
        return removed;
    }
}
