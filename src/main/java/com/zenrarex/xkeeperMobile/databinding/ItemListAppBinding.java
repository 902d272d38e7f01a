/*
 * Declares the delete button and icon view handles plus a bindable icon URL and label for an app
 * list row, with static factories that inflate item_list_app or attach to an existing view of it.
 * The subclass implements the setters, and the getters return the stored field, or null until a
 * setter runs.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrarex.xkeeperMobile.R;

public abstract class ItemListAppBinding extends ViewDataBinding {
  /**
   * Exposed for direct use by callers; no binding expression writes to either this button or the
   * icon.
   */
  @NonNull
  public final AppCompatButton btnDelete;

  @NonNull
  public final ImageView ivIcon;

  @Bindable
  protected String mIconUrl;

  @Bindable
  protected String mLabel;

  protected ItemListAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnDelete, ImageView ivIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.ivIcon = ivIcon;
  }

  public abstract void setIconUrl(@Nullable String iconUrl);

  @Nullable
  public String getIconUrl() {
    return mIconUrl;
  }

  public abstract void setLabel(@Nullable String label);

  @Nullable
  public String getLabel() {
    return mLabel;
  }

  /**
   * Attaches to root only when attachToRoot is true; uses the default binding component.
   */
  @NonNull
  public static ItemListAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemListAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ItemListAppBinding>inflateInternal(inflater, R.layout.item_list_app, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attachment.
   */
  @NonNull
  public static ItemListAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemListAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemListAppBinding>inflateInternal(inflater, R.layout.item_list_app, null, false, component);
  }

  /**
   * Wraps an already inflated item_list_app view, using the default component.
   */
  public static ItemListAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListAppBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemListAppBinding)bind(component, view, R.layout.item_list_app);
  }
}
