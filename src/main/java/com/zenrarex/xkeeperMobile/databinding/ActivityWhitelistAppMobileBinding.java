/*
 * Exposes the views of activity_whitelist_app_mobile as typed fields: a RecyclerView, a
 * SwipeRefreshLayout, a toolbar, a title TextView and a side-menu view stub. It also declares two
 * bindable variables, a MobileWhitelistAppActivity and a title string. The static inflate
 * overloads create the tree from the layout resource, and bind wraps an existing one; both return
 * the concrete subclass. That subclass implements setAct and setTitle, which decide which views
 * are refreshed when either variable changes.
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
import com.zenrarex.xkeeperMobile.ui.mobile.manage.MobileWhitelistAppActivity;

public abstract class ActivityWhitelistAppMobileBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * The side-menu stub is wrapped in a ViewStubProxy because the raw ViewStub is replaced once
   * inflated. The proxy keeps reporting the inflated view and its binding afterwards, so code
   * should reach the side menu through this field.
   */
  @NonNull
  public final ViewStubProxy viewStubSidemenuMobile;

  /**
   * Backing fields for the two bindable variables. Only the subclass setters write them, and the
   * getters return them unchanged, null until set.
   */
  @Bindable
  protected MobileWhitelistAppActivity mAct;

  @Bindable
  protected String mTitle;

  protected ActivityWhitelistAppMobileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout,
      Toolbar toolbar, TextView tvTitle, ViewStubProxy viewStubSidemenuMobile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.viewStubSidemenuMobile = viewStubSidemenuMobile;
  }

  public abstract void setAct(@Nullable MobileWhitelistAppActivity act);

  @Nullable
  public MobileWhitelistAppActivity getAct() {
    return mAct;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  /**
   * Inflates under parent, adding the tree only when attachToParent is true, with
   * DataBindingUtil's default component.
   */
  @NonNull
  public static ActivityWhitelistAppMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component variant. The shorter overloads delegate here or to the parentless twin,
   * which passes null and false.
   */
  @NonNull
  @Deprecated
  public static ActivityWhitelistAppMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityWhitelistAppMobileBinding>inflateInternal(inflater, R.layout.activity_whitelist_app_mobile, parent, attachToParent, component);
  }

  /**
   * Parentless inflation: the caller owns placing the returned root, for example with
   * setContentView.
   */
  @NonNull
  public static ActivityWhitelistAppMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWhitelistAppMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWhitelistAppMobileBinding>inflateInternal(inflater, R.layout.activity_whitelist_app_mobile, null, false, component);
  }

  /**
   * Wraps a view inflated earlier from activity_whitelist_app_mobile and casts the result to this
   * type.
   */
  public static ActivityWhitelistAppMobileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWhitelistAppMobileBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityWhitelistAppMobileBinding)bind(component, view, R.layout.activity_whitelist_app_mobile);
  }
}
