/*
 * Holds typed references to the three views of the item_newsfeed_progress layout and one bindable
 * flag, isLoading, that a subclass maps onto those views. The static inflate and bind factories
 * pass R.layout.item_newsfeed_progress to ViewDataBinding and return the concrete subclass typed
 * as this class. The setter is abstract, and the getter returns the protected field the subclass
 * writes.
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

public abstract class ItemNewsfeedProgressBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvMessage;

  /**
   * Boxed, so it can be null; it is written only by the subclass setter.
   */
  @Bindable
  protected Boolean mIsLoading;

  /**
   * Stores the button, progress bar and message view that the subclass has already located;
   * _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ItemNewsfeedProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnConfirm, ProgressBar progressBar, TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.progressBar = progressBar;
    this.tvMessage = tvMessage;
  }

  public abstract void setIsLoading(@Nullable Boolean isLoading);

  @Nullable
  public Boolean getIsLoading() {
    return mIsLoading;
  }

  /**
   * Uses DataBindingUtil's default component; attachToRoot true adds the inflated view to root.
   */
  @NonNull
  public static ItemNewsfeedProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewsfeedProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNewsfeedProgressBinding>inflateInternal(inflater, R.layout.item_newsfeed_progress, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned view to a
   * container.
   */
  @NonNull
  public static ItemNewsfeedProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewsfeedProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemNewsfeedProgressBinding>inflateInternal(inflater, R.layout.item_newsfeed_progress, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_newsfeed_progress, using the default component.
   */
  @NonNull
  public static ItemNewsfeedProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewsfeedProgressBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemNewsfeedProgressBinding)bind(component, view, R.layout.item_newsfeed_progress);
  }
}
