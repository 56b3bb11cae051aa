package com.obrelia.mplframework.nonloggedindashboard.view

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observer that forwards each value to the wrapped function; equal to any adapter wrapping the same function.
internal class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
	override fun onChanged(value: T) = function(value)

	/**
	 * Matches any observer that is also a FunctionAdapter over the same function, so
	 * removeObserver works with a fresh wrapper.
	 */
	override fun equals(other: Any?): Boolean {
		return other is Observer<*> &&
			other is FunctionAdapter &&
			functionDelegate == other.functionDelegate
	}

	override fun getFunctionDelegate(): Function<*> = function
	/**
	 * Kept consistent with equals by hashing only the wrapped function.
	 */
	override fun hashCode(): Int {
		return functionDelegate.hashCode()
	}
}
