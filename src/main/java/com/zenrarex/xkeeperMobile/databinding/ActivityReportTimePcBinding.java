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

public abstract class ActivityReportTimePcBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;
    @NonNull
    public final androidx.databinding.ViewStubProxy viewStubSidemenuPc;
    @Bindable
    protected com.zenrarex.xkeeperMobile.ui.pc.report.time.PCTimeReportActivity mAct;
    @Bindable
    protected java.lang.String mTitle;

    protected ActivityReportTimePcBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.tabs.TabLayout tabLayout
        , androidx.appcompat.widget.Toolbar toolbar
        , android.widget.TextView tvTitle
        , androidx.viewpager2.widget.ViewPager2 viewPager
        , androidx.databinding.ViewStubProxy viewStubSidemenuPc
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
        this.viewPager = viewPager;
        this.viewStubSidemenuPc = viewStubSidemenuPc;
    }

    public abstract void setAct(@Nullable com.zenrarex.xkeeperMobile.ui.pc.report.time.PCTimeReportActivity act);

    @Nullable
    public com.zenrarex.xkeeperMobile.ui.pc.report.time.PCTimeReportActivity getAct() {
        return mAct;
    }

    public abstract void setTitle(@Nullable java.lang.String title);

    @Nullable
    public java.lang.String getTitle() {
        return mTitle;
    }

    @NonNull
    public static ActivityReportTimePcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityReportTimePcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityReportTimePcBinding>inflateInternal(inflater, R.layout.activity_report_time_pc, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityReportTimePcBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityReportTimePcBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityReportTimePcBinding>inflateInternal(inflater, R.layout.activity_report_time_pc, null, false, component);
    }

    @NonNull
    public static ActivityReportTimePcBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityReportTimePcBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityReportTimePcBinding)bind(component, view, R.layout.activity_report_time_pc);
    }
}
