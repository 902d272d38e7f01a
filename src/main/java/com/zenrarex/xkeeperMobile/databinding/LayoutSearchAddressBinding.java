/*
 * Declares typed fields for the address-search views and two bindable variables, a SearchAddressVM
 * and a SearchAddressFragment, and leaves their setters to a subclass. The static inflate
 * overloads create the views from layout_search_address and return their binding. bind attaches a
 * binding to views already inflated from that layout. The overloads without a component argument
 * pass the default binding component.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zenrarex.xkeeperMobile.R;
import com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.SearchAddressFragment;
import com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.SearchAddressVM;

public abstract class LayoutSearchAddressBinding extends ViewDataBinding {
  @NonNull
  public final TextInputLayout editLabel;

  @NonNull
  public final TextInputEditText editQuery;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @Bindable
  protected SearchAddressVM mVm;

  @Bindable
  protected SearchAddressFragment mFrag;

  /**
   * Stores the views that the subclass picks out of its mapped bindings array; _localFieldCount is
   * how many observable fields the subclass tracks.
   */
  protected LayoutSearchAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputLayout editLabel, TextInputEditText editQuery, RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editLabel = editLabel;
    this.editQuery = editQuery;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind; getVm then returns it, or
   * null before any call.
   */
  public abstract void setVm(@Nullable SearchAddressVM vm);

  @Nullable
  public SearchAddressVM getVm() {
    return mVm;
  }

  public abstract void setFrag(@Nullable SearchAddressFragment frag);

  @Nullable
  public SearchAddressFragment getFrag() {
    return mFrag;
  }

  @NonNull
  public static LayoutSearchAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSearchAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned root view itself.
    return ViewDataBinding.<LayoutSearchAddressBinding>inflateInternal(inflater, R.layout.layout_search_address, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSearchAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSearchAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no parent-derived layout parameters until it
    // is added somewhere.
    return ViewDataBinding.<LayoutSearchAddressBinding>inflateInternal(inflater, R.layout.layout_search_address, null, false, component);
  }

  public static LayoutSearchAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSearchAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated layout_search_address.
    return (LayoutSearchAddressBinding)bind(component, view, R.layout.layout_search_address);
  }
}
