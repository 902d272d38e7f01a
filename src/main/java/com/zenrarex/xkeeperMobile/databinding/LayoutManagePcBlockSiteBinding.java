/*
 * Base binding for the block-site layout, holding its RecyclerView, its swipe-refresh container
 * and the bound PCBlockSiteTab. The static inflate overloads create views from
 * layout_manage_pc_block_site, and the bind overloads attach to views already inflated from it.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent(). setFrag is abstract,
 * so the subclass decides what setting the tab rebinds.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.annotation.SuppressLint;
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
import com.zenrarex.xkeeperMobile.ui.pc.manage.block.PCBlockSiteTab;

@SuppressLint("UnknownNullness")
public abstract class LayoutManagePcBlockSiteBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @Bindable
  protected PCBlockSiteTab mFrag;

  protected LayoutManagePcBlockSiteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
    // _localFieldCount sets how many observable slots the base class reserves for
    // updateRegistration.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  public abstract void setFrag(@Nullable PCBlockSiteTab frag);

  @Nullable
  public PCBlockSiteTab getFrag() {
    return mFrag;
  }

  @NonNull
  public static LayoutManagePcBlockSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutManagePcBlockSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutManagePcBlockSiteBinding>inflateInternal(inflater, R.layout.layout_manage_pc_block_site, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutManagePcBlockSiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutManagePcBlockSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the view is created unattached.
    return ViewDataBinding.<LayoutManagePcBlockSiteBinding>inflateInternal(inflater, R.layout.layout_manage_pc_block_site, null, false, component);
  }

  public static LayoutManagePcBlockSiteBinding bind(@NonNull View view) {
    // The view passed in must have been inflated from layout_manage_pc_block_site.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutManagePcBlockSiteBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutManagePcBlockSiteBinding)bind(component, view, R.layout.layout_manage_pc_block_site);
  }
}
