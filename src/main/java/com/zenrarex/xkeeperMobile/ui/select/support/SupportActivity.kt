/*
 * Builds the support screen: it fetches the FAQ list, shows up to ten questions as horizontally
 * snapping cards with a page indicator, and opens category, detail and inquiry screens.
 * FaqCallback fills faqMap and topList from the response, and the Adapter reads topList. Category
 * clicks pass the whole faqMap plus one category, so they carry data only after a successful
 * response. A Remote Config string is handed to SupportVM, and initBanner observes the result to
 * load, link and later hide a bottom banner.
 */
package com.zenrarex.xkeeperMobile.ui.select.support

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zenrarex.xk.rest.ApiException
import com.zenrarex.xk.rest.ApiInstance
import com.zenrarex.xk.rest.param.FAQItem
import com.zenrarex.xk.rest.response.FAQResponse
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.api.XKManagerApiCallback
import com.zenrarex.xkeeperMobile.databinding.ActivitySupportBinding
import com.zenrarex.xkeeperMobile.databinding.ItemQnaCardBinding
import com.takusemba.multisnaprecyclerview.OnSnapListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import retrofit2.Call

open class SupportActivity : Act(), OnSnapListener {

	companion object {
		/**
		 * Request code for the inquiry screen, matched in onActivityResult.
		 */
		const val RC_INQUIRY = 10
	}

	lateinit var binding: ActivitySupportBinding
	lateinit var vm: SupportVM

	/**
	 * Groups every FAQ item by its category; it is rebuilt on each successful response and is
	 * empty until the first one arrives.
	 */
	val faqMap = HashMap<FAQItem.Category, ArrayList<FAQItem>>()
	/**
	 * The first ten FAQ items in response order, which back the card list and the indicator count.
	 */
	val topList = ArrayList<FAQItem>()

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = DataBindingUtil.setContentView(this, R.layout.activity_support)
		binding.act = this
		binding.lifecycleOwner = this
		vm = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application)).get(SupportVM::class.java)

		setSupportActionBar(binding.toolbar)
		supportActionBar?.setDisplayHomeAsUpEnabled(true)

		initSideMenu()

		binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
		val adapter = Adapter()
		binding.recyclerView.adapter = adapter
		// Snap positions go to snapped(), which moves the indicator.
		binding.recyclerView.setOnSnapListener(this)

		requestData()

		// 하단 배너 정보 가져오기
		FirebaseRemoteConfig.getInstance().fetchAndActivate().addOnCompleteListener {
			// The listener runs whether the fetch succeeded or failed, so the last activated or
			// default value is passed on.
			val bannerInfo = FirebaseRemoteConfig.getInstance().getString("banner_info_in_support_bottom")
			vm.setBannerInfo(bannerInfo)
		}
		initBanner()
	}

	/**
	 * No-op hook that subclasses override to add a side menu.
	 */
	open fun initSideMenu() {}

	fun requestData() {
		// The loading view is dismissed in both the success and failure branches of FaqCallback.
		showLoading()
		ApiInstance.faq(this).enqueue(FaqCallback())
	}

	fun onClickCatPurchase() {
		val i = Intent(this, SupportCategoryActivity::class.java)
		// If this runs before the FAQ response, the map is empty.
		i.putExtra("EXTRA_FAQ_MAP", faqMap)
		i.putExtra("EXTRA_CATEGORY", FAQItem.Category.Purchase)
		startActivity(i)
	}

	fun onClickCatInstall() {
		val i = Intent(this, SupportCategoryActivity::class.java)
		i.putExtra("EXTRA_FAQ_MAP", faqMap)
		i.putExtra("EXTRA_CATEGORY", FAQItem.Category.Install)
		startActivity(i)
	}

	fun onClickCatPC() {
		val i = Intent(this, SupportCategoryActivity::class.java)
		i.putExtra("EXTRA_FAQ_MAP", faqMap)
		i.putExtra("EXTRA_CATEGORY", FAQItem.Category.PC)
		startActivity(i)
	}

	fun onClickCatMobile() {
		val i = Intent(this, SupportCategoryActivity::class.java)
		i.putExtra("EXTRA_FAQ_MAP", faqMap)
		i.putExtra("EXTRA_CATEGORY", FAQItem.Category.Mobile)
		startActivity(i)
	}

	fun onClickCatInfo() {
		val i = Intent(this, SupportCategoryActivity::class.java)
		i.putExtra("EXTRA_FAQ_MAP", faqMap)
		i.putExtra("EXTRA_CATEGORY", FAQItem.Category.Info)
		startActivity(i)
	}

	fun onClickCatETC() {
		val i = Intent(this, SupportCategoryActivity::class.java)
		i.putExtra("EXTRA_FAQ_MAP", faqMap)
		i.putExtra("EXTRA_CATEGORY", FAQItem.Category.ETC)
		startActivity(i)
	}

	fun onClickInquiry() {
		startActivityForResult(Intent(this, InquiryActivity::class.java), RC_INQUIRY)
	}

	/**
	 * Called by the snapping RecyclerView with the page it settled on.
	 */
	override fun snapped(position: Int) {
		binding.indicator.animatePageSelected(position)
	}

	fun onClickInquiryHistory() {
		startActivity(Intent(this, InquiryHistoryActivity::class.java))
	}

	fun onItemClick(item: FAQItem) {
		val i = Intent(this, QnADetailActivity::class.java)
		i.putExtra("EXTRA_FAQ_ITEM", item)
		startActivity(i)
	}

	inner class Adapter : RecyclerView.Adapter<Adapter.Holder>() {

		inner class Holder(val binding: ItemQnaCardBinding) : RecyclerView.ViewHolder(binding.root) {
			fun bind(item: FAQItem) {
				binding.text = item.title
				binding.root.setOnClickListener {
					// Looks up the item at the holder's current position when clicked, rather than
					// the item captured by bind.
					onItemClick(topList[adapterPosition])
				}
			}
		}

		override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
			val binding = ItemQnaCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
			return Holder(binding)
		}

		override fun getItemCount(): Int = topList.size

		override fun onBindViewHolder(holder: Holder, position: Int) {
			holder.bind(topList[position])
		}
	}

	inner class FaqCallback : XKManagerApiCallback<FAQResponse>(this@SupportActivity) {
		override fun onSuccessful(call: Call<FAQResponse>, body: FAQResponse) {
			dismissLoading()
			faqMap.clear()
			topList.clear()
			body.data?.forEach {
				// For a response of 15 items, topList keeps items 0 to 9 while faqMap receives all
				// 15.
				if (topList.size < 10) {
					topList.add(it)
				}
				// Creates and registers a category list the first time that category appears, then
				// appends to it.
				val list = faqMap[it.category] ?: ArrayList<FAQItem>().also { newList ->
					faqMap[it.category] = newList
				}
				list.add(it)
			}
			binding.recyclerView.adapter?.notifyDataSetChanged()
			// Rebuilds the dots for the new count, with the first page selected.
			binding.indicator.createIndicators(topList.size, 0)
		}

		override fun onFailure(call: Call<FAQResponse>, t: ApiException) {
			dismissLoading()
			showAlert(t.errorMessage)
		}
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		when (requestCode) {
			RC_INQUIRY -> {
				// After an inquiry returns RESULT_OK, the user is taken to their inquiry history.
				if (resultCode == RESULT_OK) {
					onClickInquiryHistory()
				}
			}
		}
	}

	private fun initBanner() {
		vm.bannerInfo.observe(this) { info ->
			binding.ivBanner.run {
				// A null info or use not true leaves the banner as it is.
				if (info?.use == true) {
					info.imgUrl?.let { url ->
						Coil.imageLoader(context).enqueue(ImageRequest.Builder(context).data(url).target(this).listener(object : ImageRequest.Listener {
							override fun onStart(request: ImageRequest) {}
							override fun onCancel(request: ImageRequest) {}
							override fun onError(request: ImageRequest, result: ErrorResult) {}
							// The banner becomes visible only after the image loads; an error
							// leaves it as it was.
							override fun onSuccess(request: ImageRequest, result: SuccessResult) {
								visibility = View.VISIBLE
								startAnimation(AnimationUtils.loadAnimation(this@SupportActivity, R.anim.anim_down_in))
							}
						}).build())
					}

					// Without a linkUrl, no click listener is set.
					info.linkUrl?.let { url ->
						setOnClickListener {
							startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
						}
					}

					// 배너 제거 대기
					lifecycleScope.launch {
						// The duration goes to delay() in milliseconds; zero or less keeps the
						// banner shown. The coroutine is tied to the activity's lifecycle, and
						// each new banner value starts another one.
						val showPeriod = info.duration
						if (showPeriod > 0) {
							delay(showPeriod)
							visibility = View.GONE
							startAnimation(AnimationUtils.loadAnimation(this@SupportActivity, R.anim.anim_down_out))
						}
					}
				}
			}
		}
	}
}
