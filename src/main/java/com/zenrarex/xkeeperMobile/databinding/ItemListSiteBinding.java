package com.zenrarex.xkeeperMobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrarex.xkeeperMobile.R;

/**
 * One row of a user site list: the "label - url" text and its delete button.
 */
public abstract class ItemListSiteBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnDelete;

  @Bindable
  protected String mUrl;

  protected ItemListSiteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
  }

  public abstract void setUrl(@Nullable String url);

  @Nullable
  public String getUrl() {
    return mUrl;
  }

  @NonNull
  public static ItemListSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemListSiteBinding>inflateInternal(inflater, R.layout.item_list_site, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListSiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemListSiteBinding>inflateInternal(inflater, R.layout.item_list_site, null, false, component);
  }

  public static ItemListSiteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListSiteBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemListSiteBinding)bind(component, view, R.layout.item_list_site);
  }
}
