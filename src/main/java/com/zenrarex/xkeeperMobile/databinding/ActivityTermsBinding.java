/*
 * Declares the typed binding for the activity_terms layout. It exposes the toolbar, a LinearLayout
 * held as layout_2, and the bindable TermsActivity reference. The inflate and bind factories all
 * end in inflateInternal or the base bind with R.layout.activity_terms, and the overloads without
 * a component pass DataBindingUtil's default one.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrarex.xkeeperMobile.R;
import com.zenrarex.xkeeperMobile.ui.select.settings.TermsActivity;

public abstract class ActivityTermsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final Toolbar toolbar;

  /**
   * ActivityTermsBindingImpl's setAct only stores the value here, and nothing in its binding pass
   * reads it.
   */
  @Bindable
  protected TermsActivity mAct;

  protected ActivityTermsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layout_2, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout_2 = layout_2;
    this.toolbar = toolbar;
  }

  public abstract void setAct(@Nullable TermsActivity act);

  @Nullable
  public TermsActivity getAct() {
    return mAct;
  }

  @NonNull
  public static ActivityTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root, so root must be non-null in that
    // case.
    return ViewDataBinding.<ActivityTermsBinding>inflateInternal(inflater, R.layout.activity_terms, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root's layout params are not resolved
    // against a container.
    return ViewDataBinding.<ActivityTermsBinding>inflateInternal(inflater, R.layout.activity_terms, null, false, component);
  }

  public static ActivityTermsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityTermsBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated activity_terms view instead of inflating a new one.
    return (ActivityTermsBinding)bind(component, view, R.layout.activity_terms);
  }
}
