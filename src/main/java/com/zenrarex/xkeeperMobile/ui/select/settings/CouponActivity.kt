/*
 * Shows a coupon web page in a WebView built at runtime and reacts to JSON messages that the page
 * sends through JavaScript alerts. requestWebView builds the page URL from the API host and hands
 * it to a TokenChecker, which calls requestWebView again after an access-token refresh. A
 * "MovePurchase" message opens the purchase screen. When that screen returns, the product list on
 * App is fetched again, sorted, stored with the session, and the page is reloaded. onDestroy
 * detaches the WebView and drops the reference to it.
 */
package com.zenrarex.xkeeperMobile.ui.select.settings

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.JsResult
import android.webkit.WebView
import androidx.databinding.DataBindingUtil
import com.google.gson.JsonParser
import com.zenrarex.xk.rest.ApiException
import com.zenrarex.xk.rest.ApiInstance
import com.zenrarex.xk.rest.param.Product
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.ProductPlatform
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.WebViewAct
import com.zenrarex.xkeeperMobile.databinding.ActivityWebviewCouponBinding
import com.zenrarex.xkeeperMobile.ui.SplashActivity
import com.zenrarex.xkeeperMobile.ui.purchase.PurchaseActivity
import java.util.TreeSet
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.launch

class CouponActivity : WebViewAct() {
	lateinit var binding: ActivityWebviewCouponBinding
	/**
	 * Nullable so onDestroy can release it; requestWebView loads nothing while it is null.
	 */
	private var webView: WebView? = null

	companion object {
		/**
		 * Request code that onActivityResult matches to know the purchase screen has closed.
		 */
		const val RC_PURCHASE = 10
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		binding = DataBindingUtil.setContentView(this, R.layout.activity_webview_coupon)
		binding.act = this

		setSupportActionBar(binding.toolbar)
		supportActionBar?.setDisplayHomeAsUpEnabled(true)

		val webView = WebView(this)
		// The WebView fills the frame in both directions.
		binding.frameLayout.addView(webView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
		this.webView = webView

		requestWebView()
	}

	/**
	 * The URL is the adapter host followed by the fixed coupons path, and it is loaded again on
	 * every call.
	 */
	fun requestWebView() {
		val app = applicationContext as App
		val url = StringBuilder()
			.append(app.apiRequestAdapter.host).append("/v4/webview/coupons")

		// Reloads the page once the access token has been refreshed
		val tokenChecker = object : TokenChecker<Void>() {
			override fun onRefreshAccessToken(token: String, withData: Void?) {
				requestWebView()
			}
		}
		webView?.let { tokenChecker.initWebView(it, url.toString()) }
	}

	/**
	 * The alert text is read as a JSON object with "Type" and "Message" fields. Toast, Failure and
	 * SessionFail all show Message, and other types do nothing. Text that does not parse, or has
	 * missing fields, is swallowed by the catch, and the alert still counts as handled.
	 */
	override fun onAlert(view: WebView, url: String, message: String, result: JsResult): Boolean {
		try {
			val msg = JsonParser().parse(message).asJsonObject

			when (msg["Type"].asString) {
				"Toast" -> showAlert(msg["Message"].asString)
				"Failure" -> showAlert(msg["Message"].asString)
				"SessionFail" -> showAlert(msg["Message"].asString)
				"MovePurchase" -> startActivityForResult(Intent(
						this, PurchaseActivity::class.java), RC_PURCHASE)
			}
		} catch (e: Exception) {
			// ignore
		}

		return true
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)

		// This block runs for any result code from the purchase screen.
		if (requestCode == RC_PURCHASE) {
			val act: Act = this
			val app = applicationContext as? App
			app?.products = null
			showLoading()

			if (app?.products != null) {
				dismissLoading()
				requestWebView()
			} else {
				// Reload the product list after a purchase, then refresh the coupon page
				val handler = CoroutineExceptionHandler { _, exception ->
					if (exception is ApiException.UnknownHostException) {
						val message = getString(R.string.ErrorMessage_NetworkConnect)
						showAlert(message)
						app?.products
					} else if (exception is ApiException.TokenExpiredException) {
						// On an expired token, dismissing the alert clears the cached products and
						// restarts the app at the splash screen. The return skips the reload
						// below.
						showAlert(R.string.Message_Error_Data_Empty) {
							(act.applicationContext as? App)?.products = null
							val intent = Intent(act, SplashActivity::class.java)
							// CLEAR_TASK takes effect only together with NEW_TASK, so the whole
							// back stack is replaced.
							intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
							act.startActivity(intent)
							act.finish()
						}
						return@CoroutineExceptionHandler
					} else if (exception is ApiException.LicenseExpiredException
						|| exception is ApiException) {
						val message = (exception as? ApiException)?.errorMessage
						showAlert(message)
						app?.products
					} else {
						showAlert(exception.message)
						app?.products
					}

					dismissLoading()
					requestWebView()
				}

				act.launch(handler) {
					val productPlatform: ProductPlatform? = null
					val productId: Int? = null
					val result = ApiInstance.fetchProducts(act, true)

					// A failed response goes to App's throwRestApiFailure, and this coroutine ends
					// without reaching the reload below.
					if (!result.isSuccessful) {
						(act.applicationContext as App).throwRestApiFailure(result)
						return@launch
					}

					val appLocal = act.applicationContext as? App
					var findProduct: Product? = null
					// Merges the mobile and PC lists in sorted order. Any product that compares
					// equal to one already added is dropped, so a product found in both lists is
					// kept once.
					val tree = TreeSet<Product>()
					result.body()!!.let {
						it.mobile?.let { list ->
							list.asFlow().collect { product ->
								if (productPlatform == ProductPlatform.Mobile &&
									productId == product.id) {
									findProduct = product
								}

								tree.add(product)
							}
						}

						it.pc?.let { list ->
							list.asFlow().collect { product ->
								if (productPlatform == ProductPlatform.PC &&
									productId == product.id) {
									findProduct = product
								}

								tree.add(product)
							}
						}

						// The sorted set is copied into a list and saved with the session under
						// lastId.
						appLocal?.products = ArrayList<Product>(tree)
						appLocal?.setSession(appLocal.lastId, appLocal.products)
					}

					app?.products
					dismissLoading()
					requestWebView()
				}
			}
		}
	}

	override fun onDestroy() {
		super.onDestroy()

		// The WebView is taken out of the layout before it is released.
		binding.frameLayout.removeAllViews()
		webView?.let { it.remove() }
		webView = null
	}
}
