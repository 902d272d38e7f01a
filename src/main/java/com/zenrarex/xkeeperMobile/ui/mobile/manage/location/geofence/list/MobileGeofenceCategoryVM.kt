/*
 * Builds a fixed list of three geofence categories, each pairing an icon key with a localized
 * label, and exposes it as read-only LiveData.
 */
package com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.list

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.zenrarex.xkeeperMobile.R
import com.zenrarex.xkeeperMobile.VM

class MobileGeofenceCategoryVM(application: Application) : VM(application) {
  data class Category(
    var icon: String,
    var label: String,
  )

  /**
   * Only this class writes the list; categoryItems gives observers the read-only view.
   */
  private val _categoryItems = MutableLiveData<ArrayList<Category>>()
  val categoryItems: LiveData<ArrayList<Category>>
    get() = _categoryItems

  init {
    val list = ArrayList<Category>()
    list.add(Category("home", getString(R.string.GeofenceCategoryLabelHome)))
    list.add(Category("school", getString(R.string.GeofenceCategoryLabelSchool)))
    list.add(Category("other", getString(R.string.GeofenceCategoryLabelOthers)))
    // Set with value, so this VM must be constructed on the main thread.
    _categoryItems.value = list
  }
}
