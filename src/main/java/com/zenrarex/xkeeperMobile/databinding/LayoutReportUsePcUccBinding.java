/*
 * Declares what the UCC-tab report layout exposes: its RecyclerView and SwipeRefreshLayout, a
 * PCUseReportUCCTab fragment plus count and from-date strings, and factories for
 * R.layout.layout_report_use_pc_ucc. Subclasses implement the abstract setters, which must store
 * the value and schedule the view update. The getters just return the protected fields.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenrarex.xkeeperMobile.R;

public abstract class LayoutReportUsePcUccBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;
    /**
     * These fields keep the last values given to the setters. Views show them only after a rebind.
     */
    @Bindable
    protected java.lang.String mStrCount;
    @Bindable
    protected com.zenrarex.xkeeperMobile.ui.pc.report.use.PCUseReportUCCTab mFrag;
    @Bindable
    protected java.lang.String mStrFromDate;

    /**
     * The subclass supplies the observed-slot count and the two views it took from its mapped
     * bindings.
     */
    protected LayoutReportUsePcUccBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }
    public abstract void setStrCount(@Nullable java.lang.String strCount);
    @Nullable
    public java.lang.String getStrCount() {
        return mStrCount;
    }
    public abstract void setFrag(@Nullable com.zenrarex.xkeeperMobile.ui.pc.report.use.PCUseReportUCCTab frag);
    @Nullable
    public com.zenrarex.xkeeperMobile.ui.pc.report.use.PCUseReportUCCTab getFrag() {
        return mFrag;
    }
    public abstract void setStrFromDate(@Nullable java.lang.String strFromDate);
    @Nullable
    public java.lang.String getStrFromDate() {
        return mStrFromDate;
    }

    @NonNull
    public static LayoutReportUsePcUccBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component when none is given. The deprecated
        // overload with a component performs the actual inflation.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutReportUsePcUccBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (LayoutReportUsePcUccBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.layout_report_use_pc_ucc, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutReportUsePcUccBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutReportUsePcUccBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and does not attach, so the caller places the returned root view
        // itself.
        return (LayoutReportUsePcUccBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.layout_report_use_pc_ucc, null, false, component);
    }
    public static LayoutReportUsePcUccBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutReportUsePcUccBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Wraps a view that already exists. The cast holds only for a view inflated from
        // layout_report_use_pc_ucc.
        return (LayoutReportUsePcUccBinding)bind(component, view, R.layout.layout_report_use_pc_ucc);
    }
}
