/*
 * Adapts a Kotlin one-argument function to a LiveData Observer, passing each changed value
 * straight to it.
 */
package com.sylelin.android.kotlin.ui.forum.response

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionWrapper(private val function: Function1<Any?, kotlin.Unit>) : Observer<Any?>, FunctionAdapter {
    
    override fun getFunctionDelegate(): Function<*> = function
    
    /**
     * Wrappers around the same function compare equal and hash alike, so a fresh wrapper can match
     * one already registered, for example when removing an observer.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    }
    
    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
    
    override fun onChanged(value: Any?) {
        function(value)
    }
    
}
