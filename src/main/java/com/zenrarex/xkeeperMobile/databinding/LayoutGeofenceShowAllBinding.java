/*
 * Declares the binding for the geofence show-all layout: the five views it exposes, bindable
 * fields for its view model and fragment, and static factories that inflate the layout or attach
 * to an existing view. Each factory without a component argument forwards to the matching overload
 * with DataBindingUtil's default component, which then goes through inflateInternal or bind for
 * R.layout.layout_geofence_show_all.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenrarex.xkeeperMobile.R;

/**
 * The setters are abstract so the concrete binding can mark its own dirty bits. The getters just
 * return the stored field.
 */
public abstract class LayoutGeofenceShowAllBinding extends ViewDataBinding {

    // Variable
    @Bindable
    protected com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.list.MobileGeofenceShowAllVM mVm;
    @Bindable
    protected com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.list.MobileGeofenceShowAllFragment mFrag;

    // View
    public final androidx.cardview.widget.CardView cardView;
    public final android.widget.ImageView ivIcon;
    public final com.kakao.vectormap.MapView kakaoMapView;
    public final android.widget.LinearLayout layoutGoogleMap;
    public final android.widget.LinearLayout layoutMap;

    protected LayoutGeofenceShowAllBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.cardview.widget.CardView cardView
        , android.widget.ImageView ivIcon
        , com.kakao.vectormap.MapView kakaoMapView
        , android.widget.LinearLayout layoutGoogleMap
        , android.widget.LinearLayout layoutMap
    ) {
        // localFieldCount is the number of observable fields the concrete binding tracks. The view
        // references are final and are assigned only here.
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.ivIcon = ivIcon;
        this.kakaoMapView = kakaoMapView;
        this.layoutGoogleMap = layoutGoogleMap;
        this.layoutMap = layoutMap;
    }
    /**
     * getVm returns whatever was last set, which is null before any setter runs.
     */
    public abstract void setVm(@Nullable com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.list.MobileGeofenceShowAllVM Vm);
    @Nullable
    public com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.list.MobileGeofenceShowAllVM getVm() {
        return mVm;
    }
    /**
     * getFrag returns the last fragment passed in, or null before any.
     */
    public abstract void setFrag(@Nullable com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.list.MobileGeofenceShowAllFragment Frag);
    @Nullable
    public com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.list.MobileGeofenceShowAllFragment getFrag() {
        return mFrag;
    }

    @NonNull
    public static LayoutGeofenceShowAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutGeofenceShowAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (LayoutGeofenceShowAllBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.layout_geofence_show_all, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutGeofenceShowAllBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutGeofenceShowAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a container itself.
        return (LayoutGeofenceShowAllBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.layout_geofence_show_all, null, false, bindingComponent);
    }
    @NonNull
    public static LayoutGeofenceShowAllBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutGeofenceShowAllBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps an already inflated view. The cast assumes the view came from
        // layout_geofence_show_all.
        return (LayoutGeofenceShowAllBinding)bind(bindingComponent, view, R.layout.layout_geofence_show_all);
    }
}
