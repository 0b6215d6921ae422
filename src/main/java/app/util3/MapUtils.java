package app.util3;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/** Kotlin's map functions (kotlin.collections.MapsKt) as the app's code calls them. */
public final class MapUtils {
    /** emptyMap() */
    public static final Map EMPTY = MapsKt.emptyMap();

    private MapUtils() {
    }

    /** mapOf(pairs): a read-only map in the order of the pairs. */
    public static <K, V> Map<K, V> mapOf(Pair<? extends K, ? extends V>... pairs) {
        return MapsKt.mapOf(pairs);
    }

    /** mapOf(pair): a one-entry map. */
    public static <K, V> Map<K, V> dispatch(Pair<? extends K, ? extends V> pair) {
        return MapsKt.mapOf(pair);
    }

    /** toMutableMap(): a modifiable copy in the same order. */
    public static <K, V> LinkedHashMap<K, V> mutableCopy(Map<? extends K, ? extends V> map) {
        return new LinkedHashMap<>(map);
    }

    public static <K, V> Map<K, V> toMutableMap(Map<? extends K, ? extends V> map) {
        return MapsKt.toMutableMap(map);
    }
}
