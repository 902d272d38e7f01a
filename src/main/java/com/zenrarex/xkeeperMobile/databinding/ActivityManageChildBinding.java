/*
 * Holds the views of the activity_manage_child layout (a toolbar, a title TextView and a
 * RecyclerView) and one bindable ManageChildActivity variable. The static inflate and bind
 * overloads create or attach the binding for that layout through ViewDataBinding using
 * DataBindingUtil's default component unless one is given. setAct is abstract, so a concrete
 * subclass decides what storing the activity does.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenrarex.xkeeperMobile.R;

public abstract class ActivityManageChildBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvTitle;
    /**
     * null until the subclass's setAct stores an activity; getAct returns it as is.
     */
    @Bindable
    protected com.zenrarex.xkeeperMobile.ui.select.settings.ManageChildActivity mAct;
    /**
     * The views are stored once here and never reassigned, since the fields are final.
     */
    protected ActivityManageChildBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.appcompat.widget.Toolbar toolbar
        , android.widget.TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
    }
    public abstract void setAct(@Nullable com.zenrarex.xkeeperMobile.ui.select.settings.ManageChildActivity Act);
    @Nullable
    public com.zenrarex.xkeeperMobile.ui.select.settings.ManageChildActivity getAct() {
        return mAct;
    }
    @NonNull
    public static ActivityManageChildBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, the result is not added to root but uses its layout
        // parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityManageChildBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only because activity_manage_child is the layout that inflateInternal is
        // given.
        return (ActivityManageChildBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_manage_child, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityManageChildBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, so the root view starts detached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityManageChildBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (ActivityManageChildBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_manage_child, null, false, component);
    }
    /**
     * The view must already be the root of an inflated activity_manage_child layout.
     */
    public static ActivityManageChildBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityManageChildBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ActivityManageChildBinding)bind(component, view, R.layout.activity_manage_child);
    }
}
