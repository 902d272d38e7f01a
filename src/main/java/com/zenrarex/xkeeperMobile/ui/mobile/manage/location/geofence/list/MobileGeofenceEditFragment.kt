/*
 * Shows an edit form for one geofence, backed by a MobileGeofenceEditVM bound into the layout
 * together with this fragment. Arguments seed the view model once the view exists. Two observers
 * rebuild the formatted address text whenever the address or radius changes. The location button
 * sends the current item to MobileGeofenceLocationSettingsActivity, and an OK result with an item
 * re-initialises the view model. Save passes the view model's current item to the registered
 * listener.
 */
package com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.list

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.zenrarex.xk.rest.param.GeofenceItem
import com.zenrarex.xkeeperMobile.Frag
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.databinding.LayoutManageGeofenceEditBinding

class MobileGeofenceEditFragment : Frag() {
    interface OnEditResultListener {
        fun onEditResult(geofenceItem: GeofenceItem)
    }

    companion object {
        /**
         * A null item or icon type is left out of the bundle, so onViewCreated skips that seeding
         * step.
         */
        fun newInstance(geofenceItem: GeofenceItem? = null, iconType: String? = null): MobileGeofenceEditFragment {
            val fragment = MobileGeofenceEditFragment()
            val args = Bundle()

            geofenceItem?.let {
                args.putParcelable(EXTRA_GEOFENCE_ITEM, geofenceItem)
            }

            iconType?.let {
                args.putString(EXTRA_ICON_TYPE, iconType)
            }

            fragment.arguments = args

            return fragment
        }


        const val EXTRA_GEOFENCE_ITEM = "EXTRA_GEOFENCE_ITEM"
        const val EXTRA_ICON_TYPE     = "EXTRA_ICON_TYPE"
    }

    lateinit var binding: LayoutManageGeofenceEditBinding

    var onEditResultListener: OnEditResultListener? = null

    /**
     * Registered while the fragment is being constructed, which the result API needs before the
     * fragment starts. Only RESULT_OK with a non-null item changes the view model, so a cancelled
     * picker keeps the current edits.
     */
    val locationSettingsResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let { data ->
                val geofenceItem = data.getParcelableExtra<GeofenceItem>(EXTRA_GEOFENCE_ITEM)
                val vm = ViewModelProvider(this)[MobileGeofenceEditVM::class.java]

                geofenceItem?.let {
                    vm.initWith(geofenceItem = it)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        this.binding = LayoutManageGeofenceEditBinding.inflate(inflater, container, false)

        // The view model is created here with the application factory. Later lookups through
        // ViewModelProvider(this) get the instance already stored for this fragment.
        val vm = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(context?.applicationContext as Application))[MobileGeofenceEditVM::class.java]

        this.binding.vm = vm
        this.binding.frag = this
        this.binding.lifecycleOwner = this

        return this.binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val vm = ViewModelProvider(this)[MobileGeofenceEditVM::class.java]

        // Runs on every view creation, so the arguments are applied again each time the view is
        // rebuilt.
        arguments?.getParcelable<GeofenceItem>(EXTRA_GEOFENCE_ITEM)?.let {
            vm.initWith(geofenceItem = it)
        }

        arguments?.getString(EXTRA_ICON_TYPE)?.let {
            vm.setIcon(icon = it)
        }

        vm.address.observe(viewLifecycleOwner) {
            vm.setFormattedAddress(it.let {
                // A radius not yet set formats as 0, so address X shows as the format applied to X
                // and 0.
                val radius = vm.radius.value ?: 0

                getString(R.string.GeofenceLocationFormat, it, radius)
            })
        }

        vm.radius.observe(viewLifecycleOwner) { observedRadius ->
            vm.setFormattedAddress(vm.address.value.let {
                // Before any address exists, the default address string is shown with the new
                // radius.
                val address = it ?: getString(R.string.GeofenceEditDefaultAddress)

                getString(R.string.GeofenceLocationFormat, address, observedRadius)
            })
        }
    }

    fun onClickLocation() {
        val vm = ViewModelProvider(this)[MobileGeofenceEditVM::class.java]
        val intent = Intent(context, MobileGeofenceLocationSettingsActivity::class.java).apply {
            // The activity starts from the in-progress edits, not the original argument.
            putExtra(EXTRA_GEOFENCE_ITEM, vm.currentItem())
        }

        this.locationSettingsResultLauncher.launch(intent)
    }

    fun onClickSave() {
        val vm = ViewModelProvider(this)[MobileGeofenceEditVM::class.java]

        // With no listener set, saving does nothing.
        this.onEditResultListener?.onEditResult(vm.currentItem())
    }
}
