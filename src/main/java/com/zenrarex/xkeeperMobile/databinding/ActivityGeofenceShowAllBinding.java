package com.zenrarex.xkeeperMobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrarex.xkeeperMobile.R;
import com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.list.MobileGeofenceShowAllActivity;

/**
 * Views of activity_geofence_show_all: toolbar with the title, and the container that holds the show-all fragment.
 */
public abstract class ActivityGeofenceShowAllBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected MobileGeofenceShowAllActivity mAct;

  @Bindable
  protected String mTitle;

  protected ActivityGeofenceShowAllBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container, Toolbar toolbar, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  public abstract void setAct(@Nullable MobileGeofenceShowAllActivity act);

  @Nullable
  public MobileGeofenceShowAllActivity getAct() {
    return mAct;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static ActivityGeofenceShowAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGeofenceShowAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGeofenceShowAllBinding>inflateInternal(inflater, R.layout.activity_geofence_show_all, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGeofenceShowAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGeofenceShowAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGeofenceShowAllBinding>inflateInternal(inflater, R.layout.activity_geofence_show_all, null, false, component);
  }

  @NonNull
  public static ActivityGeofenceShowAllBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGeofenceShowAllBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGeofenceShowAllBinding)bind(component, view, R.layout.activity_geofence_show_all);
  }
}
