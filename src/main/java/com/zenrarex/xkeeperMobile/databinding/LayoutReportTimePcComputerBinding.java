/*
 * Declares the typed view handle for the computer time-report layout. It holds the list and
 * swipe-refresh views plus three bindable values: two strings and the PCTimeReportComputerTab,
 * whose setters are left abstract for the implementing binding. Every static inflate and bind
 * method ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.layout_report_time_pc_computer; the overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenrarex.xkeeperMobile.R;
import com.zenrarex.xkeeperMobile.ui.pc.report.time.PCTimeReportComputerTab;

public abstract class LayoutReportTimePcComputerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @Bindable
  protected String mStrFromDate;

  @Bindable
  protected String mStrUsedTime;

  @Bindable
  protected PCTimeReportComputerTab mFrag;

  /**
   * Takes the views the implementing class has already looked up; _localFieldCount tells the base
   * class how many observable fields may be registered.
   */
  protected LayoutReportTimePcComputerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  /**
   * The setters are abstract so the implementation can mark its dirty bit and request a rebind;
   * each getter only returns the stored field.
   */
  public abstract void setStrFromDate(@Nullable String strFromDate);

  @Nullable
  public String getStrFromDate() {
    return mStrFromDate;
  }

  public abstract void setStrUsedTime(@Nullable String strUsedTime);

  @Nullable
  public String getStrUsedTime() {
    return mStrUsedTime;
  }

  public abstract void setFrag(@Nullable PCTimeReportComputerTab frag);

  @Nullable
  public PCTimeReportComputerTab getFrag() {
    return mFrag;
  }

  @NonNull
  public static LayoutReportTimePcComputerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutReportTimePcComputerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the inflated root is not added to root, which then only supplies
    // layout parameters.
    return ViewDataBinding.<LayoutReportTimePcComputerBinding>inflateInternal(inflater, R.layout.layout_report_time_pc_computer, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutReportTimePcComputerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutReportTimePcComputerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null as the parent inflates the root detached.
    return ViewDataBinding.<LayoutReportTimePcComputerBinding>inflateInternal(inflater, R.layout.layout_report_time_pc_computer, null, false, component);
  }

  public static LayoutReportTimePcComputerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutReportTimePcComputerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return (LayoutReportTimePcComputerBinding)bind(component, view, R.layout.layout_report_time_pc_computer);
  }
}
