package app.di2;

/** The Kotlin class of a Java class, as the app's container definitions name the lookup key. */
public final class ClassKeys {
    private ClassKeys() {
    }

    public static <T> TypeKey<T> keyOf(Class<T> jClass) {
        return Reflection.getOrCreateKotlinClass(jClass);
    }
}
