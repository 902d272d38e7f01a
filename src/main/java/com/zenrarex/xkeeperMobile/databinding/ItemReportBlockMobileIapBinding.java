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

public abstract class ItemReportBlockMobileIapBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivIcon;
    @Bindable
    protected com.zenrarex.xkeeperMobile.ui.mobile.report.block.MobileBlockReportIAPVM.ReportItem mItem;
    @Bindable
    protected java.lang.String mCreatedAt;

    protected ItemReportBlockMobileIapBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivIcon
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
    }

    public abstract void setItem(@Nullable com.zenrarex.xkeeperMobile.ui.mobile.report.block.MobileBlockReportIAPVM.ReportItem item);

    @Nullable
    public com.zenrarex.xkeeperMobile.ui.mobile.report.block.MobileBlockReportIAPVM.ReportItem getItem() {
        return mItem;
    }

    public abstract void setCreatedAt(@Nullable java.lang.String createdAt);

    @Nullable
    public java.lang.String getCreatedAt() {
        return mCreatedAt;
    }

    @NonNull
    public static ItemReportBlockMobileIapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemReportBlockMobileIapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemReportBlockMobileIapBinding>inflateInternal(inflater, R.layout.item_report_block_mobile_iap, root, attachToRoot, component);
    }

    @NonNull
    public static ItemReportBlockMobileIapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemReportBlockMobileIapBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemReportBlockMobileIapBinding>inflateInternal(inflater, R.layout.item_report_block_mobile_iap, null, false, component);
    }

    @NonNull
    public static ItemReportBlockMobileIapBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemReportBlockMobileIapBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemReportBlockMobileIapBinding)bind(component, view, R.layout.item_report_block_mobile_iap);
    }
}
