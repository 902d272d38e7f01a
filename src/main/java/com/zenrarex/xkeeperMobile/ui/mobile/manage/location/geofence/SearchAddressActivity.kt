/*
 * Runs an address search and returns the chosen place to its caller. launch passes a start
 * position and a map-provider flag as extras. onCreate hands them to a SearchAddressFragment and
 * listens for its clicks. onItemClick then returns the place's coordinates and address under the
 * same keys and finishes.
 */
package com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.result.ActivityResultLauncher
import androidx.databinding.DataBindingUtil

import com.zenrarex.xkeeperMobile.Act
import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.databinding.ActivitySearchAddressBinding

class SearchAddressActivity : Act(),
    SearchAddressFragment.OnItemClickListener {
    companion object {
        const val EXTRA_LATITUDE = "EXTRA_LATITUDE"
        const val EXTRA_LONGITUDE = "EXTRA_LONGITUDE"
        const val EXTRA_USE_GOOGLE_MAPS = "EXTRA_USE_GOOGLE_MAPS"
        const val EXTRA_ADDRESS = "EXTRA_ADDRESS"

        /**
         * The caller gets the result through the given launcher, so it must have registered that
         * launcher beforehand.
         */
        fun launch(context: Context, lat: Double, lng: Double, useGoogleMaps: Boolean,
                   searchAddressResultLauncher: ActivityResultLauncher<Intent>) {
            val intent = Intent(context, SearchAddressActivity::class.java)
            intent.putExtra(EXTRA_LATITUDE, lat)
            intent.putExtra(EXTRA_LONGITUDE, lng)
            intent.putExtra(EXTRA_USE_GOOGLE_MAPS, useGoogleMaps)
            searchAddressResultLauncher.launch(intent)
        }
    }

    lateinit var binding: ActivitySearchAddressBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_address)
        binding.act = this
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // If an extra is missing, the value falls back to 0.0, 0.0 or false, so the search starts
        // at latitude and longitude zero.
        val lat = intent?.getDoubleExtra(EXTRA_LATITUDE, 0.0) ?: 0.0
        val lng = intent?.getDoubleExtra(EXTRA_LONGITUDE, 0.0) ?: 0.0
        val useGoogle = intent?.getBooleanExtra(EXTRA_USE_GOOGLE_MAPS, false) ?: false

        val f = SearchAddressFragment.newInstance(lat, lng, useGoogle)
        f.onItemClickListener = this

        // replace swaps out any fragment already in the container, such as one restored after
        // recreation. Only the fragment created here, with its listener set, is then shown.
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, f)
            .commit()
    }

    override fun onItemClick(item: PlaceInfo) {
        val intent = Intent()
        intent.putExtra(EXTRA_LATITUDE, item.latitude)
        intent.putExtra(EXTRA_LONGITUDE, item.longitude)
        intent.putExtra(EXTRA_ADDRESS, item.address)
        setResult(RESULT_OK, intent)
        finish()
    }
}
