@file:JvmName("Result")

package Sc

/** kotlin.Result's exceptionOrNull for the Java collectors, which cannot unbox a Result themselves. */
fun exceptionOrNull(result: Any?): Throwable? = (result as kotlin.Result<*>).exceptionOrNull()

/** kotlin.Result.success(value), boxed, for the Java flows whose Kotlin collectors cast to Result. */
fun success(value: Any?): Any = kotlin.Result.success(value)
