/*
 * Typed binding for the site report layout. It holds the recycler view and swipe refresh layout
 * found in the inflated view, three bindable variables, and static inflate and bind factories. The
 * implementation class overrides the abstract setters to store a value and mark views dirty, while
 * the getters here only return the stored field.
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
import com.zenrarex.xkeeperMobile.ui.pc.report.block.PCBlockReportSiteTab;

public abstract class LayoutReportBlockPcSiteBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Backing fields written by the implementation's setters and returned by the getters below; each
   * is null until its setter runs.
   */
  @Bindable
  protected String mStrFromDate;

  @Bindable
  protected String mStrCount;

  @Bindable
  protected PCBlockReportSiteTab mFrag;

  protected LayoutReportBlockPcSiteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
    // _localFieldCount tells the base class how many observable fields the implementation tracks.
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

  public abstract void setFrag(@Nullable PCBlockReportSiteTab frag);

  @Nullable
  public PCBlockReportSiteTab getFrag() {
    return mFrag;
  }

  @NonNull
  public static LayoutReportBlockPcSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates R.layout.layout_report_block_pc_site with the default binding component; root is
    // used as the parent, and the view is added to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutReportBlockPcSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutReportBlockPcSiteBinding>inflateInternal(inflater, R.layout.layout_report_block_pc_site, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutReportBlockPcSiteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root view is detached and takes no layout params
    // from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutReportBlockPcSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutReportBlockPcSiteBinding>inflateInternal(inflater, R.layout.layout_report_block_pc_site, null, false, component);
  }

  public static LayoutReportBlockPcSiteBinding bind(@NonNull View view) {
    // Binds a view that is already inflated. The cast in the other overload assumes the view came
    // from the site layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutReportBlockPcSiteBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutReportBlockPcSiteBinding)bind(component, view, R.layout.layout_report_block_pc_site);
  }
}
