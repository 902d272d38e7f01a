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

public abstract class ItemReportUseMobileDailyBinding extends ViewDataBinding {

    @Bindable
    protected java.lang.String mDate;
    @Bindable
    protected java.lang.String mCnt;
    @Bindable
    protected java.lang.String mTime;

    protected ItemReportUseMobileDailyBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setDate(@Nullable java.lang.String date);

    @Nullable
    public java.lang.String getDate() {
        return mDate;
    }

    public abstract void setCnt(@Nullable java.lang.String cnt);

    @Nullable
    public java.lang.String getCnt() {
        return mCnt;
    }

    public abstract void setTime(@Nullable java.lang.String time);

    @Nullable
    public java.lang.String getTime() {
        return mTime;
    }

    @NonNull
    public static ItemReportUseMobileDailyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemReportUseMobileDailyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemReportUseMobileDailyBinding>inflateInternal(inflater, R.layout.item_report_use_mobile_daily, root, attachToRoot, component);
    }

    @NonNull
    public static ItemReportUseMobileDailyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemReportUseMobileDailyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemReportUseMobileDailyBinding>inflateInternal(inflater, R.layout.item_report_use_mobile_daily, null, false, component);
    }

    @NonNull
    public static ItemReportUseMobileDailyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemReportUseMobileDailyBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemReportUseMobileDailyBinding)bind(component, view, R.layout.item_report_use_mobile_daily);
    }
}
