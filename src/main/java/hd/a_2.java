package hd;

import kotlin.jvm.functions.Function0;

/** Kotlin's Function0 under its minified name: callbacks of no argument that the app implements. */
public interface a_2<R> extends Function0<R> {
}
