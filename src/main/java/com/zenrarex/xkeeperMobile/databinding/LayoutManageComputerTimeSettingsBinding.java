/*
 * Declares the public spinner and swipe-refresh fields and the PCTimeSettingsTab variable for the
 * computer time settings layout. It also provides inflate and bind entry points that return the
 * concrete binding. Callers set the tab through setFrag and reach the views through the two
 * fields.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenrarex.xkeeperMobile.ui.pc.manage.time.PCTimeSettingsTab;

@SuppressWarnings("JavaDoc")
public abstract class LayoutManageComputerTimeSettingsBinding extends ViewDataBinding {
    @NonNull
    public final Spinner spinner;
    /**
     * In the concrete binding this is the layout's root view, slot 0.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Last tab given to setFrag, null until then; getFrag returns it unchanged.
     */
    @Bindable
    protected PCTimeSettingsTab mFrag;

    protected LayoutManageComputerTimeSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Spinner spinner, SwipeRefreshLayout swipeRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.spinner = spinner;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }
    public abstract void setFrag(@Nullable PCTimeSettingsTab Frag);
    @Nullable
    public PCTimeSettingsTab getFrag() {
        return mFrag;
    }
    @NonNull
    public static LayoutManageComputerTimeSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutManageComputerTimeSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the time settings layout into root, attaching it only when attachToRoot is
        // true.
        return ViewDataBinding.<LayoutManageComputerTimeSettingsBinding>inflateInternal(inflater, com.zenrarex.xkeeperMobile.R.layout.layout_manage_computer_time_settings, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutManageComputerTimeSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutManageComputerTimeSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must place the root view.
        return ViewDataBinding.<LayoutManageComputerTimeSettingsBinding>inflateInternal(inflater, com.zenrarex.xkeeperMobile.R.layout.layout_manage_computer_time_settings, null, false, component);
    }
    public static LayoutManageComputerTimeSettingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutManageComputerTimeSettingsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from the time settings layout.
        return (LayoutManageComputerTimeSettingsBinding)bind(component, view, com.zenrarex.xkeeperMobile.R.layout.layout_manage_computer_time_settings);
    }
}
