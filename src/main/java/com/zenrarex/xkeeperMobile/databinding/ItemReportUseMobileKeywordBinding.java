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

public abstract class ItemReportUseMobileKeywordBinding extends ViewDataBinding {

    @Bindable
    protected java.lang.String mKeyword;
    @Bindable
    protected java.lang.String mCnt;
    @Bindable
    protected java.lang.String mLastTime;

    protected ItemReportUseMobileKeywordBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setKeyword(@Nullable java.lang.String keyword);

    @Nullable
    public java.lang.String getKeyword() {
        return mKeyword;
    }

    public abstract void setCnt(@Nullable java.lang.String cnt);

    @Nullable
    public java.lang.String getCnt() {
        return mCnt;
    }

    public abstract void setLastTime(@Nullable java.lang.String lastTime);

    @Nullable
    public java.lang.String getLastTime() {
        return mLastTime;
    }

    @NonNull
    public static ItemReportUseMobileKeywordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemReportUseMobileKeywordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemReportUseMobileKeywordBinding>inflateInternal(inflater, R.layout.item_report_use_mobile_keyword, root, attachToRoot, component);
    }

    @NonNull
    public static ItemReportUseMobileKeywordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemReportUseMobileKeywordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemReportUseMobileKeywordBinding>inflateInternal(inflater, R.layout.item_report_use_mobile_keyword, null, false, component);
    }

    @NonNull
    public static ItemReportUseMobileKeywordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemReportUseMobileKeywordBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemReportUseMobileKeywordBinding)bind(component, view, R.layout.item_report_use_mobile_keyword);
    }
}
