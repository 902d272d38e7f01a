/*
 * Base binding for the block-settings layout. It holds the redirect-URL field, the swipe-refresh
 * container and the bound PCBlockSettingsTab, and offers static inflate and bind entry points.
 * Each entry point ends in a library call tied to layout_manage_pc_block_settings, and overloads
 * without a component pass DataBindingUtil.getDefaultComponent(). setFrag is abstract, so the
 * subclass decides how setting the tab marks views for rebinding.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenrarex.xkeeperMobile.R;
import com.zenrarex.xkeeperMobile.ui.pc.manage.block.PCBlockSettingsTab;

@SuppressLint("UnknownNullness")
public abstract class LayoutManagePcBlockSettingsBinding extends ViewDataBinding {
  @NonNull
  public final EditText editRedirectUrl;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @Bindable
  protected PCBlockSettingsTab mFrag;

  protected LayoutManagePcBlockSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editRedirectUrl, SwipeRefreshLayout swipeRefreshLayout) {
    // _localFieldCount tells the base class how many observable slots to reserve for
    // updateRegistration.
    super(_bindingComponent, _root, _localFieldCount);
    this.editRedirectUrl = editRedirectUrl;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  public abstract void setFrag(@Nullable PCBlockSettingsTab frag);

  @Nullable
  public PCBlockSettingsTab getFrag() {
    return mFrag;
  }

  @NonNull
  public static LayoutManagePcBlockSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutManagePcBlockSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutManagePcBlockSettingsBinding>inflateInternal(inflater, R.layout.layout_manage_pc_block_settings, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutManagePcBlockSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutManagePcBlockSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the view is created unattached.
    return ViewDataBinding.<LayoutManagePcBlockSettingsBinding>inflateInternal(inflater, R.layout.layout_manage_pc_block_settings, null, false, component);
  }

  public static LayoutManagePcBlockSettingsBinding bind(@NonNull View view) {
    // The view passed in must have been inflated from layout_manage_pc_block_settings.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutManagePcBlockSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutManagePcBlockSettingsBinding)bind(component, view, R.layout.layout_manage_pc_block_settings);
  }
}
