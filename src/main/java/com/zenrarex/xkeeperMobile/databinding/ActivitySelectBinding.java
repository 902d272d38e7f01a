/*
 * Declares the binding type for the select layout. It exposes the layout's button, coordinator,
 * banner, empty-state layouts, list and swipe-refresh views as final fields and holds two bindable
 * variables, a SelectVM and a SelectActivity. The constructor only stores the views that the
 * concrete subclass passes in after resolving the view tree. The inflate and bind overloads each
 * end in ViewDataBinding.inflateInternal or bind with R.layout.activity_select, which chooses the
 * concrete binding, and those without a component argument use DataBindingUtil's default
 * component.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenrarex.xkeeperMobile.R;
import com.zenrarex.xkeeperMobile.ui.select.SelectActivity;
import com.zenrarex.xkeeperMobile.ui.select.SelectVM;

public abstract class ActivitySelectBinding extends ViewDataBinding {

    /**
     * View model set through the abstract setVm and returned by getVm.
     */
    @Bindable
    protected SelectVM mVm;
    /**
     * Activity set through the abstract setAct and returned by getAct.
     */
    @Bindable
    protected SelectActivity mAct;
    public final AppCompatButton appCompatButton;
    public final CoordinatorLayout coordinator;
    public final ImageView ivBanner;
    public final LinearLayout layoutBanner;
    public final LinearLayout layoutEmptyMobile2;
    public final LinearLayout layoutEmptyPC2;
    public final LinearLayout linearLayout;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;

    protected ActivitySelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatButton appCompatButton, CoordinatorLayout coordinator, ImageView ivBanner,
        LinearLayout layoutBanner, LinearLayout layoutEmptyMobile2, LinearLayout layoutEmptyPC2,
        LinearLayout linearLayout, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        // _localFieldCount is the number of observable slots the subclass will track, passed
        // straight to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.appCompatButton = appCompatButton;
        this.coordinator = coordinator;
        this.ivBanner = ivBanner;
        this.layoutBanner = layoutBanner;
        this.layoutEmptyMobile2 = layoutEmptyMobile2;
        this.layoutEmptyPC2 = layoutEmptyPC2;
        this.linearLayout = linearLayout;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }
    /**
     * Both setters are left to the concrete binding, which decides whether a change marks views
     * for rebinding.
     */
    public abstract void setVm(@Nullable SelectVM vm);
    public abstract void setAct(@Nullable SelectActivity act);
    public SelectVM getVm() {
        return mVm;
    }
    public SelectActivity getAct() {
        return mAct;
    }

    @NonNull
    public static ActivitySelectBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the component overload below with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySelectBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Kept for callers that pass their own component; the overload above forwards here.
        return ViewDataBinding.<ActivitySelectBinding>inflateInternal(inflater, R.layout.activity_select, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySelectBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the returned view is not attached to
        // any parent.
        return ViewDataBinding.<ActivitySelectBinding>inflateInternal(inflater, R.layout.activity_select, null, false, component);
    }
    public static ActivitySelectBinding bind(@NonNull View view) {
        // Forwards to the component overload below with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySelectBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast holds only for a view inflated from activity_select, because bind selects the
        // class from that layout id.
        return (ActivitySelectBinding)bind(component, view, R.layout.activity_select);
    }
}
