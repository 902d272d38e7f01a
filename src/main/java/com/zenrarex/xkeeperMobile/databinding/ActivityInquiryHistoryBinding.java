/*
 * Declares the binding for the inquiry history layout: public handles to its RecyclerView, Toolbar
 * and title TextView, plus a bindable InquiryHistoryActivity variable whose setter a subclass must
 * supply. Every static inflate and bind factory resolves to R.layout.activity_inquiry_history. The
 * overloads without a component argument forward DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads, and inflateInternal or bind then produces the concrete binding for that
 * layout.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrarex.xkeeperMobile.R;
import com.zenrarex.xkeeperMobile.ui.select.support.InquiryHistoryActivity;

public abstract class ActivityInquiryHistoryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected InquiryHistoryActivity mAct;

  /**
   * The view references come from the subclass's mapped bindings array; _localFieldCount is passed
   * to ViewDataBinding and sets how many observable slots the subclass may register.
   */
  protected ActivityInquiryHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, Toolbar toolbar, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  public abstract void setAct(@Nullable InquiryHistoryActivity Act);

  @Nullable
  public InquiryHistoryActivity getAct() {
    // Returns the last value passed to setAct, or null if setAct has never been called.
    return mAct;
  }

  @NonNull
  public static ActivityInquiryHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInquiryHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityInquiryHistoryBinding>inflateInternal(inflater, R.layout.activity_inquiry_history, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInquiryHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInquiryHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent and without attaching, so the caller must add the
    // returned root to a view hierarchy itself.
    return ViewDataBinding.<ActivityInquiryHistoryBinding>inflateInternal(inflater, R.layout.activity_inquiry_history, null, false, component);
  }

  @NonNull
  public static ActivityInquiryHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInquiryHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // bind looks up the binding by layout id, and the cast assumes the view's hierarchy came from
    // activity_inquiry_history.
    return (ActivityInquiryHistoryBinding)bind(component, view, R.layout.activity_inquiry_history);
  }
}
