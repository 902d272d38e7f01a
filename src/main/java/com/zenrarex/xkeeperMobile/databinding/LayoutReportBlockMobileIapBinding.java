/*
 * Declares the binding contract for the layout_report_block_mobile_iap layout, with the same shape
 * as the app report binding but typed to MobileBlockReportIAPTab and MobileBlockReportIAPVM. It
 * exposes the RecyclerView and SwipeRefreshLayout and stores four bindable variables behind plain
 * getters. The setters are abstract, so a subclass supplies the dirty-flag and rebind logic. The
 * inflate and bind factories hand this layout's resource id to ViewDataBinding, using the default
 * DataBindingComponent unless one is passed.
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
import com.zenrarex.xkeeperMobile.ui.mobile.report.block.MobileBlockReportIAPTab;
import com.zenrarex.xkeeperMobile.ui.mobile.report.block.MobileBlockReportIAPVM;

public abstract class LayoutReportBlockMobileIapBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * These values are written only through the subclass setters; reading them through a getter
   * causes no rebind.
   */
  @Bindable
  protected String mStrFromDate;

  @Bindable
  protected String mStrCount;

  @Bindable
  protected MobileBlockReportIAPTab mFrag;

  @Bindable
  protected MobileBlockReportIAPVM mVm;

  /**
   * Receives views the subclass has already located; _localFieldCount sets how many observable
   * slots the base class tracks.
   */
  protected LayoutReportBlockMobileIapBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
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

  public abstract void setFrag(@Nullable MobileBlockReportIAPTab frag);

  @Nullable
  public MobileBlockReportIAPTab getFrag() {
    return mFrag;
  }

  public abstract void setVm(@Nullable MobileBlockReportIAPVM vm);

  @Nullable
  public MobileBlockReportIAPVM getVm() {
    return mVm;
  }

  @NonNull
  public static LayoutReportBlockMobileIapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the inflated view is added to root
    // or root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutReportBlockMobileIapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutReportBlockMobileIapBinding>inflateInternal(inflater, R.layout.layout_report_block_mobile_iap, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutReportBlockMobileIapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutReportBlockMobileIapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller places the returned root view itself.
    return ViewDataBinding.<LayoutReportBlockMobileIapBinding>inflateInternal(inflater, R.layout.layout_report_block_mobile_iap, null, false, component);
  }

  public static LayoutReportBlockMobileIapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutReportBlockMobileIapBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an already inflated view; the cast expects it to come from
    // layout_report_block_mobile_iap.
    return (LayoutReportBlockMobileIapBinding)bind(component, view, R.layout.layout_report_block_mobile_iap);
  }
}
