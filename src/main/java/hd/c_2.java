package hd;

import kotlin.jvm.functions.Function1;

/** Kotlin's Function1 under its minified name: callbacks of one argument that the app implements. */
public interface c_2<P, R> extends Function1<P, R> {
}
