/*
 * Declares the typed handle for the block-video layout. It exposes only its SwipeRefreshLayout and
 * holds the MobileBlockVideoTab the layout reads from. All inflate and bind overloads end in a
 * ViewDataBinding helper called with R.layout.layout_manage_mobile_block_video. Overloads without
 * a component pass DataBindingUtil.getDefaultComponent(), while those taking one are deprecated.
 * setFrag is abstract, so storing the tab and scheduling a rebind belong to the concrete subclass
 * the library returns.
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
import com.zenrarex.xkeeperMobile.ui.mobile.manage.block.MobileBlockVideoTab;

public abstract class LayoutManageMobileBlockVideoBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @Bindable
  protected MobileBlockVideoTab mFrag;

  /**
   * _localFieldCount is the number of observable slots the subclass may register, and the swipe
   * layout arrives already located in the tree.
   */
  protected LayoutManageMobileBlockVideoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  public abstract void setFrag(@Nullable MobileBlockVideoTab frag);

  @Nullable
  public MobileBlockVideoTab getFrag() {
    return mFrag;
  }

  @NonNull
  public static LayoutManageMobileBlockVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutManageMobileBlockVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root. root may be null, in which
    // case the layout gets no parent layout parameters.
    return ViewDataBinding.<LayoutManageMobileBlockVideoBinding>inflateInternal(inflater, R.layout.layout_manage_mobile_block_video, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutManageMobileBlockVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutManageMobileBlockVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns a detached root that the caller must place in a container.
    return ViewDataBinding.<LayoutManageMobileBlockVideoBinding>inflateInternal(inflater, R.layout.layout_manage_mobile_block_video, null, false, component);
  }

  public static LayoutManageMobileBlockVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutManageMobileBlockVideoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from this layout.
    return (LayoutManageMobileBlockVideoBinding)bind(component, view, R.layout.layout_manage_mobile_block_video);
  }
}
