/*
 * Hosts a geofence edit screen: the geofence item and icon type from the launching intent go
 * straight into a MobileGeofenceEditFragment placed in the container. The toolbar title is the
 * label of the app's selected product, looked up in the product list cached on App. If a product
 * is selected but nothing is cached, the list is fetched first and stored on App, and only then is
 * the fragment added. The fragment reports through onEditResult, which hands the edited item back
 * as the activity result and closes the screen.
 */
package com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.list

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.databinding.DataBindingUtil

import com.zenrarex.xk.rest.ApiException
import com.zenrarex.xk.rest.ApiInstance
import com.zenrarex.xk.rest.param.GeofenceItem
import com.zenrarex.xk.rest.param.MobileProduct
import com.zenrarex.xk.rest.param.PCProduct
import com.zenrarex.xk.rest.param.Product
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.ProductPlatform
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.databinding.ActivityManageGeofenceEditBinding
import com.zenrarex.xkeeperMobile.ui.SplashActivity

import java.util.TreeSet

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.launch

class MobileGeofenceEditActivity : Act(), MobileGeofenceEditFragment.OnEditResultListener {
	lateinit var binding: ActivityManageGeofenceEditBinding

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		binding = DataBindingUtil.setContentView(this, R.layout.activity_manage_geofence_edit)
		binding.act = this

		setSupportActionBar(binding.toolbar)
		supportActionBar?.setDisplayHomeAsUpEnabled(true)

		// Either extra may be null; both are passed to the fragment unchanged on every path.
		val geofenceItem: GeofenceItem? = intent?.getParcelableExtra("EXTRA_GEOFENCE_ITEM")
		val iconType: String? = intent?.getStringExtra("EXTRA_ICON_TYPE")

		val app = applicationContext as? App
		val selectedProductId = app?.selectedProductId
		val selectedProductPlatform = app?.selectedProductPlatform

		// With no selected product there is no title to find, so the fragment is added at once
		// without any network call.
		if(selectedProductId == null || selectedProductPlatform == null) {
			binding.title = null
			val mobileGeofenceEditFragment = MobileGeofenceEditFragment.newInstance(geofenceItem, iconType)
			mobileGeofenceEditFragment.onEditResultListener = this@MobileGeofenceEditActivity
			supportFragmentManager.beginTransaction().replace(R.id.container, mobileGeofenceEditFragment).commit()

		} else {
			(applicationContext as? App)?.products?.apply {
				// A product is rejected if its class contradicts the selected platform or its id
				// differs; e.g. a MobileProduct with the right id is rejected while PC is
				// selected. The title is null when nothing matches.
				binding.title = firstOrNull {
					when {
						(it is MobileProduct && selectedProductPlatform != ProductPlatform.Mobile) ||
								(it is PCProduct && selectedProductPlatform != ProductPlatform.PC) ||
								it.id != selectedProductId -> false
						else -> true
					}
				}?.label

				val mobileGeofenceEditFragment = MobileGeofenceEditFragment.newInstance(geofenceItem, iconType)
				mobileGeofenceEditFragment.onEditResultListener = this@MobileGeofenceEditActivity
				supportFragmentManager.beginTransaction().replace(R.id.container, mobileGeofenceEditFragment).commit()

			} ?: this@MobileGeofenceEditActivity.launch(CoroutineExceptionHandler { _, throwable ->
				when {
					// Runs when the fetch coroutine fails; most branches alert and then still add
					// the fragment below with no title.
					throwable is ApiException.UnknownHostException -> {
						val message = getString(R.string.ErrorMessage_NetworkConnect)
						showAlert(message)
					}

					throwable is ApiException.TokenExpiredException -> {
						// Inside the alert callback the cached products are dropped and the app
						// restarts from SplashActivity in a new, cleared task.
						showAlert(R.string.Message_Error_Data_Empty) {
							(applicationContext as? App)?.products = null

							val intent = Intent(this@MobileGeofenceEditActivity, SplashActivity::class.java)
							intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
							startActivity(intent)
							finish()
						}
						// Leaving here skips adding the fragment, since this screen is being
						// finished.
						return@CoroutineExceptionHandler
					}

					throwable is ApiException.LicenseExpiredException -> showAlert(throwable.errorMessage)

					throwable is ApiException -> showAlert(throwable.errorMessage)

					else -> showAlert(throwable.message)
				}

				binding.title = null

				val mobileGeofenceEditFragment = MobileGeofenceEditFragment.newInstance(geofenceItem, iconType)
				mobileGeofenceEditFragment.onEditResultListener = this@MobileGeofenceEditActivity
				supportFragmentManager.beginTransaction().replace(R.id.container, mobileGeofenceEditFragment).commit()

			}) {
				ApiInstance.fetchProducts(this@MobileGeofenceEditActivity, true).run {
					if(!isSuccessful) {
						(applicationContext as App).throwRestApiFailure(this)
						return@launch
					}

					val behindApp = applicationContext as? App
					// TreeSet orders products by their natural ordering and keeps only one of any
					// that compare equal.
					val behindProducts = TreeSet<Product>()
					var selectedProduct: Product? = null

					// A null body throws here, which ends up in the handler above.
					body()!!.run {
						// Mobile products are read before PC ones; selectedProduct only takes
						// items whose platform matches the selection.
						mobile?.asFlow()?.collect {
							if(selectedProductPlatform == ProductPlatform.Mobile && it.id == selectedProductId) {
								selectedProduct = it
							}

							behindProducts.add(it)
						}

						pc?.asFlow()?.collect {
							if(selectedProductPlatform == ProductPlatform.PC && it.id == selectedProductId) {
								selectedProduct = it
							}

							behindProducts.add(it)
						}
					}

					// The sorted list replaces the cache and is passed to setSession with lastId.
					behindApp?.apply {
						this.products = ArrayList(behindProducts)
						this.setSession(lastId, this.products)
					}

					binding.title = selectedProduct?.label

					val mobileGeofenceEditFragment = MobileGeofenceEditFragment.newInstance(geofenceItem, iconType)
					mobileGeofenceEditFragment.onEditResultListener = this@MobileGeofenceEditActivity
					supportFragmentManager.beginTransaction().replace(R.id.container, mobileGeofenceEditFragment).commit()
				}
			}

		}

	}

	override fun onEditResult(geofenceItem: GeofenceItem) {
		Intent().apply {
			putExtra("EXTRA_GEOFENCE_ITEM", geofenceItem)
			// The edited item goes back under the same key it arrived with, marked RESULT_OK.
			setResult(Activity.RESULT_OK, this)
		}

		finish()
	}
}
