/*
 * Binding type for the layout_manage_internet_time_table layout. It holds btnDelete,
 * coordinatorLayout, recyclerView and swipeRefreshLayout as final fields, along with two bindable
 * variables: vm, a PCInternetTableVM, and frag, a PCInternetTableTab. Each static inflate or bind
 * method resolves to ViewDataBinding.inflateInternal or bind with this layout's resource id, and
 * the shorter overloads pass DataBindingUtil.getDefaultComponent(). Storing vm and frag is left to
 * a subclass through the abstract setters, while the getters simply return the stored values.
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
import com.zenrarex.xkeeperMobile.ui.pc.manage.internet.PCInternetTableTab;
import com.zenrarex.xkeeperMobile.ui.pc.manage.internet.PCInternetTableVM;

public abstract class LayoutManageInternetTimeTableBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnDelete;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Null until setVm runs; getVm returns this field as stored.
   */
  @Bindable
  protected PCInternetTableVM mVm;

  @Bindable
  protected PCInternetTableTab mFrag;

  /**
   * Views arrive already located, so the constructor only keeps the references; _localFieldCount
   * goes to the base class as the number of observable slots a subclass tracks.
   */
  protected LayoutManageInternetTimeTableBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnDelete, CoordinatorLayout coordinatorLayout,
      RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.coordinatorLayout = coordinatorLayout;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  /**
   * The implementing subclass is responsible for storing the value and scheduling a rebind.
   */
  public abstract void setVm(@Nullable PCInternetTableVM vm);

  @Nullable
  public PCInternetTableVM getVm() {
    return mVm;
  }

  public abstract void setFrag(@Nullable PCInternetTableTab frag);

  @Nullable
  public PCInternetTableTab getFrag() {
    return mFrag;
  }

  @NonNull
  public static LayoutManageInternetTimeTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater semantics: when true, the inflated view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutManageInternetTimeTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutManageInternetTimeTableBinding>inflateInternal(inflater, R.layout.layout_manage_internet_time_table, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutManageInternetTimeTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutManageInternetTimeTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false yields a detached hierarchy for the caller to place.
    return ViewDataBinding.<LayoutManageInternetTimeTableBinding>inflateInternal(inflater, R.layout.layout_manage_internet_time_table, null, false, component);
  }

  @NonNull
  public static LayoutManageInternetTimeTableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutManageInternetTimeTableBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of a layout_manage_internet_time_table inflation.
    return (LayoutManageInternetTimeTableBinding)bind(component, view, R.layout.layout_manage_internet_time_table);
  }
}
