package com.zenrarex.xkeeperMobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrarex.xkeeperMobile.R;
import com.zenrarex.xkeeperMobile.model.TimeTableModel;

/**
 * One schedule row: title, coloured weekdays, "HH:MM ~ HH:MM" and a delete button shown while the
 * model is deletable.
 */
public abstract class ItemTimeScheduleBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnDelete;

  @NonNull
  public final TextView tvDayOfWeek;

  @Bindable
  protected TimeTableModel mModel;

  @Bindable
  protected String mTitle;

  @Bindable
  protected String mTime;

  protected ItemTimeScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnDelete, TextView tvDayOfWeek) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.tvDayOfWeek = tvDayOfWeek;
  }

  public abstract void setModel(@Nullable TimeTableModel model);

  @Nullable
  public TimeTableModel getModel() {
    return mModel;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setTime(@Nullable String time);

  @Nullable
  public String getTime() {
    return mTime;
  }

  @NonNull
  public static ItemTimeScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTimeScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTimeScheduleBinding>inflateInternal(inflater, R.layout.item_time_schedule, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTimeScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTimeScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTimeScheduleBinding>inflateInternal(inflater, R.layout.item_time_schedule, null, false, component);
  }

  public static ItemTimeScheduleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTimeScheduleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTimeScheduleBinding)bind(component, view, R.layout.item_time_schedule);
  }
}
