/*
 * Declares what the site-tab report layout exposes: its RecyclerView and SwipeRefreshLayout, the
 * fragment and two strings it shows, and factories that inflate or bind
 * R.layout.layout_report_use_pc_site. The setters are abstract, so storing a value and scheduling
 * a rebind is the subclass's job. The getters return the protected fields directly.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenrarex.xkeeperMobile.R;

public abstract class LayoutReportUsePcSiteBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;
    /**
     * The three protected fields hold the current variables. Subclass setters assign them, and the
     * getters below return them unchanged.
     */
    @Bindable
    protected java.lang.String mStrFromDate;
    @Bindable
    protected java.lang.String mStrCount;
    @Bindable
    protected com.zenrarex.xkeeperMobile.ui.pc.report.use.PCUseReportSiteTab mFrag;

    /**
     * _localFieldCount tells the base class how many observed-field slots to reserve. The subclass
     * passes in the two views after taking them from its mapped bindings.
     */
    protected LayoutReportUsePcSiteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }
    public abstract void setStrFromDate(@Nullable java.lang.String strFromDate);
    @Nullable
    public java.lang.String getStrFromDate() {
        return mStrFromDate;
    }
    public abstract void setStrCount(@Nullable java.lang.String strCount);
    @Nullable
    public java.lang.String getStrCount() {
        return mStrCount;
    }
    public abstract void setFrag(@Nullable com.zenrarex.xkeeperMobile.ui.pc.report.use.PCUseReportSiteTab frag);
    @Nullable
    public com.zenrarex.xkeeperMobile.ui.pc.report.use.PCUseReportSiteTab getFrag() {
        return mFrag;
    }

    @NonNull
    public static LayoutReportUsePcSiteBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Overloads without a component use DataBindingUtil's default component. The deprecated
        // component overloads still do the inflation, through inflateInternal.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutReportUsePcSiteBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (LayoutReportUsePcSiteBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.layout_report_use_pc_site, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutReportUsePcSiteBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutReportUsePcSiteBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view somewhere itself.
        return (LayoutReportUsePcSiteBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.layout_report_use_pc_site, null, false, component);
    }
    public static LayoutReportUsePcSiteBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutReportUsePcSiteBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Attaches to a view that already exists. The cast assumes that view was inflated from
        // layout_report_use_pc_site.
        return (LayoutReportUsePcSiteBinding)bind(component, view, R.layout.layout_report_use_pc_site);
    }
}
