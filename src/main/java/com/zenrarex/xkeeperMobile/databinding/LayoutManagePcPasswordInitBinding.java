/*
 * Declares the typed handle for the PC password-init layout: two bindable fields, isOn and frag,
 * with getters and abstract setters, plus static factories. Each inflate or bind overload that
 * takes no component fills in DataBindingUtil.getDefaultComponent() and passes control to the
 * overload that takes one. That overload calls inflateInternal or ViewDataBinding.bind with this
 * layout's id. The concrete subclass supplies the setters and decides which field changes cause a
 * rebind.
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
import com.zenrarex.xkeeperMobile.ui.pc.manage.PCInitPasswordDialog;

public abstract class LayoutManagePcPasswordInitBinding extends ViewDataBinding {
  /**
   * Held for the layout's isOn variable and read back through getIsOn; it stays null until a
   * caller sets it.
   */
  @Bindable
  protected Boolean mIsOn;

  /**
   * Target of the layout's click handlers; in the subclass a null value makes clicks do nothing.
   */
  @Bindable
  protected PCInitPasswordDialog mFrag;

  protected LayoutManagePcPasswordInitBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract so that the subclass chooses whether an assignment schedules a rebind.
   */
  public abstract void setIsOn(@Nullable Boolean isOn);

  public Boolean getIsOn() {
    return mIsOn;
  }

  public abstract void setFrag(@Nullable PCInitPasswordDialog frag);

  public PCInitPasswordDialog getFrag() {
    return mFrag;
  }

  @NonNull
  public static LayoutManagePcPasswordInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_manage_pc_password_init, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutManagePcPasswordInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutManagePcPasswordInitBinding>inflateInternal(inflater, R.layout.layout_manage_pc_password_init, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a hierarchy itself.
   */
  @NonNull
  public static LayoutManagePcPasswordInitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_manage_pc_password_init, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutManagePcPasswordInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutManagePcPasswordInitBinding>inflateInternal(inflater, R.layout.layout_manage_pc_password_init, null, false, component);
  }

  /**
   * Expects a view whose hierarchy was inflated from layout_manage_pc_password_init, for example
   * one obtained without this class's inflate methods.
   */
  public static LayoutManagePcPasswordInitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LayoutManagePcPasswordInitBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutManagePcPasswordInitBinding)bind(component, view, R.layout.layout_manage_pc_password_init);
  }
}
