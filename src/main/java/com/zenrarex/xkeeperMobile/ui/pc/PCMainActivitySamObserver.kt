/*
 * Wraps a Kotlin function as a LiveData Observer that forwards each changed value to it. The
 * function is exposed as the delegate, so equality follows the wrapped function.
 */
package com.zenrarex.xkeeperMobile.ui.pc

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class PCMainActivitySamObserver<E>(
                                            private val function: Function1<E, Unit>)
    : Observer<E>, FunctionAdapter {
    override fun onChanged(it: E) {
        function.invoke(it)
    }

    override fun getFunctionDelegate(): Function<*> = function

    // Observers wrapping the same function are equal
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter)
            getFunctionDelegate() == other.getFunctionDelegate()
        else false

    /**
     * Hashing the delegate keeps hashCode consistent with equals.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
