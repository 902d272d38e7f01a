package com.zenrarex.xkeeperMobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.zenrarex.xkeeperMobile.ui.mobile.manage.block.MobileBlockManageActivity;

/**
 * Holds the views of activity_manage_mobile_block: toolbar with title, the tabs and their pager,
 * and the stub of the mobile side menu.
 */
public abstract class ActivityManageMobileBlockBinding extends ViewDataBinding {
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
    protected MobileBlockManageActivity mAct;

    protected ActivityManageMobileBlockBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TabLayout tabLayout, Toolbar toolbar, TextView tvTitle,
        ViewPager2 viewPager, ViewStubProxy viewStubSidemenuMobile) {
        super(_bindingComponent, _root, _localFieldCount);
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

    public abstract void setAct(@Nullable MobileBlockManageActivity Act);

    @Nullable
    public MobileBlockManageActivity getAct() {
        return mAct;
    }

    @NonNull
    public static ActivityManageMobileBlockBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityManageMobileBlockBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityManageMobileBlockBinding>inflateInternal(inflater, R.layout.activity_manage_mobile_block, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityManageMobileBlockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityManageMobileBlockBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityManageMobileBlockBinding>inflateInternal(inflater, R.layout.activity_manage_mobile_block, null, false, bindingComponent);
    }

    public static ActivityManageMobileBlockBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityManageMobileBlockBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        return (ActivityManageMobileBlockBinding)bind(bindingComponent, view, R.layout.activity_manage_mobile_block);
    }
}
