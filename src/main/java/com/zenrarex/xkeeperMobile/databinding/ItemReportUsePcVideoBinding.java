/*
 * Declares the bindable row model of three nullable strings (name, count and last time) and the
 * static entry points that inflate or attach the item_report_use_pc_video layout and return its
 * binding. The fields are only read here; the abstract setters are left to the concrete subclass,
 * which records which value changed so that only that view is redrawn. The inflate and bind
 * overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads that take one.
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

public abstract class ItemReportUsePcVideoBinding extends ViewDataBinding {
  @Bindable
  protected String mCnt;

  @Bindable
  protected String mLastTime;

  @Bindable
  protected String mName;

  /**
   * The local field count is the number of observable fields the subclass tracks, and it goes
   * straight to ViewDataBinding.
   */
  protected ItemReportUsePcVideoBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public String getName() {
    return mName;
  }

  public abstract void setName(@Nullable String mName);

  @Nullable
  public String getCnt() {
    return mCnt;
  }

  public abstract void setCnt(@Nullable String mCnt);

  @Nullable
  public String getLastTime() {
    return mLastTime;
  }

  public abstract void setLastTime(@Nullable String mLastTime);

  @NonNull
  public static ItemReportUsePcVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemReportUsePcVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemReportUsePcVideoBinding>inflateInternal(inflater, R.layout.item_report_use_pc_video, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view to a
   * container itself.
   */
  @NonNull
  public static ItemReportUsePcVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemReportUsePcVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemReportUsePcVideoBinding>inflateInternal(inflater, R.layout.item_report_use_pc_video, null, false, component);
  }

  /**
   * Expects a view inflated from this layout; the binding found for it is returned cast to this
   * type.
   */
  @NonNull
  public static ItemReportUsePcVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemReportUsePcVideoBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemReportUsePcVideoBinding)bind(component, view, R.layout.item_report_use_pc_video);
  }
}
