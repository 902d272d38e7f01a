/*
 * Declares typed handles for the views of layout_manage_geofence_edit, two bindable variables (a
 * MobileGeofenceEditVM and a MobileGeofenceEditFragment) and factory methods. inflate and bind
 * pass R.layout.layout_manage_geofence_edit to ViewDataBinding, which builds the concrete binding
 * object. Overloads without a component argument use DataBindingUtil.getDefaultComponent(). Both
 * setters are abstract, so a subclass decides how assigning Vm or Frag updates the views, while
 * the getters return the stored fields.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.zenrarex.xkeeperMobile.R;
import com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.list.MobileGeofenceEditFragment;
import com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.list.MobileGeofenceEditVM;

public abstract class LayoutManageGeofenceEditBinding extends ViewDataBinding {
  /**
   * editLabel and editLocation are TextInputLayout wrappers, so their text is reached through the
   * layout's inner EditText, not from this handle.
   */
  @NonNull
  public final TextInputLayout editLabel;

  @NonNull
  public final TextInputLayout editLocation;

  @NonNull
  public final ImageView ivDivider;

  @NonNull
  public final LinearLayout layoutLabel;

  @NonNull
  public final LinearLayout layoutLabelSection;

  @NonNull
  public final LinearLayout layoutLocationHeader;

  @NonNull
  public final LinearLayout layoutNotificationHeader;

  /**
   * rgNotification is typed as LinearLayout, so code using this handle gets only LinearLayout
   * methods, with no radio-group selection API.
   */
  @NonNull
  public final LinearLayout rgNotification;

  @NonNull
  public final TextView tvHeaderLocation;

  @NonNull
  public final TextView tvHeaderLocationLabel;

  /**
   * Both variables start null; getVm and getFrag return null until the matching setter has run.
   */
  @Bindable
  protected MobileGeofenceEditVM mVm;

  @Bindable
  protected MobileGeofenceEditFragment mFrag;

  /**
   * Each view argument is stored unchanged. _localFieldCount goes to ViewDataBinding as the number
   * of observed fields the subclass tracks.
   */
  protected LayoutManageGeofenceEditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputLayout editLabel, TextInputLayout editLocation,
      ImageView ivDivider, LinearLayout layoutLabel, LinearLayout layoutLabelSection,
      LinearLayout layoutLocationHeader, LinearLayout layoutNotificationHeader,
      LinearLayout rgNotification, TextView tvHeaderLocation, TextView tvHeaderLocationLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editLabel = editLabel;
    this.editLocation = editLocation;
    this.ivDivider = ivDivider;
    this.layoutLabel = layoutLabel;
    this.layoutLabelSection = layoutLabelSection;
    this.layoutLocationHeader = layoutLocationHeader;
    this.layoutNotificationHeader = layoutNotificationHeader;
    this.rgNotification = rgNotification;
    this.tvHeaderLocation = tvHeaderLocation;
    this.tvHeaderLocationLabel = tvHeaderLocationLabel;
  }

  /**
   * Declared abstract, so the subclass decides how a new view model is stored and when the views
   * are refreshed.
   */
  public abstract void setVm(@Nullable MobileGeofenceEditVM Vm);

  @Nullable
  public MobileGeofenceEditVM getVm() {
    return mVm;
  }

  public abstract void setFrag(@Nullable MobileGeofenceEditFragment frag);

  @Nullable
  public MobileGeofenceEditFragment getFrag() {
    return mFrag;
  }

  @NonNull
  public static LayoutManageGeofenceEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, for callers that have no custom DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutManageGeofenceEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root. With a null root, the view is
    // left unattached.
    return ViewDataBinding.<LayoutManageGeofenceEditBinding>inflateInternal(inflater, R.layout.layout_manage_geofence_edit, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutManageGeofenceEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutManageGeofenceEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null root with attachToRoot false, so the binding's root view starts with no parent.
    return ViewDataBinding.<LayoutManageGeofenceEditBinding>inflateInternal(inflater, R.layout.layout_manage_geofence_edit, null, false, component);
  }

  @NonNull
  public static LayoutManageGeofenceEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutManageGeofenceEditBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must have been inflated from layout_manage_geofence_edit; the cast relies on
    // ViewDataBinding returning this layout's binding class.
    return (LayoutManageGeofenceEditBinding)bind(component, view, R.layout.layout_manage_geofence_edit);
  }
}
