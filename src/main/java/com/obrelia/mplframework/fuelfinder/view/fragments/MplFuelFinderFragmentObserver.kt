/*
 * Wraps a Kotlin function as a LiveData Observer that passes each onChanged value straight to it;
 * equality and hash code come from the wrapped function, so two wrappers around the same function
 * compare equal.
 */
package com.obrelia.mplframework.fuelfinder.view.fragments

import androidx.lifecycle.Observer
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

internal class MplFuelFinderFragmentObserver(private val function: Function1<Any?, Unit>) :
    Observer<Any?>,
    FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter){
            (functionDelegate == other.functionDelegate)
        } else {
            false
        }

    override fun hashCode(): Int = functionDelegate.hashCode()

    override fun onChanged(o: Any?) { function.invoke(o) }
}
