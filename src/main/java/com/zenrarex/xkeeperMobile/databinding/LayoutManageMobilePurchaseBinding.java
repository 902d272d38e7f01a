/*
 * Declares the binding type for the purchase layout. It holds two bindable values, a nullable
 * Boolean isOn and the MobileManagePurchaseDialog, and provides static factories that inflate or
 * bind that layout. It exposes no view fields, and what the setters change on screen is decided by
 * the subclass the factories return.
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
import com.zenrarex.xkeeperMobile.ui.mobile.manage.MobileManagePurchaseDialog;

public abstract class LayoutManageMobilePurchaseBinding extends ViewDataBinding {
  /**
   * A boxed Boolean, so it can be null as well as true or false; getIsOn returns it exactly as
   * stored.
   */
  @Bindable
  protected Boolean mIsOn;

  @Bindable
  protected MobileManagePurchaseDialog mFrag;

  protected LayoutManageMobilePurchaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass supplies both setters; the getters below only return the stored fields, which are
   * null until set.
   */
  public abstract void setIsOn(@Nullable Boolean isOn);

  @Nullable
  public Boolean getIsOn() {
    return mIsOn;
  }

  public abstract void setFrag(@Nullable MobileManagePurchaseDialog Frag);

  @Nullable
  public MobileManagePurchaseDialog getFrag() {
    return mFrag;
  }

  @NonNull
  public static LayoutManageMobilePurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless the app registered one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutManageMobilePurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal loads layout_manage_mobile_purchase and returns its binding; with
    // attachToRoot true, the tree is added to root.
    return ViewDataBinding.<LayoutManageMobilePurchaseBinding>inflateInternal(inflater, R.layout.layout_manage_mobile_purchase, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutManageMobilePurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutManageMobilePurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view is neither attached nor given a container's layout
    // params.
    return ViewDataBinding.<LayoutManageMobilePurchaseBinding>inflateInternal(inflater, R.layout.layout_manage_mobile_purchase, null, false, component);
  }

  public static LayoutManageMobilePurchaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutManageMobilePurchaseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout; the cast narrows the general binding result
    // to this type.
    return (LayoutManageMobilePurchaseBinding)bind(component, view, R.layout.layout_manage_mobile_purchase);
  }
}
