/*
 * Declares the bindable model for the item_search_address layout: three nullable strings (name,
 * category and address). They are read through getters and set through abstract setters that a
 * concrete subclass implements to refresh the views. Static inflate and bind overloads create or
 * attach the layout and return it typed as this class. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated ones.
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

import com.zenrarex.xkeeperMobile.R;

public abstract class ItemSearchAddressBinding extends ViewDataBinding {
  @Bindable
  protected String mAddress;

  @Bindable
  protected String mCategory;

  @Bindable
  protected String mName;

  /**
   * Subclasses pass how many observable fields they watch, and the count goes straight to
   * ViewDataBinding.
   */
  protected ItemSearchAddressBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public String getCategory() {
    return mCategory;
  }

  public abstract void setCategory(@Nullable String mCategory);

  @Nullable
  public String getName() {
    return mName;
  }

  public abstract void setName(@Nullable String mName);

  @Nullable
  public String getAddress() {
    return mAddress;
  }

  public abstract void setAddress(@Nullable String mAddress);

  @NonNull
  public static ItemSearchAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSearchAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchAddressBinding>inflateInternal(inflater, R.layout.item_search_address, parent, attachToParent, component);
  }

  /**
   * Inflates detached with no parent, so the caller must add the root view to a container.
   */
  @NonNull
  public static ItemSearchAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSearchAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSearchAddressBinding>inflateInternal(inflater, R.layout.item_search_address, null, false, component);
  }

  @NonNull
  public static ItemSearchAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the binding found for the view to this type; the view should come from
   * item_search_address.
   */
  @Deprecated
  @NonNull
  public static ItemSearchAddressBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemSearchAddressBinding)bind(component, view, R.layout.item_search_address);
  }
}
