@file:JvmName("Result")

package Sc

/** kotlin.Result's exceptionOrNull for the Java collectors, which cannot unbox a Result themselves. */
fun exceptionOrNull(result: Any?): Throwable? = (result as kotlin.Result<*>).exceptionOrNull()
