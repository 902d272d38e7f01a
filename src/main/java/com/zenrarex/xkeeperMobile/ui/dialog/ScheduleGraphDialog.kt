/*
 * Draws a weekly schedule as a grid, with one column per weekday and one row per hour. The factory
 * stores a title and a list of time ranges in plain fields. onViewCreated expands each range into
 * per-day arrays of 144 ten-minute slots. The inner adapter then reads six consecutive slots for
 * each of its 168 cells. The slot arrays must be filled before the adapter is attached, which is
 * why the adapter is set last.
 */
package com.zenrarex.xkeeperMobile.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenrarex.xk.rest.param.TimeScheduleSettings
import com.zenrarex.xkeeperMobile.DlgFrag
import com.zenrarex.xkeeperMobile.databinding.ItemScheduleGraphBinding
import com.zenrarex.xkeeperMobile.databinding.LayoutScheduleGraphBinding

class ScheduleGraphDialog : DlgFrag() {
    companion object {
        /**
         * Both values go into fields, not arguments, and strTitle must be set before onCreateView
         * binds it to the layout.
         */
        fun newInstance(title: String?, scheduleList: List<TimeScheduleSettings>?): ScheduleGraphDialog {
            val dlg = ScheduleGraphDialog()
            dlg.strTitle = title
            dlg.scheduleList = scheduleList
            return dlg
        }
    }

    var scheduleList: List<TimeScheduleSettings>? = null
    var strTitle: String? = null

    lateinit var binding: LayoutScheduleGraphBinding

    /**
     * Each list gets one flag per ten-minute slot of a day, where index 0 is 00:00–00:09 and index
     * 143 is 23:50–23:59.
     */
    var mon = ArrayList<Boolean>()
    var tue = ArrayList<Boolean>()
    var wed = ArrayList<Boolean>()
    var thu = ArrayList<Boolean>()
    var fri = ArrayList<Boolean>()
    var sat = ArrayList<Boolean>()
    var sun = ArrayList<Boolean>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = LayoutScheduleGraphBinding.inflate(inflater, container, false)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding.frag = this
        binding.title = strTitle
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 요일별 10분 단위 슬롯 (24시간 * 6)
        for (t in 0 until 24 * 6) {
            mon.add(false)
            tue.add(false)
            wed.add(false)
            thu.add(false)
            fri.add(false)
            sat.add(false)
            sun.add(false)
        }

        if (scheduleList != null) {
            for (schedule in scheduleList!!) {
                // Start and end are divided by 10 to turn minutes into slot indexes, and a null
                // value counts as 0. For example, start 90 and end 135 give slots 9 until 13,
                // which marks 01:30 to 02:09. The end slot itself is excluded, and if end is not
                // after start, nothing is marked.
                var start:Int = (schedule.start ?: 0) / 10
                val end:Int = (schedule.end ?: 0) / 10
                // A range can name several days, so each day is checked on its own rather than in
                // an else chain.
                if (schedule.week?.contains("mon") == true) {
                    for (t in start until end) mon[t] = true
                }
                if (schedule.week?.contains("tue") == true) {
                    for (t in start until end) tue[t] = true
                }
                if (schedule.week?.contains("wed") == true) {
                    for (t in start until end) wed[t] = true
                }
                if (schedule.week?.contains("thu") == true) {
                    for (t in start until end) thu[t] = true
                }
                if (schedule.week?.contains("fri") == true) {
                    for (t in start until end) fri[t] = true
                }
                if (schedule.week?.contains("sat") == true) {
                    for (t in start until end) sat[t] = true
                }
                if (schedule.week?.contains("sun") == true) {
                    for (t in start until end) sun[t] = true
                }
            }
        }

        // With seven spans, positions fill the grid row by row, so position % 7 is the column
        // (day) and position / 7 is the row (hour).
        binding.recyclerView.layoutManager = GridLayoutManager(context, 7)
        binding.recyclerView.adapter = Adapter()
    }

    fun onClickDismiss() {
        dismissAllowingStateLoss()
    }

    inner class Adapter : RecyclerView.Adapter<Adapter.Holder>() {
        inner class Holder(val binding: ItemScheduleGraphBinding) : RecyclerView.ViewHolder(binding.root)
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            return Holder(ItemScheduleGraphBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            // 열은 요일, 행은 시간
            var week = position % 7
            var time = position / 7

            var list = when (week) {
                0 -> mon
                1 -> tue
                2 -> wed
                3 -> thu
                4 -> fri
                5 -> sat
                6 -> sun
                else -> mon
            }

            // Each of the six flags shows one ten-minute part of the hour given by the row.
            holder.binding.time10 = list[time * 6]
            holder.binding.time20 = list[time * 6 + 1]
            holder.binding.time30 = list[time * 6 + 2]
            holder.binding.time40 = list[time * 6 + 3]
            holder.binding.time50 = list[time * 6 + 4]
            holder.binding.time60 = list[time * 6 + 5]
        }

        override fun getItemCount(): Int {
            // 24 hour rows times 7 day columns, which matches the 144 slots per day divided into
            // groups of six.
            return 24 * 7
        }
    }
}
