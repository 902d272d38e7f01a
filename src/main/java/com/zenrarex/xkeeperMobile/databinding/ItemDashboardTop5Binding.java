/*
 * Exposes the five TextViews of item_dashboard_top5 as typed fields: count, label, number, rate
 * and used time. It also holds a bindable MobileMainVM.AppReportItem whose values layout
 * expressions can show. A row is built either with an inflate overload, which creates the tree
 * from the layout resource, or with bind on a view already inflated from it. Either path returns
 * the concrete subclass, whose setItem decides how an item change reaches the text views.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrarex.xkeeperMobile.R;
import com.zenrarex.xkeeperMobile.ui.mobile.MobileMainVM;

public abstract class ItemDashboardTop5Binding extends ViewDataBinding {
  @NonNull
  public final TextView tvTopApp5Count;

  @NonNull
  public final TextView tvTopApp5Label;

  @NonNull
  public final TextView tvTopApp5No;

  @NonNull
  public final TextView tvTopApp5Rate;

  @NonNull
  public final TextView tvTopApp5UsedTime;

  /**
   * Backing field for the bindable item. Only the subclass's setItem writes it, and getItem
   * returns it unchanged, null until first set.
   */
  @Bindable
  protected MobileMainVM.AppReportItem mItem;

  protected ItemDashboardTop5Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTopApp5Count, TextView tvTopApp5Label, TextView tvTopApp5No,
      TextView tvTopApp5Rate, TextView tvTopApp5UsedTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTopApp5Count = tvTopApp5Count;
    this.tvTopApp5Label = tvTopApp5Label;
    this.tvTopApp5No = tvTopApp5No;
    this.tvTopApp5Rate = tvTopApp5Rate;
    this.tvTopApp5UsedTime = tvTopApp5UsedTime;
  }

  public abstract void setItem(@Nullable MobileMainVM.AppReportItem item);

  @Nullable
  public MobileMainVM.AppReportItem getItem() {
    return mItem;
  }

  /**
   * For list rows, passing the parent with attachToParent false lets the inflater apply layout
   * params suited to that parent without adding the row, leaving insertion to the list container.
   */
  @NonNull
  public static ItemDashboardTop5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component variant. The overloads without one pass DataBindingUtil's default component
   * and end in inflateInternal with item_dashboard_top5.
   */
  @NonNull
  @Deprecated
  public static ItemDashboardTop5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemDashboardTop5Binding>inflateInternal(inflater, R.layout.item_dashboard_top5, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent, so the root gets no parent-specific layout params and the caller must
   * attach it.
   */
  @NonNull
  public static ItemDashboardTop5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDashboardTop5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDashboardTop5Binding>inflateInternal(inflater, R.layout.item_dashboard_top5, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_dashboard_top5, for example when a row is reused, and
   * casts the result to this type.
   */
  public static ItemDashboardTop5Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDashboardTop5Binding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDashboardTop5Binding)bind(component, view, R.layout.item_dashboard_top5);
  }
}
