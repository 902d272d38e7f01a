/*
 * Lets the user write a newsfeed message and hands it back to the calling activity. onCreate sets
 * the toolbar title to the label of the product whose id and platform are stored on App. It takes
 * that label from App.products when the list exists; otherwise it fetches products in a coroutine,
 * rebuilds the list and stores it back on App. onClickConfirm returns the typed text under
 * EXTRA_MESSAGE with RESULT_OK, while onClickCancel finishes without setting a result.
 */
package com.zenrarex.xkeeperMobile.ui.newsfeed

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.zenrarex.xk.rest.ApiException
import com.zenrarex.xk.rest.ApiInstance
import com.zenrarex.xk.rest.param.MobileProduct
import com.zenrarex.xk.rest.param.PCProduct
import com.zenrarex.xk.rest.param.Product
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.ProductPlatform
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.databinding.ActivityNewsfeedSendBinding
import com.zenrarex.xkeeperMobile.ui.SplashActivity
import java.util.TreeSet
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

// 뉴스피드 글쓰기 activity
class NewsfeedSendActivity : Act() {
    // view
    lateinit var binding: ActivityNewsfeedSendBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // DataBinding
        binding = DataBindingUtil.setContentView<ActivityNewsfeedSendBinding>(this, R.layout.activity_newsfeed_send)
        binding.act = this
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // 선택된 보안 상품과 해당 상품의 이름을 화면에 적용
        val selectedApp = applicationContext as? App
        val productId = selectedApp?.selectedProductId
        val productPlatform = selectedApp?.selectedProductPlatform
        // The title is looked up only when both an id and a platform were selected. In the lookup,
        // a MobileProduct matches only under Mobile and a PCProduct only under PC, any other
        // Product matches by id alone, and the first match wins. The fetch path runs only when
        // App.products is null, not when the list has no match.
        if (productId != null && productPlatform != null) {
            (applicationContext as? App)?.products?.let { products ->
                binding.title = products.firstOrNull { p ->
                    (p !is MobileProduct || productPlatform == ProductPlatform.Mobile) &&
                    (p !is PCProduct     || productPlatform == ProductPlatform.PC) &&
                    p.id == productId
                }?.label
            } ?: run {
                // 상품 목록이 없다면 강제 리프레시
                launch(CoroutineExceptionHandler { _, ex ->
                    when (ex) {
                        is ApiException.UnknownHostException            -> showAlert(getString(R.string.ErrorMessage_NetworkConnect))
                        is ApiException.TokenExpiredException -> {
                            // On an expired token the user is alerted and products are cleared.
                            // SplashActivity is then started with CLEAR_TASK and NEW_TASK so it
                            // becomes the root of a fresh task, and this screen finishes.
                            showAlert(R.string.Message_Error_Data_Empty) {
                                (applicationContext as? App)?.products = null
                                startActivity(Intent(this, SplashActivity::class.java).apply {
                                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                })
                                finish()
                            }
                            // Returns early so the title reset below is skipped for this case.
                            return@CoroutineExceptionHandler
                        }
                        is ApiException.LicenseExpiredException,
                        is ApiException                                 -> showAlert((ex as? ApiException)?.errorMessage)
                        else                                            -> showAlert(ex.message)
                    }
                    // Every other error leaves the title empty.
                    binding.title = null
                }) {
                    ApiInstance.fetchProducts(this@NewsfeedSendActivity, true).let {response ->
                        when (response.isSuccessful) {
                            true    -> {
                                val app = applicationContext as? App
                                var itemSelected: Product? = null
                                // The TreeSet orders products by their natural ordering and drops
                                // any that compare equal, so the stored list is sorted and
                                // deduplicated; mobile products are added before PC ones.
                                TreeSet<Product>().let {set ->
                                    response.body()!!.mobile?.asFlow()?.collect { p ->
                                        if (productPlatform == ProductPlatform.Mobile &&
                                            p.id == productId) {
                                            // If several collected products match, the last one
                                            // wins.
                                            itemSelected = p
                                        }
                                        set.add(p)
                                    }

                                    response.body()!!.pc?.asFlow()?.collect { p ->
                                        if (productPlatform == ProductPlatform.PC &&
                                            p.id == productId) {
                                            itemSelected = p
                                        }
                                        set.add(p)
                                    }
                                    // Replaces App.products with the sorted set, so the next
                                    // onCreate finds a list and skips the fetch.
                                    app?.products = ArrayList(set)
                                }

                                // Passes the refreshed list to setSession together with the
                                // existing lastId.
                                app?.setSession(app.lastId, app.products)
                                // Stays null when no fetched product matches the selection.
                                binding.title = itemSelected?.label
                            }
                            // Unsuccessful responses are passed to App.throwRestApiFailure instead
                            // of setting a title.
                            false   -> (applicationContext as App).throwRestApiFailure(response)
                        }
                    }
                }
            }
        } else {
            // 선택된 보안 대상이 없음
            binding.title = null
        }
    }

    // 액션바 버튼 취소 핸들러
    fun onClickCancel() {
        finish()
    }

    // 액션바 버튼 보내기 핸들러
    fun onClickConfirm() {
        // The message text is returned as entered, an empty string when nothing was typed.
        setResult(RESULT_OK, Intent().apply { putExtra(EXTRA_MESSAGE, binding.editMessage.text.toString()) })
        finish()
    }

    companion object {
        /**
         * Key the caller uses to read the message from the result Intent.
         */
        const val EXTRA_MESSAGE = "EXTRA_MESSAGE"
    }
}
