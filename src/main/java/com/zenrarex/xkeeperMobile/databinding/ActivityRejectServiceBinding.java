package com.zenrarex.xkeeperMobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zenrarex.xkeeperMobile.R;

/**
 * Binding for R.layout.activity_reject_service: the survey list, the free-text reason (two-way
 * bound to vm._etcMessage) and the submit button.
 */
public abstract class ActivityRejectServiceBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.TextView surveyWarn;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @Bindable
  protected com.zenrarex.xkeeperMobile.ui.select.settings.RejectServiceActivity mAct;

  @Bindable
  protected java.lang.String mTitle;

  @Bindable
  protected com.zenrarex.xkeeperMobile.ui.select.settings.RejectServiceVM mVm;

  protected ActivityRejectServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.TextView surveyWarn,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout,
      androidx.appcompat.widget.Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.surveyWarn = surveyWarn;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  public abstract void setAct(@Nullable com.zenrarex.xkeeperMobile.ui.select.settings.RejectServiceActivity act);

  @Nullable
  public com.zenrarex.xkeeperMobile.ui.select.settings.RejectServiceActivity getAct() {
    return mAct;
  }

  public abstract void setTitle(@Nullable java.lang.String title);

  @Nullable
  public java.lang.String getTitle() {
    return mTitle;
  }

  public abstract void setVm(@Nullable com.zenrarex.xkeeperMobile.ui.select.settings.RejectServiceVM vm);

  @Nullable
  public com.zenrarex.xkeeperMobile.ui.select.settings.RejectServiceVM getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityRejectServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRejectServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRejectServiceBinding>inflateInternal(inflater, R.layout.activity_reject_service, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRejectServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRejectServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityRejectServiceBinding>inflateInternal(inflater, R.layout.activity_reject_service, null, false, component);
  }

  public static ActivityRejectServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRejectServiceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRejectServiceBinding)bind(component, view, R.layout.activity_reject_service);
  }
}
