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

public abstract class ItemReportBlockPcKeywordBinding extends ViewDataBinding {

    @Bindable
    protected java.lang.String mKeyword;
    @Bindable
    protected java.lang.String mCnt;
    @Bindable
    protected java.lang.String mCreatedAt;

    protected ItemReportBlockPcKeywordBinding(Object _bindingComponent, View _root, int _localFieldCount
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

    public abstract void setCreatedAt(@Nullable java.lang.String createdAt);

    @Nullable
    public java.lang.String getCreatedAt() {
        return mCreatedAt;
    }

    @NonNull
    public static ItemReportBlockPcKeywordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemReportBlockPcKeywordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemReportBlockPcKeywordBinding>inflateInternal(inflater, R.layout.item_report_block_pc_keyword, root, attachToRoot, component);
    }

    @NonNull
    public static ItemReportBlockPcKeywordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemReportBlockPcKeywordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemReportBlockPcKeywordBinding>inflateInternal(inflater, R.layout.item_report_block_pc_keyword, null, false, component);
    }

    @NonNull
    public static ItemReportBlockPcKeywordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemReportBlockPcKeywordBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemReportBlockPcKeywordBinding)bind(component, view, R.layout.item_report_block_pc_keyword);
    }
}
