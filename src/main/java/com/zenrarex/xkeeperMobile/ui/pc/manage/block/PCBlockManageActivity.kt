/*
 * Shows the PC block settings of the product selected in App as five tabs: program, site, video,
 * keyword and config. onCreate sets the title from the cached product list, or refetches that list
 * in a coroutine when none is cached, and then calls requestData. requestData finds the same
 * product and enqueues a block-settings request. Its callback stores the result in response, sets
 * hasResponse and reloads the tabs. getTab builds each tab from parts of response, and the
 * onChanged methods let the tabs write their edits back into that shared object.
 */
package com.zenrarex.xkeeperMobile.ui.pc.manage.block

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil

import com.google.android.material.snackbar.Snackbar
import com.zenrarex.xk.rest.ApiException
import com.zenrarex.xk.rest.ApiInstance
import com.zenrarex.xk.rest.param.BlockSettingsItem
import com.zenrarex.xk.rest.param.MobileProduct
import com.zenrarex.xk.rest.param.PCBlockSettings
import com.zenrarex.xk.rest.param.PCProduct
import com.zenrarex.xk.rest.param.Product
import com.zenrarex.xk.rest.response.PCBlockSettingsResponse
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.Frag
import com.zenrarex.xkeeperMobile.ProductPlatform
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.TabAct
import com.zenrarex.xkeeperMobile.api.XKManagerApiCallback
import com.zenrarex.xkeeperMobile.databinding.ActivityManagePcBlockBinding
import com.zenrarex.xkeeperMobile.ui.SplashActivity

import java.util.TreeSet

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.launch

import retrofit2.Call

class PCBlockManageActivity : TabAct() {

	lateinit var binding: ActivityManagePcBlockBinding

	/**
	 * The last settings loaded, or null until a request succeeds. It is kept when a later request
	 * fails, and the tabs edit it in place through the onChanged methods.
	 */
	var response: PCBlockSettings? = null
	/**
	 * False while a settings request is in flight. getTab passes its negation to each tab as a
	 * loading flag, and the callback sets it back to true on success and on failure alike.
	 */
	var hasResponse: Boolean = false

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		binding = DataBindingUtil.setContentView(this, R.layout.activity_manage_pc_block)
		binding.act = this

		readySideMenu()

		setSupportActionBar(binding.toolbar)
		supportActionBar?.setDisplayHomeAsUpEnabled(true)

		val tabLayout = binding.tabLayout
		val viewPager = binding.viewPager
		initTabLayout(tabLayout, viewPager)

		val id = (applicationContext as? App)?.selectedProductId
		val platform = (applicationContext as? App)?.selectedProductPlatform

		// When no selection exists, requestData returns at once and the title stays empty. The
		// else-if test is null only when App or its product list is null, because the inner let
		// otherwise yields Unit; only that case reaches the refetch below.
		if (id == null || platform == null) {
			binding.title = null
			requestData()
		} else if ((applicationContext as? App)?.let product@{ app ->
				app.products?.let { products ->
					products.forEach { product ->

						if (product is MobileProduct && platform != ProductPlatform.Mobile) {
							// A product is skipped when its kind differs from the selected
							// platform. A product that is neither MobileProduct nor PCProduct is
							// filtered by id alone.
							return@forEach
						}

						if (product is PCProduct && platform != ProductPlatform.PC) {
							return@forEach
						}

						if (product.id != id) {
							return@forEach
						}

						binding.title = product.label
						requestData()
						// Leaves the whole let, so the no-match fallback after forEach never runs
						// a second requestData.
						return@product
					}

					// No matching product among the cached ones
					binding.title = null
					requestData()
				}
			} == null) {

			// The handler maps each failure to an alert. Apart from token expiry, it then clears
			// the title and calls requestData, which does its own lookup and may start another
			// fetch.
			launch(
				CoroutineExceptionHandler { _, throwable ->
					when (throwable) {
						is ApiException.UnknownHostException -> {
							getString(R.string.ErrorMessage_NetworkConnect).let(this::showAlert)
						}
						is ApiException.TokenExpiredException -> {
							// On token expiry, after the alert the cached products are cleared and
							// SplashActivity starts as a new task with the back stack cleared.
							showAlert(R.string.Message_Error_Data_Empty) {
								(applicationContext as? App)?.setProducts(null)

								Intent(this, SplashActivity::class.java)
									.apply {
										addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
										addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
									}
									.let(this::startActivity)

								finish()
							}
							// Skips the title reset and requestData below, because this activity
							// is being finished.
							return@CoroutineExceptionHandler
						}
						is ApiException.LicenseExpiredException, is ApiException -> {
							// LicenseExpiredException is already covered by the ApiException
							// check, so both show the server's errorMessage.
							showAlert((throwable as? ApiException)?.errorMessage)
						}
						else -> {
							showAlert(throwable.message)
						}
					}

					// Empty Data
					binding.title = null
					requestData()
				}
			) {
				val response = ApiInstance.fetchProducts(this@PCBlockManageActivity, true)

				// For an unsuccessful response the failure is handed to App, and the block returns
				// without touching the product list or the title.
				if (response.isSuccessful.not()) {
					(applicationContext as App).throwRestApiFailure(response)
					return@launch
				}

				(applicationContext as? App).let { app ->
					var selectedProduct: Product? = null

					// Mobile and PC products are merged in the order Product defines; entries that
					// compare equal are kept once.
					val allProducts = TreeSet<Product>()

					response.body()!!.let body@{ body ->
						body.mobile?.asFlow()?.collect { mobile ->
							if (platform == ProductPlatform.Mobile && mobile.id == id) {
								// If several entries match, the last one wins, and PC entries are
								// scanned after mobile ones.
								selectedProduct = mobile
							}

							allProducts.add(mobile)
						}

						body.pc?.asFlow()?.collect { pc ->
							if (platform == ProductPlatform.PC && pc.id == id) {
								selectedProduct = pc
							}

							allProducts.add(pc)
						}
					}

					// The merged list replaces App's cache before the session is saved with it, so
					// the requestData below finds the product there.
					app?.setProducts(ArrayList(allProducts))
					app?.setSession(app.lastId, app.products)

					// Select Product
					binding.title = selectedProduct?.label
					requestData()
				}
			}
		}
	}

	/**
	 * Loads the block settings for the selected product. It looks the product up in App's cached
	 * list and, when no list is cached, fetches one first. Settings are requested only for a
	 * product matching both id and platform; with no match nothing is requested and the tabs keep
	 * their state.
	 */
	fun requestData() {
		val id = (applicationContext as? App)?.selectedProductId
		val platform = (applicationContext as? App)?.selectedProductPlatform

		if (id == null || platform == null) return
		else if ((applicationContext as? App)?.let product@{ app ->
				app.products?.forEach { product ->

					if (product is MobileProduct && platform != ProductPlatform.Mobile) {
						return@forEach
					}

					if (product is PCProduct && platform != ProductPlatform.PC) {
						return@forEach
					}

					if (product.id != id) {
						return@forEach
					}

					// Reset before enqueueing, so tabs rebuilt while the request runs show loading
					// until SettingsResponseCallback runs.
					hasResponse = false
					ApiInstance.pcBlockSettings(this@PCBlockManageActivity, product.id)
						.enqueue(SettingsResponseCallback())

					return@product
				}
			} == null) {

			// Unlike onCreate, this handler only alerts and never retries. On success, settings
			// are requested directly for the matched product, if one is found.
			launch(
				CoroutineExceptionHandler { _, throwable ->
					when (throwable) {
						is ApiException.UnknownHostException -> {
							getString(R.string.ErrorMessage_NetworkConnect).let(this::showAlert)
						}
						is ApiException.TokenExpiredException -> {
							showAlert(R.string.Message_Error_Data_Empty) {
								(applicationContext as? App)?.setProducts(null)

								Intent(this, SplashActivity::class.java)
									.apply {
										addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
										addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
									}
									.let(this::startActivity)

								finish()
							}
						}
						is ApiException.LicenseExpiredException, is ApiException -> {
							showAlert((throwable as? ApiException)?.errorMessage)
						}
						else -> {
							showAlert(throwable.message)
						}
					}
				}
			) {
				val response = ApiInstance.fetchProducts(this@PCBlockManageActivity, true)

				if (response.isSuccessful.not()) {
					(applicationContext as App).throwRestApiFailure(response)
					return@launch
				}

				(applicationContext as? App).let { app ->
					var selectedProduct: Product? = null

					val allProducts = TreeSet<Product>()

					response.body()!!.let body@{ body ->
						body.mobile?.asFlow()?.collect { mobile ->
							if (platform == ProductPlatform.Mobile && mobile.id == id) {
								selectedProduct = mobile
							}

							allProducts.add(mobile)
						}

						body.pc?.asFlow()?.collect { pc ->
							if (platform == ProductPlatform.PC && pc.id == id) {
								selectedProduct = pc
							}

							allProducts.add(pc)
						}
					}

					app?.setProducts(ArrayList(allProducts))
					app?.setSession(app.lastId, app.products)

					// Select Product
					selectedProduct?.let { product ->
						hasResponse = false
						ApiInstance.pcBlockSettings(this@PCBlockManageActivity, product.id).enqueue(SettingsResponseCallback())
					}
				}
			}
		}
	}

	/**
	 * Positions 0 to 4 are handled alike by getTab, getTabTitle and getTabIcon; any other position
	 * falls back to the program tab.
	 */
	override fun getTabCount(): Int = 5

	/**
	 * Each tab receives only its part of response: the video tab gets both video and ucc, and the
	 * config tab gets program and site. With no response yet, the parts are null.
	 */
	override fun getTab(position: Int): Frag {
		return when (position) {
			0 -> {
				PCBlockProgramTab.newInstance(response?.program, hasResponse.not())
			}
			1 -> {
				PCBlockSiteTab.newInstance(response?.site, hasResponse.not())
			}
			2 -> {
				PCBlockVideoTab.newInstance(response?.video, response?.ucc, hasResponse.not())
			}
			3 -> {
				PCBlockKeywordTab.newInstance(response?.searchKeyword, hasResponse.not())
			}
			4 -> {
				PCBlockSettingsTab.newInstance(response?.program, response?.site, hasResponse.not())
			}
			else -> {
				PCBlockProgramTab.newInstance(response?.program, hasResponse.not())
			}
		}
	}

	override fun getTabTitle(position: Int): CharSequence {
		return when (position) {
			0 -> {
				getString(R.string.PC_Setting_Block_Tab_Program)
			}
			1 -> {
				getString(R.string.PC_Setting_Block_Tab_Site)
			}
			2 -> {
				getString(R.string.PC_Setting_Block_Tab_Video)
			}
			3 -> {
				getString(R.string.PC_Setting_Block_Tab_Keyword)
			}
			4 -> {
				getString(R.string.PC_Setting_Block_Tab_Config)
			}
			else -> {
				getString(R.string.PC_Setting_Block_Tab_Program)
			}
		}
	}

	/**
	 * Returns the highlighted icon for the selected tab and the plain icon otherwise, by the same
	 * positions.
	 */
	override fun getTabIcon(position: Int, isSelected: Boolean): Int {
		return if (isSelected) {
			when (position) {
				0 -> {
					R.mipmap.p_block_icon_tab01_on
				}
				1 -> {
					R.mipmap.p_block_icon_tab02_on
				}
				2 -> {
					R.mipmap.p_block_icon_tab03_on
				}
				3 -> {
					R.mipmap.p_block_icon_tab04_on
				}
				4 -> {
					R.mipmap.p_block_icon_tab_config_on
				}
				else -> {
					R.mipmap.p_block_icon_tab01_on
				}
			}
		} else {
			when (position) {
				0 -> {
					R.mipmap.p_block_icon_tab01
				}
				1 -> {
					R.mipmap.p_block_icon_tab02
				}
				2 -> {
					R.mipmap.p_block_icon_tab03
				}
				3 -> {
					R.mipmap.p_block_icon_tab04
				}
				4 -> {
					R.mipmap.p_block_icon_tab_config
				}
				else -> {
					R.mipmap.p_block_icon_tab01
				}
			}
		}
	}

	override fun shouldInitSideMenu() {
		super.shouldInitSideMenu()

		// The stub is non-null only until it is inflated, so the side menu is inflated and
		// initialised once; later calls do nothing.
		binding.viewStubSidemenuPc.viewStub?.let { viewStub ->
			viewStub.inflate().let { view ->
				val menu = view.findViewById<LinearLayout>(R.id.sideMenu)
				val menuBackground = view.findViewById<LinearLayout>(R.id.sideMenuBackground)

				initSideMenu(menu, menuBackground)
			}
		}
	}

	/**
	 * Only the module part is copied, because category is written through onChangedSettings. A
	 * null argument or a missing response leaves everything unchanged.
	 */
	fun onChangedProgram(settings: PCBlockSettings.Program?) {
		if (settings != null) {
			response?.program?.module = settings.module
		}
	}

	/**
	 * Copies mode, category and module; redirectUrl belongs to the config tab.
	 */
	fun onChangedSite(settings: PCBlockSettings.Site?) {
		if (settings != null) {
			response?.site?.mode = settings.mode
			response?.site?.category = settings.category

			response?.site?.module = settings.module
		}
	}

	/**
	 * Replaces the whole video block, so null clears it; nothing happens before a response has
	 * loaded.
	 */
	fun onChangedVideo(settings: PCBlockSettings.Video?) {
		response?.video = settings
	}

	fun onChangedUCC(settings: BlockSettingsItem?) {
		response?.ucc = settings
	}

	fun onChangedKeyword(settings: BlockSettingsItem?) {
		response?.searchKeyword = settings
	}

	/**
	 * The config tab owns only program.category and site.redirectUrl, so each is copied alone and
	 * the other fields stay with their own tabs.
	 */
	fun onChangedSettings(program: PCBlockSettings.Program?, site: PCBlockSettings.Site?) {
		if (program != null) {
			response?.program?.category = program.category
		}

		if (site != null) {
			response?.site?.redirectUrl = site.redirectUrl
		}
	}


	/**
	 * Inner class, so its result is written straight into this activity's response and hasResponse
	 * fields.
	 */
	inner class SettingsResponseCallback : XKManagerApiCallback<PCBlockSettingsResponse>(this@PCBlockManageActivity) {
		override fun onSuccessful(call: Call<PCBlockSettingsResponse>, response: PCBlockSettingsResponse) {

			// Replaces any edits made to the earlier object, and reloadTabLayout then rebuilds the
			// tabs with the new data.
			this@PCBlockManageActivity.response = response.data
			this@PCBlockManageActivity.hasResponse = true

			reloadTabLayout()
		}

		override fun onFailure(call: Call<PCBlockSettingsResponse>, t: ApiException) {
			// Set even on failure and the tabs reloaded so they stop showing the loading state. The
			// previous response is kept.
			this@PCBlockManageActivity.hasResponse = true
			reloadTabLayout()

			// Shows the error briefly over the root view.
			showSnack(binding.root, t.errorMessage, Snackbar.LENGTH_SHORT)
		}
	}
}
