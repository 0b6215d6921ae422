package hd;

import kotlin.jvm.functions.Function2;

/** Kotlin's Function2 under its minified name: callbacks of two arguments that the app implements. */
public interface e_2 extends Function2<Object, Object, Object> {
}
