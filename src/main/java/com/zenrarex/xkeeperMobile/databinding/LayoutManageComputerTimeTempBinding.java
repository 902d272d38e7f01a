/*
 * Declares the typed handle for the layout_manage_computer_time_temp layout. It exposes the
 * contents layout, the hour and minute edit fields and the time text view, and holds one bindable
 * PCTimeTempTab variable. Every static inflate and bind method hands
 * R.layout.layout_manage_computer_time_temp to the data binding library. The concrete subclass
 * that comes back implements setFrag, which stores the variable and schedules a rebind.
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
import com.zenrarex.xkeeperMobile.ui.pc.manage.time.PCTimeTempTab;

@SuppressWarnings("unused")
public abstract class LayoutManageComputerTimeTempBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentsLayout;

  @NonNull
  public final EditText editHour;

  @NonNull
  public final EditText editMin;

  @NonNull
  public final TextView tvTempTime;

  /**
   * Written only through the subclass's setFrag, and null until a frag has been set.
   */
  @Bindable
  protected PCTimeTempTab mFrag;

  protected LayoutManageComputerTimeTempBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout contentsLayout, EditText editHour, EditText editMin,
      TextView tvTempTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentsLayout = contentsLayout;
    this.editHour = editHour;
    this.editMin = editMin;
    this.tvTempTime = tvTempTime;
  }

  public abstract void setFrag(@Nullable PCTimeTempTab frag);

  @Nullable
  public PCTimeTempTab getFrag() {
    return mFrag;
  }

  /**
   * Delegates to the component overload with the library's default component. Root supplies layout
   * parameters, and attachToRoot decides whether the view is added to it.
   */
  @NonNull
  public static LayoutManageComputerTimeTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutManageComputerTimeTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutManageComputerTimeTempBinding>inflateInternal(inflater, R.layout.layout_manage_computer_time_temp, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutManageComputerTimeTempBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null root with attachToRoot false, so the returned view has no parent.
   */
  @NonNull
  @Deprecated
  public static LayoutManageComputerTimeTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutManageComputerTimeTempBinding>inflateInternal(inflater, R.layout.layout_manage_computer_time_temp, null, false, component);
  }

  @NonNull
  public static LayoutManageComputerTimeTempBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast expects a view that was inflated from layout_manage_computer_time_temp.
   */
  @NonNull
  @Deprecated
  public static LayoutManageComputerTimeTempBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutManageComputerTimeTempBinding)bind(component, view, R.layout.layout_manage_computer_time_temp);
  }
}
