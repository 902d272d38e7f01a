package com.zenrarex.xkeeperMobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenrarex.xkeeperMobile.R;
import com.zenrarex.xkeeperMobile.ui.mobile.manage.location.MobileLocationAlarmTab;

/**
 * Views of layout_location_mobile_alarm: the schedule list in a swipe-refresh layout, the delete
 * toggle and the warning shown when the list is empty.
 */
public abstract class LayoutLocationMobileAlarmBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnDelete;

  @NonNull
  public final ConstraintLayout layoutWarn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvWarnMark;

  @NonNull
  public final TextView tvWarnTitle;

  @Bindable
  protected MobileLocationAlarmTab mFrag;

  protected LayoutLocationMobileAlarmBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton btnDelete, ConstraintLayout layoutWarn, RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefreshLayout, TextView tvWarnMark, TextView tvWarnTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.layoutWarn = layoutWarn;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvWarnMark = tvWarnMark;
    this.tvWarnTitle = tvWarnTitle;
  }

  public abstract void setFrag(@Nullable MobileLocationAlarmTab frag);

  @Nullable
  public MobileLocationAlarmTab getFrag() {
    return mFrag;
  }

  @NonNull
  public static LayoutLocationMobileAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLocationMobileAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutLocationMobileAlarmBinding>inflateInternal(inflater, R.layout.layout_location_mobile_alarm, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutLocationMobileAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLocationMobileAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutLocationMobileAlarmBinding>inflateInternal(inflater, R.layout.layout_location_mobile_alarm, null, false, component);
  }

  @NonNull
  public static LayoutLocationMobileAlarmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLocationMobileAlarmBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutLocationMobileAlarmBinding)bind(component, view, R.layout.layout_location_mobile_alarm);
  }
}
