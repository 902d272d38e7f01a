/*
 * Declares the view references and bindable values of the video block-report layout, plus static
 * factories that inflate or bind that layout and return it as this type. The setters are abstract,
 * so a subclass stores the values and refreshes the views, while the getters return the last value
 * stored. Overloads without a component argument use DataBindingUtil's default component.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenrarex.xkeeperMobile.R;
import com.zenrarex.xkeeperMobile.ui.pc.report.block.PCBlockReportVideoTab;

public abstract class LayoutReportBlockPcVideoBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Protected so that subclass setters can write these fields directly before requesting a
     * rebind.
     */
    @Bindable
    protected java.lang.String mStrFromDate;
    @Bindable
    protected java.lang.String mStrCount;
    @Bindable
    protected PCBlockReportVideoTab mFrag;

    /**
     * Views that have an id in the layout are exposed as public final fields and set once by the
     * constructor.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

    protected LayoutReportBlockPcVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.recyclerview.widget.RecyclerView recyclerView,
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout) {
        // _localFieldCount tells the base class how many observable slots to reserve for change
        // tracking.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    /**
      * @return A new LayoutReportBlockPcVideoBinding
      */
    @Deprecated
    @NonNull
    public static LayoutReportBlockPcVideoBinding bind(@NonNull View v, @Nullable Object bindingComponent) {
        // Binds a view that has already been inflated; the cast assumes the view came from the
        // video block-report layout.
        return (LayoutReportBlockPcVideoBinding)bind(bindingComponent, v, R.layout.layout_report_block_pc_video);
    }

    public abstract void setFrag(@Nullable PCBlockReportVideoTab Frag);

    @Nullable
    public PCBlockReportVideoTab getFrag() {
        return mFrag;
    }

    /**
      * @return A new LayoutReportBlockPcVideoBinding
      */
    @Deprecated
    @NonNull
    public static LayoutReportBlockPcVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a hierarchy.
        return (LayoutReportBlockPcVideoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_report_block_pc_video, null, false, bindingComponent);
    }

    public static LayoutReportBlockPcVideoBinding bind(View v) {
    	// Forwards to the deprecated overload with the default component.
    	return bind(v, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * @return A new LayoutReportBlockPcVideoBinding
      */
    @NonNull
    public static LayoutReportBlockPcVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards to the two-argument inflate with the default component, which likewise returns
        // an unattached view.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    public abstract void setStrCount(@Nullable String StrCount);

    public abstract void setStrFromDate(@Nullable String StrFromDate);

    public String getStrFromDate() {
        return mStrFromDate;
    }

    public String getStrCount() {
        return mStrCount;
    }

    public static LayoutReportBlockPcVideoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component; root and attachToRoot keep their meaning in the
        // overload below.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * @return A new LayoutReportBlockPcVideoBinding
     */
    @Deprecated
    @NonNull
    public static LayoutReportBlockPcVideoBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object
                                                              bindingComponent) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters, and it may be null.
        return (LayoutReportBlockPcVideoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_report_block_pc_video, root, attachToRoot, bindingComponent);
    }
}
