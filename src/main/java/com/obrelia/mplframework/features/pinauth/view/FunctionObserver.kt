package com.obrelia.mplframework.features.pinauth.view

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Simple wrapper that adapts a function to the Observer interface.
 * Two wrappers are equal when they wrap the same function.
 */
internal class FunctionObserver(private val function: (Any?) -> Unit): Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            // Compares the wrapped functions, so a fresh wrapper around the same function can find
            // and remove an existing registration.
            functionDelegate == other.functionDelegate
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        // Hashes the wrapped function so it agrees with equals.
        return functionDelegate.hashCode()
    }
}
