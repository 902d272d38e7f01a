/*
 * Holds the views and bindable variables for the geofence log list layout: a container, a
 * RecyclerView, a SwipeRefreshLayout, a fragment and a view-model. Static factories inflate
 * R.layout.layout_geofence_log or bind an existing view. The setters are abstract, so the concrete
 * binding decides how a new value reaches the views. Each getter returns the stored field, which
 * is null until set.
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

import com.zenrarex.xkeeperMobile.R;

public abstract class LayoutGeofenceLogBinding extends ViewDataBinding {
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout container;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Written by the concrete setFrag and read back by getFrag.
     */
    @Bindable
    protected com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.log.MobileGeofenceLogFragment mFrag;
    @Bindable
    protected com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.log.MobileGeofenceLogVM mVm;
    /**
     * Only stores the views passed in. _localFieldCount tells the base class how many observable
     * slots to reserve.
     */
    protected LayoutGeofenceLogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.coordinatorlayout.widget.CoordinatorLayout container
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }
    public abstract void setFrag(@Nullable com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.log.MobileGeofenceLogFragment Frag);
    @Nullable
    public com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.log.MobileGeofenceLogFragment getFrag() {
        return mFrag;
    }
    public abstract void setVm(@Nullable com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.log.MobileGeofenceLogVM Vm);
    @Nullable
    public com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.log.MobileGeofenceLogVM getVm() {
        return mVm;
    }

    /**
     * Uses DataBindingUtil's default component. attachToRoot decides whether the inflated view is
     * added to root.
     */
    @NonNull
    public static LayoutGeofenceLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutGeofenceLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutGeofenceLogBinding>inflateInternal(inflater, R.layout.layout_geofence_log, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and attachToRoot false, so the returned root view is not attached
     * anywhere.
     */
    @NonNull
    public static LayoutGeofenceLogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutGeofenceLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutGeofenceLogBinding>inflateInternal(inflater, R.layout.layout_geofence_log, null, false, component);
    }
    /**
     * Binds a view already inflated from layout_geofence_log; the cast in the overload below
     * assumes that layout.
     */
    public static LayoutGeofenceLogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutGeofenceLogBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutGeofenceLogBinding)bind(component, view, R.layout.layout_geofence_log);
    }
}
