package com.zenrarex.xkeeperMobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zenrarex.xkeeperMobile.R;
import com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.MobileGeofenceActivity;

/**
 * Views of activity_manage_geofence: toolbar with title, tabs, pager and the side-menu stub.
 */
public abstract class ActivityManageGeofenceBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ViewStubProxy viewStubSidemenuMobile;

  @Bindable
  protected MobileGeofenceActivity mAct;

  @Bindable
  protected String mTitle;

  protected ActivityManageGeofenceBinding(Object _bindingComponent, View _root, int _localFieldCount, TabLayout tabLayout, Toolbar toolbar, TextView tvTitle, ViewPager2 viewPager,
      ViewStubProxy viewStubSidemenuMobile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
    this.viewStubSidemenuMobile = viewStubSidemenuMobile;
  }

  public abstract void setAct(@Nullable MobileGeofenceActivity act);

  @Nullable
  public MobileGeofenceActivity getAct() {
    return mAct;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static ActivityManageGeofenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityManageGeofenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityManageGeofenceBinding>inflateInternal(inflater, R.layout.activity_manage_geofence, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityManageGeofenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityManageGeofenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityManageGeofenceBinding>inflateInternal(inflater, R.layout.activity_manage_geofence, null, false, component);
  }

  @NonNull
  public static ActivityManageGeofenceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityManageGeofenceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityManageGeofenceBinding)bind(component, view, R.layout.activity_manage_geofence);
  }
}
