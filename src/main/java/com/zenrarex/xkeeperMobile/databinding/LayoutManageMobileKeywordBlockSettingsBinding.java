/*
 * Declares the binding type for the keyword-block settings layout. It exposes the confirm button
 * and the refresh layout, holds the bindable KeywordBlockSettingsVM, and offers static factories
 * that inflate or bind that layout. What setVm updates on screen is decided by the subclass the
 * factories return.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenrarex.xkeeperMobile.R;
import com.zenrarex.xkeeperMobile.ui.mobile.manage.block.KeywordBlockSettingsVM;

public abstract class LayoutManageMobileKeywordBlockSettingsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Written by the subclass's setVm; getVm only returns it, and it is null until set.
   */
  @Bindable
  protected KeywordBlockSettingsVM mVm;

  /**
   * _localFieldCount is the number of observables the subclass tracks; the two views arrive
   * already resolved from the subclass's binding array.
   */
  protected LayoutManageMobileKeywordBlockSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnConfirm, SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  public abstract void setVm(@Nullable KeywordBlockSettingsVM vm);

  @Nullable
  public KeywordBlockSettingsVM getVm() {
    return mVm;
  }

  @NonNull
  public static LayoutManageMobileKeywordBlockSettingsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless the app set one through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutManageMobileKeywordBlockSettingsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the fixed layout resource and returns its binding; with
    // attachToRoot true, the inflated tree is added to root.
    return ViewDataBinding.<LayoutManageMobileKeywordBlockSettingsBinding>inflateInternal(inflater, R.layout.layout_manage_mobile_keyword_block_settings, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutManageMobileKeywordBlockSettingsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutManageMobileKeywordBlockSettingsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root view is not attached and gets no layout params from a
    // container.
    return ViewDataBinding.<LayoutManageMobileKeywordBlockSettingsBinding>inflateInternal(inflater, R.layout.layout_manage_mobile_keyword_block_settings, null, false, component);
  }

  public static LayoutManageMobileKeywordBlockSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutManageMobileKeywordBlockSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout; the cast narrows the general binding result
    // to this type.
    return (LayoutManageMobileKeywordBlockSettingsBinding)bind(component, view, R.layout.layout_manage_mobile_keyword_block_settings);
  }
}
