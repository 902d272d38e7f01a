/*
 * Declares the binding type for R.layout.layout_report_use_mobile_app, which holds that layout's
 * RecyclerView and SwipeRefreshLayout and four bindable values: two strings, a
 * MobileUseReportAppTab and a MobileUseReportAppVM. The setters are abstract, so writes go through
 * the concrete binding, which also schedules a rebind; the getters just return the protected
 * fields. Every static inflate and bind overload ends in inflateInternal or bind with that layout
 * id. The overloads without a component pass DataBindingUtil.getDefaultComponent().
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
import com.zenrarex.xkeeperMobile.ui.mobile.report.use.MobileUseReportAppTab;
import com.zenrarex.xkeeperMobile.ui.mobile.report.use.MobileUseReportAppVM;

@SuppressWarnings("unchecked")
public abstract class LayoutReportUseMobileAppBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;
    @Bindable
    protected String mStrFromDate;
    @Bindable
    protected String mStrCount;
    @Bindable
    protected MobileUseReportAppTab mFrag;
    @Bindable
    protected MobileUseReportAppVM mVm;

    protected LayoutReportUseMobileAppBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout
    ) {
        // _localFieldCount tells the base class how many observable slots the subclass will
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    /**
     * Abstract so the implementation can raise a dirty bit and request a rebind along with storing
     * the value. Assigning mStrFromDate directly would leave the views unchanged.
     */
    public abstract void setStrFromDate(@Nullable java.lang.String StrFromDate);
    @Nullable
    public java.lang.String getStrFromDate() {
        return mStrFromDate;
    }
    public abstract void setStrCount(@Nullable java.lang.String StrCount);
    @Nullable
    public java.lang.String getStrCount() {
        return mStrCount;
    }
    public abstract void setFrag(@Nullable MobileUseReportAppTab Frag);
    @Nullable
    public MobileUseReportAppTab getFrag() {
        return mFrag;
    }
    public abstract void setVm(@Nullable MobileUseReportAppVM Vm);
    @Nullable
    public MobileUseReportAppVM getVm() {
        return mVm;
    }

    @NonNull
    public static LayoutReportUseMobileAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutReportUseMobileAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot follows LayoutInflater: when true the inflated view is added to root, and
        // when false root only supplies layout parameters.
        return ViewDataBinding.<LayoutReportUseMobileAppBinding>inflateInternal(inflater, R.layout.layout_report_use_mobile_app, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutReportUseMobileAppBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutReportUseMobileAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so no parent layout parameters apply and the caller has
        // to attach the returned root view itself.
        return ViewDataBinding.<LayoutReportUseMobileAppBinding>inflateInternal(inflater, R.layout.layout_report_use_mobile_app, null, false, component);
    }
    @NonNull
    public static LayoutReportUseMobileAppBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutReportUseMobileAppBinding bind(@NonNull View view, @Nullable Object component) {
        // Assumes view is the root of layout_report_use_mobile_app, since the result is cast to
        // this binding type.
        return (LayoutReportUseMobileAppBinding)bind(component, view, R.layout.layout_report_use_mobile_app);
    }
}
