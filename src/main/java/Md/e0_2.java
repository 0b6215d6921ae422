/*
 * Wraps a descriptor so it also allows null: its serial name gains a trailing "?", and equality
 * and hashing follow the wrapped descriptor.
 */
package Md;

import Kd.WrappedDescriptor;

/** kotlinx.serialization's SerialDescriptorForNullable under its R8 name: a, also allowing null. */
public final class e0_2 extends WrappedDescriptor {
    public final Kd.g_2 a;

    public e0_2(Kd.g_2 original) {
        super(original);
        this.a = original;
    }

    @Override
    public String getSerialName() {
        // For example, "Item" becomes "Item?".
        return a.getSerialName() + "?";
    }

    @Override
    public boolean isNullable() {
        return true;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof e0_2 && a.equals(((e0_2) other).a);
    }

    @Override
    public int hashCode() {
        // Derived only from a, so wrappers of equal descriptors hash alike, as equals needs.
        return a.hashCode() * 31;
    }
}
