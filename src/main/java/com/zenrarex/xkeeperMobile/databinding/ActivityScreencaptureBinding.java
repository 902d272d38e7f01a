/*
 * Declares the typed binding for the screen-capture layout: final references to two image views, a
 * toolbar, three text views for settings, date and title, and a side-menu stub, plus bindable
 * title and activity values. The static inflate and bind factories give the activity_screencapture
 * resource to ViewDataBinding, which resolves the concrete subclass. That subclass implements both
 * abstract setters.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.zenrarex.xkeeperMobile.R;
import com.zenrarex.xkeeperMobile.ui.pc.manage.screencapture.PCScreenCaptureActivity;

public abstract class ActivityScreencaptureBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iv;
    @NonNull
    public final ImageView ivCamera;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvCurrentSettings;
    @NonNull
    public final TextView tvLiveScreenDate;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ViewStubProxy viewStubSidemenuPc;
    // variables

    @Bindable
    protected String mTitle;
    @Bindable
    protected PCScreenCaptureActivity mAct;


    /**
     * Stores the views in the order the subclass passes them; swapping the two ImageView or three
     * TextView arguments still compiles but wires the wrong views.
     */
    protected ActivityScreencaptureBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView iv, android.widget.ImageView ivCamera, androidx.appcompat.widget.Toolbar toolbar, android.widget.TextView tvCurrentSettings, android.widget.TextView tvLiveScreenDate, android.widget.TextView tvTitle, androidx.databinding.ViewStubProxy viewStubSidemenuPc) {
        super(_bindingComponent, _root, _localFieldCount);

        this.iv = iv;
        this.ivCamera = ivCamera;
        this.toolbar = toolbar;
        this.tvCurrentSettings = tvCurrentSettings;
        this.tvLiveScreenDate = tvLiveScreenDate;
        this.tvTitle = tvTitle;
        this.viewStubSidemenuPc = viewStubSidemenuPc;
    }

    /**
     * Left to the subclass; getTitle and getAct return the last stored values, or null before any
     * set.
     */
    public abstract void setTitle(@Nullable String Title);

    public abstract void setAct(@Nullable PCScreenCaptureActivity Act);

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    @Nullable
    public PCScreenCaptureActivity getAct() {
        return mAct;
    }

    @NonNull
    public static ActivityScreencaptureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component, which is null unless one was registered through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityScreencaptureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters and the caller adds the
        // view.
        return ViewDataBinding.<ActivityScreencaptureBinding>inflateInternal(inflater, R.layout.activity_screencapture, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityScreencaptureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityScreencaptureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, the layout parameters declared on the root element are not applied; the
        // caller attaches the view.
        return ViewDataBinding.<ActivityScreencaptureBinding>inflateInternal(inflater, R.layout.activity_screencapture, null, false, bindingComponent);
    }

    @NonNull
    public static ActivityScreencaptureBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityScreencaptureBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of an inflated activity_screencapture layout; the cast assumes
        // the framework returns that layout's binding.
        return (ActivityScreencaptureBinding)bind(bindingComponent, view, R.layout.activity_screencapture);
    }

}
