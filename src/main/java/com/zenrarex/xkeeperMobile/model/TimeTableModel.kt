/*
 * Pairs schedule settings with a deletable flag; equality and hashing use only the settings, so
 * two models differing only in isDeletable are equal.
 */
package com.zenrarex.xkeeperMobile.model

import androidx.lifecycle.LiveData

import com.zenrarex.xk.rest.param.TimeScheduleSettings

class TimeTableModel(val timeScheduleSettings: TimeScheduleSettings, val isDeletable: LiveData<Boolean>) {
    override fun equals(other: Any?): Boolean {
        return if (other is TimeTableModel) {
            timeScheduleSettings == other.timeScheduleSettings
        } else {
            super.equals(other)
        }
    }

    override fun hashCode(): Int {
        return timeScheduleSettings.hashCode()
    }
}
