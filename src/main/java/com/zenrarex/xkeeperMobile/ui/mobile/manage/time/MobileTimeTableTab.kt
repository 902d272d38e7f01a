/*
 * Shows the mobile time schedules as a list, lets the user add, edit and delete them, and opens a
 * graph of all of them. Each action launches a coroutine in the fragment's main-thread scope that
 * calls a suspend request on MobileTimeTableVM and wraps it in a loading view or snackbar. The
 * list follows the view model's filtered LiveData, copied into the adapter. Row clicks go from the
 * view holder to the adapter and then to the tab the adapter finds through TabAct. Adds and edits
 * both open EditScheduleDialog, which reports back through onResult.
 */
package com.zenrarex.xkeeperMobile.ui.mobile.manage.time

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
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
import com.zenrarex.xkeeperMobile.databinding.LayoutManageMobileTimeTableBinding
import com.zenrarex.xkeeperMobile.model.TimeTableModel
import com.zenrarex.xkeeperMobile.ui.dialog.EditScheduleDialog
import com.zenrarex.xkeeperMobile.ui.dialog.ScheduleGraphDialog
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

/**
 * Serves as its own coroutine scope, schedule dialog result listener and pull-to-refresh listener.
 */
class MobileTimeTableTab : Frag(), CoroutineScope, EditScheduleDialog.OnResultListener,
    SwipeRefreshLayout.OnRefreshListener {
    companion object {
        fun newInstance(): MobileTimeTableTab {
            return MobileTimeTableTab()
        }
    }

    lateinit var binding: LayoutManageMobileTimeTableBinding

    /**
     * Holds no reference to the tab until it is attached to a RecyclerView.
     */
    class TimeTableAdapter :
        ListAdapter<TimeTableModel, TimeTableViewHolder>(DiffCallback()) {

        /**
         * Stays null if the RecyclerView's context is not a TabAct or its fragment at index 1 is
         * not this tab type, and clicks are then ignored.
         */
        private var fragment: MobileTimeTableTab? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeTableViewHolder {
            val binding =
                ItemTimeScheduleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            (parent.context as? LifecycleOwner)?.let {
                binding.lifecycleOwner = it
            }

            return TimeTableViewHolder(binding)
        }

        override fun onBindViewHolder(holder: TimeTableViewHolder, position: Int) {
            val item = getItem(position)
            holder.onBind(item)
        }

        override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
            super.onAttachedToRecyclerView(recyclerView)

            if (recyclerView.context is TabAct) {
                fragment = (recyclerView.context as TabAct).getFragment(1) as? MobileTimeTableTab
            }
        }

        /**
         * position is the holder's layoutPosition at click time, so it indexes the list currently
         * shown.
         */
        fun onItemClick(position: Int) {
            fragment?.onClickItem(getItem(position).timeScheduleSettings)
        }

        fun onItemDelete(position: Int) {
            fragment?.onClickDelete(getItem(position))
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<TimeTableModel>() {
        override fun areItemsTheSame(oldItem: TimeTableModel, newItem: TimeTableModel): Boolean {
            // Rows count as the same schedule when their settings ids match, so an edited schedule
            // is updated in place instead of being removed and re-added.
            return oldItem.timeScheduleSettings.id == newItem.timeScheduleSettings.id
        }

        override fun areContentsTheSame(oldItem: TimeTableModel, newItem: TimeTableModel): Boolean {
            // Any difference found by equals rebinds the row.
            return oldItem == newItem
        }
    }

    class TimeTableViewHolder(val binding: ItemTimeScheduleBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(model: TimeTableModel) {
            val item = model.timeScheduleSettings

            binding.run {
                this.model = model
                title = item.label

                // Each of the seven characters stands for one weekday, Monday first, and checkDay
                // colours index 0 to 6 to match the week codes mon to sun.
                val spannableStringBuilder = SpannableStringBuilder("월화수목금토일")

                checkDay(spannableStringBuilder, item, 0, "mon")
                checkDay(spannableStringBuilder, item, 1, "tue")
                checkDay(spannableStringBuilder, item, 2, "wed")
                checkDay(spannableStringBuilder, item, 3, "thu")
                checkDay(spannableStringBuilder, item, 4, "fri")
                checkDay(spannableStringBuilder, item, 5, "sat")
                checkDay(spannableStringBuilder, item, 6, "sun")

                tvDayOfWeek.text = spannableStringBuilder

                // start and end are minutes since midnight: start 545 gives 09:05, end 1080 gives
                // 18:00, and a null value shows as 00:00.
                time = String.format(
                    "%02d:%02d ~ %02d:%02d",
                    (item.start ?: 0) / 60,
                    (item.start ?: 0) % 60,
                    (item.end ?: 0) / 60,
                    (item.end ?: 0) % 60
                )

                // Listeners are reset on every bind and read layoutPosition when clicked, so a
                // recycled holder acts on the row it currently shows.
                btnDelete.setOnClickListener {
                    (bindingAdapter as? TimeTableAdapter)?.onItemDelete(layoutPosition)
                }

                root.setOnClickListener {
                    (bindingAdapter as? TimeTableAdapter)?.onItemClick(layoutPosition)
                }
            }
        }

        fun checkDay(
            spannableStringBuilder: SpannableStringBuilder,
            item: TimeScheduleSettings,
            idx: Int,
            day: String
        ) {
            val ctx = binding.root.context
            // A null week counts as no day selected, so that day gets the label colour.
            if (item.week?.contains(day) == true) {
                spannableStringBuilder.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            ctx,
                            R.color.xkOrange
                        )
                    ), idx, idx + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } else {
                spannableStringBuilder.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            ctx,
                            R.color.Setting_Time_Txt_Label
                        )
                    ), idx, idx + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

    /**
     * SupervisorJob keeps one failed request from cancelling the other requests started from this
     * tab.
     */
    private val job = SupervisorJob()

    /**
     * Every launch runs on the main thread, so views can be updated directly after the suspend
     * view-model calls return.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LayoutManageMobileTimeTableBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = this@MobileTimeTableTab
            // The view model is scoped to this fragment, so it survives configuration changes but
            // not the fragment's removal.
            vm = ViewModelProvider(
                this@MobileTimeTableTab,
                ViewModelProvider.AndroidViewModelFactory(activity?.application!!)
            )
                .get(MobileTimeTableVM::class.java)
            frag = this@MobileTimeTableTab
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.adapter = TimeTableAdapter()

        // toList hands DiffUtil a new list instance, so changes made inside the same collection
        // are still diffed.
        binding.vm?.timeScheduleFilteredItems?.observe(viewLifecycleOwner) {
            (binding.recyclerView.adapter as? TimeTableAdapter)?.submitList(it.toList())
        }

        // Loads the schedules once as soon as the view exists, apart from pull-to-refresh.
        onRefresh()
    }

    override fun onDestroyView() {
        // Cancels only the running children, so the job stays active if the fragment builds a new
        // view later.
        job.cancelChildren()
        super.onDestroyView()
    }

    override fun onRefresh() {
        launch(getCoroutineExceptionMessageHandler {
            onCoroutineException(it)
        }!!) {
            // The indicator stays on for the whole request; if the request throws,
            // onCoroutineException turns it off instead.
            binding.swipeRefreshLayout.isRefreshing = true
            binding.vm?.requestTimeSchedule()
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    /**
     * id is null when the dialog was opened from onClickAdd and set when an existing schedule is
     * edited.
     */
    override fun onResult(
        id: Int?,
        label: String,
        dayOfWeek: Array<String>,
        start: Int,
        end: Int
    ) {
        val item = TimeScheduleSettings()
        item.label = label
        item.start = start
        item.end = end
        item.enable = true
        item.week = dayOfWeek

        launch(getCoroutineExceptionMessageHandler {
            onCoroutineException(it)
        }!!) {
            showLoading()

            // For id 5, an update that returns false ends here, while one that returns null sends
            // the same settings as a new schedule.
            var result: Boolean? = null

            // 개체가 있다면 수정
            if (id != null) {
                result = binding.vm?.requestUpdateTimeSchedule(id, item)
            }

            // 개체가 없거나 수정처리가 안되었다면 추가
            if (result == null) {
                result = binding.vm?.requestAddTimeSchedule(item)
            }

            dismissLoading()

            // Only a true result shows a message, and false or null ends silently once loading is
            // dismissed.
            if (result == true) {
                showSnack(
                    binding.coordinatorLayout,
                    getString(R.string.Message_Setting_Success),
                    Snackbar.LENGTH_SHORT
                )
            }
        }
    }

    /**
     * Toggles delete mode, using the button's selected state as the flag passed to the view model.
     */
    fun onClickDelete() {
        binding.btnDelete.isSelected = !binding.btnDelete.isSelected

        binding.vm?.setDeletable(binding.btnDelete.isSelected)
    }

    fun onClickDelete(item: TimeTableModel) {
        showConfirm(
            R.string.Setting_Block_Delete_Message
        ) {
            // it is false when the user declines, and then no request is sent.
            if (it) {
                launch(getCoroutineExceptionMessageHandler { msg ->
                    onCoroutineException(msg)
                }!!) {
                    showLoading()

                    // On an exception this block stops here, and onCoroutineException dismisses
                    // the loading view instead.
                    if (binding.vm?.requestDeleteTimeSchedule(item) == true) {
                        showSnack(
                            binding.coordinatorLayout,
                            getString(R.string.Message_Setting_Success),
                            Snackbar.LENGTH_SHORT
                        )
                    }

                    dismissLoading()
                }
            }
        }
    }

    fun onClickItem(item: TimeScheduleSettings) {
        val dialog = EditScheduleDialog.newInstance(
            getString(R.string.Setting_BlockTime_Dialog_Title),
            item,
            this
        )
        // commitAllowingStateLoss lets the dialog be added even after the fragment's state is
        // saved, but that transaction is lost if the state is restored.
        childFragmentManager.beginTransaction().add(dialog, "edit").commitAllowingStateLoss()
    }

    fun onClickAdd() {
        val dialog =
            EditScheduleDialog.newInstance(getString(R.string.Setting_BlockTime_Dialog_Title), null, this)
        childFragmentManager.beginTransaction().add(dialog, "edit").commitAllowingStateLoss()
    }

    /**
     * Passes the settings of every schedule in timeScheduleItems, not the filtered list, and if
     * the view model or that list is null the graph gets an empty list.
     */
    fun onClickTableView() {
        val dialog = ScheduleGraphDialog.newInstance(
            getString(R.string.Setting_BlockTime_AllView_Dialog_Mobile_Title),
            ArrayList<TimeScheduleSettings>().apply {
                binding.vm?.timeScheduleItems?.run {
                    forEach { item ->
                        this@apply.add(item.timeScheduleSettings)
                    }
                }
            }
        )
        childFragmentManager.beginTransaction().add(dialog, "graph").commitAllowingStateLoss()
    }

    /**
     * Shared failure handler for every launched request: it hides the loading view, shows the
     * message and also clears the refresh indicator that onRefresh may have left on.
     */
    private fun onCoroutineException(msg: String?) {
        dismissLoading()

        showSnack(
            binding.coordinatorLayout, msg,
            Snackbar.LENGTH_SHORT
        )

        binding.swipeRefreshLayout.isRefreshing = false
    }
}
