/*
 * Exposes typed handles to the recycler and swipe-refresh views of the site report block layout
 * and holds three bindable values: a count string, a from-date string and a
 * MobileBlockReportSiteTab. Each inflate and bind overload ends in ViewDataBinding with
 * layout_report_block_mobile_site, and those without a component use DataBindingUtil's default.
 * Setters are left abstract for the implementation, which flags the changed value for rebinding,
 * while the getters return the stored fields, null until set.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

public abstract class LayoutReportBlockMobileSiteBinding extends androidx.databinding.ViewDataBinding {
    // views
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;
    // variables
    @Bindable
    protected String mStrCount;
    @Bindable
    protected com.zenrarex.xkeeperMobile.ui.mobile.report.block.MobileBlockReportSiteTab mFrag;
    @Bindable
    protected String mStrFromDate;

    /**
     * Only these two views are public; the other bound views stay private to the implementation.
     */
    protected LayoutReportBlockMobileSiteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }
    public abstract void setStrCount(@Nullable String StrCount);
    /**
     * In the implementation the tab value drives both the swipe layout set-up and the delete
     * click.
     */
    public abstract void setFrag(@Nullable com.zenrarex.xkeeperMobile.ui.mobile.report.block.MobileBlockReportSiteTab Frag);
    public abstract void setStrFromDate(@Nullable String StrFromDate);
    @Nullable
    public String getStrFromDate() {
        return mStrFromDate;    }
    @Nullable
    public String getStrCount() {
        return mStrCount;    }
    @Nullable
    public com.zenrarex.xkeeperMobile.ui.mobile.report.block.MobileBlockReportSiteTab getFrag() {
        // Returns the tab last set, or null; the implementation reads mFrag again at click time
        // rather than keeping its own copy.
        return mFrag;    }

    @NonNull
    public static LayoutReportBlockMobileSiteBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutReportBlockMobileSiteBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot is passed through unchanged, so with true the view is added to root.
        return androidx.databinding.ViewDataBinding.<LayoutReportBlockMobileSiteBinding>inflateInternal(inflater, com.zenrarex.xkeeperMobile.R.layout.layout_report_block_mobile_site, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutReportBlockMobileSiteBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutReportBlockMobileSiteBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflated without a parent and left unattached.
        return androidx.databinding.ViewDataBinding.<LayoutReportBlockMobileSiteBinding>inflateInternal(inflater, com.zenrarex.xkeeperMobile.R.layout.layout_report_block_mobile_site, null, false, bindingComponent);
    }
    @NonNull
    public static LayoutReportBlockMobileSiteBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutReportBlockMobileSiteBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Wraps a view already inflated from layout_report_block_mobile_site and casts the result
        // to this type.
        return (LayoutReportBlockMobileSiteBinding)bind(bindingComponent, view, com.zenrarex.xkeeperMobile.R.layout.layout_report_block_mobile_site);
    }
}
