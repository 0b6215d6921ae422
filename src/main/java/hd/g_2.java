package hd;

import kotlin.jvm.functions.Function4;

/** Kotlin's Function4 under its minified name: callbacks of four arguments that the app implements. */
public interface g_2 extends Function4<Object, Object, Object, Object, Object> {
}
