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

public abstract class LayoutLivescreenDetailItemBinding extends ViewDataBinding {

    @NonNull
    public final com.github.chrisbanes.photoview.PhotoView photoView;

    protected LayoutLivescreenDetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.github.chrisbanes.photoview.PhotoView photoView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.photoView = photoView;
    }

    @NonNull
    public static LayoutLivescreenDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutLivescreenDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutLivescreenDetailItemBinding>inflateInternal(inflater, R.layout.layout_livescreen_detail_item, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutLivescreenDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutLivescreenDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutLivescreenDetailItemBinding>inflateInternal(inflater, R.layout.layout_livescreen_detail_item, null, false, component);
    }

    @NonNull
    public static LayoutLivescreenDetailItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutLivescreenDetailItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutLivescreenDetailItemBinding)bind(component, view, R.layout.layout_livescreen_detail_item);
    }
}
