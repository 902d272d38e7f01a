/*
 * Declares the typed handle for the time-table layout: four id'd views exposed as final fields,
 * plus two bindable variables, a MobileTimeTableTab and a MobileTimeTableVM. The setters for those
 * variables are left abstract for the concrete subclass. Every static inflate and bind method
 * funnels into ViewDataBinding, which builds the concrete binding for
 * layout_manage_mobile_time_table and returns it cast to this type.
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
import com.zenrarex.xkeeperMobile.ui.mobile.manage.time.MobileTimeTableTab;
import com.zenrarex.xkeeperMobile.ui.mobile.manage.time.MobileTimeTableVM;

public abstract class LayoutManageMobileTimeTableBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton btnDelete;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Held here so the getters work on the base type; only the subclass setters write these and
     * schedule a rebind.
     */
    @Bindable
    protected MobileTimeTableTab mFrag;
    @Bindable
    protected MobileTimeTableVM mVm;

    /**
     * The views arrive already looked up by the subclass; _localFieldCount tells the base class
     * how many observed LiveData slots to reserve.
     */
    protected LayoutManageMobileTimeTableBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton btnDelete, CoordinatorLayout coordinatorLayout, RecyclerView recyclerView
        , SwipeRefreshLayout swipeRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDelete = btnDelete;
        this.coordinatorLayout = coordinatorLayout;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    /**
     * Implementations must store the value, mark it dirty and request a rebind so the views pick
     * it up.
     */
    public abstract void setFrag(@Nullable MobileTimeTableTab Frag);

    @Nullable
    public MobileTimeTableTab getFrag() {
        return mFrag;
    }

    public abstract void setVm(@Nullable MobileTimeTableVM Vm);

    @Nullable
    public MobileTimeTableVM getVm() {
        return mVm;
    }

    /**
     * Uses the default DataBindingComponent. With attachToRoot false, the parent only supplies
     * layout params and the caller adds the view itself.
     */
    @NonNull
    public static LayoutManageMobileTimeTableBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutManageMobileTimeTableBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        return ViewDataBinding.<LayoutManageMobileTimeTableBinding>inflateInternal(inflater, R.layout.layout_manage_mobile_time_table, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and no attach, so the root's layout_ attributes are not resolved
     * against a parent until it is added to one.
     */
    @NonNull
    public static LayoutManageMobileTimeTableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutManageMobileTimeTableBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<LayoutManageMobileTimeTableBinding>inflateInternal(inflater, R.layout.layout_manage_mobile_time_table, null, false, component);
    }
    /**
     * For a view already inflated from layout_manage_mobile_time_table, using the default
     * component.
     */
    public static LayoutManageMobileTimeTableBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutManageMobileTimeTableBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type; the view must come from
        // layout_manage_mobile_time_table.
        return (LayoutManageMobileTimeTableBinding)bind(component, view, R.layout.layout_manage_mobile_time_table);
    }
}
