package com.zenrarex.xkeeperMobile.ui.mobile.manage.location

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class LocationHistoryObserver(private val function: (Any?) -> Unit): Observer<Any?>, FunctionAdapter {
    
    override fun onChanged(p0: Any?) {
        return function(p0)
    }
    
    override fun getFunctionDelegate(): Function<*> {
        return function
    }
    
    /**
     * Equal to any adapter wrapping the same function, so LiveData can match the observer again
     * when it is removed. hashCode follows the same delegate.
     */
    override fun equals(p0: Any?): Boolean {
        return (p0 is Observer<*> && p0 is FunctionAdapter && getFunctionDelegate() == p0.getFunctionDelegate())
    }
    
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
