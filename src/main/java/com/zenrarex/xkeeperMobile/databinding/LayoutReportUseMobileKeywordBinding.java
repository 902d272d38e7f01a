/*
 * Declares the public views and bindable values of the keyword usage report layout, plus static
 * ways to create a binding for it; a subclass supplies the setters that mark views for rebinding.
 * The inflate and bind overloads without a component pass DataBindingUtil's default component to
 * their deprecated twins. Those inflate R.layout.layout_report_use_mobile_keyword or wrap a view
 * already inflated from it.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenrarex.xkeeperMobile.R;
import com.zenrarex.xkeeperMobile.ui.mobile.report.use.UseReportKeywordVM;

public abstract class LayoutReportUseMobileKeywordBinding extends androidx.databinding.ViewDataBinding {
  /**
   * These three views are public final so callers can wire the delete button, list and refresh
   * gesture directly.
   */
  @NonNull
  public final ImageButton btnDeleteAll;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;
  /**
   * Read by the getters below and written by the subclass setters, which also flag the matching
   * views for rebinding.
   */
  @Bindable
  protected String mStrFromDate;
  @Bindable
  protected String mStrCount;
  @Bindable
  protected UseReportKeywordVM mVm;

  protected LayoutReportUseMobileKeywordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnDeleteAll, RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefreshLayout) {
    // _localFieldCount tells the base class how many observable fields the subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDeleteAll = btnDeleteAll;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Nullable
  public String getStrFromDate() {
    return mStrFromDate;
  }

  /**
   * Abstract so the concrete binding can record which view needs updating when this value changes.
   */
  public abstract void setStrFromDate(@Nullable String strFromDate);

  @Nullable
  public String getStrCount() {
    return mStrCount;
  }

  public abstract void setStrCount(@Nullable String strCount);

  @Nullable
  public UseReportKeywordVM getVm() {
    return mVm;
  }

  public abstract void setVm(@Nullable UseReportKeywordVM vm);

  @NonNull
  public static LayoutReportUseMobileKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the new hierarchy is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutReportUseMobileKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<LayoutReportUseMobileKeywordBinding>inflateInternal(inflater, R.layout.layout_report_use_mobile_keyword, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutReportUseMobileKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached hierarchy, since the variant it calls passes a null parent and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutReportUseMobileKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<LayoutReportUseMobileKeywordBinding>inflateInternal(inflater, R.layout.layout_report_use_mobile_keyword, null, false, bindingComponent);
  }

  @NonNull
  public static LayoutReportUseMobileKeywordBinding bind(@NonNull View view) {
    // view must be the root of a hierarchy inflated from layout_report_use_mobile_keyword for the
    // cast below to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutReportUseMobileKeywordBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (LayoutReportUseMobileKeywordBinding)bind(bindingComponent, view, R.layout.layout_report_use_mobile_keyword);
  }
}
