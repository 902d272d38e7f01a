/*
 * Declares the public view fields, the dialog variable and the inflate and bind entry points for
 * the send-link layout, while a concrete subclass fills the fields and does the binding. Inflate
 * and bind go through ViewDataBinding with this layout's resource id, and the result is cast to
 * this type.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrarex.xkeeperMobile.ui.select.settings.ManageChildSendLinkDialog;

@SuppressWarnings("JavaDoc")
public abstract class LayoutManageChildSendLinkBinding extends ViewDataBinding {
    @NonNull
    public final EditText editPhoneNumber;
    @NonNull
    public final LinearLayout layoutTitle;
    @NonNull
    public final TextView tvDialogTitle;
    /**
     * Holds the dialog last given to setFrag; getFrag returns it unchanged, and it is null until
     * set.
     */
    @Bindable
    protected ManageChildSendLinkDialog mFrag;

    protected LayoutManageChildSendLinkBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText editPhoneNumber, LinearLayout layoutTitle, TextView tvDialogTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editPhoneNumber = editPhoneNumber;
        this.layoutTitle = layoutTitle;
        this.tvDialogTitle = tvDialogTitle;
    }
    /**
     * The concrete binding implements this by storing the dialog, marking itself dirty and
     * notifying property id 18.
     */
    public abstract void setFrag(@Nullable ManageChildSendLinkDialog Frag);
    @Nullable
    public ManageChildSendLinkDialog getFrag() {
        return mFrag;
    }
    @NonNull
    public static LayoutManageChildSendLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutManageChildSendLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the send-link layout into root, attaching it only when
        // attachToRoot is true, and returns its binding.
        return ViewDataBinding.<LayoutManageChildSendLinkBinding>inflateInternal(inflater, com.zenrarex.xkeeperMobile.R.layout.layout_manage_child_send_link, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutManageChildSendLinkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutManageChildSendLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and no attachment, the caller must add the returned root view itself.
        return ViewDataBinding.<LayoutManageChildSendLinkBinding>inflateInternal(inflater, com.zenrarex.xkeeperMobile.R.layout.layout_manage_child_send_link, null, false, component);
    }
    public static LayoutManageChildSendLinkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutManageChildSendLinkBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an already inflated view; the cast assumes that view came from the send-link
        // layout.
        return (LayoutManageChildSendLinkBinding)bind(component, view, com.zenrarex.xkeeperMobile.R.layout.layout_manage_child_send_link);
    }
}
