/*
 * Wraps a lambda as a LiveData Observer whose equality and hash depend only on that lambda.
 */
package com.sylelin.android.kotlin.ui.forum.response

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ResponseViewModelSamObserver<T>(
    private val function: (T?) -> Unit
) : Observer<T>, FunctionAdapter {

    /**
     * Exposing the lambda as the function delegate gives equals and hashCode a common key.
     */
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(t: T) {
        function.invoke(t)
    }

    /**
     * Two wrappers around the same lambda compare equal, so a fresh wrapper can match one that was
     * registered earlier.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
                this.functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
