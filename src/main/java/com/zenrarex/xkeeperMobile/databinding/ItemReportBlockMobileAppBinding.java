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

public abstract class ItemReportBlockMobileAppBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivIcon;
    @Bindable
    protected com.zenrarex.xkeeperMobile.ui.mobile.report.block.MobileBlockReportAppVM.ReportItem mItem;
    @Bindable
    protected java.lang.String mCreatedAt;

    protected ItemReportBlockMobileAppBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivIcon
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
    }

    public abstract void setItem(@Nullable com.zenrarex.xkeeperMobile.ui.mobile.report.block.MobileBlockReportAppVM.ReportItem item);

    @Nullable
    public com.zenrarex.xkeeperMobile.ui.mobile.report.block.MobileBlockReportAppVM.ReportItem getItem() {
        return mItem;
    }

    public abstract void setCreatedAt(@Nullable java.lang.String createdAt);

    @Nullable
    public java.lang.String getCreatedAt() {
        return mCreatedAt;
    }

    @NonNull
    public static ItemReportBlockMobileAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemReportBlockMobileAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemReportBlockMobileAppBinding>inflateInternal(inflater, R.layout.item_report_block_mobile_app, root, attachToRoot, component);
    }

    @NonNull
    public static ItemReportBlockMobileAppBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemReportBlockMobileAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemReportBlockMobileAppBinding>inflateInternal(inflater, R.layout.item_report_block_mobile_app, null, false, component);
    }

    @NonNull
    public static ItemReportBlockMobileAppBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemReportBlockMobileAppBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemReportBlockMobileAppBinding)bind(component, view, R.layout.item_report_block_mobile_app);
    }
}
