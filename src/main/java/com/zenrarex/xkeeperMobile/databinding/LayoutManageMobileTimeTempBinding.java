/*
 * Typed view holder for the layout_manage_mobile_time_temp layout. It exposes the content
 * container, the hour and minute edit fields and the temp-time label as final fields, and it holds
 * one bindable MobileTimeTempTab. Every static inflate and bind method ends in ViewDataBinding,
 * which creates the concrete binding and fills these fields. Call setFrag after creating the
 * binding, because view events reach the fragment only once it is set.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrarex.xkeeperMobile.R;
import com.zenrarex.xkeeperMobile.ui.mobile.manage.time.MobileTimeTempTab;

public abstract class LayoutManageMobileTimeTempBinding extends ViewDataBinding {

  public final LinearLayout contentsLayout;

  public final EditText editHour;

  public final EditText editMin;

  public final TextView tvTempTime;

  @Bindable
  protected MobileTimeTempTab mFrag;

  /**
   * Stores views that the subclass has already looked up. _localFieldCount is the number of
   * observable fields the binding watches, and it goes straight to ViewDataBinding.
   */
  protected LayoutManageMobileTimeTempBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout contentsLayout, EditText editHour, EditText editMin,
      TextView tvTempTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentsLayout = contentsLayout;
    this.editHour = editHour;
    this.editMin = editMin;
    this.tvTempTime = tvTempTime;
  }

  /**
   * Abstract, so the subclass can mark the binding dirty and schedule a rebind whenever the
   * fragment changes.
   */
  public abstract void setFrag(MobileTimeTempTab frag);

  /**
   * Only reads the stored field, which stays null until setFrag runs.
   */
  public MobileTimeTempTab getFrag() {
    return mFrag;
  }

  /**
   * Uses the app-wide default binding component. With attachToRoot false, root only supplies
   * layout params and the caller must add the view itself.
   */
  @NonNull
  public static LayoutManageMobileTimeTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutManageMobileTimeTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<LayoutManageMobileTimeTempBinding>inflateInternal(inflater, R.layout.layout_manage_mobile_time_temp, root, attachToRoot, _bindingComponent);
  }

  /**
   * Inflates with no parent, so the returned root gets no container layout params until it is
   * added somewhere.
   */
  @NonNull
  public static LayoutManageMobileTimeTempBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutManageMobileTimeTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return ViewDataBinding.<LayoutManageMobileTimeTempBinding>inflateInternal(inflater, R.layout.layout_manage_mobile_time_temp, null, false, _bindingComponent);
  }

  /**
   * Wraps a view already inflated from this same layout instead of inflating a new one, using the
   * default component.
   */
  public static LayoutManageMobileTimeTempBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutManageMobileTimeTempBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    return (LayoutManageMobileTimeTempBinding)bind(_bindingComponent, view, R.layout.layout_manage_mobile_time_temp);
  }
}
