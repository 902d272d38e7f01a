/*
 * Declares the views and variables shared by the geofence list layout's binding, along with the
 * static entry points that inflate it or attach it to an existing view. The constructor sets the
 * four public view fields once. The view model and the fragment live in @Bindable fields whose
 * setters are left to the implementing class, which records them for its next bind pass. Each
 * inflate and bind overload ends in ViewDataBinding, keyed by
 * R.layout.layout_manage_geofence_list.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenrarex.xkeeperMobile.R;
import com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.list.MobileGeofenceListFragment;
import com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.list.MobileGeofenceListVM;

public abstract class LayoutManageGeofenceListBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnDelete;

  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @Bindable
  protected MobileGeofenceListVM mVm;

  @Bindable
  protected MobileGeofenceListFragment mFrag;

  /**
   * _localFieldCount tells the base class how many observable slots to allocate; the list
   * implementation passes 1.
   */
  protected LayoutManageGeofenceListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnDelete, CoordinatorLayout container, RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.container = container;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  /**
   * Implementations store vm and schedule a rebind, and null is accepted.
   */
  public abstract void setVm(@Nullable MobileGeofenceListVM vm);

  @Nullable
  public MobileGeofenceListVM getVm() {
    return mVm;
  }

  public abstract void setFrag(@Nullable MobileGeofenceListFragment frag);

  @Nullable
  public MobileGeofenceListFragment getFrag() {
    return mFrag;
  }

  @NonNull
  public static LayoutManageGeofenceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide DataBindingComponent, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutManageGeofenceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned binding's
    // root is not added to it.
    return ViewDataBinding.<LayoutManageGeofenceListBinding>inflateInternal(inflater, R.layout.layout_manage_geofence_list, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutManageGeofenceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutManageGeofenceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root has no parent layout parameters.
    return ViewDataBinding.<LayoutManageGeofenceListBinding>inflateInternal(inflater, R.layout.layout_manage_geofence_list, null, false, component);
  }

  public static LayoutManageGeofenceListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutManageGeofenceListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of a layout inflated from layout_manage_geofence_list for the cast to
    // hold.
    return (LayoutManageGeofenceListBinding)bind(component, view, R.layout.layout_manage_geofence_list);
  }
}
