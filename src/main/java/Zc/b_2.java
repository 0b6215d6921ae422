/*
 * Exposes an array of enum constants as a read-only List whose lookups use an element's ordinal
 * instead of scanning. contains and indexOf accept an element only when the array slot at its
 * ordinal holds that same instance, so they run in constant time and rely on the array being
 * ordered by ordinal. f reports the array length as the size, and lastIndexOf reuses indexOf.
 */
package Zc;

import Tc.d_2;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class b_2 extends d_2 implements a_2, Serializable {
    public final Enum[] entries;

    public b_2(Enum[] entries) {
        Intrinsics.checkNotNullParameter(entries, "entries");
        this.entries = entries;
    }

    @Override
    public final boolean contains(Object element) {
        if (!(element instanceof Enum)) {
            return false;
        }
        Enum<?> value = (Enum) element;
        Intrinsics.checkNotNullParameter(value, "element");
        int ordinal = value.ordinal();
        Enum[] entries = this.entries;
        Intrinsics.checkNotNullParameter(entries, "<this>");
        // With three entries, a constant of ordinal 5 is out of range, so null is compared with it
        // and the result is false; a constant of another enum type with ordinal 1 fails the
        // identity test.
        return (ordinal >= 0 && ordinal < entries.length ? entries[ordinal] : null) == value;
    }

    @Override
    public final int f() {
        return this.entries.length;
    }

    @Override
    public final Object get(int index) {
        Enum[] entries = this.entries;
        int length = entries.length;
        if (index < 0 || index >= length) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + length);
        }
        return entries[index];
    }

    @Override
    public final int indexOf(Object element) {
        if (!(element instanceof Enum)) {
            return -1;
        }
        Enum<?> value = (Enum) element;
        Intrinsics.checkNotNullParameter(value, "element");
        int ordinal = value.ordinal();
        Enum[] entries = this.entries;
        Intrinsics.checkNotNullParameter(entries, "<this>");
        return (ordinal >= 0 && ordinal < entries.length ? entries[ordinal] : null) == value ? ordinal : -1;
    }

    @Override
    public final int lastIndexOf(Object element) {
        if (!(element instanceof Enum)) {
            return -1;
        }
        Enum<?> value = (Enum) element;
        Intrinsics.checkNotNullParameter(value, "element");
        return indexOf(value);
    }
}
