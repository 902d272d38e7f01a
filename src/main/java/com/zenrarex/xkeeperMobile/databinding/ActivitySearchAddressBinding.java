/*
 * Declares the binding type for the search-address layout. It exposes the layout's container,
 * toolbar and title views as final fields and holds one bindable SearchAddressActivity. Every
 * static inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_search_address, and that layout id selects the concrete subclass.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrarex.xkeeperMobile.R;
import com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.SearchAddressActivity;

public abstract class ActivitySearchAddressBinding extends ViewDataBinding {

    /**
     * Written by subclasses through setAct and read back by getAct.
     */
    @Bindable
    protected SearchAddressActivity mAct;
    public final LinearLayout container;
    public final Toolbar toolbar;
    public final TextView tvTitle;

    protected ActivitySearchAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout container, Toolbar toolbar, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
    }
    /**
     * Implemented by the concrete binding for this layout, which decides what storing the activity
     * triggers.
     */
    public abstract void setAct(@Nullable SearchAddressActivity act);
    public SearchAddressActivity getAct() {
        return mAct;
    }

    @NonNull
    public static ActivitySearchAddressBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the component overload below with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySearchAddressBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySearchAddressBinding>inflateInternal(inflater, R.layout.activity_search_address, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySearchAddressBinding inflate(@NonNull LayoutInflater inflater) {
        // Same forwarding for the overload that takes no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySearchAddressBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with a null parent and attachToRoot false, so the new view is not attached
        // anywhere.
        return ViewDataBinding.<ActivitySearchAddressBinding>inflateInternal(inflater, R.layout.activity_search_address, null, false, component);
    }
    /**
     * Expects a view inflated from activity_search_address, since the layout id passed below
     * selects the binding class.
     */
    public static ActivitySearchAddressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySearchAddressBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (ActivitySearchAddressBinding)bind(component, view, R.layout.activity_search_address);
    }
}
