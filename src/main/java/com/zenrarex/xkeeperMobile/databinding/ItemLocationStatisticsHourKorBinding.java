/*
 * Abstract binding for the item_location_statistics_hour_kor row. It exposes two bar containers as
 * final fields and holds three bindable values: an hour, a meridiem string and a selected flag.
 * The setters are abstract and are implemented by the concrete binding, which stores each value
 * and may update the row's text views. The getters return whatever was last stored, which is null
 * until a setter runs. The inflate and bind overloads all resolve to the same layout id, using the
 * default component when none is given.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrarex.xkeeperMobile.R;

public abstract class ItemLocationStatisticsHourKorBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBarLeftOn;

  @NonNull
  public final LinearLayout llBarRightOn;

  /**
   * Written by the subclass setters and read by its executeBindings; Integer rather than int, so
   * it can be null.
   */
  @Bindable
  protected Integer mHour;

  @Bindable
  protected String mMeridiem;

  @Bindable
  protected Boolean mIsSelected;

  /**
   * The hour and meridiem text views are not parameters here; the concrete binding keeps them as
   * private fields of its own.
   */
  protected ItemLocationStatisticsHourKorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llBarLeftOn, LinearLayout llBarRightOn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBarLeftOn = llBarLeftOn;
    this.llBarRightOn = llBarRightOn;
  }

  /**
   * Implementations store the value; for hour and meridiem they also flag the text view that shows
   * it and schedule a rebind.
   */
  public abstract void setHour(@Nullable Integer hour);

  /**
   * Returns the stored field and never reads the text view, so it reflects the last setter call
   * even before the next rebind pass.
   */
  @Nullable
  public Integer getHour() {
    return mHour;
  }

  public abstract void setMeridiem(@Nullable String meridiem);

  @Nullable
  public String getMeridiem() {
    return mMeridiem;
  }

  public abstract void setIsSelected(@Nullable Boolean isSelected);

  @Nullable
  public Boolean getIsSelected() {
    return mIsSelected;
  }

  @NonNull
  public static ItemLocationStatisticsHourKorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemLocationStatisticsHourKorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which concrete binding the runtime builds; a false attachToRoot leaves
    // the row detached from root.
    return ViewDataBinding.<ItemLocationStatisticsHourKorBinding>inflateInternal(inflater, R.layout.item_location_statistics_hour_kor, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLocationStatisticsHourKorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemLocationStatisticsHourKorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the row is created with no parent layout params.
    return ViewDataBinding.<ItemLocationStatisticsHourKorBinding>inflateInternal(inflater, R.layout.item_location_statistics_hour_kor, null, false, component);
  }

  public static ItemLocationStatisticsHourKorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemLocationStatisticsHourKorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of item_location_statistics_hour_kor for the cast to hold.
    return (ItemLocationStatisticsHourKorBinding)bind(component, view, R.layout.item_location_statistics_hour_kor);
  }
}
