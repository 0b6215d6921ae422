package app.context

import kotlin.coroutines.CoroutineContext

/** The elements of a coroutine context, counted once when a collector is built for it. */
object ContextElements {
    fun of(context: CoroutineContext): Int = context.fold(0) { count, _ -> count + 1 }
}
