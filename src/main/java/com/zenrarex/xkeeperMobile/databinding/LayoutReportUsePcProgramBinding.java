/*
 * Gives typed access to the PC program usage report layout: its RecyclerView and
 * SwipeRefreshLayout, plus bindable from-date and count strings and the PCUseReportProgramTab
 * behind the screen. Static factories inflate R.layout.layout_report_use_pc_program or bind to an
 * existing view built from it, each going through ViewDataBinding. The abstract setters let the
 * implementation record which values changed and rebind later, while the getters just hand back
 * the stored fields.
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
import com.zenrarex.xkeeperMobile.ui.pc.report.use.PCUseReportProgramTab;

public abstract class LayoutReportUsePcProgramBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @Bindable
  protected String mStrFromDate;

  @Bindable
  protected String mStrCount;

  @Bindable
  protected PCUseReportProgramTab mFrag;

  /**
   * Both view fields are final and assigned once from views the implementation already located;
   * _localFieldCount sizes the base class's observable slots.
   */
  protected LayoutReportUsePcProgramBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  /**
   * Left abstract so the implementation can mark the affected view and schedule a rebind; the
   * value appears on screen at the next binding pass.
   */
  public abstract void setStrFromDate(@Nullable String strFromDate);

  @Nullable
  public String getStrFromDate() {
    return mStrFromDate;
  }

  public abstract void setStrCount(@Nullable String strCount);

  @Nullable
  public String getStrCount() {
    return mStrCount;
  }

  public abstract void setFrag(@Nullable PCUseReportProgramTab frag);

  @Nullable
  public PCUseReportProgramTab getFrag() {
    return mFrag;
  }

  /**
   * Supplies the library's default binding component; with attachToRoot false, root only provides
   * layout parameters and the caller attaches the view.
   */
  @NonNull
  public static LayoutReportUsePcProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutReportUsePcProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutReportUsePcProgramBinding>inflateInternal(inflater, R.layout.layout_report_use_pc_program, root, attachToRoot, component);
  }

  /**
   * Behaves like the four-argument overload with a null root and attachToRoot false, so the view
   * comes back unattached.
   */
  @NonNull
  public static LayoutReportUsePcProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutReportUsePcProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutReportUsePcProgramBinding>inflateInternal(inflater, R.layout.layout_report_use_pc_program, null, false, component);
  }

  /**
   * Reuses a view inflated elsewhere; the cast below relies on that view having come from
   * R.layout.layout_report_use_pc_program.
   */
  @NonNull
  public static LayoutReportUsePcProgramBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutReportUsePcProgramBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutReportUsePcProgramBinding)bind(component, view, R.layout.layout_report_use_pc_program);
  }
}
