/*
 * Shows a product's geofences in a swipe-to-refresh list backed by MobileGeofenceListVM, and opens
 * other activities to add, edit or view them all. The product id comes from the arguments set by
 * newInstance; onRefresh, deleteItem and the edit-result callback start a request only when that
 * id is above zero, turning the refresh indicator on first. The view model's geofenceList LiveData
 * drives the adapter: each emission is copied, submitted and followed by a scroll to the top.
 * While the indicator is on, add, show-all, item click and delete return early. Rows may start an
 * address lookup, which the adapter cancels when the row is recycled.
 */
package com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.list

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zenrarex.xk.rest.param.GeofenceItem
import com.zenrarex.xkeeperMobile.App
import com.zenrarex.xkeeperMobile.Frag
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.databinding.ItemGeofenceListBinding
import com.zenrarex.xkeeperMobile.databinding.LayoutManageGeofenceListBinding
import com.zenrarex.xkeeperMobile.model.GeofenceModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MobileGeofenceListFragment : Frag(), SwipeRefreshLayout.OnRefreshListener {

    lateinit var binding : LayoutManageGeofenceListBinding

    class GeofenceModelDiffCallback : DiffUtil.ItemCallback<GeofenceModel>() {
        // 두 아이템이 같은 항목인지 해시코드로 비교한다.
        override fun areItemsTheSame(oldItem: GeofenceModel, newItem: GeofenceModel): Boolean {
            // Identity is decided by hash code alone, so two models with equal hashes count as the
            // same row and are then compared with equals in areContentsTheSame.
            return oldItem.hashCode() == newItem.hashCode()
        }

        // areItemsTheSame()에서 true일 때만 호출된다. 두 아이템의 내용이 모두 같은지 아닌지 알려준다.
        override fun areContentsTheSame(oldItem: GeofenceModel, newItem: GeofenceModel): Boolean {
            return oldItem == newItem
        }
    }

    interface OnGeofenceModelClickListener {
        fun onItemClick(model : GeofenceModel, sharedIconElement : ImageView?)
        fun onItemDelete(model : GeofenceModel)
    }

    /**
     * The owner is looked up from the RecyclerView's view tree; when it is null no view model is
     * found and no address lookup starts.
     */
    class GeofenceModelViewHolder(
        val binding : ItemGeofenceListBinding,
        private val viewModelStoreOwner : ViewModelStoreOwner?
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Kept so onViewRecycled can cancel the lookup once this holder leaves the list.
         */
        var requestAddressJob: Job? = null

        fun bind(model: GeofenceModel) {

            val context = itemView.context

            binding.model = model

            // Only the "home" and "school" icons set this to true, so only those rows pass their
            // icon as a shared element to the edit screen.
            var hasSharedElement             = false
            when (model.geofenceItem.icon) {
                "home" -> {
                    hasSharedElement = true
                    binding.ivIcon.setImageResource(R.mipmap.icon_geo_list_myhome)
                }
                "school" -> {
                    hasSharedElement = true
                    binding.ivIcon.setImageResource(R.mipmap.icon_geo_list_myschool)
                }
                else -> {
                    binding.ivIcon.setImageResource(R.mipmap.icon_geo_list_mygeofence)
                }
            }

            val vm = viewModelStoreOwner?.let { ViewModelProvider(it).get(MobileGeofenceListVM::class.java) }

            // 주소가 있으면 주소를 표시, 없으면 초기 문구를 표시하고, 주소 변환 요청
            val address = model.geofenceItem.address
            // With no stored address the row shows the placeholder text and asks the view model to
            // resolve it; the handler and block receive this holder.
            if (address == null) {
                binding.address = context.getString(R.string.Location_Address_Init)

                requestAddressJob = vm?.launch(requestAddressHandler(vm, this), block = requestAddressBlock(model, this))
            }
            else {
                binding.address = address
            }

            // bindingAdapter is null when the holder is not bound to an adapter, and the safe cast
            // then leaves the click listeners doing nothing.
            val adapter = bindingAdapter as? GeofenceModelListAdapter

            binding.root.setOnClickListener {
                adapter?.onModelClickListener?.onItemClick(model, if(hasSharedElement) binding.ivIcon else null)
            }

            binding.btnDelete.setOnClickListener {
                adapter?.onModelClickListener?.onItemDelete(model)
            }
        }
    }

    class GeofenceModelListAdapter : ListAdapter<GeofenceModel, GeofenceModelViewHolder>(GeofenceModelDiffCallback()) {

        var onModelClickListener : OnGeofenceModelClickListener? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GeofenceModelViewHolder {
            val binding          = ItemGeofenceListBinding.inflate(LayoutInflater.from(parent.context), parent, false).also {

                // Gives the row binding the lifecycle owner found on the parent's view tree, so
                // its data-binding expressions can observe LiveData.
                it.lifecycleOwner = ViewTreeLifecycleOwner.get(parent)

            }

            return GeofenceModelViewHolder(binding, ViewTreeViewModelStoreOwner.get(parent))
        }

        override fun onBindViewHolder(holder: GeofenceModelViewHolder, position: Int) {
            val model = getItem(position)

            holder.bind(model)
        }

        // recyclerview에 더 이상 배치되지 않는 뷰홀더의 주소 요청을 취소한다.
        override fun onViewRecycled(holder: GeofenceModelViewHolder) {
            super.onViewRecycled(holder)

            holder.requestAddressJob?.cancel()
            holder.requestAddressJob = null
        }
    }

    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the fragment is created. A RESULT_OK result whose data carries the list replaces the view
     * model's list; any other result changes nothing.
     */
    val showAllLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->

            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.let { data ->
                    data.getParcelableArrayListExtra<GeofenceModel>("EXTRA_GEOFENCE_LIST")?.let { geotences ->
                        // 전체화면에서 돌아오면 받은 목록으로 다시 표시한다.
                        ViewModelProvider(this).get(MobileGeofenceListVM::class.java).initGeofenceList(geotences)
                    }
                }
            }
        }

    private val geofenceEditLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val intent = result.data
                // A missing extra falls back to a new GeofenceItem, which then goes through the
                // same add-or-update path.
                val geofenceItem = intent?.getParcelableExtra<GeofenceItem>("EXTRA_GEOFENCE_ITEM") ?: GeofenceItem()

                // Bundle.getInt returns 0 for an absent key, so a missing product id fails the
                // check below and sends no request.
                arguments?.getInt(EXTRA_PRODUCT_ID)?.let { productId ->
                    if (productId > 0) {
                        binding.swipeRefreshLayout.isRefreshing = true

                        // Both the update and add requests send the item with enable forced to
                        // true.
                        geofenceItem.enable = true

                        // A null id becomes -1 and is treated as new: id 5 goes to update, id null
                        // or -3 goes to add.
                        if ((geofenceItem.id ?: -1L) >= 0L) {

                            val vm = ViewModelProvider(this).get(MobileGeofenceListVM::class.java)

                            vm.launch(
                                requestUpdateGeofenceItemHandler(vm, this),
                                block = requestUpdateGeofenceItemBlock(vm.getApplication<App>(), productId, geofenceItem, vm, this)
                            )
                        } else {
                            ViewModelProvider(this).get(MobileGeofenceListVM::class.java).also { vm ->
                                vm.launch(
                                    requestAddGeofenceItemHandler(vm, this),
                                    block = requestAddGeofenceItemBlock(vm.getApplication<App>(), productId, geofenceItem, vm, this)
                                )
                            }
                        }
                    }
                }
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflate the layout for this fragment
        binding          = LayoutManageGeofenceListBinding.inflate(inflater, container, false)
        // Uses AndroidViewModelFactory with the application; the !! throws if the fragment is not
        // attached to an activity.
        binding.vm       = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(activity?.application!!)
        )[MobileGeofenceListVM::class.java]
        binding.lifecycleOwner = this
        binding.frag     = this

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adapter = GeofenceModelListAdapter()

        adapter.onModelClickListener = object : OnGeofenceModelClickListener {
            override fun onItemClick(model: GeofenceModel, sharedIconElement: ImageView?) {
                this@MobileGeofenceListFragment.onItemClick(model.geofenceItem, sharedIconElement)
            }

            override fun onItemDelete(model: GeofenceModel) {

                this@MobileGeofenceListFragment.onItemDelete(model.geofenceItem)
            }
        }

        binding.recyclerView.adapter = adapter

        // The list is copied so ListAdapter receives a new instance each time; a null value
        // submits an empty list.
        binding.vm?.geofenceList?.observe(viewLifecycleOwner) { geofences ->

            adapter.submitList(geofences?.toList() ?: listOf())

            binding.recyclerView.run {
                // The 100 ms delay lets the asynchronously computed diff apply before scrolling to
                // the first row.
                postDelayed({
                    smoothScrollToPosition(0)
                }, 100)
            }
        }

        // 생성 초기에 호출한다.
        onRefresh()
    }

    // 사용자가 끌어내렸을 때가 아니라, 목록 요청을 보내는 시점부터 인터랙션을 차단하기 위함...뿐이다.
    override fun onRefresh() {

        // Also called once from onViewCreated, so the list loads as soon as the view exists.
        // Without a positive product id the indicator is not turned on and nothing is requested.
        arguments?.getInt(EXTRA_PRODUCT_ID)?.let { productId ->

            if (productId > 0) {
                binding.swipeRefreshLayout.isRefreshing = true

                binding.vm?.let { vm ->

                    vm.getApplication<App>().also { app ->
                        vm.launch(
                            requestGeofenceListHandler(vm, this),
                            block = requestGeofenceListBlock(app, productId, vm, this)
                        )
                    }
                }
            }
        }
    }

    fun onClickDelete() {

        // The button's selected state is the toggle: false becomes true and delete mode is
        // enabled, true becomes false and it is disabled.
        binding.btnDelete.isSelected = !binding.btnDelete.isSelected

        binding.vm?.enableDelete(binding.btnDelete.isSelected)
    }

    fun onClickAdd() {

        // Ignored while a request is pending, as indicated by the refresh indicator.
        if (binding.swipeRefreshLayout.isRefreshing) return

        val intent = Intent(context, MobileGeofenceCategoryActivity::class.java)

        // The result returns through geofenceEditLauncher, which adds the returned item because it
        // comes from the category screen.
        geofenceEditLauncher.launch(intent)
    }

    fun onClickShowAll() {

        if (binding.swipeRefreshLayout.isRefreshing) return

        val intent = Intent(context, MobileGeofenceShowAllActivity::class.java)

        // Returns the view model already stored for this fragment in onCreateView, so the current
        // list and domestic flag are passed along; either extra is omitted when its value is null.
        ViewModelProvider(this).get(MobileGeofenceListVM::class.java).also {
            it.geofenceList.value?.let { geofences ->
                intent.putParcelableArrayListExtra("EXTRA_GEOFENCE_LIST", ArrayList(geofences.toList()))
            }
            it.isDomestic.value?.let { isDomestic->
                intent.putExtra("EXTRA_IS_DOMESTIC", isDomestic)
            }
        }

        // The show-all screen may return an edited list, which showAllLauncher loads back into the
        // view model.
        showAllLauncher.launch(intent)
    }

    // 아이콘 이미지뷰가 있으면 공유엘리먼트, 없으면 즉시실행 처리한다.
    fun onItemClick(geofenceItem: GeofenceItem, sharedIconElement: ImageView?) {

        if (binding.swipeRefreshLayout.isRefreshing) return

        val intent = Intent(context, MobileGeofenceEditActivity::class.java)

        intent.putExtra("EXTRA_GEOFENCE_ITEM", geofenceItem)

        // The icon's own transitionName is used as the shared element name, so the edit screen
        // needs a view with the same name for the animation to match.
        if (sharedIconElement != null) {
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                requireActivity(), sharedIconElement, sharedIconElement.transitionName
            )

            geofenceEditLauncher.launch(intent, options)
        }
        else {
            geofenceEditLauncher.launch(intent)
        }
    }

    fun onItemDelete(geofenceItem: GeofenceItem) {

        if (binding.swipeRefreshLayout.isRefreshing) return

        // 메시지가 나가고 난 후, 콜백에서 처리 결과에 따라 나머지 동작을 실행한다.
        showConfirm(R.string.Setting_Block_Delete_Message) {
            // Only a confirmed answer deletes; cancelling leaves the list and indicator untouched.
            if (it) {
                deleteItem(geofenceItem)
            }
        }
    }

    /**
     * Called only after confirmation; the indicator is turned on before the delete request so
     * further actions are blocked until the request completes.
     */
    fun deleteItem(geofenceItem: GeofenceItem) {
        arguments?.getInt(EXTRA_PRODUCT_ID)?.let { productId ->

            if (productId > 0) {
                binding.swipeRefreshLayout.isRefreshing = true

                ViewModelProvider(this).get(MobileGeofenceListVM::class.java).also { vm ->
                    vm.launch(
                        requestDeleteGeofenceItemHandler(vm, this),
                        block = requestDeleteGeofenceItemBlock(vm.getApplication<App>(), productId, geofenceItem, vm, this)
                    )
                }
            }
        }
    }

    companion object {

        /**
         * Argument key for the product id; the same key is read in onRefresh, deleteItem and the
         * edit-result callback.
         */
        const val EXTRA_PRODUCT_ID = "EXTRA_PRODUCT_ID"

        /**
         * Creates the fragment with the product id stored in its arguments, which is the only way
         * shown here to supply that id.
         */
        fun newInstance(productId: Int) =
            MobileGeofenceListFragment().apply {
                arguments = Bundle().apply {
                    putInt(EXTRA_PRODUCT_ID, productId)
                }
            }
    }
}
