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

/**
 * One legend row under the dashboard pie chart: a coloured rank mark and the app label.
 */
public abstract class LayoutTopapp5Binding extends ViewDataBinding {
  @Bindable
  protected Integer mGrade;

  @Bindable
  protected String mLabel;

  @Bindable
  protected Integer mIconResId;

  protected LayoutTopapp5Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setGrade(@Nullable Integer grade);

  @Nullable
  public Integer getGrade() {
    return mGrade;
  }

  public abstract void setLabel(@Nullable String label);

  @Nullable
  public String getLabel() {
    return mLabel;
  }

  public abstract void setIconResId(@Nullable Integer iconResId);

  @Nullable
  public Integer getIconResId() {
    return mIconResId;
  }

  @NonNull
  public static LayoutTopapp5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTopapp5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutTopapp5Binding>inflateInternal(inflater, R.layout.layout_topapp5, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTopapp5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTopapp5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutTopapp5Binding>inflateInternal(inflater, R.layout.layout_topapp5, null, false, component);
  }

  public static LayoutTopapp5Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTopapp5Binding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutTopapp5Binding)bind(component, view, R.layout.layout_topapp5);
  }
}
