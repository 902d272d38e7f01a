/*
 * Base for place-search view models. Every value set on _query is recorded in currentQuery and
 * handed to the subclass's queryPlace, and results and loading state are exposed for the fragment
 * to observe.
 */
package com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.zenrarex.xkeeperMobile.VM
import java.util.TreeSet

abstract class SearchAddressVM(application: Application) : VM(application) {

    val _query = MutableLiveData<String>()
    val query: LiveData<String>
        get() = _query

    val _searchResult = MutableLiveData<TreeSet<PlaceInfo>>()
    val searchResult: LiveData<TreeSet<PlaceInfo>>
        get() = _searchResult

    val _loadingState = MutableLiveData<Boolean>(false)
    val loadingState: LiveData<Boolean>
        get() = _loadingState

    var currentQuery : String? = null
        private set

    private val queryObserver = Observer<String> {
        currentQuery = it
        queryPlace(it)
    }

    init {
        // observeForever has no lifecycle owner, so it stays active until it is removed in
        // onCleared.
        query.observeForever(queryObserver)
    }

    abstract fun queryPlace(query: String )

    override fun onCleared() {
        super.onCleared()
        query.removeObserver(queryObserver)
    }
}
