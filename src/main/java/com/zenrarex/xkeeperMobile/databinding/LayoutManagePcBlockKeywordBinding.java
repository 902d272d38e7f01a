/*
 * Declares the binding for the PC keyword-block tab layout. It exposes the tagged
 * SwipeRefreshLayout and holds the tab object as a bindable variable. Its static inflate and bind
 * entry points all resolve R.layout.layout_manage_pc_block_keyword through ViewDataBinding, and
 * the concrete subclass supplies setFrag and the view updates.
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
import com.zenrarex.xkeeperMobile.ui.pc.manage.block.PCBlockKeywordTab;

public abstract class LayoutManagePcBlockKeywordBinding extends ViewDataBinding {
  /**
   * Assigned once by the constructor from the subclass's view array, so it stays the same view for
   * the life of the binding.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Read by getFrag and by the subclass's bind pass and click callbacks; write it only through
   * setFrag so that a rebind is requested.
   */
  @Bindable
  protected PCBlockKeywordTab mFrag;

  protected LayoutManagePcBlockKeywordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  public abstract void setFrag(@Nullable PCBlockKeywordTab Frag);

  @Nullable
  public PCBlockKeywordTab getFrag() {
    return mFrag;
  }

  @NonNull
  public static LayoutManagePcBlockKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component delegate to the ones that take DataBindingUtil's default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutManagePcBlockKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutManagePcBlockKeywordBinding>inflateInternal(inflater, R.layout.layout_manage_pc_block_keyword, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutManagePcBlockKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutManagePcBlockKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root view.
    return ViewDataBinding.<LayoutManagePcBlockKeywordBinding>inflateInternal(inflater, R.layout.layout_manage_pc_block_keyword, null, false, component);
  }

  @NonNull
  public static LayoutManagePcBlockKeywordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutManagePcBlockKeywordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must already be inflated from this layout; the cast relies on that layout id
    // mapping to this binding type.
    return (LayoutManagePcBlockKeywordBinding) bind(component, view, R.layout.layout_manage_pc_block_keyword);
  }
}
