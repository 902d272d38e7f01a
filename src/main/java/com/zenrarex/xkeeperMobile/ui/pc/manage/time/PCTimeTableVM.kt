/*
 * Keeps a master list of PC time-schedule entries loaded from the server and publishes a
 * day-of-week filtered view of it through LiveData. requestTimeSchedule replaces the master list
 * and resets the filter. Add, update and delete call the server first and change the master list
 * only on a successful response, then re-apply whichever day filter selectedDay holds. Each
 * request reads the selected product id from the application context and does nothing further
 * (returning false where a Boolean is expected) when that context is not an App.
 */
package com.zenrarex.xkeeperMobile.ui.pc.manage.time

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.zenrarex.xk.rest.ApiInstance
import com.zenrarex.xk.rest.param.TimeScheduleSettings
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.VM
import com.zenrarex.xkeeperMobile.model.TimeTableModel

import java.util.Calendar

class PCTimeTableVM(application: Application) : VM(application) {
    /**
     * Master list; only the request methods change it, and every filtered view is rebuilt from it.
     */
    val timeScheduleItems = arrayListOf<TimeTableModel>()
    private val _timeScheduleFilteredItems = MutableLiveData<ArrayList<TimeTableModel>>()
    val timeScheduleFilteredItems: LiveData<ArrayList<TimeTableModel>> get() = _timeScheduleFilteredItems
    /**
     * Holds -1 when no day filter is active, otherwise the java.util.Calendar day constant of the
     * active filter; the request methods read it to re-apply the same filter.
     */
    private val _selectedDay = MutableLiveData<Int>()
    val selectedDay: LiveData<Int> get() = _selectedDay
    /**
     * This LiveData object itself, not its current value, is handed to every TimeTableModel built
     * below.
     */
    private val _isDeletable = MutableLiveData<Boolean>()
    val isDeletable: LiveData<Boolean> get() = _isDeletable

    fun filterClear(){
        // The filtered LiveData now holds the same ArrayList instance as timeScheduleItems, so
        // later changes to the master list are reflected in it without a new value being set.
        _timeScheduleFilteredItems.value = timeScheduleItems
        _selectedDay.value = -1
    }
    fun filterMonday(){
        filterForWeek("mon")
        _selectedDay.value = Calendar.MONDAY
    }
    fun filterTuesday(){
        filterForWeek("tue")
        _selectedDay.value = Calendar.TUESDAY
    }
    fun filterWednesday(){
        filterForWeek("wed")
        _selectedDay.value = Calendar.WEDNESDAY
    }
    fun filterThursday(){
        filterForWeek("thu")
        _selectedDay.value = Calendar.THURSDAY
    }
    fun filterFriday(){
        filterForWeek("fri")
        _selectedDay.value = Calendar.FRIDAY
    }
    fun filterSaturday(){
        filterForWeek("sat")
        _selectedDay.value = Calendar.SATURDAY
    }
    fun filterSunday(){
        filterForWeek("sun")
        _selectedDay.value = Calendar.SUNDAY
    }

    /**
     * Builds a fresh list on each call, so a day-filtered view never shares its instance with the
     * master list.
     */
    private fun filterForWeek(week: String){
        val filteredList = ArrayList<TimeTableModel>()
        for (item in timeScheduleItems){
            // A plain substring match: a week value of "mon,wed" is kept for both "mon" and "wed".
            // The == true comparison drops entries whose week is null.
            if(item.timeScheduleSettings.week?.contains(week) == true){
                filteredList.add(item)
            }
        }
        _timeScheduleFilteredItems.value = filteredList
    }

    fun setDeletable(on: Boolean){
        _isDeletable.value = on
    }

    suspend fun requestTimeSchedule(){
        val app = (getApplication() as App)
        app.applicationContext.let {
            if(it is App){
                val selectedProductId = it.selectedProductId
                val response = ApiInstance.pcComputerTimeScheduleSettingsAsync(it, selectedProductId)
                if (response.isSuccessful) {
                    response.body()?.let {
                        it.data?.let {
                            // The old entries are cleared only when the response carries data; a
                            // successful response with a null body or null data leaves the list as
                            // it was.
                            timeScheduleItems.clear()
                            for (i in it.indices){
                                val timeTableModel = TimeTableModel(it[i], isDeletable)
                                timeScheduleItems.add(timeTableModel)
                            }
                        }
                    }
                    // Runs on every successful response, which also drops any day filter that was
                    // selected before the reload.
                    filterClear()
                    return
                } else {
                    responseFailed(response)
                    return
                }
            }
            return
        }
    }

    suspend fun requestAddTimeSchedule(timeScheduleSettings: TimeScheduleSettings) : Boolean {
        val app = (getApplication() as App)
        app.applicationContext.let {
            if(it is App){
                val selectedProductId = it.selectedProductId
                val response = ApiInstance.pcTimeScheduleSettingsAsync(
                    it,
                    selectedProductId,
                    timeScheduleSettings
                )
                if (response.isSuccessful) {
                    // Falls back to -1 when the response body or its id is null, so the stored
                    // entry then has no real server id.
                    timeScheduleSettings.id = response.body()?.id?.toInt() ?: -1
                    val timeTableModel = TimeTableModel(timeScheduleSettings, isDeletable)
                    timeScheduleItems.add(timeTableModel)
                    // Re-applies the current filter so the new entry shows only if it matches. For
                    // example, selectedDay of Calendar.MONDAY reruns filterMonday; a null or -1
                    // value falls through to filterClear.
                    when(_selectedDay.value){
                        Calendar.MONDAY -> {filterMonday()}
                        Calendar.TUESDAY -> {filterTuesday()}
                        Calendar.WEDNESDAY -> {filterWednesday()}
                        Calendar.THURSDAY -> {filterThursday()}
                        Calendar.FRIDAY -> {filterFriday()}
                        Calendar.SATURDAY -> {filterSaturday()}
                        Calendar.SUNDAY -> {filterSunday()}
                        else -> {filterClear()}
                    }
                    return true
                } else {
                    responseFailed(response)
                    return false
                }
            }else{
                return false
            }
        }
    }

    suspend fun requestUpdateTimeSchedule(
        id: Int,
        timeScheduleSettings: TimeScheduleSettings
    ) : Boolean {
        val app = (getApplication() as App)
        app.applicationContext.let {
            if(it is App){
                val selectedProductId = it.selectedProductId
                val response = ApiInstance.pcTimeScheduleSettingsAsync(
                    it,
                    selectedProductId,
                    id,
                    timeScheduleSettings
                )
                if (response.isSuccessful) {
                    // The old entry is removed and the updated one appended, so an edited entry
                    // moves to the end of the list. If no entry has this id, the update is only
                    // appended.
                    timeScheduleItems.firstOrNull{ it.timeScheduleSettings.id == id }?.let {
                        timeScheduleItems.remove(it)
                    }
                    // Writes the id into the caller's settings object, which then becomes the
                    // stored entry.
                    timeScheduleSettings.id = id
                    val timeTableModel = TimeTableModel(timeScheduleSettings, isDeletable)
                    timeScheduleItems.add(timeTableModel)
                    when(_selectedDay.value){
                        Calendar.MONDAY -> {filterMonday()}
                        Calendar.TUESDAY -> {filterTuesday()}
                        Calendar.WEDNESDAY -> {filterWednesday()}
                        Calendar.THURSDAY -> {filterThursday()}
                        Calendar.FRIDAY -> {filterFriday()}
                        Calendar.SATURDAY -> {filterSaturday()}
                        Calendar.SUNDAY -> {filterSunday()}
                        else -> {filterClear()}
                    }
                    return true
                } else {
                    responseFailed(response)
                    return false
                }
            }else{
                return false
            }
        }
    }

    suspend fun requestDeleteTimeSchedule(item: TimeTableModel) : Boolean {
        val app = (getApplication() as App)
        app.applicationContext.let {
            if(it is App){
                val selectedProductId = it.selectedProductId
                val response = ApiInstance.deletePCTimeScheduleSettingsAsync(
                    it,
                    selectedProductId, item.timeScheduleSettings.id ?: -1)
                if (response.isSuccessful) {
                    // Removes by equality with the given model, so the item passed in has to match
                    // an entry in the master list for the local list to change.
                    timeScheduleItems.remove(item)
                    // Same re-filtering as after an add, so the deleted entry also leaves the
                    // visible day view.
                    when(_selectedDay.value){
                        Calendar.MONDAY -> {filterMonday()}
                        Calendar.TUESDAY -> {filterTuesday()}
                        Calendar.WEDNESDAY -> {filterWednesday()}
                        Calendar.THURSDAY -> {filterThursday()}
                        Calendar.FRIDAY -> {filterFriday()}
                        Calendar.SATURDAY -> {filterSaturday()}
                        Calendar.SUNDAY -> {filterSunday()}
                        else -> {filterClear()}
                    }
                    return true
                } else {
                    responseFailed(response)
                    return false
                }
            }else{
                return false
            }
        }
    }
}
