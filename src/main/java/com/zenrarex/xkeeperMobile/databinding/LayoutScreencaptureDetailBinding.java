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

public abstract class LayoutScreencaptureDetailBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout layoutInfo;
    @NonNull
    public final com.github.chrisbanes.photoview.PhotoView photoView;
    @NonNull
    public final android.widget.TextView tvSnapshotCreatedAt;

    protected LayoutScreencaptureDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout layoutInfo
        , com.github.chrisbanes.photoview.PhotoView photoView
        , android.widget.TextView tvSnapshotCreatedAt
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutInfo = layoutInfo;
        this.photoView = photoView;
        this.tvSnapshotCreatedAt = tvSnapshotCreatedAt;
    }

    @NonNull
    public static LayoutScreencaptureDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutScreencaptureDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutScreencaptureDetailBinding>inflateInternal(inflater, R.layout.layout_screencapture_detail, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutScreencaptureDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutScreencaptureDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutScreencaptureDetailBinding>inflateInternal(inflater, R.layout.layout_screencapture_detail, null, false, component);
    }

    @NonNull
    public static LayoutScreencaptureDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutScreencaptureDetailBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutScreencaptureDetailBinding)bind(component, view, R.layout.layout_screencapture_detail);
    }
}
