package com.zenrarex.xkeeperMobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrarex.xkeeperMobile.R;
import com.zenrarex.xkeeperMobile.ui.dialog.ScheduleGraphDialog;

/**
 * The weekly schedule grid dialog: a title, the 7-column grid and a close button.
 */
public abstract class LayoutScheduleGraphBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected ScheduleGraphDialog mFrag;

  @Bindable
  protected String mTitle;

  protected LayoutScheduleGraphBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setFrag(@Nullable ScheduleGraphDialog frag);

  @Nullable
  public ScheduleGraphDialog getFrag() {
    return mFrag;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static LayoutScheduleGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutScheduleGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutScheduleGraphBinding>inflateInternal(inflater, R.layout.layout_schedule_graph, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutScheduleGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutScheduleGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutScheduleGraphBinding>inflateInternal(inflater, R.layout.layout_schedule_graph, null, false, component);
  }

  public static LayoutScheduleGraphBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutScheduleGraphBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutScheduleGraphBinding)bind(component, view, R.layout.layout_schedule_graph);
  }
}
