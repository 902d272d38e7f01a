/*
 * Holds the views of the item_location_statistics_hour row: two bar containers and two text views,
 * kept as final fields for callers to fill in directly. The static inflate methods build that
 * layout through the data binding runtime and return the concrete binding for it. bind attaches to
 * a view that was already inflated from the same layout. Overloads that take no component pass
 * DataBindingUtil.getDefaultComponent(), so every path ends in inflateInternal or bind with the
 * same layout id.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrarex.xkeeperMobile.R;

public abstract class ItemLocationStatisticsHourBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBarLeftOn;

  @NonNull
  public final LinearLayout llBarRightOn;

  @NonNull
  public final TextView tvAMPM;

  @NonNull
  public final TextView tvHour;

  /**
   * Subclasses pass in the views they looked up; _localFieldCount goes to the base class, which
   * uses it to size its tracking of observable fields.
   */
  protected ItemLocationStatisticsHourBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llBarLeftOn, LinearLayout llBarRightOn, TextView tvAMPM, TextView tvHour) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBarLeftOn = llBarLeftOn;
    this.llBarRightOn = llBarRightOn;
    this.tvAMPM = tvAMPM;
    this.tvHour = tvHour;
  }

  @NonNull
  public static ItemLocationStatisticsHourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the row is added to root; when it is false root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemLocationStatisticsHourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLocationStatisticsHourBinding>inflateInternal(inflater, R.layout.item_location_statistics_hour, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLocationStatisticsHourBinding inflate(@NonNull LayoutInflater inflater) {
    // The row is inflated with no parent, so it has no parent layout params until a container adds
    // it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemLocationStatisticsHourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLocationStatisticsHourBinding>inflateInternal(inflater, R.layout.item_location_statistics_hour, null, false, component);
  }

  /**
   * The view must be the root of item_location_statistics_hour, because the cast below relies on
   * the runtime returning this layout's binding for it.
   */
  public static ItemLocationStatisticsHourBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemLocationStatisticsHourBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemLocationStatisticsHourBinding)bind(component, view, R.layout.item_location_statistics_hour);
  }
}
