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

public abstract class ActivityScreencaptureMobileBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnScreenCapture;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnScreenCaptureDetail;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnSettings;
    @NonNull
    public final android.widget.ImageView iv;
    @NonNull
    public final android.widget.ImageView ivCamera;
    @NonNull
    public final android.widget.LinearLayout layoutCaptureButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutContainer;
    @NonNull
    public final android.widget.LinearLayout layoutHeader;
    @NonNull
    public final android.widget.LinearLayout layoutSettings;
    @NonNull
    public final android.widget.FrameLayout layoutSnapshot;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvCurrentSettings;
    @NonNull
    public final android.widget.TextView tvLiveScreenDate;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final androidx.databinding.ViewStubProxy viewStubSidemenuMobile;
    @Bindable
    protected java.lang.String mTitle;
    @Bindable
    protected com.zenrarex.xkeeperMobile.ui.mobile.manage.screencapture.ScreenCaptureVM mViewModel;

    protected ActivityScreencaptureMobileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBarLayout
        , androidx.appcompat.widget.AppCompatButton btnScreenCapture
        , androidx.appcompat.widget.AppCompatButton btnScreenCaptureDetail
        , androidx.appcompat.widget.AppCompatButton btnSettings
        , android.widget.ImageView iv
        , android.widget.ImageView ivCamera
        , android.widget.LinearLayout layoutCaptureButton
        , androidx.constraintlayout.widget.ConstraintLayout layoutContainer
        , android.widget.LinearLayout layoutHeader
        , android.widget.LinearLayout layoutSettings
        , android.widget.FrameLayout layoutSnapshot
        , androidx.appcompat.widget.Toolbar toolbar
        , android.widget.TextView tvCurrentSettings
        , android.widget.TextView tvLiveScreenDate
        , android.widget.TextView tvTitle
        , androidx.databinding.ViewStubProxy viewStubSidemenuMobile
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.btnScreenCapture = btnScreenCapture;
        this.btnScreenCaptureDetail = btnScreenCaptureDetail;
        this.btnSettings = btnSettings;
        this.iv = iv;
        this.ivCamera = ivCamera;
        this.layoutCaptureButton = layoutCaptureButton;
        this.layoutContainer = layoutContainer;
        this.layoutHeader = layoutHeader;
        this.layoutSettings = layoutSettings;
        this.layoutSnapshot = layoutSnapshot;
        this.toolbar = toolbar;
        this.tvCurrentSettings = tvCurrentSettings;
        this.tvLiveScreenDate = tvLiveScreenDate;
        this.tvTitle = tvTitle;
        this.viewStubSidemenuMobile = viewStubSidemenuMobile;
    }

    public abstract void setTitle(@Nullable java.lang.String title);

    @Nullable
    public java.lang.String getTitle() {
        return mTitle;
    }

    public abstract void setViewModel(@Nullable com.zenrarex.xkeeperMobile.ui.mobile.manage.screencapture.ScreenCaptureVM viewModel);

    @Nullable
    public com.zenrarex.xkeeperMobile.ui.mobile.manage.screencapture.ScreenCaptureVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityScreencaptureMobileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityScreencaptureMobileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityScreencaptureMobileBinding>inflateInternal(inflater, R.layout.activity_screencapture_mobile, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityScreencaptureMobileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityScreencaptureMobileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityScreencaptureMobileBinding>inflateInternal(inflater, R.layout.activity_screencapture_mobile, null, false, component);
    }

    @NonNull
    public static ActivityScreencaptureMobileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityScreencaptureMobileBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityScreencaptureMobileBinding)bind(component, view, R.layout.activity_screencapture_mobile);
    }
}
