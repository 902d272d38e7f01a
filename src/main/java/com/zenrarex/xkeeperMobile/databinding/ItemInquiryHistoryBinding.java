/*
 * Declares the status view handle and the bindable date, result and title strings for an inquiry
 * history row, with static factories that inflate item_inquiry_history or attach to an existing
 * view of it. Values go in through the abstract setters, which a subclass implements, and the
 * getters return the last stored value, or null before any set.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrarex.xkeeperMobile.R;

public abstract class ItemInquiryHistoryBinding extends ViewDataBinding {
  /**
   * Only the status text view is exposed; the other row views are held privately by the subclass.
   */
  @NonNull
  public final TextView tvStatus;

  @Bindable
  protected String mDate;

  @Bindable
  protected String mResult;

  @Bindable
  protected String mTitle;

  protected ItemInquiryHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvStatus = tvStatus;
  }

  public abstract void setDate(@Nullable String date);

  @Nullable
  public String getDate() {
    return mDate;
  }

  public abstract void setResult(@Nullable String result);

  @Nullable
  public String getResult() {
    return mResult;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  /**
   * Attaches to root only when attachToRoot is true; uses the default binding component.
   */
  @NonNull
  public static ItemInquiryHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemInquiryHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ItemInquiryHistoryBinding>inflateInternal(inflater, R.layout.item_inquiry_history, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attachment, so no parent layout parameters are applied.
   */
  @NonNull
  public static ItemInquiryHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemInquiryHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemInquiryHistoryBinding>inflateInternal(inflater, R.layout.item_inquiry_history, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_inquiry_history, using the default component.
   */
  public static ItemInquiryHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInquiryHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemInquiryHistoryBinding)bind(component, view, R.layout.item_inquiry_history);
  }
}
