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

public abstract class LayoutLivescreenViewerBinding extends ViewDataBinding {

    @NonNull
    public final com.github.chrisbanes.photoview.PhotoView photoView;

    protected LayoutLivescreenViewerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.github.chrisbanes.photoview.PhotoView photoView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.photoView = photoView;
    }

    @NonNull
    public static LayoutLivescreenViewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutLivescreenViewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutLivescreenViewerBinding>inflateInternal(inflater, R.layout.layout_livescreen_viewer, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutLivescreenViewerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutLivescreenViewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutLivescreenViewerBinding>inflateInternal(inflater, R.layout.layout_livescreen_viewer, null, false, component);
    }

    @NonNull
    public static LayoutLivescreenViewerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutLivescreenViewerBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutLivescreenViewerBinding)bind(component, view, R.layout.layout_livescreen_viewer);
    }
}
