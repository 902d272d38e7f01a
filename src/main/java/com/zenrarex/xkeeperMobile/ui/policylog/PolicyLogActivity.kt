/*
 * Shows a paged, swipe-refreshable policy log for the selected product, which is handled as either
 * a PC or a mobile product. onCreate binds the layout and wraps a PolicyLogPagingAdapter in a
 * ConcatAdapter with a progress footer. It then fetches the products and the selected product,
 * picks the matching view model, gives it the product id and lets it feed pages into the adapter.
 * The adapter's load states drive the refresh spinner and the error alerts, and each finished
 * refresh scrolls the list back to the top. The platform field, set during that binding, later
 * decides which side menu shouldInitSideMenu inflates.
 */
package com.zenrarex.xkeeperMobile.ui.policylog

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.ConcatAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zenrarex.xk.rest.ApiException
import com.zenrarex.xk.rest.param.MobileProduct
import com.zenrarex.xk.rest.param.PCProduct
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.ProductPlatform
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.databinding.ActivityPolicyLogBinding
import com.zenrarex.xkeeperMobile.databinding.SidemenuMobileBinding
import com.zenrarex.xkeeperMobile.databinding.SidemenuPcBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

open class PolicyLogActivity : Act(), SwipeRefreshLayout.OnRefreshListener {

    lateinit var binding: ActivityPolicyLogBinding

    /**
     * Looked up on each access as the last PolicyLogPagingAdapter inside the RecyclerView's
     * ConcatAdapter. The casts throw if the adapter is not yet set or holds no such child, so this
     * is usable only after onCreate has set the adapter.
     */
    private val pagingDataAdapter: PolicyLogPagingAdapter get() {
        return binding.recyclerView.run {
            (adapter as ConcatAdapter).adapters.findLast { it is PolicyLogPagingAdapter }
        } as PolicyLogPagingAdapter
    }

    /**
     * [SwipeRefreshLayout.OnRefreshListener]가 제공하는 메서드
     */
    override fun onRefresh() {
        pagingDataAdapter.refresh()
    }

    fun retry() {
        // Re-runs the load that ended in error, through the paging adapter.
        pagingDataAdapter.retry()
    }

    /**
     * Mirrors the source refresh state onto the spinner: Loading shows it, while NotLoading and
     * Error hide it, and Error also goes to throwHandle. Each change is posted to the view's
     * queue, so it runs after the current listener call returns.
     */
    private fun checkRefreshState(state: CombinedLoadStates) {
        when (val s = state.source.refresh) {
            is LoadState.Loading -> {
                binding.swipeRefreshLayout.run {
                    post {
                        isRefreshing = true
                    }
                }
            }
            is LoadState.NotLoading -> {
                binding.swipeRefreshLayout.run {
                    post {
                        isRefreshing = false
                    }
                }
            }
            is LoadState.Error -> {
                binding.swipeRefreshLayout.run {
                    post {
                        isRefreshing = false
                    }
                }

                throwHandle(s.error)
            }
        }
    }

    /**
     * Only a failed next-page load reacts here, reported the same way as a refresh error; Loading
     * and NotLoading change nothing.
     */
    private fun checkAppendState(state: CombinedLoadStates) {
        when (val s = state.source.append) {
            is LoadState.Loading -> {
            }
            is LoadState.NotLoading -> {
            }
            is LoadState.Error -> {
                throwHandle(s.error)
            }
        }
    }
    
    /**
     * Maps a load error to feedback. Empty-log exceptions from either paging source stay silent.
     * The order of branches matters: UnknownHost and TokenExpired must match before the catch-all
     * ApiException branch, which shows errorMessage. Any other throwable shows its message, which
     * may be null.
     */
    private fun throwHandle(t: Throwable?) {
        when (t) {
            is MobilePolicyLogPagingSource.EmptyPolicyLogException, is PCPolicyLogPagingSource.EmptyPolicyLogException -> {
            }
            is ApiException.UnknownHostException -> {
                showAlert(getString(R.string.ErrorMessage_NetworkConnect))
            }
            is ApiException.TokenExpiredException -> {
                // ClearProductsAndRestart is handed to the alert as its callback.
                showAlert(R.string.Message_Error_Data_Empty, ClearProductsAndRestart(this))
            }
            is ApiException.LicenseExpiredException, is ApiException -> {
                showAlert((t as? ApiException)?.errorMessage)
            }
            else -> {
                showAlert(t?.message)
            }
        }
    }

    /**
     * 페이징 목록이 새로 로드될 때마다 [callback]을 호출한다.
     */
    inline fun PagingDataAdapter<*, *>.onInvalidateCallback(crossinline callback: () -> Unit) {
        // The collection runs in lifecycleScope, so it ends with the activity.
        // distinctUntilChangedBy passes only changes of the refresh state, and filter keeps those
        // that are NotLoading. For example, Loading then NotLoading fires the callback once, while
        // later updates with an unchanged refresh state do not.
        lifecycleScope.launch {
            loadStateFlow
                .distinctUntilChangedBy { it.refresh }
                .filter { it.refresh is LoadState.NotLoading }
                .collectLatest { callback() }
        }
    }

    /**
     * Null until the selected product is known; it is set to PC or Mobile before readySideMenu
     * runs, and shouldInitSideMenu reads it.
     */
    var platform: ProductPlatform? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<ActivityPolicyLogBinding>(this, R.layout.activity_policy_log).apply {
            lifecycleOwner = this@PolicyLogActivity
            act = this@PolicyLogActivity
        }

        // Set Toolbar
        setSupportActionBar(binding.toolbar)

        // 화면 이동시 좌측 네비게이션 바에서 화살표 표시
        supportActionBar?.setDisplayHomeAsUpEnabled(true)    // 홈 아이콘 표시

        val adapter = PolicyLogPagingAdapter().apply {
            // Both checks run on every combined load-state update, with the append check first.
            addLoadStateListener {
                checkAppendState(it)
                checkRefreshState(it)
            }

            onInvalidateCallback {
                // After each completed refresh the list returns to its first item.
                binding.recyclerView.scrollToPosition(0)
            }
        }

        // ConcatAdapterAdapter 세팅
        binding.recyclerView.adapter = adapter.withLoadStateFooter(PolicyLogProgressAdapter())

        // The factory passes the application to the view models; instances from a provider scoped
        // to this activity survive configuration changes.
        val factory = ViewModelProvider.AndroidViewModelFactory(application)
        val modelProvider = ViewModelProvider(this, factory)

        // Products are loaded and given to the adapter first, then the selected product chooses
        // the platform and view model. A product of neither type leaves the list unbound and
        // platform null.
        getProducts { products ->
            adapter.setProducts(products)

            getSelectedProduct { product ->
                // 타이틀 세팅
                binding.title = product?.label

                try {
                    when (product) {
                        is PCProduct -> {
                            platform = ProductPlatform.PC
                            modelProvider.get(PCPolicyLogViewModel::class.java).run {
                                setProductId(product.id)
                                bindPolicyLogFlow(this@PolicyLogActivity, adapter)
                            }

                            readySideMenu()
                        }
                        is MobileProduct -> {
                            platform = ProductPlatform.Mobile
                            modelProvider.get(MobilePolicyLogViewModel::class.java).run {
                                setProductId(product.id)
                                bindPolicyLogFlow(this@PolicyLogActivity, adapter)
                            }

                            readySideMenu()
                        }
                    }
                } catch (e: Exception) { }
            }
        }
    }

    override fun shouldInitSideMenu() {
        super.shouldInitSideMenu()
        when (platform) {
            ProductPlatform.Mobile -> {
                // The view is inflated without attaching, then added by hand to contentsLayout;
                // when platform is still null, nothing is added.
                val view = SidemenuMobileBinding.inflate(layoutInflater, binding.contentsLayout, false)
                binding.contentsLayout.addView(view.root)
                initSideMenu(view.sideMenu, view.sideMenuBackground)
            }
            ProductPlatform.PC -> {
                val view = SidemenuPcBinding.inflate(layoutInflater, binding.contentsLayout, false)
                binding.contentsLayout.addView(view.root)
                initSideMenu(view.sideMenu, view.sideMenuBackground)
            }
            else -> {
            }
        }
    }
}
