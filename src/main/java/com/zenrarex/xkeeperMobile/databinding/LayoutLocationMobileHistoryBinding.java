/*
 * Declares the view references and the tab variable for the location history layout, and offers
 * static helpers that inflate that layout or wrap an existing view of it. Every inflate overload
 * ends in inflateInternal with layout_location_mobile_history, and every bind overload ends in the
 * base bind with the same layout. The short forms supply DataBindingUtil's default component.
 * setFrag is left to a subclass, while getFrag just returns the stored field.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenrarex.xkeeperMobile.R;

public abstract class LayoutLocationMobileHistoryBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout contentsLayout;
    @NonNull
    public final android.widget.FrameLayout layoutEmpty;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * The tab that the layout reads its observable state from and sends clicks to. It is null
     * until setFrag is called, and subclasses write it inside setFrag.
     */
    @Bindable
    protected com.zenrarex.xkeeperMobile.ui.mobile.manage.location.MobileLocationHistoryTab mFrag;
    /**
     * The subclass passes in the three views already located and cast. _localFieldCount is the
     * number of observable slots that the subclass watches.
     */
    protected LayoutLocationMobileHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout contentsLayout
        , android.widget.FrameLayout layoutEmpty
        , androidx.recyclerview.widget.RecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentsLayout = contentsLayout;
        this.layoutEmpty = layoutEmpty;
        this.recyclerView = recyclerView;
    }
    public abstract void setFrag(@Nullable com.zenrarex.xkeeperMobile.ui.mobile.manage.location.MobileLocationHistoryTab Frag);
    @Nullable
    public com.zenrarex.xkeeperMobile.ui.mobile.manage.location.MobileLocationHistoryTab getFrag() {
        return mFrag;
    }
    @NonNull
    public static LayoutLocationMobileHistoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutLocationMobileHistoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutLocationMobileHistoryBinding>inflateInternal(inflater, R.layout.layout_location_mobile_history, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutLocationMobileHistoryBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes a null parent and false for attachToRoot, so the inflated root is returned without
     * being attached anywhere.
     */
    @NonNull
    @Deprecated
    public static LayoutLocationMobileHistoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutLocationMobileHistoryBinding>inflateInternal(inflater, R.layout.layout_location_mobile_history, null, false, component);
    }
    @NonNull
    public static LayoutLocationMobileHistoryBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The binding is looked up with the layout id given here, so the cast holds only for a view
     * that comes from layout_location_mobile_history.
     */
    @NonNull
    @Deprecated
    public static LayoutLocationMobileHistoryBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (LayoutLocationMobileHistoryBinding)bind(component, view, R.layout.layout_location_mobile_history);
    }
}
