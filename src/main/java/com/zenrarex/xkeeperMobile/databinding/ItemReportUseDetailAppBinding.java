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

public abstract class ItemReportUseDetailAppBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivIcon;
    @Bindable
    protected com.zenrarex.xkeeperMobile.ui.pc.report.detail.DetailDialog.UseAppItem mItem;

    protected ItemReportUseDetailAppBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivIcon
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
    }

    public abstract void setItem(@Nullable com.zenrarex.xkeeperMobile.ui.pc.report.detail.DetailDialog.UseAppItem item);

    @Nullable
    public com.zenrarex.xkeeperMobile.ui.pc.report.detail.DetailDialog.UseAppItem getItem() {
        return mItem;
    }

    @NonNull
    public static ItemReportUseDetailAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemReportUseDetailAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemReportUseDetailAppBinding>inflateInternal(inflater, R.layout.item_report_use_detail_app, root, attachToRoot, component);
    }

    @NonNull
    public static ItemReportUseDetailAppBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemReportUseDetailAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemReportUseDetailAppBinding>inflateInternal(inflater, R.layout.item_report_use_detail_app, null, false, component);
    }

    @NonNull
    public static ItemReportUseDetailAppBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemReportUseDetailAppBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemReportUseDetailAppBinding)bind(component, view, R.layout.item_report_use_detail_app);
    }
}
