/*
 * Binding contract for the item_policy_log layout, carrying three bindable strings: date, title
 * and message. The class exposes no view fields, so the concrete binding writes the strings into
 * its own private text views. The static factories inflate R.layout.item_policy_log or wrap a view
 * that is already inflated, using DataBindingUtil's default component unless one is passed.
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

public abstract class ItemPolicyLogBinding extends ViewDataBinding {
  @Bindable
  protected String mDate;

  @Bindable
  protected String mTitle;

  @Bindable
  protected String mMessage;

  /**
   * Receives no view references, because none of the layout's views are exposed to callers.
   */
  protected ItemPolicyLogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setDate(@Nullable String date);

  @Nullable
  public String getDate() {
    return mDate;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setMessage(@Nullable String message);

  @Nullable
  public String getMessage() {
    return mMessage;
  }

  @NonNull
  public static ItemPolicyLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPolicyLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new view is added to root; with false, root only provides
    // layout params.
    return ViewDataBinding.<ItemPolicyLogBinding>inflateInternal(inflater, R.layout.item_policy_log, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPolicyLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPolicyLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the returned root is detached.
    return ViewDataBinding.<ItemPolicyLogBinding>inflateInternal(inflater, R.layout.item_policy_log, null, false, component);
  }

  public static ItemPolicyLogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPolicyLogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated item_policy_log layout.
    return (ItemPolicyLogBinding)bind(component, view, R.layout.item_policy_log);
  }
}
