/*
 * Wraps a lambda as a LiveData observer that forwards each value; equality and hashing follow the
 * wrapped function, so adapters around the same lambda compare equal.
 */
package com.zenrarex.xkeeperMobile.ui.select

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverAdapter<T>(private val function: (T?) -> Unit) : Observer<T?>,
    FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> =
        function

    override fun equals(other: Any?): Boolean = other is Observer<*> && other is FunctionAdapter &&
            functionDelegate == other.functionDelegate

    override fun hashCode(): Int = functionDelegate.hashCode()

    override fun onChanged(value: T?) {
        function(value)
    }
}
