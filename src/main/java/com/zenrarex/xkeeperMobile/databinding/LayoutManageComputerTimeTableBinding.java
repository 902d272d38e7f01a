/*
 * Declares the typed handle for the layout_manage_computer_time_table layout. It exposes four of
 * the layout's views as public final fields and holds two bindable variables, a PCTimeTableVM and
 * a PCTimeTableTab. Callers get an instance through one of the static inflate or bind methods.
 * Each of these methods ends in the data binding library's inflateInternal or bind, passing this
 * layout id. The concrete subclass that comes back implements setVm and setFrag, which store the
 * variables and schedule a rebind.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenrarex.xkeeperMobile.R;
import com.zenrarex.xkeeperMobile.ui.pc.manage.time.PCTimeTableTab;
import com.zenrarex.xkeeperMobile.ui.pc.manage.time.PCTimeTableVM;

@SuppressWarnings("unused")
public abstract class LayoutManageComputerTimeTableBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnDelete;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Written only through setVm in the subclass, and getVm returns it as last stored, so it is null
   * until a vm has been set.
   */
  @Bindable
  protected PCTimeTableVM mVm;

  /**
   * Written only through setFrag, and null until a frag has been set.
   */
  @Bindable
  protected PCTimeTableTab mFrag;

  protected LayoutManageComputerTimeTableBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnDelete, CoordinatorLayout coordinatorLayout,
      RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.coordinatorLayout = coordinatorLayout;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  public abstract void setVm(@Nullable PCTimeTableVM vm);

  @Nullable
  public PCTimeTableVM getVm() {
    return mVm;
  }

  public abstract void setFrag(@Nullable PCTimeTableTab frag);

  @Nullable
  public PCTimeTableTab getFrag() {
    return mFrag;
  }

  /**
   * Uses the library's default component. Root supplies layout parameters, and attachToRoot
   * decides whether the inflated view is added to it now or left for the caller to add.
   */
  @NonNull
  public static LayoutManageComputerTimeTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutManageComputerTimeTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutManageComputerTimeTableBinding>inflateInternal(inflater, R.layout.layout_manage_computer_time_table, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view is unattached.
   */
  @NonNull
  public static LayoutManageComputerTimeTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutManageComputerTimeTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutManageComputerTimeTableBinding>inflateInternal(inflater, R.layout.layout_manage_computer_time_table, null, false, component);
  }

  /**
   * Binds a view that was already inflated; the cast in the component overload expects the view to
   * come from layout_manage_computer_time_table.
   */
  @NonNull
  public static LayoutManageComputerTimeTableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutManageComputerTimeTableBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutManageComputerTimeTableBinding)bind(component, view, R.layout.layout_manage_computer_time_table);
  }
}
