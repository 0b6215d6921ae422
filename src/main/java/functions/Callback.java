package functions;

import kotlin.jvm.functions.Function0;

/**
 * A function of no arguments, as Kotlin's () -> R; the app's Java lambdas and suppliers implement it.
 */
public interface Callback extends Function0<Object> {
}
