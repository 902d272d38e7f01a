/*
 * Declares the typed binding for the PC use-report layout: final references to its tab layout,
 * toolbar, title text, view pager and side-menu stub, plus bindable activity and title values. The
 * static inflate and bind factories pass the layout resource to ViewDataBinding, which resolves
 * the concrete subclass for it. That subclass implements the abstract setters and refreshes the
 * views.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zenrarex.xkeeperMobile.R;
import com.zenrarex.xkeeperMobile.ui.pc.report.use.PCUseReportActivity;

public abstract class ActivityReportUsePcBinding extends ViewDataBinding {

    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    public final ViewStubProxy viewStubSidemenuPc;
    // variables

    @Bindable
    protected PCUseReportActivity mAct;
    @Bindable
    protected String mTitle;


    /**
     * mboundView1 is the title TextView, taken from slot 1 of the subclass's bindings array and
     * exposed as tvTitle.
     */
    protected ActivityReportUsePcBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.tabs.TabLayout tabLayout, androidx.appcompat.widget.Toolbar toolbar, android.widget.TextView mboundView1, androidx.viewpager2.widget.ViewPager2 viewPager, androidx.databinding.ViewStubProxy viewStubSidemenuPc) {
        // The PC subclass passes a local field count of 0, as it observes no fields.
        super(_bindingComponent, _root, _localFieldCount);

        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.tvTitle = mboundView1;
        this.viewPager = viewPager;
        this.viewStubSidemenuPc = viewStubSidemenuPc;
    }

    /**
     * The shown implementation only stores the activity; setTitle is the setter that triggers a
     * rebind.
     */
    public abstract void setAct(@Nullable PCUseReportActivity Act);

    public abstract void setTitle(@Nullable String Title);

    @Nullable
    public PCUseReportActivity getAct() {
        return mAct;
    }

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    @NonNull
    public static ActivityReportUsePcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which is null unless one was set through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityReportUsePcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityReportUsePcBinding>inflateInternal(inflater, R.layout.activity_report_use_pc, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityReportUsePcBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the caller attaches the root, for example
        // via setContentView(binding.getRoot()).
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityReportUsePcBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityReportUsePcBinding>inflateInternal(inflater, R.layout.activity_report_use_pc, null, false, bindingComponent);
    }

    @NonNull
    public static ActivityReportUsePcBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityReportUsePcBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of an inflated activity_report_use_pc layout; the cast assumes
        // the framework returns this layout's binding.
        return (ActivityReportUsePcBinding)bind(bindingComponent, view, R.layout.activity_report_use_pc);
    }

}
