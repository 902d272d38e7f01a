/*
 * Typed binding for the UCC report layout. It exposes the recycler view and swipe refresh layout
 * located in the inflated view, and stores three bindable variables. The implementation overrides
 * the abstract setters to keep each value and schedule view updates, while the getters just return
 * the field. The static inflate and bind methods create an instance from the UCC layout resource.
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
import com.zenrarex.xkeeperMobile.ui.pc.report.block.PCBlockReportUCCTab;

public abstract class LayoutReportBlockPcUccBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Each field stays null until the implementation's setter assigns it, and is returned as-is by
   * its getter.
   */
  @Bindable
  protected String mStrFromDate;

  @Bindable
  protected String mStrCount;

  @Bindable
  protected PCBlockReportUCCTab mFrag;

  protected LayoutReportBlockPcUccBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
    // _localFieldCount is the number of observable fields the implementation registers with the
    // base class.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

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

  public abstract void setFrag(@Nullable PCBlockReportUCCTab frag);

  @Nullable
  public PCBlockReportUCCTab getFrag() {
    return mFrag;
  }

  @NonNull
  public static LayoutReportBlockPcUccBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates R.layout.layout_report_block_pc_ucc with the default component, attaching to root
    // only if attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutReportBlockPcUccBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutReportBlockPcUccBinding>inflateInternal(inflater, R.layout.layout_report_block_pc_ucc, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutReportBlockPcUccBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent view, so the result is detached and gets no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutReportBlockPcUccBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutReportBlockPcUccBinding>inflateInternal(inflater, R.layout.layout_report_block_pc_ucc, null, false, component);
  }

  public static LayoutReportBlockPcUccBinding bind(@NonNull View view) {
    // Binds an existing view hierarchy; the cast in the other overload expects a view inflated
    // from the UCC layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutReportBlockPcUccBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutReportBlockPcUccBinding)bind(component, view, R.layout.layout_report_block_pc_ucc);
  }
}
