/*
 * Declares the binding for the live screen layout: public handles to its RecyclerView,
 * SwipeRefreshLayout, toolbar, title TextView and a ViewStubProxy for the PC side menu. It also
 * holds four bindable variables: title, strFromDate, strCount and a PCLiveScreenActivity.
 * Subclasses implement the four setters, and each getter returns the last value stored. Every
 * inflate and bind factory resolves to R.layout.activity_livescreen, and the overloads without a
 * component argument forward DataBindingUtil.getDefaultComponent() to the deprecated ones.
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
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenrarex.xkeeperMobile.R;
import com.zenrarex.xkeeperMobile.ui.pc.report.livescreen.PCLiveScreenActivity;

public abstract class ActivityLivescreenBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Held as a ViewStubProxy rather than a view because the side menu is inflated later; the proxy
   * exposes the stub's binding only after that inflation.
   */
  @NonNull
  public final ViewStubProxy viewStubSidemenuPc;

  @Bindable
  protected String mTitle;

  @Bindable
  protected String mStrFromDate;

  @Bindable
  protected String mStrCount;

  @Bindable
  protected PCLiveScreenActivity mAct;

  /**
   * Stores the views the subclass pulled from its mapped bindings array; _localFieldCount is
   * passed to ViewDataBinding to size its observable slots.
   */
  protected ActivityLivescreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, Toolbar toolbar,
      TextView tvTitle, ViewStubProxy viewStubSidemenuPc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.viewStubSidemenuPc = viewStubSidemenuPc;
  }

  public abstract void setTitle(@Nullable String Title);

  @Nullable
  public String getTitle() {
    // Each getter returns the field its setter last stored, or null before the first set.
    return mTitle;
  }

  public abstract void setStrFromDate(@Nullable String StrFromDate);

  @Nullable
  public String getStrFromDate() {
    return mStrFromDate;
  }

  public abstract void setStrCount(@Nullable String StrCount);

  @Nullable
  public String getStrCount() {
    return mStrCount;
  }

  public abstract void setAct(@Nullable PCLiveScreenActivity Act);

  @Nullable
  public PCLiveScreenActivity getAct() {
    return mAct;
  }

  @NonNull
  public static ActivityLivescreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLivescreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLivescreenBinding>inflateInternal(inflater, R.layout.activity_livescreen, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLivescreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLivescreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent and without attaching, so the caller must attach the
    // returned root itself.
    return ViewDataBinding.<ActivityLivescreenBinding>inflateInternal(inflater, R.layout.activity_livescreen, null, false, component);
  }

  @NonNull
  public static ActivityLivescreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLivescreenBinding bind(@NonNull View view, @Nullable Object component) {
    // bind looks up the binding by layout id, and the cast assumes the view's hierarchy came from
    // activity_livescreen.
    return (ActivityLivescreenBinding)bind(component, view, R.layout.activity_livescreen);
  }
}
