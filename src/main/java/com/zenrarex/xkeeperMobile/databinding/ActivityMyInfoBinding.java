/*
 * Holds direct references to the views of the activity_my_info layout, plus three bindable
 * variables: title, act and vm. Instances come from the inflate overloads, which build the layout,
 * or from bind, which wraps an existing view. Each of these resolves through ViewDataBinding using
 * R.layout.activity_my_info, and the overloads without a component argument use
 * DataBindingUtil.getDefaultComponent(). The setters are abstract so a concrete subclass can flag
 * the change and schedule a rebind, while the getters return the protected fields unchanged.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.zenrarex.xkeeperMobile.R;
import com.zenrarex.xkeeperMobile.ui.select.settings.MyInfoActivity;
import com.zenrarex.xkeeperMobile.ui.select.settings.MyInfoVM;

public abstract class ActivityMyInfoBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final ConstraintLayout coordinator;
    /**
     * Text input for the birth value. Its contents are read and written by callers through this
     * reference.
     */
    @NonNull
    public final TextInputEditText inputBirth;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvTitle;
    @Bindable
    protected String mTitle;
    @Bindable
    protected MyInfoActivity mAct;
    /**
     * The view model handed to the layout. It is read through getVm and stays null until setVm is
     * called.
     */
    @Bindable
    protected MyInfoVM mVm;

    /**
     * Each view argument is stored in the matching final field. _localFieldCount tells the base
     * class how many observable fields to watch.
     */
    protected ActivityMyInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appBarLayout, ConstraintLayout coordinator,
        TextInputEditText inputBirth,
        SwipeRefreshLayout swipeRefreshLayout, Toolbar toolbar, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.coordinator = coordinator;
        this.inputBirth = inputBirth;

        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
    }

    /**
     * Implementations must store the title and mark it for the next binding pass; assigning mTitle
     * directly bypasses that.
     */
    public abstract void setTitle(@Nullable String Title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    public abstract void setAct(@Nullable MyInfoActivity Act);

    @Nullable
    public MyInfoActivity getAct() {
        return mAct;
    }

    /**
     * Abstract like the other setters, so the subclass decides whether changing vm triggers a
     * rebind.
     */
    public abstract void setVm(@Nullable MyInfoVM Vm);

    @Nullable
    public MyInfoVM getVm() {
        return mVm;
    }

    @NonNull
    public static ActivityMyInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMyInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        return (ActivityMyInfoBinding)ViewDataBinding.<ActivityMyInfoBinding>inflateInternal(inflater, R.layout.activity_my_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMyInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMyInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Passing a null parent with attachToRoot false returns a detached root that the caller
        // must attach itself.
        return (ActivityMyInfoBinding)ViewDataBinding.<ActivityMyInfoBinding>inflateInternal(inflater, R.layout.activity_my_info, null, false, bindingComponent);
    }

    public static ActivityMyInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMyInfoBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // Wraps an existing view from activity_my_info in this binding, using the base class's
        // layout-id-based bind.
        return (ActivityMyInfoBinding)bind(bindingComponent, view, R.layout.activity_my_info);
    }
}
