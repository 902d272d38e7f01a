/*
 * Holds the views and bindable values for the geofence log detail layout. The views include an
 * icon, a tag image, label, timestamp and content text, plus map containers that include a vector
 * MapView. Five values can be bound: content text, iconRes and tagRes as nullable Integers, the
 * detail fragment and its view-model. Their setters are abstract, and each getter returns the last
 * stored value, null before any set. Static inflate and bind methods create or attach the binding
 * for R.layout.layout_geofence_log_detail, using DataBindingUtil's default component unless one is
 * passed.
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

public abstract class LayoutGeofenceLogDetailBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivIcon;
    @NonNull
    public final android.widget.ImageView ivTag;
    @NonNull
    public final com.kakao.vectormap.MapView kakaoMapView;
    @NonNull
    public final android.widget.LinearLayout layoutGoogleMap;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutHead;
    @NonNull
    public final android.widget.LinearLayout layoutMap;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutRoot;
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    public final android.widget.TextView tvLabel;
    @NonNull
    public final android.widget.TextView tvTimeStamp;
    @Bindable
    protected String mContent;
    @Bindable
    protected com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.log.MobileGeofenceLogDetailFragment mFrag;
    /**
     * A boxed Integer, so an unset value is null rather than any int.
     */
    @Bindable
    protected Integer mIconRes;
    @Bindable
    protected Integer mTagRes;
    @Bindable
    protected com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.log.MobileGeofenceLogDetailVM mVm;
    /**
     * Stores the ten views in the order given; the subclass supplies them from its own view
     * lookup.
     */
    protected LayoutGeofenceLogDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivIcon
        , android.widget.ImageView ivTag
        , com.kakao.vectormap.MapView kakaoMapView
        , android.widget.LinearLayout layoutGoogleMap
        , androidx.constraintlayout.widget.ConstraintLayout layoutHead
        , android.widget.LinearLayout layoutMap
        , androidx.constraintlayout.widget.ConstraintLayout layoutRoot
        , android.widget.TextView tvContent
        , android.widget.TextView tvLabel
        , android.widget.TextView tvTimeStamp
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.ivTag = ivTag;
        this.kakaoMapView = kakaoMapView;
        this.layoutGoogleMap = layoutGoogleMap;
        this.layoutHead = layoutHead;
        this.layoutMap = layoutMap;
        this.layoutRoot = layoutRoot;
        this.tvContent = tvContent;
        this.tvLabel = tvLabel;
        this.tvTimeStamp = tvTimeStamp;
    }
    /**
     * Abstract, so how content reaches tvContent or any other view is left to the subclass.
     */
    public abstract void setContent(@Nullable String Content);
    @Nullable
    public String getContent() {
        return mContent;
    }
    public abstract void setFrag(@Nullable com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.log.MobileGeofenceLogDetailFragment Frag);
    @Nullable
    public com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.log.MobileGeofenceLogDetailFragment getFrag() {
        return mFrag;
    }
    /**
     * Takes null as well as a value, matching the boxed field.
     */
    public abstract void setIconRes(@Nullable Integer IconRes);
    @Nullable
    public Integer getIconRes() {
        return mIconRes;
    }
    public abstract void setTagRes(@Nullable Integer TagRes);
    @Nullable
    public Integer getTagRes() {
        return mTagRes;
    }
    public abstract void setVm(@Nullable com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.log.MobileGeofenceLogDetailVM Vm);
    @Nullable
    public com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.log.MobileGeofenceLogDetailVM getVm() {
        return mVm;
    }

    /**
     * Uses the default component; attachToRoot decides whether the new root view is added to root.
     */
    @NonNull
    public static LayoutGeofenceLogDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutGeofenceLogDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutGeofenceLogDetailBinding>inflateInternal(inflater, R.layout.layout_geofence_log_detail, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and attachToRoot false, so the result is detached.
     */
    @NonNull
    public static LayoutGeofenceLogDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutGeofenceLogDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutGeofenceLogDetailBinding>inflateInternal(inflater, R.layout.layout_geofence_log_detail, null, false, component);
    }
    /**
     * Binds a view already inflated from layout_geofence_log_detail.
     */
    public static LayoutGeofenceLogDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Casts the base bind result to this type, which assumes the view came from
     * layout_geofence_log_detail.
     */
    @Deprecated
    public static LayoutGeofenceLogDetailBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutGeofenceLogDetailBinding)bind(component, view, R.layout.layout_geofence_log_detail);
    }
}
