/*
 * Declares the typed view handles and the Frag variable for the layout_manage_computer_time_total
 * layout, and creates bindings through inflate or bind. Every inflate and bind path hands
 * R.layout.layout_manage_computer_time_total to ViewDataBinding, which builds the concrete binding
 * object. Overloads without a component argument fill in DataBindingUtil.getDefaultComponent().
 * setFrag is abstract, so LayoutManageComputerTimeTotalBindingImpl decides how a new Frag
 * schedules a rebind.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenrarex.xkeeperMobile.R;
import com.zenrarex.xkeeperMobile.ui.pc.manage.time.PCTimeTotalTab;

public abstract class LayoutManageComputerTimeTotalBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSave;

  @NonNull
  public final CheckBox checkboxAlarm;

  @NonNull
  public final EditText editHour;

  @NonNull
  public final EditText editMin;

  @NonNull
  public final LinearLayout llTimeAlramBlock;

  @NonNull
  public final LinearLayout llTimeBlockAlramNoBlock;

  @NonNull
  public final LinearLayout llTimeBlockAlramParents;

  @NonNull
  public final RadioButton radioAlarm;

  @NonNull
  public final RadioButton radioBlock;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvTimeAvg;

  @NonNull
  public final TextView tvTimeAvgMin;

  /**
   * Holds the object whose handler methods the views call. getFrag returns it unchanged, so it is
   * null until setFrag runs.
   */
  @Bindable
  protected PCTimeTotalTab mFrag;

  /**
   * Each view argument is stored as given. _localFieldCount is passed up to ViewDataBinding as the
   * number of observed fields; the Impl passes 0.
   */
  protected LayoutManageComputerTimeTotalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSave, CheckBox checkboxAlarm, EditText editHour,
      EditText editMin, LinearLayout llTimeAlramBlock, LinearLayout llTimeBlockAlramNoBlock,
      LinearLayout llTimeBlockAlramParents, RadioButton radioAlarm, RadioButton radioBlock,
      SwipeRefreshLayout swipeRefreshLayout, TextView tvTimeAvg, TextView tvTimeAvgMin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.checkboxAlarm = checkboxAlarm;
    this.editHour = editHour;
    this.editMin = editMin;
    this.llTimeAlramBlock = llTimeAlramBlock;
    this.llTimeBlockAlramNoBlock = llTimeBlockAlramNoBlock;
    this.llTimeBlockAlramParents = llTimeBlockAlramParents;
    this.radioAlarm = radioAlarm;
    this.radioBlock = radioBlock;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvTimeAvg = tvTimeAvg;
    this.tvTimeAvgMin = tvTimeAvgMin;
  }

  public abstract void setFrag(@Nullable PCTimeTotalTab frag);

  @Nullable
  public PCTimeTotalTab getFrag() {
    return mFrag;
  }

  @NonNull
  public static LayoutManageComputerTimeTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers without a custom DataBindingComponent use
    // this overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutManageComputerTimeTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater: when true, the inflated view is added to root. When
    // root is null, the view is not attached.
    return ViewDataBinding.<LayoutManageComputerTimeTotalBinding>inflateInternal(inflater, R.layout.layout_manage_computer_time_total, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutManageComputerTimeTotalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutManageComputerTimeTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root with attachToRoot false, so the returned binding's root view has no
    // parent.
    return ViewDataBinding.<LayoutManageComputerTimeTotalBinding>inflateInternal(inflater, R.layout.layout_manage_computer_time_total, null, false, component);
  }

  @NonNull
  public static LayoutManageComputerTimeTotalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutManageComputerTimeTotalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must come from layout_manage_computer_time_total; the cast relies on ViewDataBinding
    // returning the binding class for that layout id.
    return (LayoutManageComputerTimeTotalBinding)bind(component, view, R.layout.layout_manage_computer_time_total);
  }
}
