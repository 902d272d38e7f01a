/*
 * Holds the location history list shown to the user and keeps it ordered by createdAt. Sort
 * changes go through _sortOrder, whose forever observer re-sorts the current list in place,
 * republishes it and sets the ascending and descending flags. Setting or adding items sorts by the
 * current order before publishing.
 */
package com.zenrarex.xkeeperMobile.ui.mobile.manage.location

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.zenrarex.xkeeperMobile.VM

class MobileLocationHistoryVM(
    application: Application
) : VM(application) {

    private val _locationReportItems = MutableLiveData<ArrayList<LocationHistory>>()
    private val _sortOrder = MutableLiveData<SortOrder>(SortOrder.TimeDesc)
    /**
     * Each branch sets both flags, so exactly one of isSortAsc and isSortDesc is true for either
     * order.
     */
    private val sortOrderObserver = Observer<SortOrder> { sortOrder ->
        _locationReportItems.value?.let {
            sortOrder.sort(it)
            // The list was sorted in place, so the same instance is reassigned to notify
            // observers.
            _locationReportItems.value = it
        }

        sortOrder.takeIf { it == SortOrder.TimeAsc }?.let {
            _isSortAsc.value = true
            _isSortDesc.value = false
        }

        sortOrder.takeIf { it == SortOrder.TimeDesc }?.let {
            _isSortAsc.value = false
            _isSortDesc.value = true
        }
    }
    private val _isSortDesc = MutableLiveData<Boolean>()
    private val _isSortAsc = MutableLiveData<Boolean>()

    /**
     * Must stay below the flag fields, because observeForever fires at once with the initial
     * TimeDesc, which writes _isSortDesc and _isSortAsc.
     */
    init {
        _sortOrder.observeForever(sortOrderObserver)
    }

    val locationHistoryItems: LiveData<ArrayList<LocationHistory>> by this::_locationReportItems
    fun setLocationReportItems(list: List<LocationHistory>) {
        val arr = ArrayList(list)
        sortOrder.value?.let {
            it.sort(arr)
        }
        _locationReportItems.value = arr
    }

    fun addLocationReportItem(locationReportItem: LocationHistory) {
        // Appends to the already published list when one exists, then republishes it.
        val arr = _locationReportItems.value ?: arrayListOf()
        arr.add(locationReportItem)

        sortOrder.value?.let {
            it.sort(arr)
        }

        _locationReportItems.value = arr
    }


    val sortOrder: LiveData<SortOrder> by this::_sortOrder
    fun setSortOrder(sortOrder: SortOrder) {
        _sortOrder.value = sortOrder
    }

    fun setSortDesc() {
        setSortOrder(SortOrder.TimeDesc)
    }

    fun setSortAsc() {
        setSortOrder(SortOrder.TimeAsc)
    }

    val isSortDesc: LiveData<Boolean> by this::_isSortDesc
    val isSortAsc: LiveData<Boolean> by this::_isSortAsc

    sealed class SortOrder {
        object TimeAsc : SortOrder() {
            override fun sort(histories: ArrayList<LocationHistory>) {
                // Lists of zero or one entry are already in order, so sorting is skipped.
                if (histories.size > 1) {
                    histories.sortBy {
                        it.createdAt
                    }
                }
            }
        }

        object TimeDesc : SortOrder() {
            override fun sort(histories: ArrayList<LocationHistory>) {
                if (histories.size > 1) {
                    histories.sortByDescending {
                        it.createdAt
                    }
                }
            }
        }

        abstract fun sort(histories: ArrayList<LocationHistory>)
    }

    override fun onCleared() {
        super.onCleared()
        // sortOrder is the same object as _sortOrder; without this call the forever observer would
        // outlive the ViewModel.
        sortOrder.removeObserver(sortOrderObserver)
    }

    /**
     * True if any entry is flagged forNow, and false when no list has been set yet.
     */
    fun hasNowLocation() =
        locationHistoryItems.value?.any { it.forNow } ?: false
}
