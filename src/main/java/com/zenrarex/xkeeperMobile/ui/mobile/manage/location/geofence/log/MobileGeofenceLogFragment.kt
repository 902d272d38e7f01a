/*
 * Shows the geofence entry and exit logs for one product in a swipe-to-refresh list, and opens a
 * detail screen when a row is tapped. The product id arrives in the fragment arguments, and
 * onViewCreated reads it before the first onRefresh call. onRefresh cancels any pending request
 * and fetches the logs for the view model's start and end dates. The view model stores the result
 * in geofenceLogs, and the observer passes it to LogAdapter, which binds each row through
 * LogHolder. Failures go to a coroutine exception handler, which stops the refresh spinner and
 * reports the error.
 */
package com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.log

import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.snackbar.Snackbar
import com.zenrarex.xk.rest.ApiException
import com.zenrarex.xk.rest.ApiInstance
import com.zenrarex.xk.rest.response.GeofenceLogResponse
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.Frag
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.databinding.ItemGeofenceLogBinding
import com.zenrarex.xkeeperMobile.databinding.LayoutGeofenceLogBinding

import java.text.SimpleDateFormat
import java.util.Locale

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class MobileGeofenceLogFragment: Frag(), SwipeRefreshLayout.OnRefreshListener {

    companion object {
        const val EXTRA_PRODUCT_ID = "EXTRA_PRODUCT_ID"

        /**
         * Passes the id through the arguments bundle rather than a constructor parameter, so it is
         * still there when the system re-creates the fragment.
         */
        fun newInstance(productId: Int): MobileGeofenceLogFragment {
            val fragment = MobileGeofenceLogFragment()
            val bundle = Bundle()
            bundle.putInt(EXTRA_PRODUCT_ID, productId)
            fragment.arguments = bundle
            return fragment
        }
    }

    lateinit var binding: LayoutGeofenceLogBinding
    /**
     * Stays -1 until onViewCreated reads the arguments, and onRefresh copies it into each request.
     */
    var productId = -1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LayoutGeofenceLogBinding.inflate(inflater, container, false)
        // Gives the layout's data-binding expressions access to this fragment, for example for the
        // refresh callback.
        binding.frag = this

        val application = (context?.applicationContext as Application)
        val viewModelFactory = ViewModelProvider.AndroidViewModelFactory(application)
        // Builds the shared view model with an AndroidViewModelFactory so it receives the
        // Application. Later lookups through ViewModelProvider(this) return this same instance.
        val vm = ViewModelProvider(this, viewModelFactory)[MobileGeofenceLogVM::class.java]
        binding.vm = vm

        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The fallback only applies when there is no arguments bundle at all. If the bundle lacks
        // the key, getInt returns 0, not -1.
        productId = arguments?.getInt(EXTRA_PRODUCT_ID) ?: -1

        val adapter = LogAdapter()
        adapter.logClickListener = object : LogClickListener {
            override fun onLogClick(root: View, item: GeofenceLogResponse.Item) {
                val cl = root.findViewById<ConstraintLayout>(R.id.layoutRoot)!!
                // Builds a shared-element transition from the tapped row's layoutRoot, keyed by
                // its transitionName, to the detail activity.
                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                    activity!!,
                    Pair<View, String>(cl, cl.transitionName),
                )
                // Sends the whole log item plus its isDomestic flag, so the detail screen needs no
                // extra request.
                Intent(context, MobileGeofenceLogDetailActivity::class.java).apply {
                    putExtra("EXTRA_LOG_ITEM", item)
                    putExtra("EXTRA_IS_DOMESTIC", item.isDomestic)
                }.also {
                    startActivity(it, options.toBundle())
                }
            }
        }
        binding.recyclerView.adapter = adapter
        context?.let { context ->
            val divider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)

            ContextCompat.getDrawable(context, R.drawable.shape_divider_geo_cat_list)?.let { drawable ->
                val padding = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    20f,
                    resources.displayMetrics
                ).toInt()

                divider.setDrawable(InsetDrawable(drawable, padding, 0, padding, 0))
            }
            binding.recyclerView.addItemDecoration(divider)
        }

        val vm = ViewModelProvider(this)[MobileGeofenceLogVM::class.java]
        // Observes with viewLifecycleOwner, so the observer is removed when the view is destroyed
        // even if the fragment lives on.
        vm.geofenceLogs.observe(viewLifecycleOwner) { logs ->
            adapter.submitList(logs.toList())
            binding.recyclerView.run {
                // submitList works out the differences off the main thread, so the scroll to the
                // newest row waits 100 ms for the list to be applied.
                postDelayed({
                    smoothScrollToPosition(0)
                }, 100)
            }
        }

        // Loads the logs right away, so the first display needs no swipe.
        onRefresh()
    }

    override fun onRefresh() {
        binding.swipeRefreshLayout.isRefreshing = true
        val vm = ViewModelProvider(this)[MobileGeofenceLogVM::class.java]
        val productId = this.productId

        // Cancels the previous request so that an earlier, slower response cannot overwrite the
        // result of this refresh.
        vm.requestLogsJob?.cancel()

        val handler = CoroutineExceptionHandler { _, exception ->
            // A missing network is reported with the generic connection message
            val error = if (exception is ApiException.UnknownHostException) {
                // Replaces the original exception with one that carries the localized network
                // message and code -1.
                ApiException.UnknownHostException(-1, vm.getString(R.string.ErrorMessage_NetworkConnect))
            } else {
                exception
            }

            // Every failure path stops the spinner. On success it is stopped inside the coroutine
            // instead.
            binding.swipeRefreshLayout.isRefreshing = false
            (activity as? Act)?.let { act ->
                when (error) {
                    is ApiException.UnknownHostException -> {
                        showSnack(
                            binding.container,
                            act.getString(R.string.ErrorMessage_NetworkConnect),
                            Snackbar.LENGTH_SHORT
                        )
                    }
                    is ApiException.TokenExpiredException -> {
                        // An expired token shows an alert, and closing the alert finishes the
                        // hosting activity.
                        act.showAlert(R.string.Message_Error_Data_Empty) {
                            act.finish()
                        }
                    }
                    else -> {
                        // ApiException subtypes show their errorMessage. Any other exception shows
                        // its own message.
                        val message = if (error is ApiException.LicenseExpiredException || error is ApiException) {
                            (error as? ApiException)?.errorMessage
                        } else {
                            error.message
                        }
                        showSnack(binding.container, message, Snackbar.LENGTH_SHORT)
                    }
                }
            }
        }

        // Stores the job so the next onRefresh can cancel it. The handler receives the exceptions
        // thrown in this block, including the one from throwRestApiFailure.
        vm.requestLogsJob = vm.launch(handler) {
            val response = ApiInstance.fetchMobileLogGeofence(
                vm.getApplication<App>(),
                productId,
                vm.startLogDate,
                vm.endLogDate
            )
            // On success the data list is copied into the view model, which updates geofenceLogs
            // and so the list. A missing body leaves the list unchanged.
            if (response.isSuccessful) {
                response.body()?.data?.let { vm.initGeofenceLogs(it.toList()) }
                response.body()?.data?.let { vm.initGeofenceLogs(it.toList()) }
                binding.swipeRefreshLayout.isRefreshing = false
            } else {
                // Turns an unsuccessful response into an exception, which reaches the handler
                // defined above.
                vm.throwRestApiFailure(response)
            }
        }
    }

    class LogAdapter : ListAdapter<GeofenceLogResponse.Item, LogHolder>(LogItemDiffCallback()) {
        /**
         * Set when the adapter is attached to a RecyclerView. Holders use it to load the enter and
         * exit strings, and it stays null before that.
         */
        var ctx: Context? = null
        var logClickListener: LogClickListener? = null
        /**
         * One formatter, using the device locale, is shared by every holder of this adapter.
         */
        val logTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

        override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
            super.onAttachedToRecyclerView(recyclerView)
            ctx = recyclerView.context
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LogHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = ItemGeofenceLogBinding.inflate(inflater, parent, false)
            return LogHolder(binding)
        }

        override fun onBindViewHolder(holder: LogHolder, position: Int) {
            holder.onBind(getItem(position))
        }
    }

    interface LogClickListener {
        fun onLogClick(root: View, item: GeofenceLogResponse.Item)
    }

    class LogHolder(val binding: ItemGeofenceLogBinding) : RecyclerView.ViewHolder(binding.root) {

        fun onBind(item: GeofenceLogResponse.Item) {
            // Returns null when the holder is not bound to a LogAdapter, and then the time and
            // content text are not filled in.
            val adapter = bindingAdapter as? LogAdapter

            item.createdAt?.let {
                binding.at = adapter?.logTimeFormat?.format(it)
            } ?: run {
                // Items without a creation time show fixed fallback text in place of the formatted
                // time.
                binding.at = "알수 없는 시간"
            }

            binding.label = item.place?.label
            // Only the icon values "home" and "school" get an image, and any other value clears
            // it.
            binding.iconRes = when (item.icon) {
                "home" -> R.mipmap.icon_geo_list_myhome_mini
                "school" -> R.mipmap.icon_geo_list_myschool_mini
                else -> null
            }

            // Events other than "enter" and "exit" do not set content or tagRes, so they keep
            // whatever this recycled holder showed last.
            when (item.event) {
                "enter" -> {
                    binding.content = adapter?.ctx?.getString(R.string.GeofenceLogEnter)
                    binding.tagRes = R.mipmap.icon_tag_in
                }
                "exit" -> {
                    binding.content = adapter?.ctx?.getString(R.string.GeofenceLogExit)
                    binding.tagRes = R.mipmap.icon_tag_out
                }
            }

            // Looks up the adapter's listener when the row is tapped, so a listener assigned after
            // binding still receives the click.
            binding.root.setOnClickListener {
                (bindingAdapter as? LogAdapter)?.logClickListener?.onLogClick(binding.root, item)
            }
        }
    }

    class LogItemDiffCallback : DiffUtil.ItemCallback<GeofenceLogResponse.Item>() {
        override fun areItemsTheSame(
            oldItem: GeofenceLogResponse.Item,
            newItem: GeofenceLogResponse.Item
        ): Boolean {
            // DiffUtil treats two entries as the same row when their hash codes match. It then
            // uses areContentsTheSame to decide whether that row needs rebinding.
            return oldItem.hashCode() == newItem.hashCode()
        }

        override fun areContentsTheSame(
            oldItem: GeofenceLogResponse.Item,
            newItem: GeofenceLogResponse.Item
        ): Boolean {
            return oldItem == newItem
        }
    }
}
