/*
 * Binding type for the layout_manage_geofence_location_settings layout. It holds the layout's
 * id-bearing views as final fields and two bindable variables, vm and frag. Each static inflate or
 * bind method ends in ViewDataBinding.inflateInternal or bind with this layout's resource id, and
 * the shorter overloads supply DataBindingUtil.getDefaultComponent() as the component. A subclass
 * stores vm and frag through the abstract setters, and the getters return whatever was last
 * stored.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputLayout;
import com.zenrarex.xkeeperMobile.R;
import com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.list.MobileGeofenceEditVM;
import com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.list.MobileGeofenceLocationSettingsFragment;
import com.kakao.vectormap.MapView;

public abstract class LayoutManageGeofenceLocationSettingsBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextInputLayout editLabel;

  @NonNull
  public final ImageView ivPin;

  @NonNull
  public final MapView kakaoMapView;

  @NonNull
  public final LinearLayout layoutGoogleMap;

  @NonNull
  public final LinearLayout layoutMap;

  @NonNull
  public final RadioButton radioAbroad;

  @NonNull
  public final RadioButton radioDomestic;

  @NonNull
  public final Slider seekBar;

  /**
   * Null until setVm runs; the concrete setter writes it, and getVm reads it back without copying.
   */
  @Bindable
  protected MobileGeofenceEditVM mVm;

  @Bindable
  protected MobileGeofenceLocationSettingsFragment mFrag;

  /**
   * Views arrive already located by the subclass, so this constructor only keeps references;
   * _localFieldCount is the number of observable slots the subclass tracks, which is 4 in
   * LayoutManageGeofenceLocationSettingsBindingImpl.
   */
  protected LayoutManageGeofenceLocationSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, TextInputLayout editLabel, ImageView ivPin,
      MapView kakaoMapView, LinearLayout layoutGoogleMap, LinearLayout layoutMap,
      RadioButton radioAbroad, RadioButton radioDomestic, Slider seekBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.editLabel = editLabel;
    this.ivPin = ivPin;
    this.kakaoMapView = kakaoMapView;
    this.layoutGoogleMap = layoutGoogleMap;
    this.layoutMap = layoutMap;
    this.radioAbroad = radioAbroad;
    this.radioDomestic = radioDomestic;
    this.seekBar = seekBar;
  }

  /**
   * The implementation also marks vm dirty and requests a rebind, so the views refresh after the
   * call.
   */
  public abstract void setVm(@Nullable MobileGeofenceEditVM vm);

  @Nullable
  public MobileGeofenceEditVM getVm() {
    return mVm;
  }

  /**
   * frag is read at click time, so setting it changes which object receives clicks rather than any
   * bound view content.
   */
  public abstract void setFrag(@Nullable MobileGeofenceLocationSettingsFragment frag);

  @Nullable
  public MobileGeofenceLocationSettingsFragment getFrag() {
    return mFrag;
  }

  /**
   * attachToRoot follows LayoutInflater semantics: when true, the inflated layout is added to
   * root.
   */
  @NonNull
  public static LayoutManageGeofenceLocationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutManageGeofenceLocationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutManageGeofenceLocationSettingsBinding>inflateInternal(inflater, R.layout.layout_manage_geofence_location_settings, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutManageGeofenceLocationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutManageGeofenceLocationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached view hierarchy, leaving the caller to
    // add it to a parent.
    return ViewDataBinding.<LayoutManageGeofenceLocationSettingsBinding>inflateInternal(inflater, R.layout.layout_manage_geofence_location_settings, null, false, component);
  }

  @NonNull
  public static LayoutManageGeofenceLocationSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutManageGeofenceLocationSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of a layout_manage_geofence_location_settings
    // inflation.
    return (LayoutManageGeofenceLocationSettingsBinding)bind(component, view, R.layout.layout_manage_geofence_location_settings);
  }
}
