package com.zenrarex.xkeeperMobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrarex.xkeeperMobile.R;

/**
 * Binding for R.layout.item_product_pc. It exposes btn and tvUsedTime as fields and holds four
 * nullable text variables.
 */
public abstract class ItemProductPcBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btn;

  /**
   * Getters return the last value passed to the setter, never text read from the views.
   */
  @Bindable
  protected String mName;

  @Bindable
  protected String mProductId;

  @NonNull
  public final TextView tvUsedTime;

  @Bindable
  protected String mExpireDate;

  @Bindable
  protected String mUsedTime;

  protected ItemProductPcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btn, TextView tvUsedTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.tvUsedTime = tvUsedTime;
  }

  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  public abstract void setProductId(@Nullable String productId);

  @Nullable
  public String getProductId() {
    return mProductId;
  }

  public abstract void setExpireDate(@Nullable String expireDate);

  @Nullable
  public String getExpireDate() {
    return mExpireDate;
  }

  public abstract void setUsedTime(@Nullable String usedTime);

  @Nullable
  public String getUsedTime() {
    return mUsedTime;
  }

  /**
   * With attachToRoot true and a non-null root, the view is added to root straight away.
   */
  @NonNull
  public static ItemProductPcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProductPcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemProductPcBinding>inflateInternal(inflater, R.layout.item_product_pc, root, attachToRoot, component);
  }

  /**
   * Inflated without a parent, so the root's size attributes do not become layout params until it
   * is added to one.
   */
  @NonNull
  public static ItemProductPcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProductPcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemProductPcBinding>inflateInternal(inflater, R.layout.item_product_pc, null, false, component);
  }

  /**
   * The view must be the root of an inflated R.layout.item_product_pc.
   */
  public static ItemProductPcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProductPcBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemProductPcBinding)bind(component, view, R.layout.item_product_pc);
  }
}
