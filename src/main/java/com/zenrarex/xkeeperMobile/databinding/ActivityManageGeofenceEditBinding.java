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
import com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.list.MobileGeofenceEditActivity;

/**
 * Views of activity_manage_geofence_edit: toolbar with the title, and the container that holds the geofence edit fragment.
 */
public abstract class ActivityManageGeofenceEditBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected MobileGeofenceEditActivity mAct;

  @Bindable
  protected String mTitle;

  protected ActivityManageGeofenceEditBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container, Toolbar toolbar, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  public abstract void setAct(@Nullable MobileGeofenceEditActivity act);

  @Nullable
  public MobileGeofenceEditActivity getAct() {
    return mAct;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static ActivityManageGeofenceEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityManageGeofenceEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityManageGeofenceEditBinding>inflateInternal(inflater, R.layout.activity_manage_geofence_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityManageGeofenceEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityManageGeofenceEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityManageGeofenceEditBinding>inflateInternal(inflater, R.layout.activity_manage_geofence_edit, null, false, component);
  }

  @NonNull
  public static ActivityManageGeofenceEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityManageGeofenceEditBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityManageGeofenceEditBinding)bind(component, view, R.layout.activity_manage_geofence_edit);
  }
}
