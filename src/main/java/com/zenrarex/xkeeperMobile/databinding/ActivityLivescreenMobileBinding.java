/*
 * Declares the typed handle to the activity_livescreen_mobile layout. Its public final fields
 * expose the app bar, toolbar, title text, info panel, delete button, swipe-refresh list and a
 * side-menu view stub. Four bindable variables hold the data the layout shows: a title, a
 * from-date text, a count text and a LiveScreenVM. Setters are abstract so a subclass decides how
 * a change marks views for refresh, while getters only return the stored fields. Callers get an
 * instance through the static inflate or bind factories, which pass this layout's resource id to
 * ViewDataBinding and use the default binding component unless they are given one.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.zenrarex.xkeeperMobile.R;
import com.zenrarex.xkeeperMobile.ui.mobile.report.livescreen.LiveScreenVM;

public abstract class ActivityLivescreenMobileBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageButton btnDelete;

  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Wraps a ViewStub so the side-menu layout is inflated only on demand; until then the proxy
   * holds no binding.
   */
  @NonNull
  public final ViewStubProxy viewStubSidemenuMobile;

  @Bindable
  protected String mTitle;

  @Bindable
  protected String mStrFromDate;

  @Bindable
  protected String mStrCount;

  @Bindable
  protected LiveScreenVM mViewModel;

  /**
   * _localFieldCount sizes the base class's table of observable fields inside variables that this
   * binding may listen to. The view arguments arrive already located in the inflated tree.
   */
  protected ActivityLivescreenMobileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ImageButton btnDelete, ConstraintLayout layoutContainer,
      LinearLayout layoutInfo, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout,
      Toolbar toolbar, TextView tvTitle, ViewStubProxy viewStubSidemenuMobile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.btnDelete = btnDelete;
    this.layoutContainer = layoutContainer;
    this.layoutInfo = layoutInfo;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.viewStubSidemenuMobile = viewStubSidemenuMobile;
  }

  /**
   * Abstract so the concrete binding can both store the value and schedule the views that depend
   * on it for rebinding.
   */
  public abstract void setTitle(@Nullable String Title);

  @Nullable
  public String getTitle() {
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

  public abstract void setViewModel(@Nullable LiveScreenVM ViewModel);

  @Nullable
  public LiveScreenVM getViewModel() {
    return mViewModel;
  }

  /**
   * Creates a fresh, unattached hierarchy with the default component.
   */
  @NonNull
  public static ActivityLivescreenMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLivescreenMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a container itself.
    return ViewDataBinding.<ActivityLivescreenMobileBinding>inflateInternal(inflater, R.layout.activity_livescreen_mobile, null, false, component);
  }

  @NonNull
  public static ActivityLivescreenMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the unattached form, but can parent or attach the new root to the given ViewGroup.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLivescreenMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLivescreenMobileBinding>inflateInternal(inflater, R.layout.activity_livescreen_mobile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLivescreenMobileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLivescreenMobileBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityLivescreenMobileBinding)bind(component, view, R.layout.activity_livescreen_mobile);
  }
}
