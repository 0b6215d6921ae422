package Ke;

import kotlin.reflect.KClass;

import org.koin.ext.KClassExtKt;

/** Koin's KClass helpers under their minified name: a(type) is the type's full class name. */
public final class a_2 {
    private a_2() {
    }

    public static String a(KClass<?> type) {
        return KClassExtKt.getFullName(type);
    }
}
