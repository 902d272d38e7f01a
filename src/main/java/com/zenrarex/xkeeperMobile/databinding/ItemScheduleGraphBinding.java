/*
 * Declares the bindable state for the item_schedule_graph layout: six nullable Boolean slots,
 * time10 through time60. Getters are defined here, while the abstract setters are implemented by
 * the concrete subclass to schedule a rebind. Static inflate and bind overloads create or attach
 * the layout and hand back the binding; the overloads without a component pass DataBindingUtil's
 * default component on. A null slot is allowed, and the subclass treats it as false.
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

public abstract class ItemScheduleGraphBinding extends ViewDataBinding {
  /**
   * These are boxed Boolean values rather than boolean so that a slot can be left unset as null.
   */
  @Bindable
  protected Boolean mTime10;

  @Bindable
  protected Boolean mTime20;

  @Bindable
  protected Boolean mTime30;

  @Bindable
  protected Boolean mTime40;

  @Bindable
  protected Boolean mTime50;

  @Bindable
  protected Boolean mTime60;

  /**
   * The subclass passes 0 local fields, since none of the six values is an observable object it
   * must watch.
   */
  protected ItemScheduleGraphBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public Boolean getTime10() {
    return mTime10;
  }

  public abstract void setTime10(@Nullable Boolean mTime10);

  @Nullable
  public Boolean getTime20() {
    return mTime20;
  }

  public abstract void setTime20(@Nullable Boolean mTime20);

  @Nullable
  public Boolean getTime30() {
    return mTime30;
  }

  public abstract void setTime30(@Nullable Boolean mTime30);

  @Nullable
  public Boolean getTime40() {
    return mTime40;
  }

  public abstract void setTime40(@Nullable Boolean mTime40);

  @Nullable
  public Boolean getTime50() {
    return mTime50;
  }

  public abstract void setTime50(@Nullable Boolean mTime50);

  @Nullable
  public Boolean getTime60() {
    return mTime60;
  }

  public abstract void setTime60(@Nullable Boolean mTime60);

  /**
   * With attachToParent false, parent only supplies layout parameters, and the caller adds the
   * root view later.
   */
  @NonNull
  public static ItemScheduleGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemScheduleGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemScheduleGraphBinding>inflateInternal(inflater, R.layout.item_schedule_graph, parent, attachToParent, component);
  }

  @NonNull
  public static ItemScheduleGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemScheduleGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemScheduleGraphBinding>inflateInternal(inflater, R.layout.item_schedule_graph, null, false, component);
  }

  /**
   * Uses the default component; bind works on a view already inflated from item_schedule_graph.
   */
  @NonNull
  public static ItemScheduleGraphBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemScheduleGraphBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemScheduleGraphBinding)bind(component, view, R.layout.item_schedule_graph);
  }
}
