/*
 * Base type for the binding of the daily report layout. It holds the toolbar, title text and
 * content container views, plus two bindable variables: the screen object, whose onClickTitle
 * handles title taps, and the title string. Callers get an instance through the static inflate or
 * bind methods, which all hand layout activity_daily_report to the data binding library. They then
 * call setAct and setTitle, which the generated subclass implements to schedule a rebind.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrarex.xkeeperMobile.R;
import com.zenrarex.xkeeperMobile.WebViewAct;

public abstract class ActivityDailyReportBinding extends ViewDataBinding {
    @Bindable
    protected WebViewAct mAct;
    @Bindable
    protected String mTitle;
    public final FrameLayout contentsLayout;
    public final Toolbar toolbar;
    public final TextView tvTitle;

    /**
     * _localFieldCount is how many observable fields the subclass watches. The view arguments
     * arrive already resolved from the inflated layout and are stored final, so they cannot be
     * swapped after construction.
     */
    protected ActivityDailyReportBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            FrameLayout contentsLayout,
            Toolbar toolbar,
            TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentsLayout = contentsLayout;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
    }

    public abstract void setAct(WebViewAct act);

    public WebViewAct getAct() {
        return mAct;
    }

    public abstract void setTitle(String title);

    public String getTitle() {
        return mTitle;
    }

    /**
     * Fills in the default binding component from DataBindingUtil and delegates to the
     * four-argument overload.
     */
    public static ActivityDailyReportBinding inflate(LayoutInflater inflater,
                                                     ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDailyReportBinding inflate(LayoutInflater inflater,
                                                     ViewGroup root,
                                                     boolean attachToRoot,
                                                     Object bindingComponent
    ) {
        return ViewDataBinding.inflateInternal(
                inflater,
                R.layout.activity_daily_report,
                root,
                attachToRoot,
                bindingComponent
        );
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root to a
     * view hierarchy.
     */
    public static ActivityDailyReportBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDailyReportBinding inflate(LayoutInflater inflater,
                                                     Object bindingComponent
    ) {
        return ViewDataBinding.inflateInternal(
                inflater, R.layout.activity_daily_report,
                null, false, bindingComponent
        );
    }

    /**
     * Binds an already inflated view instead of inflating a new one; the cast in the overload
     * below relies on the view having come from activity_daily_report.
     */
    public static ActivityDailyReportBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDailyReportBinding bind(View view, Object bindingComponent) {
        return (ActivityDailyReportBinding)bind(
                bindingComponent,
                view,
                R.layout.activity_daily_report
        );
    }
}
