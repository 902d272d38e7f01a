/*
 * Binding contract for the item_number_picker layout: it holds the tvValue text view and three
 * bindable values (value, text color resource, text size) that the concrete binding applies to
 * that view. The static factories either inflate R.layout.item_number_picker or wrap a view that
 * is already inflated, and in both cases return the concrete binding the data binding library maps
 * to that layout. Getters return the protected fields directly, so they give the last value passed
 * to a setter rather than anything read back from the view.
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

public abstract class ItemNumberPickerBinding extends ViewDataBinding {
  /**
   * Reference found when the layout was mapped, so callers can reach the view without calling
   * findViewById.
   */
  @NonNull
  public final TextView tvValue;

  @Bindable
  protected Integer mValue;

  @Bindable
  protected Integer mTextColorRes;

  @Bindable
  protected Float mTextSize;

  /**
   * _localFieldCount is the number of observable objects the binding listens to; tvValue arrives
   * already resolved from the mapped view array.
   */
  protected ItemNumberPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvValue = tvValue;
  }

  public abstract void setValue(@Nullable Integer value);

  @Nullable
  public Integer getValue() {
    return mValue;
  }

  public abstract void setTextColorRes(@Nullable Integer textColorRes);

  @Nullable
  public Integer getTextColorRes() {
    return mTextColorRes;
  }

  public abstract void setTextSize(@Nullable Float textSize);

  @Nullable
  public Float getTextSize() {
    return mTextSize;
  }

  @NonNull
  public static ItemNumberPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, using the component registered through DataBindingUtil,
    // which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNumberPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false root only supplies
    // layout params, and root may be null.
    return ViewDataBinding.<ItemNumberPickerBinding>inflateInternal(inflater, R.layout.item_number_picker, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNumberPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNumberPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result is detached and gets no layout params from a parent.
    return ViewDataBinding.<ItemNumberPickerBinding>inflateInternal(inflater, R.layout.item_number_picker, null, false, component);
  }

  public static ItemNumberPickerBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from item_number_picker instead of inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNumberPickerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemNumberPickerBinding)bind(component, view, R.layout.item_number_picker);
  }
}
