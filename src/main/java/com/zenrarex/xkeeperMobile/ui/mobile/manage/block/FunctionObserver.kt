/*
 * Wraps a lambda as a LiveData Observer that forwards each change to it.
 */
package com.zenrarex.xkeeperMobile.ui.mobile.manage.block

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T>(val function: (T?) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(t: T?) {
        function(t)
    }
    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Any Observer that is also a FunctionAdapter wrapping the same lambda counts as equal, and
     * hashCode matches this.
     */
    override fun equals(other: Any?): Boolean {
        return (other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate())
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
