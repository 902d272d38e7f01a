/*
 * Keeps a product's time schedules, loaded and edited through the REST layer, and publishes a
 * day-filtered view of them as LiveData. timeScheduleItems is the full list, and each filter call
 * rebuilds the published list from it and records the chosen day in selectedDay. The add, update
 * and delete requests change the full list only after a successful response, then reapply the day
 * held in selectedDay so the visible list stays in step. Every path writes LiveData through value,
 * so these methods must run on the main thread.
 */
package com.zenrarex.xkeeperMobile.ui.mobile.manage.time

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.zenrarex.xk.rest.ApiInstance
import com.zenrarex.xk.rest.param.TimeScheduleSettings
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.VM
import com.zenrarex.xkeeperMobile.model.TimeTableModel

import java.util.Calendar

class MobileTimeTableVM(application: Application) : VM(application) {

    // region TimeTable

    val timeScheduleItems: ArrayList<TimeTableModel> = ArrayList()
    /**
     * filterClear publishes the same ArrayList object as timeScheduleItems, not a copy, so later
     * in-place edits to the full list are already inside what observers hold.
     */
    private val _timeScheduleFilteredItems: MutableLiveData<ArrayList<TimeTableModel>> = MutableLiveData()
    val timeScheduleFilteredItems: LiveData<ArrayList<TimeTableModel>> get() = _timeScheduleFilteredItems

    private val _selectedDay = MutableLiveData<Int>()
    val selectedDay: LiveData<Int> = _selectedDay

    /**
     * The LiveData object itself, not its current Boolean, is handed to every TimeTableModel built
     * here.
     */
    private val _isDeletable: MutableLiveData<Boolean> = MutableLiveData()
    val isDeletable: LiveData<Boolean> get() = _isDeletable

    fun filterClear() {
        _timeScheduleFilteredItems.value = timeScheduleItems
        // -1 matches none of the Calendar day constants (SUNDAY 1 to SATURDAY 7), so the when
        // blocks below fall through to filterClear.
        _selectedDay.value = -1
    }

    fun filterMonday() {
        filterForWeek("mon")
        _selectedDay.value = Calendar.MONDAY
    }

    fun filterTuesday() {
        filterForWeek("tue")
        _selectedDay.value = Calendar.TUESDAY
    }

    fun filterWednesday() {
        filterForWeek("wed")
        _selectedDay.value = Calendar.WEDNESDAY
    }

    fun filterThursday() {
        filterForWeek("thu")
        _selectedDay.value = Calendar.THURSDAY
    }

    fun filterFriday() {
        filterForWeek("fri")
        _selectedDay.value = Calendar.FRIDAY
    }

    fun filterSaturday() {
        filterForWeek("sat")
        _selectedDay.value = Calendar.SATURDAY
    }

    fun filterSunday() {
        filterForWeek("sun")
        _selectedDay.value = Calendar.SUNDAY
    }

    /**
     * Builds a fresh list holding each item whose week value contains the given key. An item with
     * weeks for "mon" and "fri" shows under both Monday and Friday. An item whose week is null is
     * left out of every day filter and appears only after filterClear.
     */
    private fun filterForWeek(week: String) {
        val items = ArrayList<TimeTableModel>()
        timeScheduleItems.forEach {
            it.timeScheduleSettings.week?.let { weeks ->
                if (weeks.contains(week))
                    items.add(it)
            }
        }

        _timeScheduleFilteredItems.value = items
    }

    fun setDeletable(on: Boolean) {
        _isDeletable.value = on
    }

    /**
     * Replaces the full list only when the body and its data are both non-null. Any success still
     * ends in filterClear, dropping whatever day was selected. On failure the response goes to
     * responseFailed and the list is left unchanged.
     */
    suspend fun requestTimeSchedule() {
        val application = getApplication<App>().applicationContext

        if (application is App) {
            application.apply {
                ApiInstance.mobileTimeScheduleSettingsAsync(this, selectedProductId).apply {
                    if (isSuccessful) {
                        body()?.apply {
                            data?.let { datas ->
                                timeScheduleItems.clear()
                                datas.forEach {
                                    // Each model is built with the shared isDeletable LiveData.
                                    TimeTableModel(it, isDeletable).also { model ->
                                        timeScheduleItems.add(model)
                                    }
                                }
                            }
                        }

                        filterClear()
                    } else responseFailed(this)
                }
            }
        }
    }

    /**
     * Returns true only after a successful response. It returns false when the context is not an
     * App or the request fails.
     */
    suspend fun requestAddTimeSchedule(timeScheduleSettings: TimeScheduleSettings) : Boolean {
        val application = getApplication<App>().applicationContext
        var result = false
        if (application is App) {
            application.apply {
                ApiInstance.mobileTimeScheduleSettingsAsync(this, selectedProductId, timeScheduleSettings).apply {
                    if (isSuccessful) {
                        // The id comes back from the response body and is converted to Int. When
                        // the body or its id is null, the id becomes -1.
                        timeScheduleSettings.id = body()?.id?.toInt() ?: -1

                        TimeTableModel(timeScheduleSettings, isDeletable).also {
                            timeScheduleItems.add(it)
                        }

                        // Reapplies the current day filter so the new item appears only if its
                        // week contains that day.
                        when (selectedDay.value) {
                            Calendar.MONDAY -> filterMonday()
                            Calendar.TUESDAY -> filterTuesday()
                            Calendar.WEDNESDAY -> filterWednesday()
                            Calendar.THURSDAY -> filterThursday()
                            Calendar.FRIDAY -> filterFriday()
                            Calendar.SATURDAY -> filterSaturday()
                            Calendar.SUNDAY -> filterSunday()
                            else -> filterClear()
                        }

                        result = true
                    } else responseFailed(this)
                }
            }
        }

        return result
    }

    /**
     * On success, removes the first item whose settings carry this id and appends a new model at
     * the end. An edited item therefore moves to the end of the list. If no item matched, the new
     * model is simply added.
     */
    suspend fun requestUpdateTimeSchedule(id: Int, timeScheduleSettings: TimeScheduleSettings): Boolean {
        val application = getApplication<App>().applicationContext

        var result = false

        if (application is App) {
            application.apply {
                ApiInstance.mobileTimeScheduleSettingsAsync(this, selectedProductId, id, timeScheduleSettings).apply {
                    if (isSuccessful) {
                        timeScheduleItems.firstOrNull { time -> time.timeScheduleSettings.id == id }?.also {
                            timeScheduleItems.remove(it)
                        }

                        // Writes the id into the caller's settings object before wrapping it.
                        timeScheduleSettings.id = id

                        TimeTableModel(timeScheduleSettings, isDeletable).also {
                            timeScheduleItems.add(it)
                        }

                        when (selectedDay.value) {
                            Calendar.MONDAY -> filterMonday()
                            Calendar.TUESDAY -> filterTuesday()
                            Calendar.WEDNESDAY -> filterWednesday()
                            Calendar.THURSDAY -> filterThursday()
                            Calendar.FRIDAY -> filterFriday()
                            Calendar.SATURDAY -> filterSaturday()
                            Calendar.SUNDAY -> filterSunday()
                            else -> filterClear()
                        }

                        result = true
                    } else responseFailed(this)
                }
            }
        }

        return result
    }

    suspend fun requestDeleteTimeSchedule(item: TimeTableModel) : Boolean {
        val application = getApplication<App>().applicationContext
        var result = false

        if (application is App) {
            application.apply {
                // A missing id is sent as -1.
                ApiInstance.deleteMobileTimeScheduleSettingsAsync(this, selectedProductId, item.timeScheduleSettings.id ?: -1).apply {
                    if (isSuccessful) {
                        // Removes by equality with the given model, so the same object taken from
                        // the list is expected.
                        timeScheduleItems.remove(item)

                        // Refreshes the published list for the selected day, or the full list when
                        // no day is set.
                        when (selectedDay.value) {
                            Calendar.MONDAY -> filterMonday()
                            Calendar.TUESDAY -> filterTuesday()
                            Calendar.WEDNESDAY -> filterWednesday()
                            Calendar.THURSDAY -> filterThursday()
                            Calendar.FRIDAY -> filterFriday()
                            Calendar.SATURDAY -> filterSaturday()
                            Calendar.SUNDAY -> filterSunday()
                            else -> filterClear()
                        }

                        result = true
                    } else responseFailed(this)
                }
            }
        }

        return result
    }

    // endregion TimeTable
}
