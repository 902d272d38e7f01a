/*
 * Abstract binding for the PC program block report layout. It keeps the layout's RecyclerView and
 * SwipeRefreshLayout as final fields and three bindable values: the PCBlockReportProgramTab for
 * the screen, a count string and a from-date string. Each getter returns its stored field; each
 * setter is abstract, leaving the concrete class to mark the change and request a rebind. All
 * static inflate and bind methods delegate to ViewDataBinding with
 * R.layout.layout_report_block_pc_program and the DataBindingUtil default component when none is
 * passed.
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
import com.zenrarex.xkeeperMobile.ui.pc.report.block.PCBlockReportProgramTab;

public abstract class LayoutReportBlockPcProgramBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @Bindable
  protected PCBlockReportProgramTab mFrag;

  @Bindable
  protected String mStrCount;

  @Bindable
  protected String mStrFromDate;

  /**
   * _localFieldCount sets how many observables the base class can track; the two views are
   * supplied by the subclass after mapping the inflated layout.
   */
  protected LayoutReportBlockPcProgramBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  /**
   * Abstract so the implementation can keep the tab, set its dirty bit and rebind; getFrag reads
   * back the stored tab.
   */
  public abstract void setFrag(@Nullable PCBlockReportProgramTab frag);

  @Nullable
  public PCBlockReportProgramTab getFrag() {
    return mFrag;
  }

  public abstract void setStrCount(@Nullable String strCount);

  @Nullable
  public String getStrCount() {
    return mStrCount;
  }

  public abstract void setStrFromDate(@Nullable String strFromDate);

  @Nullable
  public String getStrFromDate() {
    return mStrFromDate;
  }

  @NonNull
  public static LayoutReportBlockPcProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component; root and attachToRoot behave
    // as in LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutReportBlockPcProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutReportBlockPcProgramBinding>inflateInternal(inflater, R.layout.layout_report_block_pc_program, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutReportBlockPcProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutReportBlockPcProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false produce an unattached tree, and the caller is responsible for adding it
    // to a parent.
    return ViewDataBinding.<LayoutReportBlockPcProgramBinding>inflateInternal(inflater, R.layout.layout_report_block_pc_program, null, false, component);
  }

  public static LayoutReportBlockPcProgramBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutReportBlockPcProgramBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Works only when view is the root of the program layout; the base bind checks it against this
    // layout id before the cast.
    return (LayoutReportBlockPcProgramBinding)bind(component, view, R.layout.layout_report_block_pc_program);
  }
}
