/*
 * Reports that records are not supported. L returns false for every class, and B, J and z each
 * throw UnsupportedOperationException, so a caller has to check L before calling the other three.
 */
package app.reflect;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class NoRecordReflection extends kd.a_2 {
    @Override // kd.a_2
    public final boolean L(Class cls) {
        // The class argument is ignored; the answer is the same for any type.
        return false;
    }

    @Override // kd.a_2
    public final Constructor B(Class cls) {
        throw new UnsupportedOperationException("Records are not supported on this JVM, this method should not be called");
    }

    @Override // kd.a_2
    public final String[] J(Class cls) {
        throw new UnsupportedOperationException("Records are not supported on this JVM, this method should not be called");
    }

    @Override // kd.a_2
    public final Method z(Class cls, Field field) {
        throw new UnsupportedOperationException("Records are not supported on this JVM, this method should not be called");
    }

    public NoRecordReflection() {
        super(0);
    }
}
