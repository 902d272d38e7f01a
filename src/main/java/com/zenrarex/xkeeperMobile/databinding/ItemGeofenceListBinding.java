package com.zenrarex.xkeeperMobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrarex.xkeeperMobile.R;
import com.zenrarex.xkeeperMobile.model.GeofenceModel;

/**
 * One geofence row: icon (set from code), label, address and a delete button shown while the
 * model's isDeletable is true.
 */
public abstract class ItemGeofenceListBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnDelete;

  @NonNull
  public final ImageView ivIcon;

  @Bindable
  protected GeofenceModel mModel;

  @Bindable
  protected String mAddress;

  protected ItemGeofenceListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton btnDelete, ImageView ivIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.ivIcon = ivIcon;
  }

  public abstract void setModel(@Nullable GeofenceModel model);

  @Nullable
  public GeofenceModel getModel() {
    return mModel;
  }

  public abstract void setAddress(@Nullable String address);

  @Nullable
  public String getAddress() {
    return mAddress;
  }

  @NonNull
  public static ItemGeofenceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGeofenceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGeofenceListBinding>inflateInternal(inflater, R.layout.item_geofence_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGeofenceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGeofenceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemGeofenceListBinding>inflateInternal(inflater, R.layout.item_geofence_list, null, false, component);
  }

  @NonNull
  public static ItemGeofenceListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGeofenceListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemGeofenceListBinding)bind(component, view, R.layout.item_geofence_list);
  }
}
