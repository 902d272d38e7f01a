/*
 * Binding contract for the item_policy_log_progress layout: it holds a confirm button, a progress
 * bar and a message text view, plus one bindable isLoading flag. Callers get the three view
 * references directly, for example to attach a click listener or to set the message text. The
 * concrete binding uses the flag only to switch the views' visibility. The static factories
 * inflate R.layout.item_policy_log_progress or wrap a view that is already inflated.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrarex.xkeeperMobile.R;

public abstract class ItemPolicyLogProgressBinding extends ViewDataBinding {
  /**
   * Public, so callers can attach listeners to the button without looking it up.
   */
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvMessage;

  /**
   * Boxed, so it may be null; the concrete binding treats null as false.
   */
  @Bindable
  protected Boolean mIsLoading;

  /**
   * All three views arrive already resolved from the mapped view array.
   */
  protected ItemPolicyLogProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnConfirm, ProgressBar progressBar, TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.progressBar = progressBar;
    this.tvMessage = tvMessage;
  }

  public abstract void setIsLoading(@Nullable Boolean isLoading);

  @Nullable
  public Boolean getIsLoading() {
    // Returns the stored value, which may be null, not the visibility currently shown.
    return mIsLoading;
  }

  @NonNull
  public static ItemPolicyLogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPolicyLogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root may be null; with attachToRoot false, root only supplies layout params.
    return ViewDataBinding.<ItemPolicyLogProgressBinding>inflateInternal(inflater, R.layout.item_policy_log_progress, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPolicyLogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPolicyLogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the result is detached.
    return ViewDataBinding.<ItemPolicyLogProgressBinding>inflateInternal(inflater, R.layout.item_policy_log_progress, null, false, component);
  }

  public static ItemPolicyLogProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPolicyLogProgressBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated item_policy_log_progress layout.
    return (ItemPolicyLogProgressBinding)bind(component, view, R.layout.item_policy_log_progress);
  }
}
