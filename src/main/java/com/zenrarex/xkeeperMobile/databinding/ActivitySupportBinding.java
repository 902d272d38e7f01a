/*
 * Declares the views and the activity variable bound to the support screen layout, along with the
 * static ways to obtain such a binding. The inflate variants create R.layout.activity_support, and
 * bind attaches to a view that is already inflated. Both go through ViewDataBinding, using
 * DataBindingUtil's default component unless one is passed. A concrete subclass supplies setAct,
 * and getAct returns whatever is held in mAct.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrarex.xkeeperMobile.R;
import com.zenrarex.xkeeperMobile.ui.select.support.SupportActivity;
import com.takusemba.multisnaprecyclerview.MultiSnapRecyclerView;

import me.relex.circleindicator.CircleIndicator;

public abstract class ActivitySupportBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentsLayout;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final MultiSnapRecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected SupportActivity mAct;

  /**
   * The subclass passes views already found in the inflated layout. _localFieldCount is the number
   * of observable slots that subclass watches.
   */
  protected ActivitySupportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentsLayout, CircleIndicator indicator, ImageView ivBanner,
      MultiSnapRecyclerView recyclerView, Toolbar toolbar, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentsLayout = contentsLayout;
    this.indicator = indicator;
    this.ivBanner = ivBanner;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  public abstract void setAct(@Nullable SupportActivity act);

  @Nullable
  public SupportActivity getAct() {
    return mAct;
  }

  @NonNull
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySupportBinding>inflateInternal(inflater, R.layout.activity_support, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the returned root stands alone.
    return ViewDataBinding.<ActivitySupportBinding>inflateInternal(inflater, R.layout.activity_support, null, false, component);
  }

  public static ActivitySupportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySupportBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for R.layout.activity_support on an existing view and casts the result
    // to this type.
    return (ActivitySupportBinding)bind(component, view, R.layout.activity_support);
  }
}
