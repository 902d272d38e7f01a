/*
 * Builds a dialog for creating or editing a location schedule: a label, a set of weekdays and a
 * time of day chosen with hour and minute pickers. newInstance stores an optional existing
 * LocationScheduleSettings and a result listener, and onViewCreated prefills the label, day
 * toggles and pickers from it. Day frames carry their on/off state in isSelected, which
 * onClickConfirm reads back in Monday-to-Sunday order as three-letter keys. On confirm, an empty
 * label or day set is shown as an alert; otherwise the dialog dismisses and reports the result to
 * the listener. Whenever the hour reaches 24, the minute picker is forced to 0 and locked.
 */
package com.zenrarex.xkeeperMobile.ui.mobile.manage.location

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.zenrarex.xk.rest.param.LocationScheduleSettings
import com.zenrarex.xkeeperMobile.DlgFrag
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.databinding.LayoutMobileLocationScheduleBinding
import com.zenrarex.xkeeperMobile.widget.NumberPicker

class MobileLocationScheduleDialog : DlgFrag(), NumberPicker.OnSnapNumberListener {
    lateinit var binding: LayoutMobileLocationScheduleBinding

    interface OnResultListener {
        /**
         * id is the edited item's id, or null for a new schedule; time is minutes since midnight.
         */
        fun onResult(id: Int?, label: String, dayOfWeek: Array<String>, time: Int)
    }

    var resultListener: OnResultListener? = null
    var hour = 0
    var min = 0
    var item: LocationScheduleSettings? = null

    companion object {
        fun newInstance(item: LocationScheduleSettings? = null, resultListener: OnResultListener): MobileLocationScheduleDialog {
            val dialog = MobileLocationScheduleDialog()
            dialog.resultListener = resultListener
            dialog.item = item
            return dialog
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = LayoutMobileLocationScheduleBinding.inflate(inflater, container, false)
        // A transparent window background lets only the layout's own drawn shape show around the
        // content.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Handing the fragment to the binding lets the layout call the onClick handlers below.
        binding.frag = this
        return binding.root
    }

    /**
     * Index order runs Monday at 0 to Sunday at 6 and must match the onClick indices and the key
     * order in onClickConfirm.
     */
    lateinit var dayView: Array<FrameLayout>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dayView = arrayOf(
            binding.frameMon,
            binding.frameTue,
            binding.frameWed,
            binding.frameThu,
            binding.frameFri,
            binding.frameSat,
            binding.frameSun
        )

        item?.let { sch ->
            binding.editLabel.setText(sch.label)
            // A null week compares as not true, so every day starts unselected.
            binding.frameMon.isSelected = sch.week?.contains("mon") == true
            binding.frameTue.isSelected = sch.week?.contains("tue") == true
            binding.frameWed.isSelected = sch.week?.contains("wed") == true
            binding.frameThu.isSelected = sch.week?.contains("thu") == true
            binding.frameFri.isSelected = sch.week?.contains("fri") == true
            binding.frameSat.isSelected = sch.week?.contains("sat") == true
            binding.frameSun.isSelected = sch.week?.contains("sun") == true
            // With no stored time the pickers keep their default values.
            sch.time?.let { time ->
                setTime(time)
            }
        }

        binding.pickerHour.setOnSnapListener(this)
        binding.pickerMin.setOnSnapListener(this)
    }

    // startTime is given in minutes since midnight
    private fun setTime(startTime: Int) {
        binding.pickerHour.value = startTime / 60
        binding.pickerMin.value = startTime % 60
        // For example, 1440 gives hour 24 and minute 0, so the minute picker is pinned at 0 like
        // onSnap does.
        if (startTime / 60 >= 24) {
            binding.pickerMin.value = 0
            binding.pickerMin.disableScroll()
        }
    }

    fun selectDay(selectedIdx: Int) {
        // Each tap flips the current state, so a second tap deselects the day.
        val selected = dayView[selectedIdx].isSelected
        dayView[selectedIdx].isSelected = selected.not()
    }

    fun onClickMon() {
        selectDay(0)
    }

    fun onClickTue() {
        selectDay(1)
    }

    fun onClickWed() {
        selectDay(2)
    }

    fun onClickThu() {
        selectDay(3)
    }

    fun onClickFri() {
        selectDay(4)
    }

    fun onClickSat() {
        selectDay(5)
    }

    fun onClickSun() {
        selectDay(6)
    }

    fun onClickUpCountHour() {
        binding.pickerHour.up()
    }

    fun onClickDownCountHour() {
        binding.pickerHour.down()
    }

    fun onClickUpCountMin() {
        binding.pickerMin.up()
    }

    fun onClickDownCountMin() {
        binding.pickerMin.down()
    }

    fun onClickDismiss() {
        dismissAllowingStateLoss()
    }

    fun onClickConfirm() {
        try {
            val label = binding.editLabel.text.toString()
            val dayOfWeek = mutableListOf<String>()
            if (dayView[0].isSelected)
                dayOfWeek.add("mon")
            if (dayView[1].isSelected)
                dayOfWeek.add("tue")
            if (dayView[2].isSelected)
                dayOfWeek.add("wed")
            if (dayView[3].isSelected)
                dayOfWeek.add("thu")
            if (dayView[4].isSelected)
                dayOfWeek.add("fri")
            if (dayView[5].isSelected)
                dayOfWeek.add("sat")
            if (dayView[6].isSelected)
                dayOfWeek.add("sun")
            // The label is checked first, so its message wins when both label and days are empty.
            if (label.isEmpty())
                throw Exception(getString(R.string.LocationAlarmErrorLabelEmpty))
            if (dayOfWeek.isEmpty())
                throw Exception(getString(R.string.LocationAlarmErrorDayEmpty))
            // The dialog is dismissed before the listener runs, so the listener sees the final
            // values only once.
            dismissAllowingStateLoss()
            resultListener?.onResult(item?.id, label, dayOfWeek.toTypedArray(), getTime())
        } catch (e: Exception) {
            // The alert shows the validation message, and its callback does nothing, so the dialog
            // stays open for correction.
            showAlert(e.message) {}
        }
    }

    private fun getTime(): Int {
        // For example, hour 7 and minute 30 give 450.
        return binding.pickerHour.value * 60 + binding.pickerMin.value
    }

    override fun onSnap(recyclerView: RecyclerView, number: Int) {
        // Only hour snaps are handled; snaps from the minute picker fall through with no effect.
        when (recyclerView) {
            binding.pickerHour -> {
                // At hour 24 only minute 0 is allowed
                if (number >= 24) {
                    binding.pickerMin.let {
                        it.value = 0
                        it.disableScroll()
                    }
                } else {
                    // Dropping back below 24 unlocks the minutes, but they stay at 0 until moved.
                    binding.pickerMin.enableScroll()
                }
            }
        }
    }
}
