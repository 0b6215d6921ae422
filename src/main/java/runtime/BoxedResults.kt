@file:JvmName("BoxedResults")

package runtime

/**
 * A Result (as a flow carries it) boxed for the Java collectors; a box stays as it is, and any other
 * value is boxed as a success.
 */
fun boxForJava(value: Any?): BoxedResult = when {
    value is BoxedResult -> value
    value !is Result<*> -> BoxedResult(value)
    value.isSuccess -> BoxedResult(value.getOrNull())
    else -> BoxedResult(BoxedResult.failure(value.exceptionOrNull()!!))
}
