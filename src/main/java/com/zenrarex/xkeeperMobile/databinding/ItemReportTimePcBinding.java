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

public abstract class ItemReportTimePcBinding extends ViewDataBinding {

    @Bindable
    protected java.lang.String mDate;
    @Bindable
    protected java.lang.String mTime;

    protected ItemReportTimePcBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setDate(@Nullable java.lang.String date);

    @Nullable
    public java.lang.String getDate() {
        return mDate;
    }

    public abstract void setTime(@Nullable java.lang.String time);

    @Nullable
    public java.lang.String getTime() {
        return mTime;
    }

    @NonNull
    public static ItemReportTimePcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemReportTimePcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemReportTimePcBinding>inflateInternal(inflater, R.layout.item_report_time_pc, root, attachToRoot, component);
    }

    @NonNull
    public static ItemReportTimePcBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemReportTimePcBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemReportTimePcBinding>inflateInternal(inflater, R.layout.item_report_time_pc, null, false, component);
    }

    @NonNull
    public static ItemReportTimePcBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemReportTimePcBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemReportTimePcBinding)bind(component, view, R.layout.item_report_time_pc);
    }
}
