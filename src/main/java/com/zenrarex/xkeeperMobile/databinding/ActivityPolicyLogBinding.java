/*
 * Declares the views and the two bindable variables, activity and title, of the policy log layout.
 * It also gives static inflate and bind entry points. A subclass must implement both setters,
 * which fill the protected fields that the getters return. Each short overload adds the default
 * binding component and calls a longer overload, which inflates or binds activity_policy_log and
 * casts the result.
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
import com.zenrarex.xkeeperMobile.ui.policylog.PolicyLogActivity;

public abstract class ActivityPolicyLogBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout contentsLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvTitle;
    /**
     * Written by the subclass setters and read by its binding pass, which hands the activity and
     * the swipe layout to a binding adapter.
     */
    @Bindable
    protected PolicyLogActivity mAct;
    @Bindable
    protected String mTitle;

    /**
     * The subclass passes the views in this order: contents layout, list, swipe layout, toolbar,
     * title.
     */
    protected ActivityPolicyLogBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.FrameLayout contentsLayout,
        androidx.recyclerview.widget.RecyclerView recyclerView,
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout,
        androidx.appcompat.widget.Toolbar toolbar, android.widget.TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentsLayout = contentsLayout;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
    }
    public abstract void setAct(@Nullable PolicyLogActivity Act);
    @Nullable
    public PolicyLogActivity getAct() {
        return mAct;
    }

    public abstract void setTitle(@Nullable String Title);
    @Nullable
    public String getTitle() {
        return mTitle;
    }

    @NonNull
    public static ActivityPolicyLogBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        // Passes the default component. With attachToRoot false, the root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPolicyLogBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityPolicyLogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_policy_log, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPolicyLogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPolicyLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the caller must attach the returned root view itself.
        return (ActivityPolicyLogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_policy_log, null, false, bindingComponent);
    }
    public static ActivityPolicyLogBinding bind(@NonNull View view) {
        // Binds a view that already exists, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPolicyLogBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast fails unless the view was inflated from activity_policy_log.
        return (ActivityPolicyLogBinding)bind(bindingComponent, view, R.layout.activity_policy_log);
    }
}
