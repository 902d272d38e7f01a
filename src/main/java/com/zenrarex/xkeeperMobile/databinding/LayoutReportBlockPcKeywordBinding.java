/*
 * Abstract binding for the PC keyword block report layout. It exposes the layout's RecyclerView
 * and SwipeRefreshLayout as final fields and stores three bindable values: a count string, a
 * from-date string and the PCBlockReportKeywordTab behind the screen. Getters only read those
 * fields; the setters are abstract so the concrete class can mark what changed and trigger a
 * rebind. The static inflate and bind methods all end in ViewDataBinding calls with
 * R.layout.layout_report_block_pc_keyword, falling back to the DataBindingUtil default component.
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
import com.zenrarex.xkeeperMobile.ui.pc.report.block.PCBlockReportKeywordTab;

public abstract class LayoutReportBlockPcKeywordBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @Bindable
  protected String mStrCount;

  @Bindable
  protected PCBlockReportKeywordTab mFrag;

  @Bindable
  protected String mStrFromDate;

  /**
   * The base class uses _localFieldCount to size its table of observable listeners; the view
   * arguments are the views the subclass pulled out of the inflated tree.
   */
  protected LayoutReportBlockPcKeywordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  public abstract void setStrCount(@Nullable String strCount);

  @Nullable
  public String getStrCount() {
    return mStrCount;
  }

  /**
   * Left abstract so the implementation can store the tab, flag it dirty and request a rebind;
   * getFrag returns whatever was last stored.
   */
  public abstract void setFrag(
      @Nullable PCBlockReportKeywordTab frag);

  @Nullable
  public PCBlockReportKeywordTab getFrag() {
    return mFrag;
  }

  public abstract void setStrFromDate(@Nullable String strFromDate);

  @Nullable
  public String getStrFromDate() {
    return mStrFromDate;
  }

  @NonNull
  public static LayoutReportBlockPcKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component; pass attachToRoot false when the caller, for example a
    // RecyclerView adapter or fragment host, adds the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutReportBlockPcKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutReportBlockPcKeywordBinding>inflateInternal(inflater, R.layout.layout_report_block_pc_keyword, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutReportBlockPcKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutReportBlockPcKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the result is a detached tree that the caller attaches.
    return ViewDataBinding.<LayoutReportBlockPcKeywordBinding>inflateInternal(inflater, R.layout.layout_report_block_pc_keyword, null, false, component);
  }

  public static LayoutReportBlockPcKeywordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutReportBlockPcKeywordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The given view must be the root of the keyword layout; the base bind checks it against that
    // layout id, and the cast depends on the match.
    return (LayoutReportBlockPcKeywordBinding)bind(component, view, R.layout.layout_report_block_pc_keyword);
  }
}
