/*
 * Keeps a product's internet time schedule in memory and exposes a day-filtered view of it as
 * LiveData. requestTimeSchedule loads the full list from the server into timeScheduleItems and
 * clears the filter. The add, update and delete requests call the server first; only on a
 * successful response do they change timeScheduleItems and re-run the filter for the day held in
 * selectedDay. Each day filter pairs a three-letter day code with the matching Calendar constant,
 * and -1 means no filter.
 */
package com.zenrarex.xkeeperMobile.ui.pc.manage.internet

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenrarex.xk.rest.ApiInstance
import com.zenrarex.xk.rest.param.TimeScheduleSettings
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.VM
import com.zenrarex.xkeeperMobile.model.TimeTableModel
import java.util.Calendar

class PCInternetTableVM(application: Application) : VM(application) {
	/**
	 * Unfiltered list. filterClear publishes this same instance, not a copy.
	 */
	val timeScheduleItems = arrayListOf<TimeTableModel>()

	private val _timeScheduleFilteredItems = MutableLiveData<ArrayList<TimeTableModel>>()
	val timeScheduleFilteredItems: LiveData<ArrayList<TimeTableModel>>
		get() = _timeScheduleFilteredItems

	private val _selectedDay = MutableLiveData<Int>()
	val selectedDay: LiveData<Int>
		get() = _selectedDay

	private val _isDeletable = MutableLiveData<Boolean>()
	val isDeletable: LiveData<Boolean>
		get() = _isDeletable

	fun filterClear() {
		_timeScheduleFilteredItems.value = timeScheduleItems
		// Calendar day constants run from SUNDAY (1) to SATURDAY (7), so -1 matches none of them
		// and the when blocks below fall through to filterClear.
		_selectedDay.value = -1
	}
	fun filterMonday() {
		filterForWeek("mon")
		// The filter is applied before selectedDay changes, so observers of the filtered list are
		// notified before observers of the day.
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
	 * An item is kept only when its week is non-null and contains the day code; an item with a
	 * null week is left out of every day filter.
	 */
	private fun filterForWeek(day: String) {
		val ret = arrayListOf<TimeTableModel>()
		for (it in timeScheduleItems) {
			it.timeScheduleSettings.week?.also { week ->
				if (week.contains(day)) {
					ret.add(it)
				}
			}
		}

		_timeScheduleFilteredItems.value = ret
	}

	fun setDeletable(on: Boolean) {
		_isDeletable.value = on
	}

	suspend fun requestTimeSchedule() {
		(getApplication() as App).applicationContext.also {
			if (it !is App) {
				return
			}

			val response = ApiInstance.pcInternetTimeScheduleSettingsAsync(it, it.selectedProductId)
			if (response.isSuccessful) {
				response.body()?.data?.also { items ->
					timeScheduleItems.clear()
					for (item in items) {
						// Each model receives the isDeletable LiveData itself, not its current
						// value.
						val model = TimeTableModel(item, isDeletable)
						timeScheduleItems.add(model)
					}
				}

				// This runs even when the body or its data is null; in that case the earlier items
				// stay in place.
				filterClear()
			} else {
				responseFailed(response)
			}
		}
	}

	suspend fun requestAddTimeSchedule(timeScheduleSettings: TimeScheduleSettings): Boolean {
		var ret = false
		(getApplication() as App).applicationContext.also {
			if (it !is App) {
				return ret
			}

			val response = ApiInstance.pcTimeScheduleSettingsAsync(it, it.selectedProductId, timeScheduleSettings)
			if (response.isSuccessful) {
				response.body()?.also { result ->
					timeScheduleSettings.id = result.id.toInt()
				} ?: also {
					timeScheduleSettings.id = -1
				}

				val model = TimeTableModel(timeScheduleSettings, isDeletable)
				timeScheduleItems.add(model)
				// The current day filter is re-applied, so the new item shows in the filtered list
				// only if its week matches the selected day.
				when (selectedDay.value) {
					Calendar.MONDAY -> filterMonday()
					Calendar.TUESDAY -> filterTuesday()
					Calendar.WEDNESDAY -> filterWednesday()
					Calendar.THURSDAY -> filterThursday()
					Calendar.FRIDAY -> filterFriday()
					Calendar.SATURDAY -> filterSaturday()
					Calendar.SUNDAY -> filterSunday()
					else ->  filterClear()
				}

				ret = true
			} else {
				responseFailed(response)
			}
		}

		return ret
	}

	suspend fun requestUpdateTimeSchedule(id: Int, timeScheduleSettings: TimeScheduleSettings): Boolean {
		var ret = false
		(getApplication() as App).applicationContext.also {
			if (it !is App) {
				return ret
			}

			// The old model with this id is removed before the new one is added; if no model
			// matches, the list gains one item instead of replacing one.
			val response = ApiInstance.pcTimeScheduleSettingsAsync(it, it.selectedProductId, id, timeScheduleSettings)
			if (response.isSuccessful) {
				// delete and add
				timeScheduleItems.find {tableModel->
					tableModel.timeScheduleSettings.id != null && tableModel.timeScheduleSettings.id == id
				}?.also {tableModel ->
					timeScheduleItems.remove(tableModel)
				}

				// The id is set here so the stored model carries the id that was used in the
				// request.
				timeScheduleSettings.id = id
				val model = TimeTableModel(timeScheduleSettings, isDeletable)
				timeScheduleItems.add(model)
				when (selectedDay.value) {
					Calendar.MONDAY -> filterMonday()
					Calendar.TUESDAY -> filterTuesday()
					Calendar.WEDNESDAY -> filterWednesday()
					Calendar.THURSDAY -> filterThursday()
					Calendar.FRIDAY -> filterFriday()
					Calendar.SATURDAY -> filterSaturday()
					Calendar.SUNDAY -> filterSunday()
					else ->  filterClear()
				}

				ret = true
			} else {
				responseFailed(response)
			}
		}

		return ret
	}


	suspend fun requestDeleteTimeSchedule(item: TimeTableModel): Boolean {
		var ret = false
		(getApplication() as App).applicationContext.also {
			if (it !is App) {
				return ret
			}

			// A null id is sent as -1. On success the item is removed by equality, and the current
			// filter is then re-applied.
			val response = ApiInstance.deletePCTimeScheduleSettingsAsync(it, it.selectedProductId, item.timeScheduleSettings.id ?: -1)
			if (response.isSuccessful) {
				timeScheduleItems.remove(item)
				when (selectedDay.value) {
					Calendar.MONDAY -> filterMonday()
					Calendar.TUESDAY -> filterTuesday()
					Calendar.WEDNESDAY -> filterWednesday()
					Calendar.THURSDAY -> filterThursday()
					Calendar.FRIDAY -> filterFriday()
					Calendar.SATURDAY -> filterSaturday()
					Calendar.SUNDAY -> filterSunday()
					else ->  filterClear()
				}

				ret = true
			} else {
				responseFailed(response)
			}
		}

		return ret
	}
}
