/*
 * Abstract binding for the mobile video block report layout. It holds the RecyclerView and
 * SwipeRefreshLayout from that layout as final fields, plus three bindable values: a count string,
 * a from-date string and the MobileBlockReportVideoTab that owns the screen. Getters return the
 * stored values, while the setters are abstract so a concrete subclass can record each change and
 * schedule a view refresh. Every static inflate and bind factory funnels into ViewDataBinding with
 * R.layout.layout_report_block_mobile_video, using the DataBindingUtil default component unless a
 * component is passed.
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
import com.zenrarex.xkeeperMobile.ui.mobile.report.block.MobileBlockReportVideoTab;

public abstract class LayoutReportBlockMobileVideoBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @Bindable
  protected String mStrCount;

  @Bindable
  protected MobileBlockReportVideoTab mFrag;

  @Bindable
  protected String mStrFromDate;

  /**
   * _localFieldCount tells the base class how many observable objects this binding may listen to;
   * the two view references are handed in by the subclass after it has located them in the
   * inflated tree.
   */
  protected LayoutReportBlockMobileVideoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  /**
   * Abstract so the concrete class can set its own dirty bit and request a rebind; the getter
   * below only reads the stored field.
   */
  public abstract void setStrCount(@Nullable String strCount);

  @Nullable
  public String getStrCount() {
    return mStrCount;
  }

  public abstract void setFrag(@Nullable MobileBlockReportVideoTab frag);

  @Nullable
  public MobileBlockReportVideoTab getFrag() {
    return mFrag;
  }

  public abstract void setStrFromDate(@Nullable String strFromDate);

  @Nullable
  public String getStrFromDate() {
    return mStrFromDate;
  }

  @NonNull
  public static LayoutReportBlockMobileVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutReportBlockMobileVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater rules: when true the inflated tree is added to root, and
    // when false root only supplies layout params for it.
    return ViewDataBinding.<LayoutReportBlockMobileVideoBinding>inflateInternal(inflater, R.layout.layout_report_block_mobile_video, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutReportBlockMobileVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutReportBlockMobileVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached and the caller must add it to a
    // container itself.
    return ViewDataBinding.<LayoutReportBlockMobileVideoBinding>inflateInternal(inflater, R.layout.layout_report_block_mobile_video, null, false, component);
  }

  public static LayoutReportBlockMobileVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutReportBlockMobileVideoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of this layout, because the base bind matches it
    // against this layout id.
    return (LayoutReportBlockMobileVideoBinding)bind(component, view, R.layout.layout_report_block_mobile_video);
  }
}
