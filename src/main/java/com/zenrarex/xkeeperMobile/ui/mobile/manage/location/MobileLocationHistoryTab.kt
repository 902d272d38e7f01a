package com.zenrarex.xkeeperMobile.ui.mobile.manage.location

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.zenrarex.xk.rest.ApiException
import com.zenrarex.xk.rest.ApiInstance
import com.zenrarex.xk.rest.param.LocationReportItem
import com.zenrarex.xk.rest.param.MobileProduct
import com.zenrarex.xk.rest.param.PCProduct
import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.Frag
import com.zenrarex.xkeeperMobile.ProductPlatform
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.api.XKManagerApiCallback
import com.zenrarex.xkeeperMobile.databinding.ItemLocationHistoryBinding
import com.zenrarex.xkeeperMobile.databinding.ItemLocationHistoryNowBinding
import com.zenrarex.xkeeperMobile.databinding.LayoutLocationMobileHistoryBinding
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Call

class MobileLocationHistoryTab : Frag()
{
    companion object
    {
        private const val EXTRA_LAST_REQUEST_LOCATION_ITEM = "EXTRA_LAST_REQUEST_LOCATION_ITEM"

        // Only lastLocationReportItem goes into the arguments Bundle. items is set on the field,
        // so a fragment recreated by the system starts with items == null and shows no history.
        fun newInstance(items: List<LocationReportItem>?,  lastLocationReportItem: LocationReportItem? = null): MobileLocationHistoryTab {
            val f = MobileLocationHistoryTab()
            f.items = items
            f.arguments = Bundle().apply {
                if (lastLocationReportItem != null) {
                    putParcelable(EXTRA_LAST_REQUEST_LOCATION_ITEM, lastLocationReportItem)
                }
            }
            return f
        }
    }


    /**
     * Any broadcast that arrives ends the pending request. The receiver first unsubscribes the
     * topic, unregisters itself and cancels the timeout. Then it hands the parsed item to the
     * activity as the newest requested location.
     */
    inner class LocationMessageReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val locationItem = LocationReportItem()
            // Missing or unparsable extras fall back to fixed defaults: -1 for product, 0.0 for
            // coordinates and accuracy, and true for domestic. toBooleanStrictOrNull accepts only
            // exactly "true" or "false".
            locationItem.product = intent?.getStringExtra("Product")?.toIntOrNull() ?: -1
            locationItem.latitude = intent?.getStringExtra("Latitude")?.toDoubleOrNull() ?: 0.0
            locationItem.longitude = intent?.getStringExtra("Longitude")?.toDoubleOrNull() ?: 0.0
            locationItem.provider = intent?.getStringExtra("Provider")
            locationItem.accuracy = intent?.getStringExtra("Accuracy")?.toDoubleOrNull() ?: 0.0
            val timeStamp = intent?.getStringExtra("TimeStamp")?.toLongOrNull() ?: 0L
            // TimeStamp is read as seconds and scaled to milliseconds, so 90 becomes 90000. A
            // missing value gives 0, which formats as the epoch. The pattern's Z adds a numeric
            // offset such as +0900.
            val isoFormatDate = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault()).format(timeStamp * 1000)
            locationItem.strCreatedAt = isoFormatDate
            locationItem.isDomestic = intent?.getStringExtra("Domestic")?.toBooleanStrictOrNull() ?: true

            // 위치조회 메시지 수신 완료
            unsubscribeLocationMessaging()


            // 최신 조회위치로 처리되게 하고, 화면 새로 갱신
            (activity as? MobileLocationActivity)?.apply {

                // 최신 조회위치 갱신
                lastRequestLocationItem = locationItem
                reloadTabLayout()   // 화면 새로 갱신
            }
        }

    }

    /**
     * A new receiver replaces this on every successful subscribe. Unsubscribing unregisters it but
     * does not null it.
     */
    var receiver: LocationMessageReceiver? = null


    lateinit var binding: LayoutLocationMobileHistoryBinding

    /**
     * @property items 과거 조회 이력
     */
    var items: List<LocationReportItem>? = null

    /**
     * @property obsLatestLocation 최신 조회 위치 (BroadCastReceiver 메시지로 직접 받아 표시하는 위치)
     */
    val obsLatestLocation: ObservableField<LocationReportItem?> = ObservableField()

    val obsIsShowHistory = ObservableField<Boolean>(false)
    val obsIsDesc = ObservableField<Boolean>(true)
    /**
     * Holds at most 24 history items, always sorted oldest first. Descending display is done by
     * index math in getItem.
     */
    val obsItems: ObservableArrayList<LocationReportItem> = ObservableArrayList()


    /**
     * 위치 요청이 진행 중인지 여부
     */
    val obsIsRequest: ObservableField<Boolean> = ObservableField(false)

    /**
     * 위치 요청 timeout 처리 job - 요청 해제 시 취소됨
     */
    var currentLocationRequestJob: Job? = null


    var googleMap: GoogleMap? = null

    // 구글맵 핀 이미지 - 0번은 최신 조회 위치, 1번부터는 조회 이력 순번
    var googleMapPinRes: IntArray = intArrayOf(
        R.mipmap.location_mypin, // 나의 위치  - 가장 최신의 조회 위치 아이템 표시
        R.mipmap.location_pin1,
        R.mipmap.location_pin2,
        R.mipmap.location_pin3,
        R.mipmap.location_pin4,
        R.mipmap.location_pin5,
        R.mipmap.location_pin6,
        R.mipmap.location_pin7,
        R.mipmap.location_pin8,
        R.mipmap.location_pin9,
        R.mipmap.location_pin10,
        R.mipmap.location_pin11,
        R.mipmap.location_pin12,
        R.mipmap.location_pin13,
        R.mipmap.location_pin14,
        R.mipmap.location_pin15,
        R.mipmap.location_pin16,
        R.mipmap.location_pin17,
        R.mipmap.location_pin18,
        R.mipmap.location_pin19,
        R.mipmap.location_pin20,
        R.mipmap.location_pin21,
        R.mipmap.location_pin22,
        R.mipmap.location_pin23,
        R.mipmap.location_pin24
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LayoutLocationMobileHistoryBinding.inflate(inflater, container, false)
        binding.frag = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter must exist before setData, whose notifyDataSetChanged goes through it.
        binding.recyclerView.adapter = Adapter()

        // 인자로 넘어온 위치 아이템은 "나의 위치" 부분에 설정 한다.
        arguments?.apply {
            // The latest item is set before setData so it gets the extra list row and the "my
            // location" pin.
            getParcelable<LocationReportItem>(EXTRA_LAST_REQUEST_LOCATION_ITEM)?.let {
                obsLatestLocation.set(it)
            }
        }


        setData()
    }

    /**
     * Leaving the screen ends any pending request. This drops the topic subscription, the receiver
     * and the timeout.
     */
    override fun onPause() {
        super.onPause()
        unsubscribeLocationMessaging()
    }

    // 위치 조회 메시지 수신 준비
    fun subscribeLocationMessaging(): Boolean {
        var isSuccess = false

        // While a request is pending this returns false. requestLocationImmediate only sends the
        // API call on true, so repeated taps never subscribe twice or send a second request.
        if (obsIsRequest.get() == true)
            return isSuccess

        (activity as? Act)?.let { act ->

            val selectedProductId = (act.applicationContext as? App)?.selectedProductId
            val selectedProductPlatform = (act.applicationContext as? App)?.selectedProductPlatform

            if (selectedProductId != null && selectedProductPlatform != null) {
                var success = false

                ((act.applicationContext as? App)?.products)?.also {
                    it.firstOrNull {
                        // A product matches when its id equals the selected id and its class
                        // agrees with the selected platform. A product that is neither
                        // MobileProduct nor PCProduct matches on id alone.
                        if (it is MobileProduct && selectedProductPlatform != ProductPlatform.Mobile)
                            return@firstOrNull false
                        if (it is PCProduct && selectedProductPlatform != ProductPlatform.PC)
                            return@firstOrNull false
                        if (it.id != selectedProductId)
                            return@firstOrNull false
                        return@firstOrNull true
                    }?.let {
                        // The topic name is built from the product id and must stay identical to
                        // the one in unsubscribeLocationMessaging.
                        FirebaseMessaging.getInstance().subscribeToTopic("from_xk_mobile_location_${it.id}")
                        receiver = LocationMessageReceiver()
                        val filter = IntentFilter().apply {
                            // Only local broadcasts with this action reach
                            // LocationMessageReceiver.
                            addAction("com.zenrarex.xkeeperMobile.android.MobileLocationActivity")
                        }
                        receiver?.let { receiver ->
                            LocalBroadcastManager.getInstance(act).registerReceiver(receiver, filter)
                        }

                        // This flag blocks re-entry and is cleared only by
                        // unsubscribeLocationMessaging.
                        obsIsRequest.set(true)

                        success = true
                    }
                } ?: run {
                    // 최신 정보 새로 받기
                    val result = Ref.BooleanRef()
                    act.launch(SubscribeLocationExceptionHandler(CoroutineExceptionHandler, act, act, this@MobileLocationHistoryTab, act, result)) {
                        subscribeToSelectedProduct(act, selectedProductPlatform, selectedProductId, this@MobileLocationHistoryTab, act, result)
                        success = result.element
                    }
                }

                isSuccess = success
            }
        }

        // The loop polls elapsedRealtime every 500 ms instead of one 60 s delay, so time spent in
        // deep sleep also counts toward the timeout. The job is not tied to the fragment
        // lifecycle. Only unsubscribeLocationMessaging cancels it.
        if (isSuccess) {
            // 1분 동안 응답이 없으면 요청을 해제한다.
            currentLocationRequestJob = CoroutineScope(Dispatchers.IO).launch {
                val startTime = SystemClock.elapsedRealtime()
                while (SystemClock.elapsedRealtime() < startTime + 60 * 1000L) { // 1분이 일단 Timeout
                    delay(500)
                }
                withContext(Dispatchers.Main) {
                }

                // 로딩화면을 내린다.
                unsubscribeLocationMessaging()
            }
        }

        return isSuccess
    }

    fun unsubscribeLocationMessaging() {
        (activity as? Act)?.let { act ->
            val selectedProductId = (act.applicationContext as? App)?.selectedProductId
            val selectedProductPlatform = (act.applicationContext as? App)?.selectedProductPlatform

            if (selectedProductId != null && selectedProductPlatform != null) {
                ((act.applicationContext as? App)?.products)?.also {
                    it.firstOrNull {
                        if (it is MobileProduct && selectedProductPlatform != ProductPlatform.Mobile)
                            return@firstOrNull false
                        if (it is PCProduct && selectedProductPlatform != ProductPlatform.PC)
                            return@firstOrNull false
                        if (it.id != selectedProductId)
                            return@firstOrNull false
                        return@firstOrNull true
                    }?.let {
                        FirebaseMessaging.getInstance().unsubscribeFromTopic("from_xk_mobile_location_${it.id}")
                        // Exceptions from unregistering are swallowed, so repeated or late calls,
                        // such as timeout after onPause, do not crash.
                        receiver?.let { receiver ->
                            try {
                                LocalBroadcastManager.getInstance(act).unregisterReceiver(receiver)
                            } catch (e: Exception) {
                                // 등록되지 않은 경우 무시
                            }
                        }
                        // Clearing the flag and cancelling the timeout lets the next subscribe
                        // start fresh. When the timeout job itself calls this, it cancels itself
                        // after its work is done.
                        obsIsRequest.set(false)
                        currentLocationRequestJob?.cancel()
                        currentLocationRequestJob = null
                    }
                } ?: run {
                    // 최신 정보 새로 받기
                    act.launch(UnsubscribeLocationExceptionHandler(CoroutineExceptionHandler, act, act, this@MobileLocationHistoryTab, act)) {
                        unsubscribeFromSelectedProduct(act, selectedProductPlatform, selectedProductId, this@MobileLocationHistoryTab, act)
                    }
                }
            }
        }
    }

    /**
     * Sorts ascending by createdAt, and items with a null createdAt sort first. The newest 24 end
     * up in obsItems.
     */
    fun setData()
    {
        // sorting
        val sortedItems = items
            ?.sortedWith(object : Comparator<LocationReportItem> {
                override fun compare(o1: LocationReportItem?, o2: LocationReportItem?): Int {
                    return compareValues(o1?.createdAt?.time, o2?.createdAt?.time)
                }
            })
        obsItems.clear()
        // When items is null the map is not redrawn, and the list shows only the latest location,
        // if any.
        sortedItems?.let {
            // 최대 24건만 표시하므로 뒤에서 24개만 잘라서 추가함
            val start = max(0, it.size - 24)
            for (i in start..it.size - 1)
                obsItems.add(it[i])

            // 맵 처리
            (childFragmentManager.findFragmentById(R.id.mapView) as? SupportMapFragment)?.getMapAsync { map ->

                context?.let {
                    // 이벤트 기록 - FBase로그, 맵로드
                    val bundle = Bundle().apply {
                        putString(FirebaseAnalytics.Param.ITEM_NAME, "Map Load")
                        putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Google Map")
                        putString(FirebaseAnalytics.Param.SCREEN_NAME, "Location History")
                        putString(FirebaseAnalytics.Param.SCREEN_CLASS, this@MobileLocationHistoryTab.javaClass.name)
                    }
                    FirebaseAnalytics.getInstance(it).logEvent("map_load", bundle)
                }

                // Clearing first keeps repeated setData calls, such as sort clicks, from stacking
                // duplicate markers.
                map.clear()

                var lastLatLng: LatLng? = null

                for (i in 0..obsItems.size - 1) {
                    val item = obsItems[i]

                    // A null item is placed at 0.0, 0.0.
                    lastLatLng = LatLng(item?.latitude ?: 0.0, item?.longitude ?: 0.0)

                    val markerOptions = MarkerOptions()
                        .position(lastLatLng)
                        .icon(BitmapDescriptorFactory.fromResource(googleMapPinRes[i + 1]))

                    val marker = map.addMarker(markerOptions)
                    marker?.showInfoWindow()
                }

                // 최신 조회 위치 추가 표시
                obsLatestLocation.get()?.let {
                    // The latest location is drawn after the history. The camera therefore centers
                    // on it when present, otherwise on the newest history item.
                    lastLatLng = LatLng(it.latitude, it.longitude)
                    val markerOptions = MarkerOptions()
                        .position(lastLatLng!!)
                        .icon(BitmapDescriptorFactory.fromResource(googleMapPinRes[0]))
                    val marker = map.addMarker(markerOptions)
                    marker?.showInfoWindow()
                }

                lastLatLng?.let {
                    // Zoom level 15 is used.
                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(it, 15f))
                }
            }
        }


        // Row count and row types both change here, so the whole list is rebound.
        binding.recyclerView.adapter?.notifyDataSetChanged()
    }

    fun onClickRequestLocation() {
        requestLocationImmediate()
    }

    fun requestLocationImmediate()
    {
        (activity as? Act)?.let { act ->

            val selectedProductId = (act.applicationContext as? App)?.selectedProductId
            val selectedProductPlatform = (act.applicationContext as? App)?.selectedProductPlatform

            if (selectedProductId != null && selectedProductPlatform != null) {
                ((act.applicationContext as? App)?.products)?.also {
                    it.firstOrNull {
                        if (it is MobileProduct && selectedProductPlatform != ProductPlatform.Mobile)
                            return@firstOrNull false
                        if (it is PCProduct && selectedProductPlatform != ProductPlatform.PC)
                            return@firstOrNull false
                        if (it.id != selectedProductId)
                            return@firstOrNull false
                        return@firstOrNull true
                    }?.let {
                        // Subscription happens before the request is sent, so the reply cannot
                        // arrive before the receiver is registered.
                        if (subscribeLocationMessaging()) {
                            ApiInstance.mobileLocationRequest(act, it.id).enqueue(RequestLocationCallback(act))
                        }
                    }
                } ?: run {
                    // 최신 정보 새로 받기
                    act.launch(ProductLoadErrorHandler(act, act, this@MobileLocationHistoryTab)) {
                        RequestLocationImmediateCoroutine(act, selectedProductPlatform, selectedProductId, this@MobileLocationHistoryTab, act).load()
                    }
                }
            }
        }
    }

    fun onClickShowHistory() {
        // A null value counts as hidden, so the first click shows the history.
        obsIsShowHistory.set(obsIsShowHistory.get() != true)
    }

    fun onClickSortDesc() {
        obsIsDesc.set(true)
        setData()
    }
    fun onClickSortAsc() {
        obsIsDesc.set(false)
        setData()
    }

    inner class Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        val dateFormat = SimpleDateFormat("MM/dd HH:mm", Locale.getDefault())

        inner class Holder(val binding: ItemLocationHistoryBinding) : RecyclerView.ViewHolder(binding.root) {
            var addressJob: Job? = null

            fun bind(item: LocationReportItem?) {

                // The label always equals obsItems index + 1, the same number as that item's map
                // pin. Example with 3 items plus latest in descending order: positions 1, 2, 3
                // show 3, 2, 1. In ascending order they show 1, 2, 3 and the latest row sits last.
                binding.number =
                if (obsIsDesc.get() == true) {
                    // 최신조회 구분이 포함되므로 숫자는 1을 빼도록 바꾼다.(1 부터 시작하도록 한다)
                    (getItemSize() - layoutPosition).toString()
                }
                else {
                    (layoutPosition + 1).toString()
                }


                binding.date = item?.createdAt?.let {
                    dateFormat.format(it)
                }
                // The placeholder is set before the lookup so a recycled row never shows another
                // row's address.
                binding.address = getString(R.string.Location_Address_Init)
                // A failed lookup is only logged, and the placeholder stays.
                addressJob = lifecycleScope.launch(CoroutineExceptionHandler { _, throwable ->
                    Log.e("ScreenPatternLock", throwable.message.toString())
                }) {
                    // getAddress runs off the main thread, and only the result is posted back.
                    val address = withContext(Dispatchers.Default) {
                        item?.getAddress(this@MobileLocationHistoryTab.activity)
                    }

                    withContext(Dispatchers.Main) {
                        binding.address = address
                    }
                }
            }
        }

        inner class NowHolder(val binding: ItemLocationHistoryNowBinding) : RecyclerView.ViewHolder(binding.root) {
            var addressJob: Job? = null

            fun bind(item: LocationReportItem?) {
                binding.date = item?.createdAt?.let {
                    dateFormat.format(it)
                }
                binding.address = getString(R.string.Location_Address_Init)
                addressJob = lifecycleScope.launch(CoroutineExceptionHandler { _, throwable ->
                    Log.e("ScreenPatternLock", throwable.message.toString())
                }) {
                    val address = withContext(Dispatchers.Default) {
                        item?.getAddress(this@MobileLocationHistoryTab.activity)
                    }

                    withContext(Dispatchers.Main) {
                        binding.address = address
                    }
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)

            return when (viewType) {
                // 1 is the latest-location row and anything else is a history row, matching
                // getType.
                1 -> {
                    val binding = ItemLocationHistoryNowBinding.inflate(inflater, parent, false)
                    NowHolder(binding)
                }
                else -> {
                    val binding = ItemLocationHistoryBinding.inflate(inflater, parent, false)
                    Holder(binding)
                }
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (holder) {
                is NowHolder -> holder.bind(getItem(position))
                is Holder -> holder.bind(getItem(position))
            }


        }

        override fun getItemViewType(position: Int): Int = getType(position)

        override fun getItemCount(): Int = getItemSize()

        override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
            super.onViewRecycled(holder)
            if (holder is Holder) {
                // Cancels the pending lookup so it cannot write into a holder already rebound to
                // another item.
                holder.addressJob?.cancel()
            } else if (holder is NowHolder) {
                holder.addressJob?.cancel()
            }
        }

    }

    /**
     * Maps a list position to an item. With the latest location and descending order, position 0
     * is the latest and position p is obsItems[n - p]. For n = 3, position 1 gives obsItems[2],
     * the newest. In ascending order the latest is the last position, n. Without a latest
     * location, descending order gives obsItems[n - 1 - p].
     */
    fun getItem(position: Int): LocationReportItem? {
        val item = obsLatestLocation.get()?.let {
            if (obsIsDesc.get() == true) {
                // 0번째를 특별히 표시하므로 1번 부터 하위 리스트를 최신것 부터 보여줌
                if (position == 0)
                    it
                else
                    obsItems[getItemSize() - (position + 1)]
            }
            else {
                // 맨 아래 표시됨
                if (position == getItemSize() -1)
                    it
                else
                    obsItems[position]
            }
        } ?: run {
            if (obsIsDesc.get() == true)
                obsItems[getItemSize() - 1 - position]
            else
                obsItems[position]
        }
        return item
    }

    /**
     * In ascending order the latest row sits at position obsItems.size, which is getItemSize() -
     * 1.
     */
    fun getType(position: Int): Int = if (obsIsDesc.get() != false) {
        if (obsLatestLocation.get() == null || position != 0) {
            2
        } else {
            1
        }
    } else {
        // 역순 + 최신 조회 위치를 맨 아래 특별하게 표시되므로 아이템을 붙여서 표시해야한다.
        if (obsLatestLocation.get() == null || position != obsItems.size)
            2
        else
            1
    }


    // 항목 + 최신 조회 위치
    fun getItemSize(): Int = obsLatestLocation.get()?.let {
        obsItems.size + 1
    } ?: obsItems.size


    /**
     * Failure shows the error and ends the request. Success does nothing because the location
     * arrives later through the topic message and local broadcast.
     */
    inner class RequestLocationCallback(context: Context) : XKManagerApiCallback<ResponseBody>(context)
    {
        override fun onFailure(call: Call<ResponseBody>, t: ApiException)
        {
            this@MobileLocationHistoryTab.showAlert(t.errorMessage)
            unsubscribeLocationMessaging()
        }

        override fun onSuccessful(call: Call<ResponseBody>, body: ResponseBody)
        {
            // 아무 동작 없음 - FCM 메시지 수신 대기
        }
    }
}
