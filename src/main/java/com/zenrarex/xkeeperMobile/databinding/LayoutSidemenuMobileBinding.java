/*
 * Base type for the side menu layout's binding. It exposes the inflated views as public final
 * fields and keeps the bound MobileSideMenuFragment in mFrag. LayoutSidemenuMobileBindingImpl
 * supplies setFrag and the binding logic. The static inflate and bind methods are how callers
 * obtain an instance. Each overload without a component argument substitutes DataBindingUtil's
 * default component, and all of them end in inflateInternal or ViewDataBinding.bind with
 * R.layout.layout_sidemenu_mobile.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrarex.xkeeperMobile.R;
import com.zenrarex.xkeeperMobile.ui.mobile.MobileSideMenuFragment;

/**
 * Subclasses must hand over every view already resolved, because the fields are final and stay
 * fixed for the binding's lifetime.
 */
public abstract class LayoutSidemenuMobileBinding extends ViewDataBinding {

    @Bindable
    protected MobileSideMenuFragment mFrag;

    /**
     * _localFieldCount is the number of observables the subclass tracks, and
     * LayoutSidemenuMobileBindingImpl passes 1. Each view argument is stored unchanged in the
     * field of the same name.
     */
    protected LayoutSidemenuMobileBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivFavoriteAddIcon, LinearLayout llFavorite, LinearLayout llFavoriteAdd, LinearLayout llHelp, LinearLayout llLiveScreen, LinearLayout llLocation, LinearLayout llReportBlock, LinearLayout llReportLiveScreen, LinearLayout llReportMonitor, LinearLayout llReportToday, LinearLayout llSettingBlock, LinearLayout llSettingBlockIAP, LinearLayout llSettingBlockWalking, LinearLayout llSettingTime, LinearLayout llSettingUnlimitApp, ScrollView scroll, LinearLayout scrollContents, TextView tvFavoriteAdd, TextView tvSideBadge) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivFavoriteAddIcon = ivFavoriteAddIcon;
        this.llFavorite = llFavorite;
        this.llFavoriteAdd = llFavoriteAdd;
        this.llHelp = llHelp;
        this.llLiveScreen = llLiveScreen;
        this.llLocation = llLocation;
        this.llReportBlock = llReportBlock;
        this.llReportLiveScreen = llReportLiveScreen;
        this.llReportMonitor = llReportMonitor;
        this.llReportToday = llReportToday;
        this.llSettingBlock = llSettingBlock;
        this.llSettingBlockIAP = llSettingBlockIAP;
        this.llSettingBlockWalking = llSettingBlockWalking;
        this.llSettingTime = llSettingTime;
        this.llSettingUnlimitApp = llSettingUnlimitApp;
        this.scroll = scroll;
        this.scrollContents = scrollContents;
        this.tvFavoriteAdd = tvFavoriteAdd;
        this.tvSideBadge = tvSideBadge;
    }

    /**
     * The shown implementation stores Frag, sets a dirty bit and requests a rebind. Null is
     * accepted, and it makes every click handler do nothing.
     */
    public abstract void setFrag(@Nullable MobileSideMenuFragment Frag);

    @Nullable
    public MobileSideMenuFragment getFrag() {
        return mFrag;
    }

    @NonNull
    public final ImageView ivFavoriteAddIcon;

    @NonNull
    public final LinearLayout llFavorite;

    @NonNull
    public final LinearLayout llFavoriteAdd;

    @NonNull
    public final LinearLayout llHelp;

    @NonNull
    public final LinearLayout llLiveScreen;

    @NonNull
    public final LinearLayout llLocation;

    @NonNull
    public final LinearLayout llReportBlock;

    @NonNull
    public final LinearLayout llReportLiveScreen;

    @NonNull
    public final LinearLayout llReportMonitor;

    @NonNull
    public final LinearLayout llReportToday;

    @NonNull
    public final LinearLayout llSettingBlock;

    @NonNull
    public final LinearLayout llSettingBlockIAP;

    @NonNull
    public final LinearLayout llSettingBlockWalking;

    @NonNull
    public final LinearLayout llSettingTime;

    @NonNull
    public final LinearLayout llSettingUnlimitApp;

    /**
     * scroll, scrollContents and tvSideBadge are found by id only; no expression or listener in
     * the subclass touches them.
     */
    @NonNull
    public final ScrollView scroll;

    @NonNull
    public final LinearLayout scrollContents;

    @NonNull
    public final TextView tvFavoriteAdd;

    @NonNull
    public final TextView tvSideBadge;

    @NonNull
    public static LayoutSidemenuMobileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutSidemenuMobileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.layout_sidemenu_mobile, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutSidemenuMobileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutSidemenuMobileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.layout_sidemenu_mobile, null, false, component);
    }

    @NonNull
    public static LayoutSidemenuMobileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutSidemenuMobileBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells bind which layout to expect, and the cast narrows the returned
        // ViewDataBinding to this type.
        return (LayoutSidemenuMobileBinding)bind(component, view, R.layout.layout_sidemenu_mobile);
    }
}
