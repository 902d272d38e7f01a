/*
 * Declares the binding for the PC program-block tab layout. It exposes four tagged views, two
 * button rows, a RecyclerView and a SwipeRefreshLayout, and holds the tab object as a bindable
 * variable. Its static inflate and bind methods all resolve
 * R.layout.layout_manage_pc_block_program through ViewDataBinding, and a concrete subclass
 * implements setFrag and the view updates.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenrarex.xkeeperMobile.R;
import com.zenrarex.xkeeperMobile.ui.pc.manage.block.PCBlockProgramTab;

public abstract class LayoutManagePcBlockProgramBinding extends ViewDataBinding {
  /**
   * The view fields are final and assigned only in the constructor, so callers can use them
   * directly once the binding exists.
   */
  @NonNull
  public final LinearLayout btnDeleteAll;

  @NonNull
  public final LinearLayout btnRegist;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Readers go through getFrag, and writers go through the subclass's setFrag so the change is
   * recorded.
   */
  @Bindable
  protected PCBlockProgramTab mFrag;

  /**
   * The subclass passes the views in this fixed order; swapping two arguments of the same type,
   * such as the two LinearLayouts, would compile but assign the wrong view.
   */
  protected LayoutManagePcBlockProgramBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout btnDeleteAll, LinearLayout btnRegist,
      RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDeleteAll = btnDeleteAll;
    this.btnRegist = btnRegist;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  public abstract void setFrag(@Nullable PCBlockProgramTab Frag);

  @Nullable
  public PCBlockProgramTab getFrag() {
    return mFrag;
  }

  @NonNull
  public static LayoutManagePcBlockProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads that use the default component forward to the ones that take an explicit
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutManagePcBlockProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutManagePcBlockProgramBinding>inflateInternal(inflater, R.layout.layout_manage_pc_block_program, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutManagePcBlockProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutManagePcBlockProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root is returned detached.
    return ViewDataBinding.<LayoutManagePcBlockProgramBinding>inflateInternal(inflater, R.layout.layout_manage_pc_block_program, null, false, component);
  }

  @NonNull
  public static LayoutManagePcBlockProgramBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutManagePcBlockProgramBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from this layout.
    return (LayoutManagePcBlockProgramBinding) bind(component, view, R.layout.layout_manage_pc_block_program);
  }
}
