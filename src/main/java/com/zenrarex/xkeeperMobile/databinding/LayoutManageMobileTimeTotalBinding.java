/*
 * Typed view holder for the layout_manage_mobile_time_total layout. It exposes twelve views as
 * final fields: buttons, radio buttons, edit fields, nested blocks, labels and a swipe-to-refresh
 * container. It also holds one bindable MobileTimeTotalTab. The inflate and bind helpers pass the
 * layout id to ViewDataBinding, which builds the concrete binding and fills these fields. setFrag
 * must then be called before view events reach the fragment.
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
import com.zenrarex.xkeeperMobile.ui.mobile.manage.time.MobileTimeTotalTab;

public abstract class LayoutManageMobileTimeTotalBinding extends ViewDataBinding {

  public final Button btnSave;

  public final CheckBox checkboxAlarm;

  public final EditText editHour;

  public final EditText editMin;

  public final LinearLayout llTimeAlramBlock;

  public final LinearLayout llTimeBlockAlramNoBlock;

  public final LinearLayout llTimeBlockAlramParents;

  public final RadioButton radioAlarm;

  public final RadioButton radioBlock;

  /**
   * On each rebind that touches the fragment, this is passed together with the current fragment to
   * BindingAdapter.initWith.
   */
  public final SwipeRefreshLayout swipeRefreshLayout;

  public final TextView tvTimeAvg;

  public final TextView tvTimeAvgMin;

  /**
   * Kept here so getFrag works on the base type. The subclass setter writes it and schedules the
   * rebind.
   */
  @Bindable
  protected MobileTimeTotalTab mFrag;

  /**
   * The parameter order must match the casts in the subclass constructor, which pick views by
   * their slot in the mapped bindings array.
   */
  protected LayoutManageMobileTimeTotalBinding(Object _bindingComponent, View _root,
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

  /**
   * Abstract, so the subclass can flag the fragment change and rebuild the fragment-bound
   * watchers.
   */
  public abstract void setFrag(MobileTimeTotalTab frag);

  public MobileTimeTotalTab getFrag() {
    return mFrag;
  }

  /**
   * With attachToRoot false, adding the view is left to the caller, and root only supplies layout
   * params.
   */
  @NonNull
  public static LayoutManageMobileTimeTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutManageMobileTimeTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<LayoutManageMobileTimeTotalBinding>inflateInternal(inflater, R.layout.layout_manage_mobile_time_total, root, attachToRoot, _bindingComponent);
  }

  /**
   * Same as the three-argument form with a null root and attachToRoot false.
   */
  @NonNull
  public static LayoutManageMobileTimeTotalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutManageMobileTimeTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return ViewDataBinding.<LayoutManageMobileTimeTotalBinding>inflateInternal(inflater, R.layout.layout_manage_mobile_time_total, null, false, _bindingComponent);
  }

  /**
   * Attaches to a view already inflated from this layout, using the default binding component.
   */
  public static LayoutManageMobileTimeTotalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutManageMobileTimeTotalBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    return (LayoutManageMobileTimeTotalBinding)bind(_bindingComponent, view, R.layout.layout_manage_mobile_time_total);
  }
}
