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

public abstract class ItemReportDetailHeaderBinding extends ViewDataBinding {

    @Bindable
    protected java.lang.String mHeader;

    protected ItemReportDetailHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setHeader(@Nullable java.lang.String header);

    @Nullable
    public java.lang.String getHeader() {
        return mHeader;
    }

    @NonNull
    public static ItemReportDetailHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemReportDetailHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemReportDetailHeaderBinding>inflateInternal(inflater, R.layout.item_report_detail_header, root, attachToRoot, component);
    }

    @NonNull
    public static ItemReportDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemReportDetailHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemReportDetailHeaderBinding>inflateInternal(inflater, R.layout.item_report_detail_header, null, false, component);
    }

    @NonNull
    public static ItemReportDetailHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemReportDetailHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemReportDetailHeaderBinding)bind(component, view, R.layout.item_report_detail_header);
    }
}
