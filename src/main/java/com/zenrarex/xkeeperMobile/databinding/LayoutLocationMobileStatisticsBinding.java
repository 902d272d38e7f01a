/*
 * Declares the typed view handle for the location statistics layout: an empty-state FrameLayout, a
 * ViewPager and a bindable frag of type MobileLocationStatTab. Every static inflate and bind
 * overload ends in ViewDataBinding with the layout_location_mobile_statistics resource. The
 * overloads without a component fill in the default binding component. Callers get an instance of
 * the concrete subclass, which implements setFrag.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.zenrarex.xkeeperMobile.R;
import com.zenrarex.xkeeperMobile.ui.mobile.manage.location.MobileLocationStatTab;

public abstract class LayoutLocationMobileStatisticsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout layoutEmpty;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Set by the subclass in setFrag; getFrag returns it as is, so it is null until a frag has been
   * set.
   */
  @Bindable
  protected MobileLocationStatTab mFrag;

  protected LayoutLocationMobileStatisticsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout layoutEmpty, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutEmpty = layoutEmpty;
    this.viewPager = viewPager;
  }

  /**
   * The implementing subclass stores the value, marks it dirty and queues a rebind instead of
   * touching the views at once.
   */
  public abstract void setFrag(@Nullable MobileLocationStatTab frag);

  @Nullable
  public MobileLocationStatTab getFrag() {
    return mFrag;
  }

  @NonNull
  public static LayoutLocationMobileStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLocationMobileStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<LayoutLocationMobileStatisticsBinding>inflateInternal(inflater, R.layout.layout_location_mobile_statistics, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutLocationMobileStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLocationMobileStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a container.
    return ViewDataBinding.<LayoutLocationMobileStatisticsBinding>inflateInternal(inflater, R.layout.layout_location_mobile_statistics, null, false, component);
  }

  public static LayoutLocationMobileStatisticsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLocationMobileStatisticsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating new views.
    return (LayoutLocationMobileStatisticsBinding)bind(component, view, R.layout.layout_location_mobile_statistics);
  }
}
