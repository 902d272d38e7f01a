/*
 * Declares the views and bindable values of a report detail dialog layout: a title, an integer
 * symbol, three header strings and the dialog object, with factories that inflate or bind that
 * layout. The setters are abstract, so a subclass stores each value and refreshes the views, and
 * each getter returns the last value stored. Overloads without a component argument use
 * DataBindingUtil's default component.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrarex.xkeeperMobile.R;
import com.zenrarex.xkeeperMobile.ui.pc.report.detail.DetailDialog;

public abstract class LayoutReportDetailBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Bindable values are protected so that subclass setters can assign them before rebinding.
     */
    @Bindable
    protected String mTitle;
    /**
     * Held as a boxed Integer, so it may be null as well as any int value.
     */
    @Bindable
    protected Integer mSymbol;
    @Bindable
    protected DetailDialog mFrag;
    @Bindable
    protected String mHeader1;
    @Bindable
    protected String mHeader2;
    @Bindable
    protected String mHeader3;

    /**
     * The four views that have ids in the layout, each set once in the constructor.
     */
    @NonNull
    public final LinearLayout layoutTitle;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView tvDialogTitle;

    protected LayoutReportDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout layoutTitle,
        RecyclerView recyclerView,
        TextView tvCount,
        TextView tvDialogTitle) {
        // _localFieldCount sets how many observable slots the base class reserves for this layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutTitle = layoutTitle;
        this.recyclerView = recyclerView;
        this.tvCount = tvCount;
        this.tvDialogTitle = tvDialogTitle;
    }

    public abstract void setFrag(@Nullable DetailDialog Frag);

    public DetailDialog getFrag() {
        return mFrag;
    }

    /**
      * @return A new LayoutReportDetailBinding
      */
    @Deprecated
    @NonNull
    public static LayoutReportDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, leaving the caller to place the returned
        // root view.
        return (LayoutReportDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_report_detail, null, false, bindingComponent);
    }
    /**
      * @return A new LayoutReportDetailBinding
      */
    @Deprecated
    @NonNull
    public static LayoutReportDetailBinding bind(@NonNull View v, @Nullable Object bindingComponent) {
        // Binds an already inflated view; the cast assumes it came from the report detail layout.
        return (LayoutReportDetailBinding)bind(bindingComponent, v, R.layout.layout_report_detail);
    }

    public static LayoutReportDetailBinding bind(View v) {
    	// Forwards to the deprecated bind with the default component.
    	return bind(v, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * @return A new LayoutReportDetailBinding
      */
    @NonNull
    public static LayoutReportDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with the default component, so it likewise returns an unattached view.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    public abstract void setHeader3(@Nullable String Header3);

    public abstract void setTitle(@Nullable String Title);

    public abstract void setSymbol(@Nullable Integer Symbol);

    public String getHeader1() {
        return mHeader1;
    }

    public abstract void setHeader2(@Nullable String Header2);

    public abstract void setHeader1(@Nullable String Header1);

    public String getTitle() {
        return mTitle;
    }

    public Integer getSymbol() {
        return mSymbol;
    }

    public String getHeader2() {
        return mHeader2;
    }

    public static LayoutReportDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component; root and attachToRoot are passed through unchanged.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public String getHeader3() {
        return mHeader3;
    }

    /**
     * @return A new LayoutReportDetailBinding
     */
    @Deprecated
    @NonNull
    public static LayoutReportDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object
                                                        bindingComponent) {
        // With attachToRoot true the view is added to root; with false, root only supplies layout
        // parameters, and it may be null.
        return (LayoutReportDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_report_detail, root, attachToRoot, bindingComponent);
    }
}
