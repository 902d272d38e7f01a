/*
 * A dialog that lets the user pick a live screen refresh interval from a list and reports the
 * choice through a local broadcast. `newInstance` stores the current interval and the choices in
 * the arguments. `onViewCreated` then builds `chooseInterval` with a leading 0 entry, finds the
 * row of the current interval and attaches `ListAdapter`. Tapping a row moves
 * `selectedItemPosition` and redraws the old and new rows. Confirm closes the dialog and
 * broadcasts `ACTION_RESULT` carrying the chosen value in `EXTRA_INTERVAL`, while dismiss closes
 * it without sending anything.
 */
package com.zenrarex.xkeeperMobile.ui.mobile.manage.screencapture

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.zenrarex.xkeeperMobile.DlgFrag
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.databinding.ItemLivescreenSettingsBinding
import com.zenrarex.xkeeperMobile.databinding.LayoutLivescreenSettingsBinding

class LiveScreenSettingsDlg : DlgFrag() {

    companion object {
        const val ACTION_RESULT = "ACTION_RESULT"            // 인터벌 결과 Action
        const val EXTRA_INTERVAL = "EXTRA_INTERVAL"          // 현재 인터벌 시간
        const val EXTRA_CHOOSE_INTERVAL = "EXTRA_CHOOSE_INTERVAL"          // 선택 가능한 인터벌 목록

        fun newInstance(interval: Long, chooseInterval: LongArray): LiveScreenSettingsDlg {
            return LiveScreenSettingsDlg().apply {
                val args = Bundle()
                args.putLong(EXTRA_INTERVAL, interval)
                args.putLongArray(EXTRA_CHOOSE_INTERVAL, chooseInterval)
                arguments = args
            }
        }
    }

    lateinit var binding: LayoutLivescreenSettingsBinding

    var interval: Long = 0L
    /**
     * Index into `chooseInterval` of the highlighted row, shared between the dialog and the
     * adapter's holders; it is -1 when the current interval is not one of the choices, so no row
     * starts highlighted.
     */
    var selectedItemPosition = 0
    /**
     * Backing list for the adapter, where index 0 is always 0L and later entries follow the
     * argument array's order.
     */
    val chooseInterval = ArrayList<Long>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A transparent window background means only the inflated layout's own drawing is visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = LayoutLivescreenSettingsBinding.inflate(inflater, container, false)
        binding.setTitle(getString(R.string.PC_LiveScreen_Btn_Setting))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        interval = arguments?.getLong(EXTRA_INTERVAL, 0L) ?: 0L
        val chooseIntervalArr = arguments?.getLongArray(EXTRA_CHOOSE_INTERVAL)
        // 첫 항목은 항상 0
        chooseInterval.clear()
        chooseInterval.add(0L)
        chooseIntervalArr?.let {
            chooseInterval.addAll(it.toList())
        }
        // `indexOf` returns the first match or -1: interval 10 with choices [5, 10] gives list [0,
        // 5, 10] and position 2, while interval 7 gives -1.
        selectedItemPosition = chooseInterval.indexOf(interval)
        binding.recyclerView.adapter = ListAdapter()
        binding.btnConfirm.setOnClickListener { onClickConfirm() }
        binding.btnDismiss.setOnClickListener { onClickDismiss() }
    }

    fun onClickDismiss() {
        dismissAllowingStateLoss()
    }

    fun onClickConfirm() {
        dismissAllowingStateLoss()
        // `getOrNull` turns an out-of-range position such as -1 into null, so the original
        // interval is sent instead. Position 2 of [0, 5, 10] sends 10.
        chooseInterval
            .let { it.getOrNull(selectedItemPosition) ?: interval }
            .let { selectedInterval ->
                context?.let {
                    // The result goes out only when the fragment still has a context, and
                    // receivers match on `ACTION_RESULT`.
                    LocalBroadcastManager.getInstance(it).sendBroadcast(Intent().also { intent->
                    intent.action = ACTION_RESULT
                    intent.putExtra(EXTRA_INTERVAL, selectedInterval)
                }) }
            }
    }

    inner class ListAdapter : RecyclerView.Adapter<ListAdapter.Holder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            return Holder(ItemLivescreenSettingsBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            // Row 0 shows a fixed label instead of formatting its 0 value, and other rows pass
            // their interval as the format argument.
            if (position == 0)
                holder.bind(getString(R.string.PC_LiveScreen_Dialog_ListItem00))
            else
                holder.bind(getString(R.string.PC_LiveScreen_Dialog_ListItem, chooseInterval[position]))
        }

        override fun getItemCount(): Int {
            return chooseInterval.size
        }

        inner class Holder(val binding: ItemLivescreenSettingsBinding) : RecyclerView.ViewHolder(binding.root) {

            fun bind(text: String) {
                binding.isSelected = selectedItemPosition == layoutPosition
                binding.text = text

                binding.root.setOnClickListener {
                    // Both the previous row and the new row are rebound, so `bind` clears the old
                    // highlight and draws the new one from the updated `selectedItemPosition`.
                    val lastPosition = selectedItemPosition
                    selectedItemPosition = layoutPosition
                    this@LiveScreenSettingsDlg.binding.recyclerView.adapter?.notifyItemChanged(lastPosition)
                    this@LiveScreenSettingsDlg.binding.recyclerView.adapter?.notifyItemChanged(selectedItemPosition)
                }
            }
        }
    }
}
