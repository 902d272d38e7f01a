/*
 * Shows a computer's time schedules in a swipe-to-refresh list and lets the user add, edit and
 * delete them, or view all of them as a graph. Data flows from PCTimeTableVM's filtered LiveData
 * into TimeTableAdapter. Row taps go from TimeTableViewHolder to the adapter, which forwards them
 * to the fragment it found through TabAct. The fragment then opens EditScheduleDialog or asks for
 * a delete confirmation. The dialog's result comes back through onResult, which calls the view
 * model on the coroutine scope that this fragment owns.
 */
package com.zenrarex.xkeeperMobile.ui.pc.manage.time

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.snackbar.Snackbar
import com.zenrarex.xk.rest.param.TimeScheduleSettings
import com.zenrarex.xkeeperMobile.Frag
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.TabAct
import com.zenrarex.xkeeperMobile.databinding.ItemTimeScheduleBinding
import com.zenrarex.xkeeperMobile.databinding.LayoutManageComputerTimeTableBinding
import com.zenrarex.xkeeperMobile.model.TimeTableModel
import com.zenrarex.xkeeperMobile.ui.dialog.EditScheduleDialog
import com.zenrarex.xkeeperMobile.ui.dialog.ScheduleGraphDialog

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

class PCTimeTableTab : Frag(), CoroutineScope, EditScheduleDialog.OnResultListener, SwipeRefreshLayout.OnRefreshListener {

    companion object {
        fun newInstance(): PCTimeTableTab {
            return PCTimeTableTab()
        }
    }

    /**
     * Runs on the Main dispatcher, so coroutines can touch binding views directly between
     * suspending view-model calls.
     */
    override val coroutineContext: CoroutineContext
            get() = Dispatchers.Main + job
    /**
     * A SupervisorJob, so one failed launch does not cancel the other requests that are running.
     */
    val job: CompletableJob = SupervisorJob()

    lateinit var binding: LayoutManageComputerTimeTableBinding

    override fun onDestroyView() {
        // Cancels only the children, so the job stays active and a recreated view can launch
        // again.
        job.cancelChildren()
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LayoutManageComputerTimeTableBinding.inflate(inflater, container, false).also {
            it.lifecycleOwner = this
            it.frag = this
            // The view model is scoped to this fragment. This needs an attached activity, because
            // the `!!` throws when activity is null.
            it.vm = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(activity?.application!!))
                .get(PCTimeTableVM::class.java)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.adapter = TimeTableAdapter()
        binding.vm?.timeScheduleFilteredItems?.observe(viewLifecycleOwner) { items ->
            (binding.recyclerView.adapter as? TimeTableAdapter)?.submitList(items.toList())
        }
        onRefresh()
    }

    override fun onRefresh() {
        // The refresh spinner is turned off after the request returns. If the request throws,
        // onCoroutineException resets it instead.
        launch(getCoroutineExceptionMessageHandler { onCoroutineException(it) }!!) {
            binding.swipeRefreshLayout.isRefreshing = true
            binding.vm?.requestTimeSchedule()
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    override fun onResult(
        id: Int?,
        label: String,
        dayOfWeek: Array<String>,
        start: Int,
        end: Int
    ) {
        // Each schedule saved from the dialog is enabled and typed as a computer schedule,
        // whatever it was before.
        val settings = TimeScheduleSettings()
        settings.label = label
        settings.start = start
        settings.end = end
        settings.enable = true
        settings.week = dayOfWeek
        settings.type = "computer"

        launch(getCoroutineExceptionMessageHandler { onCoroutineException(it) }!!) {
            showLoading()
            // Update an existing schedule; fall back to adding when there is no id or no result
            val result = id?.let { binding.vm?.requestUpdateTimeSchedule(it, settings) }
                ?: binding.vm?.requestAddTimeSchedule(settings)
            // The result is a nullable Boolean, so comparing it with true treats null as failure.
            // In that case no snackbar is shown.
            if (true == result) {
                showSnack(binding.coordinatorLayout, getString(R.string.Message_Setting_Success), Snackbar.LENGTH_SHORT)
            }
            dismissLoading()
        }
    }

    fun onClickDelete() {
        // Toggles delete mode. The button's selected state is the source of truth, and the view
        // model is told about it.
        binding.btnDelete.isSelected = !binding.btnDelete.isSelected
        binding.vm?.setDeletable(binding.btnDelete.isSelected)
    }

    fun onClickDelete(item: TimeTableModel) {
        showConfirm(R.string.Setting_Block_Delete_Message) { confirm ->
            if (confirm) {
                launch(getCoroutineExceptionMessageHandler { onCoroutineException(it) }!!) {
                    showLoading()
                    if (true == binding.vm?.requestDeleteTimeSchedule(item)) {
                        showSnack(binding.coordinatorLayout, getString(R.string.Message_Setting_Success), Snackbar.LENGTH_SHORT)
                    }
                    dismissLoading()
                }
            }
        }
    }

    fun onClickItem(item: TimeScheduleSettings) {
        val dialog = EditScheduleDialog.newInstance(getString(R.string.Setting_BlockTime_Dialog_Title_PC), item, this)
        childFragmentManager.beginTransaction().add(dialog, "edit").commitAllowingStateLoss()
    }

    fun onClickAdd() {
        val dialog = EditScheduleDialog.newInstance(getString(R.string.Setting_BlockTime_Dialog_Title_PC), null, this)
        childFragmentManager.beginTransaction().add(dialog, "edit").commitAllowingStateLoss()
    }

    fun onClickTableView() {

        val list = arrayListOf<TimeScheduleSettings>()
        // Reads the unfiltered timeScheduleItems rather than the filtered list shown in the
        // RecyclerView. If the view model has none yet, the graph opens empty.
        binding.vm?.timeScheduleItems?.let {
            for (item in it) {
                list.add(item.timeScheduleSettings)
            }
        }
        val dialog = ScheduleGraphDialog.newInstance(getString(R.string.Setting_BlockTime_AllView_Dialog_Mobile_Title_PC), list)
        childFragmentManager.beginTransaction().add(dialog, "graph").commitAllowingStateLoss()
    }

    /**
     * This is the shared failure path for every launch. It undoes the loading dialog and the
     * refresh spinner, then shows the message.
     */
    private fun onCoroutineException(msg: String?) {
        dismissLoading()
        showSnack(binding.coordinatorLayout, msg, Snackbar.LENGTH_SHORT)
        binding.swipeRefreshLayout.isRefreshing = false
    }

    class TimeTableViewHolder(
        val binding: ItemTimeScheduleBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun onBind(model: TimeTableModel) {

            val item: TimeScheduleSettings = model.timeScheduleSettings
            binding.model = model
            binding.title = item.label

            // The string holds one character per weekday, in the order the checkDay calls index
            // them, from 0 to 6.
            val days = SpannableStringBuilder("월화수목금토일")
            checkDay(days, item, 0, "mon")
            checkDay(days, item, 1, "tue")
            checkDay(days, item, 2, "wed")
            checkDay(days, item, 3, "thu")
            checkDay(days, item, 4, "fri")
            checkDay(days, item, 5, "sat")
            checkDay(days, item, 6, "sun")

            binding.tvDayOfWeek.text = days

            // start and end are minutes since midnight. For example, start 570 becomes 09:30 and
            // end 1410 becomes 23:30. A null value shows as 00:00.
            val text = String.format("%02d:%02d ~ %02d:%02d",
                (item.start ?: 0)/60, (item.start ?: 0)%60, (item.end ?: 0)/60, (item.end ?: 0)%60)

            binding.time = text

            // The position is read when the click happens, so it reflects the row's current place
            // after any list updates.
            binding.btnDelete.setOnClickListener {
                (bindingAdapter as? TimeTableAdapter)?.onItemDelete(layoutPosition)
            }

            binding.root.setOnClickListener {
                (bindingAdapter as? TimeTableAdapter)?.onItemClick(layoutPosition)
            }
        }

        /**
         * Colors the single character at idx orange when the schedule's week contains the day key.
         * Otherwise it uses the label color. A null week colors every day as unselected.
         */
        fun checkDay(spannableStringBuilder: SpannableStringBuilder, item: TimeScheduleSettings, idx: Int, day: String) {
            val color = binding.root.context.let {
                if (item.week?.contains(day) == true)
                    ContextCompat.getColor(it, R.color.xkOrange)
                else
                    ContextCompat.getColor(it, R.color.Setting_Time_Txt_Label)
            }
            spannableStringBuilder.setSpan(ForegroundColorSpan(color), idx, idx + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<TimeTableModel>() {
        override fun areItemsTheSame(
            oldItem: TimeTableModel,
            newItem: TimeTableModel
        ): Boolean {
            // Rows are matched by schedule id, so an edited schedule animates in place instead of
            // being removed and added again.
            return oldItem.timeScheduleSettings.id == newItem.timeScheduleSettings.id
        }

        override fun areContentsTheSame(
            oldItem: TimeTableModel,
            newItem: TimeTableModel
        ): Boolean {
            // Relies on TimeTableModel's equals to decide whether a matched row needs rebinding.
            return oldItem == newItem
        }
    }

    class TimeTableAdapter
        : ListAdapter<TimeTableModel, TimeTableViewHolder>(DiffCallback()) {

        // Stays null until the adapter is attached under a TabAct whose fragment 1 is a
        // PCTimeTableTab. Until then, taps and deletes are ignored.
        private var fragment: PCTimeTableTab? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeTableViewHolder {

            val binding = ItemTimeScheduleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            (parent.context as? LifecycleOwner)?.let {
                binding.lifecycleOwner = it
            }
            return TimeTableViewHolder(binding)
        }

        override fun onBindViewHolder(holder: TimeTableViewHolder, position: Int) {
            holder.onBind(getItem(position))
        }

        override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
            super.onAttachedToRecyclerView(recyclerView)
            (recyclerView.context as? TabAct)?.let {
                // Looks up the fragment at index 1 of the TabAct. If that index holds a different
                // type, the safe cast leaves fragment null.
                fragment = it.getFragment(1) as? PCTimeTableTab
            }
        }

        fun onItemClick(position: Int) {
            fragment?.onClickItem(getItem(position).timeScheduleSettings)
        }

        fun onItemDelete(position: Int) {
            fragment?.onClickDelete(getItem(position))
        }
    }
}
