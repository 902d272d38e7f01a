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

public abstract class LayoutLivescreenSettingsBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button btnConfirm;
    @NonNull
    public final android.widget.Button btnDismiss;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @Bindable
    protected java.lang.String mTitle;

    protected LayoutLivescreenSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnConfirm
        , android.widget.Button btnDismiss
        , androidx.recyclerview.widget.RecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.btnDismiss = btnDismiss;
        this.recyclerView = recyclerView;
    }

    public abstract void setTitle(@Nullable java.lang.String title);

    @Nullable
    public java.lang.String getTitle() {
        return mTitle;
    }

    @NonNull
    public static LayoutLivescreenSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutLivescreenSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutLivescreenSettingsBinding>inflateInternal(inflater, R.layout.layout_livescreen_settings, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutLivescreenSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutLivescreenSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutLivescreenSettingsBinding>inflateInternal(inflater, R.layout.layout_livescreen_settings, null, false, component);
    }

    @NonNull
    public static LayoutLivescreenSettingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutLivescreenSettingsBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutLivescreenSettingsBinding)bind(component, view, R.layout.layout_livescreen_settings);
    }
}
