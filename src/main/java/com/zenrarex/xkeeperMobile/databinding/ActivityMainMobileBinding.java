/*
 * Holds the view references and bindable variables for the activity_main_mobile layout. Its views
 * include a pie chart, a top-5 list, a used-time graph and several time text fields inside a
 * swipe-refresh layout. The static inflate and bind methods create the binding for that layout
 * through ViewDataBinding, or attach it to an existing view, and the constructor keeps each view
 * it receives in a final field. The title, MobileMainActivity and MobileMainVM variables have
 * getters here, but their setters are abstract, so a concrete subclass decides how a new value
 * reaches the views.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenrarex.xkeeperMobile.R;

public abstract class ActivityMainMobileBinding extends ViewDataBinding {

    @NonNull
    public final com.github.mikephil.charting.charts.PieChart chart;
    @NonNull
    public final android.widget.LinearLayout layoutEmpty;
    @NonNull
    public final android.widget.LinearLayout layoutTop5Label;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listTop5;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final com.zenrarex.xkeeperMobile.ui.legacy.UsedTimeGraph timeGraph;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvSchedule;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvUsedTime;
    @NonNull
    public final android.widget.TextView tvUsedTimeHour;
    @NonNull
    public final android.widget.TextView tvUsedTimeMax;
    @NonNull
    public final android.widget.TextView tvUsedTimeMin;
    /**
     * Wraps a ViewStub, so the side menu's layout and its binding exist only after the stub has
     * been inflated.
     */
    @NonNull
    public final androidx.databinding.ViewStubProxy viewStubSidemenuMobile;
    /**
     * These three fields hold whatever the subclass setters last stored, and stay null until a
     * setter runs.
     */
    @Bindable
    protected java.lang.String mTitle;
    @Bindable
    protected com.zenrarex.xkeeperMobile.ui.mobile.MobileMainActivity mAct;
    @Bindable
    protected com.zenrarex.xkeeperMobile.ui.mobile.MobileMainVM mVm;
    /**
     * _localFieldCount is handed straight to ViewDataBinding as the number of observable fields
     * this binding tracks; the view arguments arrive in alphabetical order of their field names.
     */
    protected ActivityMainMobileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.github.mikephil.charting.charts.PieChart chart
        , android.widget.LinearLayout layoutEmpty
        , android.widget.LinearLayout layoutTop5Label
        , androidx.recyclerview.widget.RecyclerView listTop5
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout
        , com.zenrarex.xkeeperMobile.ui.legacy.UsedTimeGraph timeGraph
        , androidx.appcompat.widget.Toolbar toolbar
        , android.widget.TextView tvSchedule
        , android.widget.TextView tvTitle
        , android.widget.TextView tvUsedTime
        , android.widget.TextView tvUsedTimeHour
        , android.widget.TextView tvUsedTimeMax
        , android.widget.TextView tvUsedTimeMin
        , androidx.databinding.ViewStubProxy viewStubSidemenuMobile
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chart = chart;
        this.layoutEmpty = layoutEmpty;
        this.layoutTop5Label = layoutTop5Label;
        this.listTop5 = listTop5;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.timeGraph = timeGraph;
        this.toolbar = toolbar;
        this.tvSchedule = tvSchedule;
        this.tvTitle = tvTitle;
        this.tvUsedTime = tvUsedTime;
        this.tvUsedTimeHour = tvUsedTimeHour;
        this.tvUsedTimeMax = tvUsedTimeMax;
        this.tvUsedTimeMin = tvUsedTimeMin;
        this.viewStubSidemenuMobile = viewStubSidemenuMobile;
    }
    /**
     * Abstract, so assigning mTitle and refreshing the views is up to the implementing subclass.
     */
    public abstract void setTitle(@Nullable java.lang.String Title);
    @Nullable
    public java.lang.String getTitle() {
        return mTitle;
    }
    public abstract void setAct(@Nullable com.zenrarex.xkeeperMobile.ui.mobile.MobileMainActivity Act);
    @Nullable
    public com.zenrarex.xkeeperMobile.ui.mobile.MobileMainActivity getAct() {
        return mAct;
    }
    public abstract void setVm(@Nullable com.zenrarex.xkeeperMobile.ui.mobile.MobileMainVM Vm);
    @Nullable
    public com.zenrarex.xkeeperMobile.ui.mobile.MobileMainVM getVm() {
        return mVm;
    }
    /**
     * Uses DataBindingUtil's default component. When attachToRoot is false, the new root view is
     * returned without being added to root, though root still supplies its layout parameters.
     */
    @NonNull
    public static ActivityMainMobileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMainMobileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The fixed layout id decides which layout is inflated; component is passed through
        // unchanged, and the result is cast to this type.
        return (ActivityMainMobileBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_main_mobile, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityMainMobileBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Without a parent, the inflated root is attached nowhere and gets no layout parameters
        // from a container.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMainMobileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (ActivityMainMobileBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_main_mobile, null, false, component);
    }
    /**
     * The view must be the root of an inflated activity_main_mobile layout for the result to be of
     * this type.
     */
    public static ActivityMainMobileBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMainMobileBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Same check with an explicit component; the layout id passed here must match the view, or
        // the cast cannot hold.
        return (ActivityMainMobileBinding)bind(component, view, R.layout.activity_main_mobile);
    }
}
