/*
 * Declares the binding for the block settings layout: it holds the confirm button, the redirect
 * URL field, the swipe-refresh container and the MobileBlockSettingsVM in mVm, and leaves setVm to
 * the implementing class. The static inflate and bind methods all resolve to
 * layout_manage_mobile_block_settings, and the forms without a component argument use the default
 * binding component.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenrarex.xkeeperMobile.R;
import com.zenrarex.xkeeperMobile.ui.mobile.manage.block.MobileBlockSettingsVM;

public abstract class LayoutManageMobileBlockSettingsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final EditText editRedirectUrl;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * mVm is set by setVm in the implementing class, which also schedules a rebind; it stays null
   * until then.
   */
  @Bindable
  protected MobileBlockSettingsVM mVm;

  protected LayoutManageMobileBlockSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnConfirm, EditText editRedirectUrl,
      SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.editRedirectUrl = editRedirectUrl;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  public abstract void setVm(@Nullable MobileBlockSettingsVM vm);

  @Nullable
  public MobileBlockSettingsVM getVm() {
    return mVm;
  }

  @NonNull
  public static LayoutManageMobileBlockSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: when true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutManageMobileBlockSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutManageMobileBlockSettingsBinding>inflateInternal(inflater, R.layout.layout_manage_mobile_block_settings, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutManageMobileBlockSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutManageMobileBlockSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the view is inflated without being attached anywhere.
    return ViewDataBinding.<LayoutManageMobileBlockSettingsBinding>inflateInternal(inflater, R.layout.layout_manage_mobile_block_settings, null, false, component);
  }

  @NonNull
  public static LayoutManageMobileBlockSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutManageMobileBlockSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast requires the view to have been inflated from this layout.
    return (LayoutManageMobileBlockSettingsBinding)bind(component, view, R.layout.layout_manage_mobile_block_settings);
  }
}
