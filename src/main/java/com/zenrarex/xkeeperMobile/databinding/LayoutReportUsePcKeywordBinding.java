/*
 * Gives typed access to the PC keyword usage report layout, exposing its RecyclerView and
 * SwipeRefreshLayout and three bindable values: a from-date string, a count string and the
 * PCUseReportKeywordTab that owns the screen. The static factories inflate
 * R.layout.layout_report_use_pc_keyword or attach to a view built from it, all through
 * ViewDataBinding. Values reach the views only through the abstract setters, whose implementation
 * records the change and schedules a rebind; the getters return what was last stored.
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
import com.zenrarex.xkeeperMobile.ui.pc.report.use.PCUseReportKeywordTab;

public abstract class LayoutReportUsePcKeywordBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @Bindable
  protected String mStrFromDate;

  @Bindable
  protected String mStrCount;

  @Bindable
  protected PCUseReportKeywordTab mFrag;

  /**
   * Receives views the implementation has already found, so both public view fields are final;
   * _localFieldCount tells the base class how many observable slots to allocate.
   */
  protected LayoutReportUsePcKeywordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  /**
   * Abstract so the implementation can flag which text to rewrite; the screen updates on the next
   * binding pass rather than inside the call.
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

  public abstract void setFrag(@Nullable PCUseReportKeywordTab frag);

  @Nullable
  public PCUseReportKeywordTab getFrag() {
    return mFrag;
  }

  /**
   * Fills in the library's default binding component; when attachToRoot is false, root is used
   * only for layout parameters and the caller adds the view itself.
   */
  @NonNull
  public static LayoutReportUsePcKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutReportUsePcKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutReportUsePcKeywordBinding>inflateInternal(inflater, R.layout.layout_report_use_pc_keyword, root, attachToRoot, component);
  }

  /**
   * Same as passing a null root and attachToRoot false, leaving the returned view without a
   * parent.
   */
  @NonNull
  public static LayoutReportUsePcKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutReportUsePcKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutReportUsePcKeywordBinding>inflateInternal(inflater, R.layout.layout_report_use_pc_keyword, null, false, component);
  }

  /**
   * Binds to an existing view instead of inflating; the cast in the overload below assumes the
   * view was built from R.layout.layout_report_use_pc_keyword.
   */
  @NonNull
  public static LayoutReportUsePcKeywordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutReportUsePcKeywordBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutReportUsePcKeywordBinding)bind(component, view, R.layout.layout_report_use_pc_keyword);
  }
}
