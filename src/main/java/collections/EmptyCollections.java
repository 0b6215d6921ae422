package collections;

import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

/** Kotlin's shared empty collections as the app's Java code names them. */
public final class EmptyCollections {
    private EmptyCollections() {
    }

    /** The empty read-only set (Kotlin's emptySet()). */
    public static final Set EMPTY_SET = SetsKt.emptySet();

    /** The empty read-only list (Kotlin's emptyList()). */
    public static final List LIST = CollectionsKt.emptyList();
}
