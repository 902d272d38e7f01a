/*
 * Typed binding base for the layout_manage_mobile_walking layout. It exposes no views as fields
 * and carries two bindable variables: a Boolean on/off flag and a MobileManageWalkingDialog. The
 * setters are abstract, so a subclass stores the values and applies them to the layout, while the
 * getters here only return the stored fields. The static inflate and bind helpers pass the layout
 * id to ViewDataBinding to create or attach the binding.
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
import com.zenrarex.xkeeperMobile.ui.mobile.manage.MobileManageWalkingDialog;

public abstract class LayoutManageMobileWalkingBinding extends ViewDataBinding {

  /**
   * A boxed Boolean, so unlike a primitive it can be null until setIsOn is called.
   */
  @Bindable
  protected Boolean mIsOn;

  @Bindable
  protected MobileManageWalkingDialog mFrag;

  /**
   * No view references are passed, because this base class declares no view fields.
   */
  protected LayoutManageMobileWalkingBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setIsOn(Boolean isOn);

  public abstract void setFrag(MobileManageWalkingDialog frag);

  /**
   * Returns whatever the last setIsOn stored, which may be null.
   */
  public Boolean getIsOn() {
    return mIsOn;
  }

  public MobileManageWalkingDialog getFrag() {
    return mFrag;
  }

  /**
   * Uses the default binding component. attachToRoot decides whether the inflated view is added to
   * root.
   */
  @NonNull
  public static LayoutManageMobileWalkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutManageMobileWalkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<LayoutManageMobileWalkingBinding>inflateInternal(inflater, R.layout.layout_manage_mobile_walking, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static LayoutManageMobileWalkingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutManageMobileWalkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return ViewDataBinding.<LayoutManageMobileWalkingBinding>inflateInternal(inflater, R.layout.layout_manage_mobile_walking, null, false, _bindingComponent);
  }

  /**
   * Attaches to a view already inflated from the walking layout instead of inflating a new one.
   */
  public static LayoutManageMobileWalkingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutManageMobileWalkingBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    return (LayoutManageMobileWalkingBinding)bind(_bindingComponent, view, R.layout.layout_manage_mobile_walking);
  }
}
