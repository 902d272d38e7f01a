package com.zenrarex.xkeeperMobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zenrarex.xkeeperMobile.R;
import com.zenrarex.xkeeperMobile.ui.mobile.manage.time.MobileTimeManageActivity;

import kr.co.hs.uiswitch.HsSwitch;

/**
 * Holds the views of activity_manage_mobile_time: toolbar with title, the time-limit switch (a
 * button over it calls act.onClickOnOff), the "limit is off" cover, the tabs and their pager, and
 * the stub of the mobile side menu.
 */
public abstract class ActivityManageMobileTimeBinding extends ViewDataBinding {
    @NonNull
    public final Button btnOnOff;
    @NonNull
    public final LinearLayout layoutOff;
    @NonNull
    public final HsSwitch switchOnOff;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    public final ViewStubProxy viewStubSidemenuMobile;
    @Bindable
    protected String mTitle;
    @Bindable
    protected MobileTimeManageActivity mAct;

    protected ActivityManageMobileTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnOnOff, LinearLayout layoutOff, HsSwitch switchOnOff, TabLayout tabLayout,
        Toolbar toolbar, TextView tvTitle, ViewPager2 viewPager, ViewStubProxy viewStubSidemenuMobile) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnOnOff = btnOnOff;
        this.layoutOff = layoutOff;
        this.switchOnOff = switchOnOff;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
        this.viewPager = viewPager;
        this.viewStubSidemenuMobile = viewStubSidemenuMobile;
    }

    public abstract void setTitle(@Nullable String Title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    public abstract void setAct(@Nullable MobileTimeManageActivity Act);

    @Nullable
    public MobileTimeManageActivity getAct() {
        return mAct;
    }

    @NonNull
    public static ActivityManageMobileTimeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityManageMobileTimeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityManageMobileTimeBinding>inflateInternal(inflater, R.layout.activity_manage_mobile_time, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityManageMobileTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityManageMobileTimeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityManageMobileTimeBinding>inflateInternal(inflater, R.layout.activity_manage_mobile_time, null, false, bindingComponent);
    }

    public static ActivityManageMobileTimeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityManageMobileTimeBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        return (ActivityManageMobileTimeBinding)bind(bindingComponent, view, R.layout.activity_manage_mobile_time);
    }
}
