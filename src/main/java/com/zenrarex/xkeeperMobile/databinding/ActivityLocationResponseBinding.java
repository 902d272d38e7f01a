package com.zenrarex.xkeeperMobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrarex.xkeeperMobile.R;
import com.zenrarex.xkeeperMobile.ui.LocationResponseActivity;

/**
 * Views of activity_location_response: the toolbar, and the title, address and time text bound
 * to the activity's observable fields. The map is a SupportMapFragment with the id mapView.
 */
public abstract class ActivityLocationResponseBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected LocationResponseActivity mAct;

  protected ActivityLocationResponseBinding(Object _bindingComponent, View _root, int _localFieldCount, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  public abstract void setAct(@Nullable LocationResponseActivity act);

  @Nullable
  public LocationResponseActivity getAct() {
    return mAct;
  }

  @NonNull
  public static ActivityLocationResponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLocationResponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLocationResponseBinding>inflateInternal(inflater, R.layout.activity_location_response, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLocationResponseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLocationResponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLocationResponseBinding>inflateInternal(inflater, R.layout.activity_location_response, null, false, component);
  }

  @NonNull
  public static ActivityLocationResponseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLocationResponseBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLocationResponseBinding)bind(component, view, R.layout.activity_location_response);
  }
}
