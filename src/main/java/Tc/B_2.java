package Tc;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/** Kotlin's map functions (kotlin.collections.MapsKt) under their R8 names. */
public final class B_2 {
    private B_2() {
    }

    /** map.getValue(key): throws NoSuchElementException when the key is missing. */
    public static Object e0(Object key, Map map) {
        return MapsKt.getValue(map, key);
    }

    /** map.putAll(pairs) */
    public static void h0(Map map, Pair[] pairs) {
        MapsKt.putAll(map, pairs);
    }

    /** map.toList(): its entries as pairs. */
    public static List i0(Map map) {
        return MapsKt.toList(map);
    }

    /** pairs.toMap(): a map in the order of the pairs. */
    public static Map j0(Iterable pairs) {
        return MapsKt.toMap(pairs);
    }

    /** map.toMap(): a read-only copy. */
    public static Map k0(Map map) {
        return MapsKt.toMap(map);
    }

    /** map.toMutableMap(): a modifiable copy in the same order. */
    public static Map l0(Map map) {
        return MapsKt.toMutableMap(map);
    }
}
