/*
 * LiveData observer that forwards each value to a wrapped function. It counts as equal to any
 * Observer that is also a FunctionAdapter wrapping the same function, so a second wrapper around
 * one lambda matches an existing registration.
 */
package com.zenrarex.xkeeperMobile.ui.mobile.manage.location

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class LocationHistoryObserver(private val function: (Any?) -> Unit): Observer<Any?>, FunctionAdapter {
    
    override fun onChanged(value: Any?) {
        return function(value)
    }
    
    override fun getFunctionDelegate(): Function<*> {
        return function
    }
    
    override fun equals(other: Any?): Boolean {
        return (other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate())
    }
    
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
