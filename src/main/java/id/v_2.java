package id;

import kotlin.jvm.internal.ReflectionFactory;

/** kotlin.jvm.internal.Reflection under its R8 name: a is its factory and its getOrCreateKotlinClass. */
public final class v_2 {
    /** The stdlib's reflection factory; callers only check that it is there. */
    public static final ReflectionFactory a = new ReflectionFactory();

    private v_2() {
    }

    /** getOrCreateKotlinClass */
    public static e_2 a(Class jClass) {
        return new e_2(jClass);
    }
}
