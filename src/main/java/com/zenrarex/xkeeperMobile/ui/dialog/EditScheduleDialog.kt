/*
 * Lets the user create or edit a named weekly time slot using seven day frames that can be toggled
 * on and off, plus hour and minute pickers for a start and an end time. When newInstance receives
 * an existing TimeScheduleSettings, onViewCreated copies its label, days and times into the views;
 * otherwise the fields keep their layout defaults. Data-bound click handlers toggle days and step
 * the pickers, while onSnap keeps a minute picker at 0 whenever its hour reaches 24.
 * onClickConfirm validates the input, turns the pickers back into minutes and passes the result,
 * with the edited item's id if there is one, to OnResultListener.
 */
package com.zenrarex.xkeeperMobile.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.zenrarex.xk.rest.param.TimeScheduleSettings
import com.zenrarex.xkeeperMobile.DlgFrag
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.databinding.LayoutEditTimeTableBinding
import com.zenrarex.xkeeperMobile.widget.NumberPicker

class EditScheduleDialog : DlgFrag() , NumberPicker.OnSnapNumberListener{
    lateinit var binding : LayoutEditTimeTableBinding
    var strTitle:String? = null
    var item:TimeScheduleSettings? = null

    /**
     * Receives the confirmed values; it is only a plain field, so nothing is delivered unless it
     * was set through newInstance or assigned directly.
     */
    var resultListener:OnResultListener? = null
    interface OnResultListener {
        /**
         * id is the edited item's id, or null for a new slot; dayOfWeek holds lowercase
         * three-letter day codes in Monday-to-Sunday order; start and end are minutes since
         * midnight.
         */
        fun onResult(id:Int?, label:String, dayOfWeek:Array<String>, start:Int, end:Int)
    }

    companion object {
        fun newInstance(
            title:String, item:TimeScheduleSettings?=null, resultListener: OnResultListener?,
        ) : EditScheduleDialog {
            return EditScheduleDialog().apply {
                strTitle = title
                this.resultListener = resultListener
                this.item = item
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = LayoutEditTimeTableBinding.inflate(inflater, container, false)
        // Clears the dialog window's default background so only the inflated layout's own
        // background is drawn.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding.title = strTitle
        // Gives the layout's bindings a reference to this fragment so they can reach the public
        // click handlers below.
        binding.frag = this
        return binding.root
    }

    /**
     * Day frames are indexed from 0 for Monday to 6 for Sunday; selectDay and onClickConfirm
     * depend on this order to map indices to day codes.
     */
    lateinit var dayView:Array<FrameLayout>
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

        // When editing, a day starts selected only if item.week contains its code, and a null week
        // leaves every day unselected.
        item?.let {
            binding.editLabel.setText(it.label)
            binding.frameMon.isSelected = it.week?.contains("mon") == true
            binding.frameTue.isSelected = it.week?.contains("tue") == true
            binding.frameWed.isSelected = it.week?.contains("wed") == true
            binding.frameThu.isSelected = it.week?.contains("thu") == true
            binding.frameFri.isSelected = it.week?.contains("fri") == true
            binding.frameSat.isSelected = it.week?.contains("sat") == true
            binding.frameSun.isSelected = it.week?.contains("sun") == true
            // A null start or end leaves that picker at its default value.
            it.start?.let { setStartTime(it) }
            it.end?.let { setEndTime(it) }
        }
        binding.pickerStartHour.setOnSnapListener(this)
        binding.pickerStartMin.setOnSnapListener(this)
        binding.pickerEndHour.setOnSnapListener(this)
        binding.pickerEndMin.setOnSnapListener(this)

    }

    // Times are stored as minutes since midnight
    private fun setStartTime(startTime:Int) {
        // For example, 510 gives hour 8 and minute 30, while 1440 gives hour 24, so the minute
        // picker is forced to 0 and locked here, the same way onSnap handles it.
        binding.pickerStartHour.value = startTime / 60
        binding.pickerStartMin.value = startTime % 60
        if (startTime / 60 >= 24) {
            binding.pickerStartMin.value = 0
            binding.pickerStartMin.disableScroll()
        }
    }

    private fun setEndTime(endTime:Int) {
        // Uses the same split and 24-hour lock as setStartTime, applied to the end pickers.
        binding.pickerEndHour.value = endTime / 60
        binding.pickerEndMin.value = endTime % 60
        if (endTime / 60 >= 24) {
            binding.pickerEndMin.value = 0
            binding.pickerEndMin.disableScroll()
        }
    }


    private fun selectDay(selectedIdx:Int) {
        // Flips the frame's selected state, which is the only record of which days are chosen.
        dayView[selectedIdx].isSelected = !dayView[selectedIdx].isSelected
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

    /**
     * Each up and down handler only steps one picker and does no range checking of its own.
     */
    fun onClickUpCountStartHour() {
        binding.pickerStartHour.up()
    }

    fun onClickDownCountStartHour() {
        binding.pickerStartHour.down()
    }

    fun onClickUpCountStartMin() {
        binding.pickerStartMin.up()
    }

    fun onClickDownCountStartMin() {
        binding.pickerStartMin.down()
    }

    fun onClickUpCountEndHour() {
        binding.pickerEndHour.up()
    }

    fun onClickDownCountEndHour() {
        binding.pickerEndHour.down()
    }

    fun onClickUpCountEndMin() {
        binding.pickerEndMin.up()
    }

    fun onClickDownCountEndMin() {
        binding.pickerEndMin.down()
    }

    fun onClickDismiss() {
        dismissAllowingStateLoss()
    }

    fun onClickConfirm() {
        try {
            // Gathers day codes in Monday-to-Sunday order from the frames' selected states.
            val arrWeek = mutableListOf<String>()
            if(dayView[0].isSelected)arrWeek.add("mon")
            if(dayView[1].isSelected)arrWeek.add("tue")
            if(dayView[2].isSelected)arrWeek.add("wed")
            if(dayView[3].isSelected)arrWeek.add("thu")
            if(dayView[4].isSelected)arrWeek.add("fri")
            if(dayView[5].isSelected)arrWeek.add("sat")
            if(dayView[6].isSelected)arrWeek.add("sun")
            val label = binding.editLabel.text.toString()
            // Validation failures are thrown as exceptions with localized messages and caught
            // below to show an alert. The label is checked first, so when both the label and the
            // days are missing, only the name error appears.
            if (label.isEmpty()) throw Exception(getString(R.string.ErrorNoNameTimeTable))
            if(arrWeek.isEmpty()) throw Exception(getString(R.string.ErrorNoDayTimeTable))

            // The dialog is dismissed before the result is delivered, and if no listener is set,
            // the values are dropped.
            dismissAllowingStateLoss()
            resultListener?.onResult(item?.id, label,arrWeek.toTypedArray(), getStartTime(), getEndTime())
        } catch (e:Exception) {
            // Also catches any exception thrown by the listener, showing its message in an alert.
            this.showAlert(e.message, null)
        }
    }

    /**
     * Rebuilds minutes since midnight; for example, hour 8 and minute 30 give 510.
     */
    private fun getStartTime() : Int {
        val hour = binding.pickerStartHour.value
        val min = binding.pickerStartMin.value
        return hour*60 + min
    }
    private fun getEndTime() : Int {
        val hour = binding.pickerEndHour.value
        val min = binding.pickerEndMin.value
        return hour*60 + min
    }

    // An hour value of 24 or more locks the minute picker at 0
    override fun onSnap(recyclerView: RecyclerView, number: Int) {
        // Only hour-picker snaps matter, because snaps from the minute pickers match neither
        // branch. Snapping the start hour to 24 sets the start minute to 0, so getStartTime then
        // returns 1440, and snapping back below 24 re-enables minute scrolling.
        when(recyclerView) {
            binding.pickerStartHour -> {
                if (number >= 24) {
                    binding.pickerStartMin.value = 0
                    binding.pickerStartMin.disableScroll()
                } else {
                    binding.pickerStartMin.enableScroll()
                }
            }
            binding.pickerEndHour -> {
                if (number >= 24) {
                    binding.pickerEndMin.value = 0
                    binding.pickerEndMin.disableScroll()
                } else {
                    binding.pickerEndMin.enableScroll()
                }
            }
        }
    }
}
