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

public abstract class ItemReportUseDetailProgramBinding extends ViewDataBinding {

    @Bindable
    protected java.lang.String mName;
    @Bindable
    protected java.lang.String mStart;
    @Bindable
    protected java.lang.String mEnd;

    protected ItemReportUseDetailProgramBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setName(@Nullable java.lang.String name);

    @Nullable
    public java.lang.String getName() {
        return mName;
    }

    public abstract void setStart(@Nullable java.lang.String start);

    @Nullable
    public java.lang.String getStart() {
        return mStart;
    }

    public abstract void setEnd(@Nullable java.lang.String end);

    @Nullable
    public java.lang.String getEnd() {
        return mEnd;
    }

    @NonNull
    public static ItemReportUseDetailProgramBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemReportUseDetailProgramBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemReportUseDetailProgramBinding>inflateInternal(inflater, R.layout.item_report_use_detail_program, root, attachToRoot, component);
    }

    @NonNull
    public static ItemReportUseDetailProgramBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemReportUseDetailProgramBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemReportUseDetailProgramBinding>inflateInternal(inflater, R.layout.item_report_use_detail_program, null, false, component);
    }

    @NonNull
    public static ItemReportUseDetailProgramBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemReportUseDetailProgramBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemReportUseDetailProgramBinding)bind(component, view, R.layout.item_report_use_detail_program);
    }
}
