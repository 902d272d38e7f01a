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

public abstract class LayoutReportUsePcVideoBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;
    @Bindable
    protected java.lang.String mStrFromDate;
    @Bindable
    protected java.lang.String mStrCount;
    @Bindable
    protected com.zenrarex.xkeeperMobile.ui.pc.report.use.PCUseReportVideoTab mFrag;

    protected LayoutReportUsePcVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    public abstract void setStrFromDate(@Nullable java.lang.String strFromDate);

    @Nullable
    public java.lang.String getStrFromDate() {
        return mStrFromDate;
    }

    public abstract void setStrCount(@Nullable java.lang.String strCount);

    @Nullable
    public java.lang.String getStrCount() {
        return mStrCount;
    }

    public abstract void setFrag(@Nullable com.zenrarex.xkeeperMobile.ui.pc.report.use.PCUseReportVideoTab frag);

    @Nullable
    public com.zenrarex.xkeeperMobile.ui.pc.report.use.PCUseReportVideoTab getFrag() {
        return mFrag;
    }

    @NonNull
    public static LayoutReportUsePcVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutReportUsePcVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutReportUsePcVideoBinding>inflateInternal(inflater, R.layout.layout_report_use_pc_video, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutReportUsePcVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutReportUsePcVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutReportUsePcVideoBinding>inflateInternal(inflater, R.layout.layout_report_use_pc_video, null, false, component);
    }

    @NonNull
    public static LayoutReportUsePcVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutReportUsePcVideoBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutReportUsePcVideoBinding)bind(component, view, R.layout.layout_report_use_pc_video);
    }
}
