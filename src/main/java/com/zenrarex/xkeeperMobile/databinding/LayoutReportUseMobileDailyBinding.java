/*
 * Declares the binding type for R.layout.layout_report_use_mobile_daily, which holds that layout's
 * RecyclerView and SwipeRefreshLayout and three bindable values: two strings and a
 * MobileUseReportDailyTab. The setters are abstract, so the concrete binding can schedule a rebind
 * when a value is written, and the getters return the stored fields unchanged. The static inflate
 * and bind overloads all resolve that same layout id. The overloads without a component use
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
import com.zenrarex.xkeeperMobile.ui.mobile.report.use.MobileUseReportDailyTab;

@SuppressWarnings("unchecked")
public abstract class LayoutReportUseMobileDailyBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;
    @Bindable
    protected String mStrFromDate;
    @Bindable
    protected String mStrUsedTime;
    @Bindable
    protected MobileUseReportDailyTab mFrag;

    protected LayoutReportUseMobileDailyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout
    ) {
        // _localFieldCount is the number of observable slots the implementation will register
        // through the base class.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    /**
     * Declared abstract because setting the value must also mark it dirty and request a rebind;
     * writing mStrFromDate directly would not refresh the views.
     */
    public abstract void setStrFromDate(@Nullable java.lang.String StrFromDate);
    @Nullable
    public java.lang.String getStrFromDate() {
        return mStrFromDate;
    }
    public abstract void setStrUsedTime(@Nullable java.lang.String StrUsedTime);
    @Nullable
    public java.lang.String getStrUsedTime() {
        return mStrUsedTime;
    }
    /**
     * The fragment is held as a bindable variable and can be null, so the getter may return null.
     */
    public abstract void setFrag(@Nullable MobileUseReportDailyTab Frag);
    @Nullable
    public MobileUseReportDailyTab getFrag() {
        return mFrag;
    }

    @NonNull
    public static LayoutReportUseMobileDailyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutReportUseMobileDailyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated view is added to root. When it is false, root
        // only supplies layout parameters and may be null.
        return ViewDataBinding.<LayoutReportUseMobileDailyBinding>inflateInternal(inflater, R.layout.layout_report_use_mobile_daily, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutReportUseMobileDailyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutReportUseMobileDailyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so no parent layout parameters apply and the caller attaches
        // the returned root.
        return ViewDataBinding.<LayoutReportUseMobileDailyBinding>inflateInternal(inflater, R.layout.layout_report_use_mobile_daily, null, false, component);
    }
    @NonNull
    public static LayoutReportUseMobileDailyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutReportUseMobileDailyBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects view to be the root of layout_report_use_mobile_daily, since the returned
        // binding is cast to this type.
        return (LayoutReportUseMobileDailyBinding)bind(component, view, R.layout.layout_report_use_mobile_daily);
    }
}
