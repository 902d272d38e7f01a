/*
 * Declares the binding type for the AR-game block dialog layout. It holds two bindable variables,
 * the isOn flag and the MobileManageARGameDialog, and exposes getters for them. The setters are
 * left to the concrete subclass. Every inflate and bind factory resolves to
 * R.layout.layout_manage_mobile_argame, and the overloads that take no component pass
 * DataBindingUtil.getDefaultComponent().
 */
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
import com.zenrarex.xkeeperMobile.ui.mobile.manage.MobileManageARGameDialog;

@SuppressWarnings("unchecked")
public abstract class LayoutManageMobileArgameBinding extends ViewDataBinding {
    /**
     * Stored boxed and nullable; the implementation unboxes null as false, which shows the "off"
     * state.
     */
    @Nullable
    @Bindable
    protected Boolean mIsOn;
    @Nullable
    @Bindable
    protected MobileManageARGameDialog mFrag;

    protected LayoutManageMobileArgameBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * The setter is abstract so the implementation can set a dirty flag and request a rebind.
     * Writing mIsOn directly would not refresh the views.
     */
    public abstract void setIsOn(@Nullable Boolean isOn);
    @Nullable
    public Boolean getIsOn() {
        return mIsOn;
    }
    public abstract void setFrag(@Nullable MobileManageARGameDialog frag);
    @Nullable
    public MobileManageARGameDialog getFrag() {
        return mFrag;
    }

    @NonNull
    public static LayoutManageMobileArgameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutManageMobileArgameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The same inflate path is used whether or not the view is attached; when attachToRoot is
        // false, root only supplies layout parameters.
        return (LayoutManageMobileArgameBinding)ViewDataBinding.<LayoutManageMobileArgameBinding>inflateInternal(inflater, R.layout.layout_manage_mobile_argame, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutManageMobileArgameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutManageMobileArgameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attachment, so the caller must add the returned root view
        // to a hierarchy itself.
        return (LayoutManageMobileArgameBinding)ViewDataBinding.<LayoutManageMobileArgameBinding>inflateInternal(inflater, R.layout.layout_manage_mobile_argame, null, false, bindingComponent);
    }
    @NonNull
    public static LayoutManageMobileArgameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutManageMobileArgameBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Attaches a binding to a view that is already inflated. The cast assumes the view was
        // inflated from layout_manage_mobile_argame.
        return (LayoutManageMobileArgameBinding)bind(bindingComponent, view, R.layout.layout_manage_mobile_argame);
    }
}
