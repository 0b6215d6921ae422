package app.di2;

import kotlin.jvm.internal.ReflectionFactory;

/**
 * kotlin.jvm.internal.Reflection as the app's code calls it: the Kotlin class (a TypeKey) of a
 * Java class, under the several names its callers use.
 */
public final class Reflection {
    /** The stdlib's reflection factory; callers only check that it is there. */
    public static final ReflectionFactory factory = new ReflectionFactory();
    public static final ReflectionFactory a = factory;

    private Reflection() {
    }

    public static <T> TypeKey<T> getOrCreateKotlinClass(Class<T> jClass) {
        return new TypeKey<>(jClass);
    }

    public static <T> TypeKey<T> classOf(Class<T> jClass) {
        return getOrCreateKotlinClass(jClass);
    }

    public static <T> TypeKey<T> kotlinClassOf(Class<T> jClass) {
        return getOrCreateKotlinClass(jClass);
    }

    public static <T> TypeKey<T> getKotlinClass(Class<T> jClass) {
        return getOrCreateKotlinClass(jClass);
    }

    public static <T> TypeKey<T> typeKeyOf(Class<T> jClass) {
        return getOrCreateKotlinClass(jClass);
    }

    public static <T> TypeKey<T> a(Class<T> jClass) {
        return getOrCreateKotlinClass(jClass);
    }
}
