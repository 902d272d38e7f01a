/*
 * Declares the typed handle to the activity_location_mobile layout. It exposes an off-state panel,
 * a tab strip, the toolbar, the title text, a ViewPager2 and a side-menu view stub. Its bindable
 * variables are a title string and the hosting MobileLocationActivity. Setters are abstract so a
 * subclass handles rebinding, and getters return the stored fields. The static inflate and bind
 * factories route to ViewDataBinding with this layout's resource id, using the default component
 * unless one is given.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zenrarex.xkeeperMobile.R;
import com.zenrarex.xkeeperMobile.ui.mobile.manage.location.MobileLocationActivity;

public abstract class ActivityLocationMobileBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutOff;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Proxy for a ViewStub: the side-menu layout and its binding exist only after the stub is
   * inflated.
   */
  @NonNull
  public final ViewStubProxy viewStubSidemenuMobile;

  @Bindable
  protected String mTitle;

  /**
   * Written only by the subclass setter; getAct returns it unchanged.
   */
  @Bindable
  protected MobileLocationActivity mAct;

  /**
   * Views arrive already located in the inflated tree; _localFieldCount sizes the base class's
   * table of observed fields.
   */
  protected ActivityLocationMobileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutOff, TabLayout tabLayout, Toolbar toolbar, TextView tvTitle,
      ViewPager2 viewPager, ViewStubProxy viewStubSidemenuMobile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutOff = layoutOff;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
    this.viewStubSidemenuMobile = viewStubSidemenuMobile;
  }

  public abstract void setTitle(@Nullable String Title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  /**
   * Abstract so the subclass can flag the views that depend on the activity.
   */
  public abstract void setAct(@Nullable MobileLocationActivity Act);

  @Nullable
  public MobileLocationActivity getAct() {
    return mAct;
  }

  @NonNull
  public static ActivityLocationMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLocationMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller attaches the root itself.
    return ViewDataBinding.<ActivityLocationMobileBinding>inflateInternal(inflater, R.layout.activity_location_mobile, null, false, component);
  }

  @NonNull
  public static ActivityLocationMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component when the caller supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLocationMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLocationMobileBinding>inflateInternal(inflater, R.layout.activity_location_mobile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLocationMobileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLocationMobileBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from activity_location_mobile for the cast to this type to hold.
    return (ActivityLocationMobileBinding)bind(component, view, R.layout.activity_location_mobile);
  }
}
