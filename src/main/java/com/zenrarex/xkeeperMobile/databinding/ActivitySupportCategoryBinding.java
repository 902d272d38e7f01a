/*
 * Declares the typed binding for the activity_support_category layout. It exposes public handles
 * to the layout's recycler view, scroll view, toolbar and title, plus the bindable
 * SupportCategoryActivity reference that subclasses fill through setAct. The inflate and bind
 * factories all end in inflateInternal or the base bind with this single layout resource. They
 * differ only in the parent, the attachment and the binding component passed, and the forms
 * without a component use DataBindingUtil's default one.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrarex.xkeeperMobile.R;
import com.zenrarex.xkeeperMobile.ui.select.support.SupportCategoryActivity;

public abstract class ActivitySupportCategoryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * ActivitySupportCategoryBindingImpl stores the activity here in setAct and reads it both when
   * binding and on every click.
   */
  @Bindable
  protected SupportCategoryActivity mAct;

  protected ActivitySupportCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, NestedScrollView scrollView, Toolbar toolbar, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  public abstract void setAct(@Nullable SupportCategoryActivity act);

  @Nullable
  public SupportCategoryActivity getAct() {
    return mAct;
  }

  @NonNull
  public static ActivitySupportCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivitySupportCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root, so root must be non-null in that
    // case.
    return ViewDataBinding.<ActivitySupportCategoryBinding>inflateInternal(inflater, R.layout.activity_support_category, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySupportCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivitySupportCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the layout root's layout params are not
    // resolved against any container.
    return ViewDataBinding.<ActivitySupportCategoryBinding>inflateInternal(inflater, R.layout.activity_support_category, null, false, component);
  }

  public static ActivitySupportCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivitySupportCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated instead of inflating a new one.
    return (ActivitySupportCategoryBinding)bind(component, view, R.layout.activity_support_category);
  }
}
