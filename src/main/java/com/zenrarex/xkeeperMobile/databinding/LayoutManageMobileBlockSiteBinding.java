/*
 * Declares the typed handle for the block-site layout. It exposes the layout's RecyclerView and
 * SwipeRefreshLayout and holds the MobileBlockSiteTab that the layout reads from. Its static
 * methods either inflate that layout or attach to a view already inflated from it. Every inflate
 * and bind overload ends in a ViewDataBinding helper called with
 * R.layout.layout_manage_mobile_block_site, so the object returned is the concrete subclass the
 * data-binding library maps to that layout. setFrag is abstract, so storing the tab and scheduling
 * a rebind fall to that subclass.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenrarex.xkeeperMobile.R;
import com.zenrarex.xkeeperMobile.ui.mobile.manage.block.MobileBlockSiteTab;

public abstract class LayoutManageMobileBlockSiteBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @Bindable
  protected MobileBlockSiteTab mFrag;

  /**
   * _localFieldCount is the number of observable slots the subclass may register. Both views
   * arrive already located in the inflated tree.
   */
  protected LayoutManageMobileBlockSiteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  public abstract void setFrag(@Nullable MobileBlockSiteTab frag);

  @Nullable
  public MobileBlockSiteTab getFrag() {
    return mFrag;
  }

  @NonNull
  public static LayoutManageMobileBlockSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component pass DataBindingUtil.getDefaultComponent(); the overloads that
    // take one are deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutManageMobileBlockSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutManageMobileBlockSiteBinding>inflateInternal(inflater, R.layout.layout_manage_mobile_block_site, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutManageMobileBlockSiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutManageMobileBlockSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false leaves the returned root detached, so the caller must add
    // getRoot() to a container itself.
    return ViewDataBinding.<LayoutManageMobileBlockSiteBinding>inflateInternal(inflater, R.layout.layout_manage_mobile_block_site, null, false, component);
  }

  public static LayoutManageMobileBlockSiteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutManageMobileBlockSiteBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from this layout.
    return (LayoutManageMobileBlockSiteBinding)bind(component, view, R.layout.layout_manage_mobile_block_site);
  }
}
