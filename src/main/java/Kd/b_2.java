/*
 * Keeps the wrapped descriptor's structure but gives it a name and identity of its own for each
 * class b.
 */
package Kd;

import kotlin.reflect.KClass;
import kotlinx.serialization.descriptors.SerialDescriptor;

/** kotlinx.serialization's ContextDescriptor under its R8 name: a descriptor tied to the class b. */
public final class b_2 extends WrappedDescriptor {
    public final KClass b;

    public b_2(SerialDescriptor original, KClass kClass) {
        super(original);
        this.b = kClass;
    }

    @Override
    public String getSerialName() {
        // For example, an original named Foo tied to a class whose simple name is Bar reports
        // Foo<Bar>.
        return original.getSerialName() + "<" + b.getSimpleName() + ">";
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof b_2 && original.equals(((b_2) other).original) && b.equals(((b_2) other).b);
    }

    @Override
    public int hashCode() {
        // Hashes the combined name, so equal descriptors, which share original and b, also share a
        // hash.
        return 31 * b.hashCode() + getSerialName().hashCode();
    }
}
