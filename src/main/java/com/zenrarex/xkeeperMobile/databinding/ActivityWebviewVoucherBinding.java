/*
 * Exposes the views of the activity_webview_voucher layout (a toolbar, a title text and a frame
 * container) as typed fields, along with a VoucherActivity that layout expressions can read.
 * Callers obtain an instance either from an inflate overload, which builds the tree from the
 * layout resource, or from bind, which wraps a tree inflated earlier. Either way the returned
 * object is the concrete subclass, which implements setAct.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrarex.xkeeperMobile.R;
import com.zenrarex.xkeeperMobile.ui.select.settings.VoucherActivity;

public abstract class ActivityWebviewVoucherBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Backing field for the bindable act variable. It is written only through the subclass's setAct,
   * and getAct returns it as is, null until first set.
   */
  @Bindable
  protected VoucherActivity mAct;

  protected ActivityWebviewVoucherBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameLayout, Toolbar toolbar, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  public abstract void setAct(@Nullable VoucherActivity act);

  @Nullable
  public VoucherActivity getAct() {
    return mAct;
  }

  /**
   * Inflates under parent, attaching only when attachToParent is true. It forwards
   * DataBindingUtil's default component so binding adapters resolve like in other layouts.
   */
  @NonNull
  public static ActivityWebviewVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component variant. Both parent-taking and parentless overloads end in inflateInternal
   * with the activity_webview_voucher resource id.
   */
  @NonNull
  @Deprecated
  public static ActivityWebviewVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityWebviewVoucherBinding>inflateInternal(inflater, R.layout.activity_webview_voucher, parent, attachToParent, component);
  }

  /**
   * Inflates with a null parent and no attachment; the caller must add the root, typically through
   * setContentView.
   */
  @NonNull
  public static ActivityWebviewVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebviewVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWebviewVoucherBinding>inflateInternal(inflater, R.layout.activity_webview_voucher, null, false, component);
  }

  /**
   * Binds an existing view hierarchy that came from activity_webview_voucher instead of inflating
   * a new one, and casts the result to this type.
   */
  public static ActivityWebviewVoucherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebviewVoucherBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWebviewVoucherBinding)bind(component, view, R.layout.activity_webview_voucher);
  }
}
