/*
 * Declares the binding type for the PC video-blocking layout: it holds the swipe refresh layout
 * and the PCBlockVideoTab set as the frag variable, whose setter a concrete subclass supplies. The
 * inflate and bind helpers create or attach a binding for layout_manage_pc_block_video through
 * ViewDataBinding.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenrarex.xkeeperMobile.R;
import com.zenrarex.xkeeperMobile.ui.pc.manage.block.PCBlockVideoTab;

public abstract class LayoutManagePcBlockVideoBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @Bindable
  protected PCBlockVideoTab mFrag;

  /**
   * _localFieldCount tells the base class how many observables the concrete binding may register.
   */
  protected LayoutManagePcBlockVideoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  /**
   * Subclasses store the tab in mFrag and schedule a rebind; getFrag returns that stored value.
   */
  public abstract void setFrag(@Nullable PCBlockVideoTab frag);

  @Nullable
  public PCBlockVideoTab getFrag() {
    return mFrag;
  }

  @NonNull
  public static LayoutManagePcBlockVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so both overloads without a component end up in
    // inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutManagePcBlockVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutManagePcBlockVideoBinding>inflateInternal(inflater, R.layout.layout_manage_pc_block_video, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutManagePcBlockVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutManagePcBlockVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the root view itself.
    return ViewDataBinding.<LayoutManagePcBlockVideoBinding>inflateInternal(inflater, R.layout.layout_manage_pc_block_video, null, false, component);
  }

  public static LayoutManagePcBlockVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutManagePcBlockVideoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view; the cast assumes the view was inflated from this same
    // layout.
    return (LayoutManagePcBlockVideoBinding)bind(component, view, R.layout.layout_manage_pc_block_video);
  }
}
