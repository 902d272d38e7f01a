/*
 * Declares the two bindable variables of the PC mode dialog layout, a PCModeDialog and a mode
 * string, and the static factories that inflate R.layout.layout_manage_pc_mode or bind a view
 * already inflated from it. LayoutManagePcModeBindingImpl supplies the setters.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenrarex.xkeeperMobile.R;

public abstract class LayoutManagePcModeBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected com.zenrarex.xkeeperMobile.ui.pc.manage.PCModeDialog mFrag;
    /**
     * The getters return whatever was last set, which is null before any setter call.
     */
    @Bindable
    protected java.lang.String mMode;

    /**
     * The count is the number of observable local fields; LayoutManagePcModeBindingImpl passes 0.
     */
    protected LayoutManagePcModeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * LayoutManagePcModeBindingImpl stores the value, marks it changed and schedules a rebind.
     */
    public abstract void setMode(@Nullable java.lang.String Mode);
    @Nullable
    public java.lang.String getMode() {
        return mMode;
    }

    public abstract void setFrag(@Nullable com.zenrarex.xkeeperMobile.ui.pc.manage.PCModeDialog Frag);
    @Nullable
    public com.zenrarex.xkeeperMobile.ui.pc.manage.PCModeDialog getFrag() {
        return mFrag;
    }

    /**
     * Each non-deprecated overload delegates to its deprecated counterpart with the default
     * component from DataBindingUtil.
     */
    @NonNull
    public static LayoutManagePcModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutManagePcModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout into root, attaching it only when attachToRoot is true, and returns
        // the layout's binding.
        return ViewDataBinding.<LayoutManagePcModeBinding>inflateInternal(inflater, R.layout.layout_manage_pc_mode, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutManagePcModeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutManagePcModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false.
        return ViewDataBinding.<LayoutManagePcModeBinding>inflateInternal(inflater, R.layout.layout_manage_pc_mode, null, false, component);
    }
    public static LayoutManagePcModeBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutManagePcModeBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that was already inflated from layout_manage_pc_mode.
        return (LayoutManagePcModeBinding)bind(component, view, R.layout.layout_manage_pc_mode);
    }
}
