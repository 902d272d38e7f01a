/*
 * Shows a list of geofence categories and titles the screen with the product the app has selected.
 * On create it reads the selected product id and platform from App. If App has no cached products,
 * it fetches them, merges the mobile and PC lists, stores the result back into the App session,
 * and uses the match as the title; otherwise it searches the cached list. Categories flow from the
 * view model's LiveData into a ListAdapter, and tapping a row opens MobileGeofenceEditActivity
 * with that category's icon and closes this screen.
 */
package com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.list

import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zenrarex.xk.rest.ApiException
import com.zenrarex.xk.rest.ApiInstance
import com.zenrarex.xk.rest.param.MobileProduct
import com.zenrarex.xk.rest.param.PCProduct
import com.zenrarex.xk.rest.param.Product
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.ProductPlatform
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.databinding.ActivityGeofenceCategoryBinding
import com.zenrarex.xkeeperMobile.databinding.ItemGeofenceCategoryBinding
import com.zenrarex.xkeeperMobile.ui.SplashActivity
import java.util.TreeSet
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect

class MobileGeofenceCategoryActivity : Act() {

	/**
	 * Assigned in onCreate; reading it before then throws.
	 */
	lateinit var binding: ActivityGeofenceCategoryBinding


	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = DataBindingUtil.setContentView(this, R.layout.activity_geofence_category)
		binding.lifecycleOwner = this
		val vm =
		ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application))
			.get(MobileGeofenceCategoryVM::class.java)
		binding.vm = vm

		setSupportActionBar(binding.toolbar)
		supportActionBar?.setDisplayHomeAsUpEnabled(true)
		val act = this@MobileGeofenceCategoryActivity
		act.applicationContext.let { it as? App }?.let {
			val selectedProductId = it.selectedProductId
			val selectedProductPlatform = it.selectedProductPlatform

			// If either part of the selection is missing, the title is cleared and no products are
			// fetched.
			if (selectedProductId == null || selectedProductPlatform == null) {
				binding.title = null
			} else if (it.products == null) {
				// For an expired token, clearing the cached products and restarting at
				// SplashActivity happen only when the alert's callback runs. The early return
				// skips the title reset below, which every other error case reaches after its
				// alert.
				val handler = CoroutineExceptionHandler { _, exception ->
					when (exception) {
						is ApiException.UnknownHostException -> act.showAlert(getString(R.string.ErrorMessage_NetworkConnect))
						is ApiException.TokenExpiredException -> {
							act.showAlert(R.string.Message_Error_Data_Empty) {
								act.applicationContext.let { ctx -> ctx as? App }?.let { ctx ->
									ctx.products = null
								}
								startActivity(Intent(act, SplashActivity::class.java).apply {
									flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
									addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
								})
								finish()
							}
							return@CoroutineExceptionHandler
						}
						is ApiException.LicenseExpiredException, is ApiException -> act.showAlert((exception as? ApiException)?.errorMessage)
						else -> act.showAlert(exception.message)
					}
					// with error
					binding.title = null
				}
				// Exceptions thrown inside this block, including those raised while handling a
				// failed response, reach the handler above instead of crashing the screen.
				launch(handler) {
					ApiInstance.fetchProducts(act, true).let { response ->
						if (!response.isSuccessful) {
							act.applicationContext.let { ctx -> ctx as App }.throwRestApiFailure(response)
						} else {
							// success
							val app = act.applicationContext.let { ctx -> ctx as? App }
							// The TreeSet orders entries by Product's own comparison, and that
							// comparison also decides which entries count as duplicates and are
							// dropped.
							val combined = TreeSet<Product>()
							var matched: Product? = null
							response.body()!!.let { products ->

								products.mobile?.asFlow()?.collect {
									// A match needs both the platform and the id. PC products are
									// collected after mobile ones, so if several entries match,
									// the last one seen wins.
									if (selectedProductPlatform == ProductPlatform.Mobile && selectedProductId == it.id) {
										matched = it
									}

									combined.add(it)
								}

								products.pc?.asFlow()?.collect {
									if (selectedProductPlatform == ProductPlatform.PC && selectedProductId == it.id) {
										matched = it
									}

									combined.add(it)
								}
							}
							// The merged list replaces the cache, so later openings of this screen
							// take the cached branch below.
							app?.products = ArrayList(combined)
							app?.setSession(app.lastId, app.products)
							binding.title = matched?.label
						}
					}
				}
			} else {
				// A product of the other platform's type is rejected before its id is compared.
				// For example, with PC selected and id 7, a MobileProduct with id 7 is skipped and
				// only a PC product with id 7 matches. Products of neither type are matched on id
				// alone.
				val matched = it.products!!.firstOrNull { prod ->
					if (prod is MobileProduct && selectedProductPlatform != ProductPlatform.Mobile) return@firstOrNull false ;
					if (prod is PCProduct && selectedProductPlatform != ProductPlatform.PC) return@firstOrNull false ;
					(prod.id == selectedProductId)
				}
				binding.title = matched?.label
			}
		} ?: run {
			// without product
			binding.title = null
		}

		binding.recyclerView.adapter = CategoryAdapter().also { adapter ->
			vm.categoryItems.observe(this) {
				// Each emission is copied into a new list, because ListAdapter ignores a
				// resubmitted list that is the same instance.
				adapter.submitList(it.toList())
			}
		}
		binding.recyclerView.addItemDecoration(
			DividerItemDecoration(this, DividerItemDecoration.VERTICAL).apply {
				// The default divider stays in place if the drawable cannot be resolved.
				ContextCompat.getDrawable(this@MobileGeofenceCategoryActivity, R.drawable.shape_divider_geo_cat_list)?.let { setDrawable(it) }
			}
		)
	}

	fun onClickCategory(category: MobileGeofenceCategoryVM.Category, sharedIconElement: ImageView?) {
		Intent(this, MobileGeofenceEditActivity::class.java).also {
			// With this flag, any result the edit screen sets goes to this activity's caller,
			// since this activity finishes right after starting it.
			it.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
			it.putExtra("EXTRA_ICON_TYPE", category.icon)
			// A shared-element transition runs only when a view is passed in; otherwise the edit
			// screen starts normally.
			sharedIconElement?.let { v ->
				startActivity(it, ActivityOptions.makeSceneTransitionAnimation(
					this,
					Pair<View, String>(v, v.transitionName)
				).toBundle())
			} ?: startActivity(it)
			finish()
		}
	}


	class CategoryAdapter : ListAdapter<MobileGeofenceCategoryVM.Category, CategoryVH>(CategoryDiffCallback()) {
		var activity: MobileGeofenceCategoryActivity? = null

		override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
			super.onAttachedToRecyclerView(recyclerView)
			// The click target comes from the RecyclerView's context. If this adapter is hosted by
			// another activity, activity stays null and row taps do nothing.
			activity = recyclerView.context as? MobileGeofenceCategoryActivity
		}


		override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryVH =
			ItemGeofenceCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
			.let { CategoryVH(it) }


		override fun onBindViewHolder(holder: CategoryVH, position: Int) {
			holder.onBind(getItem(position))
		}

	}

	class CategoryVH(val binding: ItemGeofenceCategoryBinding): RecyclerView.ViewHolder(binding.root) {
		fun onBind(category: MobileGeofenceCategoryVM.Category) {
			binding.label = category.label
			// Only the home and school icons take part in the shared-element transition. Any other
			// value gets the generic icon, and its row passes no view.
			val useElement = when (category.icon) {
				"home" -> {
					binding.ivIcon.setImageResource(R.mipmap.icon_geo_list_myhome)
					true
				}
				"school" -> {
					binding.ivIcon.setImageResource(R.mipmap.icon_geo_list_myschool)
					true
				}
				else /* unsupported */ -> {
					binding.ivIcon.setImageResource(R.mipmap.icon_geo_list_newgeofence)
					false
				}
			}

			// The adapter is looked up when the tap happens, not when the row is bound.
			binding.root.setOnClickListener {
				(bindingAdapter as? CategoryAdapter)?.activity?.onClickCategory(category, if (useElement) binding.ivIcon else null)
			}
		}
	}

	class CategoryDiffCallback : DiffUtil.ItemCallback<MobileGeofenceCategoryVM.Category>() {
		override fun areItemsTheSame(oldItem: MobileGeofenceCategoryVM.Category, newItem: MobileGeofenceCategoryVM.Category): Boolean {
			// Items count as the same when their hash codes are equal. areContentsTheSame then
			// uses equals to decide whether the row needs rebinding.
			return oldItem.hashCode() == newItem.hashCode()
		}

		override fun areContentsTheSame(oldItem: MobileGeofenceCategoryVM.Category, newItem: MobileGeofenceCategoryVM.Category): Boolean {
			return oldItem == newItem
		}

	}

}
