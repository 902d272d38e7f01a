/*
 * Exposes typed handles to the views of the keyword report block layout and holds its two string
 * variables, count and from-date, for a subclass to apply to the views. Every static inflate and
 * bind method ends in ViewDataBinding's inflateInternal or bind with
 * layout_report_block_mobile_keyword, and the overloads without a component pass DataBindingUtil's
 * default one. Setters are abstract so the implementation can record which value changed and
 * schedule a rebind, while the getters just return the stored fields.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class LayoutReportBlockMobileKeywordBinding extends androidx.databinding.ViewDataBinding {
    // views
    public final android.widget.ImageButton btnDeleteAll;
    public final android.widget.LinearLayout layoutEmpty;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;
    // variables
    @Bindable
    protected String mStrCount;
    @Bindable
    protected String mStrFromDate;

    /**
     * The subclass passes in views it has already looked up, and _localFieldCount tells the base
     * class how many observed fields to track.
     */
    protected LayoutReportBlockMobileKeywordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageButton btnDeleteAll
        , android.widget.LinearLayout layoutEmpty
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDeleteAll = btnDeleteAll;
        this.layoutEmpty = layoutEmpty;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }
    /**
     * Implementations must store the value and flag it for the next rebind; assigning mStrCount
     * directly would leave the views unchanged.
     */
    public abstract void setStrCount(@Nullable String StrCount);
    public abstract void setStrFromDate(@Nullable String StrFromDate);
    @Nullable
    public String getStrFromDate() {
        // Returns the last value given to setStrFromDate, or null before any call.
        return mStrFromDate;    }
    @Nullable
    public String getStrCount() {
        return mStrCount;    }

    @NonNull
    public static LayoutReportBlockMobileKeywordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutReportBlockMobileKeywordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot is passed through unchanged, so with true the new view is added to root.
        return androidx.databinding.ViewDataBinding.<LayoutReportBlockMobileKeywordBinding>inflateInternal(inflater, com.zenrarex.xkeeperMobile.R.layout.layout_report_block_mobile_keyword, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutReportBlockMobileKeywordBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutReportBlockMobileKeywordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the view is inflated on its own and not attached anywhere.
        return androidx.databinding.ViewDataBinding.<LayoutReportBlockMobileKeywordBinding>inflateInternal(inflater, com.zenrarex.xkeeperMobile.R.layout.layout_report_block_mobile_keyword, null, false, bindingComponent);
    }
    @NonNull
    public static LayoutReportBlockMobileKeywordBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutReportBlockMobileKeywordBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Wraps a view already inflated from layout_report_block_mobile_keyword and casts the
        // result to this type.
        return (LayoutReportBlockMobileKeywordBinding)bind(bindingComponent, view, com.zenrarex.xkeeperMobile.R.layout.layout_report_block_mobile_keyword);
    }
}
