/*
 * Groups location report items into 24 hour-of-day buckets, lets the UI pick hours, and publishes
 * the set of stats that belong to the picked hours. Each selection method publishes a new hour
 * list to selectHour. A permanent observer on that list rebuilds selectStatistics and isSelectAll
 * from statistics. A mutex makes a rebuild wait while initStatistics is still filling the map.
 */
package com.zenrarex.xkeeperMobile.ui.mobile.manage.location

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.zenrarex.xk.rest.param.LocationReportItem
import com.zenrarex.xkeeperMobile.VM
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collectIndexed
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class MobileLocationStatVM(application: Application) : VM(application) {
    /**
     * Held by initStatistics and by the observer's rebuild, so a rebuild set off by initStatistics
     * resetting the hours waits and then reads the new statistics map.
     */
    private val viewModelScopeMutex = Mutex()

    private val _statistics = MutableLiveData<HashMap<Int, HashSet<LocationStat>>>()
    private val _selectStatistics = MutableLiveData<HashSet<LocationStat>>()
    private val _isSelectAll = MutableLiveData<Boolean>()
    private val _selectHour = MutableLiveData<ArrayList<SelectHour>>()

    val statistics: LiveData<HashMap<Int, HashSet<LocationStat>>> = _statistics
    val selectStatistics: LiveData<HashSet<LocationStat>> = _selectStatistics
    val isSelectAll: LiveData<Boolean> = _isSelectAll
    val selectHour: LiveData<ArrayList<SelectHour>> = _selectHour

    private fun initSelectHourList() : ArrayList<SelectHour> {
        val list = ArrayList<SelectHour>()
        for (i in 0..23) list.add(SelectHour(i, false))
        return list
    }

    // Adds or removes the stats of each hour to the selection and tracks whether every hour is selected
    private val selectHourObserver = Observer<ArrayList<SelectHour>> {
        viewModelScope.launch {
            viewModelScopeMutex.withLock {
                val select = selectStatistics.value ?: HashSet()
                val statistics = statistics.value ?: HashMap()
                var isSelectAll = true
                it.asFlow().collectIndexed{ index, value ->
                    if(value.isSelect)
                    {
                        if(statistics.containsKey(index)) statistics[index]?.asFlow()?.collect { select.add(it) }
                    }
                    else
                    {
                        if(statistics.containsKey(index)) statistics[index]?.asFlow()?.collect { select.remove(it) }
                        // Any unselected hour clears the flag, even an hour with no stats, so all
                        // 24 entries must be true for isSelectAll.
                        isSelectAll = false
                    }
                }
                // Publishes a copy, so observers get a new instance rather than the set that later
                // rebuilds start from.
                _selectStatistics.value = HashSet(select)
                _isSelectAll.value = isSelectAll
            }
        }
    }

    init {
        selectHour.observeForever(selectHourObserver)
    }

    fun initStatistics(items: List<LocationReportItem>) {
        viewModelScope.launch {
            viewModelScopeMutex.withLock {
                _selectStatistics.value = HashSet()
                // This reset notifies the hour observer, which clears the derived selection once
                // the lock is released.
                _selectHour.value = initSelectHourList()

                // "HH" yields 00 to 23 in the device's default time zone; a time of 14:30 becomes
                // "14", then 14.
                val df = SimpleDateFormat("HH", Locale.getDefault())
                val data = HashMap<Int, HashSet<LocationStat>>()

                items.asFlow().collect {
                    // Items without a parsable time are grouped under hour 0
                    val hour = try {
                        it.createdAt?.let { date -> df.format(date).toInt() } ?: 0
                    } catch (e: Exception) { 0 }
                    // Gets or creates the bucket for this hour and stores it before adding the
                    // stat.
                    val set = data[hour] ?: HashSet()
                    data[hour] = set
                    set.add(LocationStat(it.strCreatedAt, it.latitude, it.longitude))
                }

                _statistics.value = data
            }
        }
    }

    fun select(hour: Int) {
        // Copies the list so LiveData publishes a new instance; hour must lie in 0..23 or indexing
        // throws.
        val list = ArrayList(selectHour.value ?: initSelectHourList())
        // Only sets the hour to selected; toggleSelect is the way to unselect a single hour.
        list[hour] = SelectHour(hour, true)
        _selectHour.value = list
    }

    fun toggleSelect(hour: Int) {
        val list = ArrayList(selectHour.value ?: initSelectHourList())
        val sel = list[hour].isSelect
        list[hour] = SelectHour(hour, !sel)
        _selectHour.value = list
    }

    fun selectAll() {
        viewModelScope.launch {
            val list = ArrayList(selectHour.value ?: initSelectHourList())
            for (i in list.indices) list[i] = SelectHour(i, true)
            _selectHour.value = list
        }
    }

    fun clearAll() {
        viewModelScope.launch {
            val list = ArrayList(selectHour.value ?: initSelectHourList())
            for (i in list.indices) list[i] = SelectHour(i, false)
            _selectHour.value = list
        }
    }

    /**
     * Entries sit at the index equal to hour, which the observer uses as the statistics map key.
     */
    data class SelectHour(
        val hour: Int,
        var isSelect: Boolean
    )

    override fun onCleared() {
        super.onCleared()
        /**
         * observeForever is not tied to a lifecycle, so the observer must be removed here
         * explicitly.
         */
        selectHour.removeObserver(selectHourObserver)
    }
}
