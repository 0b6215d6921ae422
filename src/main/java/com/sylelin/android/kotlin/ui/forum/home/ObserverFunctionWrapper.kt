/*
 * Adapts a plain function into a LiveData Observer whose identity is the wrapped function. Two
 * wrappers around the same function are equal and hash alike, so a fresh wrapper can match one
 * registered earlier.
 */
package com.sylelin.android.kotlin.ui.forum.home

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionWrapper(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        val observer = other as? Observer<*>
        // Equal only to an object that is both an Observer and a FunctionAdapter and carries the
        // same function.
        val same = observer != null
            && other is FunctionAdapter
            && functionDelegate == other.functionDelegate
        return same
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onChanged(t: Any?) {
        function.invoke(t)
    }
}
