/*
 * Declares the public views and bindable values of the site usage report layout, plus static ways
 * to create a binding for it; a subclass supplies setters that flag views for rebinding. The
 * overloads without a component pass DataBindingUtil's default component to their deprecated
 * twins, which inflate R.layout.layout_report_use_mobile_site or wrap a view already inflated from
 * it.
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
import com.zenrarex.xkeeperMobile.ui.mobile.report.use.MobileUseReportSiteTab;

public abstract class LayoutReportUseMobileSiteBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Public final so the owner can fill the list and handle the refresh gesture directly.
   */
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;
  /**
   * Read by the getters below and written by the subclass setters, which also mark the matching
   * views stale.
   */
  @Bindable
  protected String mStrFromDate;
  @Bindable
  protected String mStrCount;
  @Bindable
  protected MobileUseReportSiteTab mFrag;

  protected LayoutReportUseMobileSiteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
    // _localFieldCount tells the base class how many observable fields the subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Nullable
  public String getStrFromDate() {
    return mStrFromDate;
  }

  /**
   * Abstract so the concrete binding can record which view needs updating.
   */
  public abstract void setStrFromDate(@Nullable String strFromDate);

  @Nullable
  public String getStrCount() {
    return mStrCount;
  }

  public abstract void setStrCount(@Nullable String strCount);

  @Nullable
  public MobileUseReportSiteTab getFrag() {
    return mFrag;
  }

  public abstract void setFrag(@Nullable MobileUseReportSiteTab frag);

  @NonNull
  public static LayoutReportUseMobileSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutReportUseMobileSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<LayoutReportUseMobileSiteBinding>inflateInternal(inflater, R.layout.layout_report_use_mobile_site, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutReportUseMobileSiteBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached hierarchy, since the variant it calls passes a null parent and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutReportUseMobileSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<LayoutReportUseMobileSiteBinding>inflateInternal(inflater, R.layout.layout_report_use_mobile_site, null, false, bindingComponent);
  }

  @NonNull
  public static LayoutReportUseMobileSiteBinding bind(@NonNull View view) {
    // view must be the root of a hierarchy inflated from layout_report_use_mobile_site for the
    // cast to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutReportUseMobileSiteBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (LayoutReportUseMobileSiteBinding)bind(bindingComponent, view, R.layout.layout_report_use_mobile_site);
  }
}
