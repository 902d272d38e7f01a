/*
 * Shows a tab listing the internet time schedules and lets the user refresh, add, edit and delete
 * them through a PCInternetTableVM and two dialogs. The fragment binds the layout to the view
 * model, observes its filtered LiveData and sends copies of it to TimeTableAdapter, which diffs
 * rows by schedule id. Each view-model request runs in a coroutine on the main dispatcher under
 * one SupervisorJob. Its handler turns ApiException types into a snackbar, or on an expired token
 * into an alert that restarts at SplashActivity. Row clicks reach the fragment through the
 * adapter, which finds it via the hosting TabAct.
 */
package com.zenrarex.xkeeperMobile.ui.pc.manage.internet

import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.snackbar.Snackbar
import com.zenrarex.xk.rest.ApiException
import com.zenrarex.xk.rest.param.TimeScheduleSettings
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.Frag
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.TabAct
import com.zenrarex.xkeeperMobile.databinding.ItemTimeScheduleBinding
import com.zenrarex.xkeeperMobile.databinding.LayoutManageInternetTimeTableBinding
import com.zenrarex.xkeeperMobile.model.TimeTableModel
import com.zenrarex.xkeeperMobile.ui.SplashActivity
import com.zenrarex.xkeeperMobile.ui.dialog.EditScheduleDialog
import com.zenrarex.xkeeperMobile.ui.dialog.ScheduleGraphDialog
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

class PCInternetTableTab : Frag(), CoroutineScope, EditScheduleDialog.OnResultListener, SwipeRefreshLayout.OnRefreshListener {
  /**
   * A SupervisorJob keeps one failed request from cancelling the scope, so later refresh, edit or
   * delete launches still run after an error.
   */
  private val job = SupervisorJob()
  /**
   * Launched blocks run on the main thread, which is why they set view state such as isRefreshing
   * directly.
   */
  override val coroutineContext: CoroutineContext
    get() = Dispatchers.Main + job
  /** Fallback for launches made while the tab is not attached to an Act. */
  private val exceptionHandler = CoroutineExceptionHandler { _, exception -> onCoroutineException(exception.message) }

  /**
   * Assigned in onCreateView; every other member, the exception handlers included, reads it only
   * after that point.
   */
  lateinit var binding: LayoutManageInternetTimeTableBinding

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    binding = LayoutManageInternetTimeTableBinding.inflate(inflater, container, false)
    // Lets binding expressions in the layout observe LiveData with this fragment as lifecycle
    // owner.
    binding.lifecycleOwner = this

    // The view model is scoped to this fragment, so it outlives a configuration change of the tab
    // but not the tab's removal; the !! throws if no activity is attached yet.
    val vm = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(activity?.application!!)).get(PCInternetTableVM::class.java)
    binding.frag = this
    binding.vm = vm
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.recyclerView.adapter = TimeTableAdapter()
    // A fresh copy is submitted because ListAdapter ignores a second submit of the same list
    // instance, so changes made in place would not show.
    binding.vm?.timeScheduleFilteredItems?.observe(viewLifecycleOwner, Observer {
      (binding.recyclerView.adapter as? TimeTableAdapter)?.submitList(it.toList())
    })

    // Schedules are reloaded each time the view is created.
    onRefresh()
  }

  override fun onDestroyView() {
    // Requests still running use the binding, so they end with the view; the scope stays usable.
    job.cancelChildren()
    super.onDestroyView()
  }

  override fun onRefresh() {
    // The handler is built per launch from the current Act; when the tab is not attached to one,
    // the shared exceptionHandler shows only the raw exception message.
    launch((activity as? Act)?.let { act ->
      CoroutineExceptionHandler { _, exception ->
        val msg = when(exception) {
          is ApiException.UnknownHostException -> act.getString(R.string.ErrorMessage_NetworkConnect)
          is ApiException.TokenExpiredException -> {
            // On an expired token the user acknowledges an alert, cached products are cleared and
            // the task is replaced by SplashActivity; the early return below skips the snackbar.
            act.showAlert(R.string.Message_Error_Data_Empty) {
              (act.applicationContext as? App)?.setProducts(null)
              val splash = Intent(act, SplashActivity::class.java)
              // CLEAR_TASK only works together with NEW_TASK, and together they empty the back
              // stack so the user cannot go back to this screen.
              splash.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
              splash.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
              act.startActivity(splash)
              act.finish()
            }
            return@CoroutineExceptionHandler
          }
          is ApiException.LicenseExpiredException, is ApiException -> (exception as? ApiException)?.errorMessage
          else -> exception.message
        }

        // Besides the message, this hides the loading view and the refresh spinner, which the
        // launch block did not reach after throwing.
        onCoroutineException(msg)
      }
    } ?: exceptionHandler) {
      // If requestTimeSchedule throws, the reset below is skipped and onCoroutineException stops
      // the spinner instead.
      binding.swipeRefreshLayout.isRefreshing = true
      binding.vm?.requestTimeSchedule()
      binding.swipeRefreshLayout.isRefreshing = false
    }
  }

  /**
   * Called by EditScheduleDialog with the chosen values; start and end are minutes, read back in
   * onBind as hh:mm, for example 570 as 09:30.
   */
  override fun onResult(id: Int?, label: String, dayOfWeek: Array<String>, start: Int, end: Int) {
    val timeScheduleSettings = TimeScheduleSettings().apply {
      this.label = label
      this.start = start
      this.end = end
      // Every schedule saved from the dialog is sent enabled, whatever its earlier state.
      this.enable = true
      this.week = dayOfWeek
      // The type is fixed to internet for every schedule saved from this tab.
      this.type = "internet"
    }

    launch((activity as? Act)?.let { act ->
      CoroutineExceptionHandler { _, exception ->
        val msg = when(exception) {
          is ApiException.UnknownHostException -> act.getString(R.string.ErrorMessage_NetworkConnect)
          is ApiException.TokenExpiredException -> {
            act.showAlert(R.string.Message_Error_Data_Empty) {
              (act.applicationContext as? App)?.setProducts(null)
              val splash = Intent(act, SplashActivity::class.java)
              splash.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
              splash.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
              act.startActivity(splash)
              act.finish()
            }
            return@CoroutineExceptionHandler
          }
          is ApiException.LicenseExpiredException, is ApiException -> (exception as? ApiException)?.errorMessage
          else -> exception.message
        }

        onCoroutineException(msg)
      }
    } ?: exceptionHandler) {
      // If a request throws, the dismissLoading below is skipped and onCoroutineException hides
      // the loading view.
      showLoading()
      // Update the existing schedule; fall back to adding when there is no update result
      val result = id?.let { binding.vm?.requestUpdateTimeSchedule(it, timeScheduleSettings) }
        ?: binding.vm?.requestAddTimeSchedule(timeScheduleSettings)

      dismissLoading()
      // Only an explicit true shows the success snackbar; false, or null when vm is missing, shows
      // nothing.
      if(result == true) {
        showSnack(binding.coordinatorLayout, getString(R.string.Message_Setting_Success), Snackbar.LENGTH_SHORT)
      }
    }
  }

  /**
   * The button's selected state is the delete-mode flag; each tap flips it and passes the new
   * value to the view model.
   */
  fun onClickDelete() {
    binding.btnDelete.isSelected = !binding.btnDelete.isSelected
    binding.vm?.setDeletable(binding.btnDelete.isSelected)
  }

  fun onClickDelete(item: TimeTableModel) {
    // The callback gets true only when the user confirms; on cancel nothing is sent.
    showConfirm(R.string.Setting_Block_Delete_Message) {
      if(it) {
        launch((activity as? Act)?.let { act ->
          CoroutineExceptionHandler { _, exception ->
            val msg = when(exception) {
              is ApiException.UnknownHostException -> act.getString(R.string.ErrorMessage_NetworkConnect)
              is ApiException.TokenExpiredException -> {
                act.showAlert(R.string.Message_Error_Data_Empty) {
                  (act.applicationContext as? App)?.setProducts(null)
                  val splash = Intent(act, SplashActivity::class.java)
                  splash.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                  splash.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                  act.startActivity(splash)
                  act.finish()
                }
                return@CoroutineExceptionHandler
              }
              is ApiException.LicenseExpiredException, is ApiException -> (exception as? ApiException)?.errorMessage
              else -> exception.message
            }

            onCoroutineException(msg)
          }
        } ?: exceptionHandler) {
          showLoading()
          // The result is handled as in onResult: only true shows the success snackbar.
          val result = binding.vm?.requestDeleteTimeSchedule(item)
          if(result == true) {
            showSnack(binding.coordinatorLayout, getString(R.string.Message_Setting_Success), Snackbar.LENGTH_SHORT)
          }
          dismissLoading()
        }
      }
    }
  }

  fun onClickItem(item: TimeScheduleSettings) {
    // Passes the row's settings and this fragment as the listener, so the dialog's result comes
    // back through onResult.
    val dialog = EditScheduleDialog.newInstance(getString(R.string.Setting_BlockTime_Dialog_Title_Internet), item, this)
    // commitAllowingStateLoss lets the dialog be added even after the state is saved, at the cost
    // of losing it if that state is later restored.
    childFragmentManager.beginTransaction().add(dialog, "edit").commitAllowingStateLoss()
  }

  fun onClickAdd() {
    val dialog = EditScheduleDialog.newInstance(getString(R.string.Setting_BlockTime_Dialog_Title_Internet),null, this)
    childFragmentManager.beginTransaction().add(dialog, "edit").commitAllowingStateLoss()
  }

  fun onClickTableView() {
    val list = ArrayList<TimeScheduleSettings>()
    // Reads timeScheduleItems rather than the filtered LiveData the list observes.
    binding.vm?.timeScheduleItems?.forEach { list.add(it.timeScheduleSettings) }

    val dialog = ScheduleGraphDialog.newInstance(
        getString(R.string.Setting_BlockTime_AllView_Dialog_Mobile_Title_Internet),
        list)

    childFragmentManager.beginTransaction().add(dialog, "graph").commitAllowingStateLoss()
  }

  /**
   * Shared end of every failed launch, reached through either exception handler.
   */
  private fun onCoroutineException(msg: String?) {
    dismissLoading()
    showSnack(binding.coordinatorLayout, msg, Snackbar.LENGTH_SHORT)
    binding.swipeRefreshLayout.isRefreshing = false
  }

  class TimeTableAdapter: ListAdapter<TimeTableModel, TimeTableViewHolder>(DiffCallback()) {
    /**
     * Looked up in onAttachedToRecyclerView; it stays null when the RecyclerView's context is not
     * a TabAct or its fragment 1 is not this type, and then row clicks do nothing.
     */
    private var fragment: PCInternetTableTab? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeTableViewHolder {
      val binding = ItemTimeScheduleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
      (parent.context as? LifecycleOwner)?.let { binding.lifecycleOwner = it }
      return TimeTableViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TimeTableViewHolder, position: Int) {
      holder.onBind(getItem(position))
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
      super.onAttachedToRecyclerView(recyclerView)
      (recyclerView.context as? TabAct)?.let {
        fragment = it.getFragment(1) as? PCInternetTableTab
      }
    }

    /**
     * position is the holder's layoutPosition at the moment of the click.
     */
    fun onItemClick(position: Int) {
      fragment?.onClickItem(getItem(position).timeScheduleSettings)
    }

    fun onItemDelete(position: Int) {
      fragment?.onClickDelete(getItem(position))
    }
  }

  class TimeTableViewHolder(val binding: ItemTimeScheduleBinding): RecyclerView.ViewHolder(binding.root) {
    fun onBind(model: TimeTableModel) {
      val timeScheduleSettings = model.timeScheduleSettings
      binding.model = model
      binding.title = timeScheduleSettings.label
      // Seven characters, one per weekday; the calls below pair indexes 0 to 6 with the keys mon
      // to sun.
      val dayOfWeek = SpannableStringBuilder("월화수목금토일")
      checkDay(dayOfWeek, timeScheduleSettings, 0, "mon")
      checkDay(dayOfWeek, timeScheduleSettings, 1, "tue")
      checkDay(dayOfWeek, timeScheduleSettings, 2, "wed")
      checkDay(dayOfWeek, timeScheduleSettings, 3, "thu")
      checkDay(dayOfWeek, timeScheduleSettings, 4, "fri")
      checkDay(dayOfWeek, timeScheduleSettings, 5, "sat")
      checkDay(dayOfWeek, timeScheduleSettings, 6, "sun")
      binding.tvDayOfWeek.text = dayOfWeek
      // Minutes become hh:mm by dividing by 60 and taking the remainder, e.g. start 570 and end
      // 1080 give 09:30 ~ 18:00; a null time shows as 00:00.
      binding.time = String.format("%02d:%02d ~ %02d:%02d", (timeScheduleSettings.start ?: 0) / 60, (timeScheduleSettings.start ?: 0) % 60, (timeScheduleSettings.end ?: 0) / 60, (timeScheduleSettings.end ?: 0) % 60)

      // Listeners are reset on each bind and read layoutPosition when clicked, so they follow the
      // row after moves without a rebind.
      binding.btnDelete.setOnClickListener {
        (bindingAdapter as? TimeTableAdapter)?.onItemDelete(layoutPosition)
      }

      binding.root.setOnClickListener {
        (bindingAdapter as? TimeTableAdapter)?.onItemClick(layoutPosition)
      }
    }

    /**
     * Colours the single character at idx orange when week contains the day key and in the label
     * colour otherwise; a null week leaves every day in the label colour.
     */
    fun checkDay(spannableStringBuilder: SpannableStringBuilder, item: TimeScheduleSettings, idx: Int, day: String) {
      val context = binding.root.context
      if(item.week?.contains(day) == true)
        spannableStringBuilder.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.xkOrange)), idx, idx + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
      else
        spannableStringBuilder.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.Setting_Time_Txt_Label)), idx, idx + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
  }

  class DiffCallback: DiffUtil.ItemCallback<TimeTableModel>() {
    override fun areItemsTheSame(oldItem: TimeTableModel, newItem: TimeTableModel): Boolean {
      // Rows match by schedule id, so an edited schedule updates its existing row rather than
      // being removed and inserted again.
      return oldItem.timeScheduleSettings.id == newItem.timeScheduleSettings.id
    }

    override fun areContentsTheSame(oldItem: TimeTableModel, newItem: TimeTableModel): Boolean {
      // TimeTableModel's equals decides whether a matched row needs rebinding.
      return oldItem == newItem
    }
  }

  companion object {
    fun newInstance() = PCInternetTableTab()
  }
}
