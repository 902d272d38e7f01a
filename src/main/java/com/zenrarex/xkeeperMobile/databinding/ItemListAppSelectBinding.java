/*
 * Declares the icon view handle and a single bindable AppItem for a row of the app selection
 * dialog, with static factories that inflate item_list_app_select or attach to an existing view of
 * it. The whole item is one variable, set through setItem, which a subclass implements; getItem
 * returns it, or null before any set.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrarex.xkeeperMobile.R;
import com.zenrarex.xkeeperMobile.ui.dialog.SelectAppDialog;

public abstract class ItemListAppSelectBinding extends ViewDataBinding {
  /**
   * Exposed directly to callers; it is the only view handle this binding declares.
   */
  @NonNull
  public final ImageView ivIcon;

  @Bindable
  protected SelectAppDialog.AppItem mItem;

  protected ItemListAppSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
  }

  public abstract void setItem(@Nullable SelectAppDialog.AppItem item);

  @Nullable
  public SelectAppDialog.AppItem getItem() {
    return mItem;
  }

  /**
   * Attaches to root only when attachToRoot is true; uses the default binding component.
   */
  @NonNull
  public static ItemListAppSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemListAppSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ItemListAppSelectBinding>inflateInternal(inflater, R.layout.item_list_app_select, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent, so no parent layout parameters are applied.
   */
  @NonNull
  public static ItemListAppSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemListAppSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemListAppSelectBinding>inflateInternal(inflater, R.layout.item_list_app_select, null, false, component);
  }

  /**
   * Wraps an already inflated item_list_app_select view, using the default component.
   */
  public static ItemListAppSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListAppSelectBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemListAppSelectBinding)bind(component, view, R.layout.item_list_app_select);
  }
}
