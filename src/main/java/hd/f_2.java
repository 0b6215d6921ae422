package hd;

import kotlin.jvm.functions.Function3;

/** Kotlin's Function3 under its minified name: callbacks of three arguments that the app implements. */
public interface f_2 extends Function3<Object, Object, Object, Object> {
}
