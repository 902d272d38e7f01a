/*
 * Declares the typed view handles and bindable values for the geofence log row layout, plus static
 * factories that inflate that layout or attach to a view already built from it. Callers get an
 * instance from inflate or bind, then push the timestamp, content, label, icon and tag values
 * through the abstract setters. A concrete subclass stores each value in the matching protected
 * field and refreshes the views, and the getters read those same fields back. The eight view
 * references are set once in the constructor and, being final, are never reassigned.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrarex.xkeeperMobile.R;

public abstract class ItemGeofenceLogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final ConstraintLayout layoutHead;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvTimeStamp;

  /**
   * The bindable fields are not set by this constructor, so each getter returns null until its
   * setter has run at least once.
   */
  @Bindable
  protected String mAt;

  @Bindable
  protected String mContent;

  /**
   * Icon and tag are boxed Integers so that null can mean no resource; the subclass hides the
   * matching image view in that case.
   */
  @Bindable
  protected Integer mIconRes;

  @Bindable
  protected String mLabel;

  @Bindable
  protected Integer mTagRes;

  /**
   * Each view argument is assigned to its same-named field, so callers must pass them in this
   * exact order; the component and local field count go straight to ViewDataBinding.
   */
  protected ItemGeofenceLogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivArrow, ImageView ivIcon, ImageView ivTag, ConstraintLayout layoutHead,
      ConstraintLayout layoutRoot, TextView tvContent, TextView tvLabel, TextView tvTimeStamp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.ivIcon = ivIcon;
    this.ivTag = ivTag;
    this.layoutHead = layoutHead;
    this.layoutRoot = layoutRoot;
    this.tvContent = tvContent;
    this.tvLabel = tvLabel;
    this.tvTimeStamp = tvTimeStamp;
  }

  public abstract void setAt(@Nullable String at);

  @Nullable
  public String getAt() {
    return mAt;
  }

  public abstract void setContent(@Nullable String content);

  @Nullable
  public String getContent() {
    return mContent;
  }

  public abstract void setTagRes(@Nullable Integer tagRes);

  @Nullable
  public Integer getTagRes() {
    return mTagRes;
  }

  public abstract void setIconRes(@Nullable Integer iconRes);

  @Nullable
  public Integer getIconRes() {
    return mIconRes;
  }

  public abstract void setLabel(@Nullable String label);

  @Nullable
  public String getLabel() {
    return mLabel;
  }

  /**
   * Uses the default binding component; the row is added to root only when attachToRoot is true,
   * otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ItemGeofenceLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGeofenceLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ItemGeofenceLogBinding>inflateInternal(inflater, R.layout.item_geofence_log, root, attachToRoot, component);
  }

  /**
   * Inflates with a null root and attachToRoot false, so no parent layout parameters are applied
   * to the row.
   */
  @NonNull
  public static ItemGeofenceLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGeofenceLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemGeofenceLogBinding>inflateInternal(inflater, R.layout.item_geofence_log, null, false, component);
  }

  /**
   * For a view already inflated from item_geofence_log by other means; resolves the binding
   * through the default component.
   */
  public static ItemGeofenceLogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGeofenceLogBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemGeofenceLogBinding)bind(component, view, R.layout.item_geofence_log);
  }
}
