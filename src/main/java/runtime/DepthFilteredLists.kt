@file:JvmName("DepthFilteredLists")

package runtime

/**
 * A Result (as a flow carries it) boxed for the Java collectors; a box stays as it is, and any other
 * value is boxed as a success.
 */
fun boxForJava(value: Any?): DepthFilteredList = when {
    value is DepthFilteredList -> value
    value !is Result<*> -> DepthFilteredList(value)
    value.isSuccess -> DepthFilteredList(value.getOrNull())
    else -> DepthFilteredList(DepthFilteredList.failure(value.exceptionOrNull()!!))
}
