/*
 * Holds direct references to the views of the activity_manage_pc_block layout, plus the two
 * bindable variables title and act that a concrete subclass applies to those views. Instances come
 * from the inflate overloads, which build the layout, or from bind, which wraps a view that
 * already exists. Each of these resolves through ViewDataBinding using
 * R.layout.activity_manage_pc_block. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The setters are abstract so the subclass can record what
 * changed and schedule a rebind, while the getters simply return the stored fields.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import com.zenrarex.xkeeperMobile.ui.pc.manage.block.PCBlockManageActivity;

public abstract class ActivityManagePcBlockBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout layoutOff;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ViewPager2 viewPager;
    /**
     * A ViewStubProxy lets the side menu be inflated on demand and keeps track of the binding it
     * produces once inflated.
     */
    @NonNull
    public final ViewStubProxy viewStubSidemenuPc;
    /**
     * Read by the subclass when bindings run, so changing it directly skips the rebind that
     * setTitle schedules.
     */
    @Bindable
    protected String mTitle;
    @Bindable
    protected PCBlockManageActivity mAct;

    /**
     * The views arrive already resolved from the layout. _localFieldCount tells the base class how
     * many observable fields it must watch.
     */
    protected ActivityManagePcBlockBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout layoutOff, TabLayout tabLayout, Toolbar toolbar, TextView tvTitle,
        ViewPager2 viewPager, ViewStubProxy viewStubSidemenuPc) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutOff = layoutOff;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
        this.viewPager = viewPager;
        this.viewStubSidemenuPc = viewStubSidemenuPc;
    }

    /**
     * Implementations must store the value and mark it dirty so the title view gets updated on the
     * next binding pass.
     */
    public abstract void setTitle(@Nullable String Title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    public abstract void setAct(@Nullable PCBlockManageActivity Act);

    @Nullable
    public PCBlockManageActivity getAct() {
        return mAct;
    }

    @NonNull
    public static ActivityManagePcBlockBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, but uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityManagePcBlockBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        return (ActivityManagePcBlockBinding)ViewDataBinding.<ActivityManagePcBlockBinding>inflateInternal(inflater, R.layout.activity_manage_pc_block, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityManagePcBlockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityManagePcBlockBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false means the returned root belongs to no view group
        // until the caller adds it.
        return (ActivityManagePcBlockBinding)ViewDataBinding.<ActivityManagePcBlockBinding>inflateInternal(inflater, R.layout.activity_manage_pc_block, null, false, bindingComponent);
    }

    public static ActivityManagePcBlockBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityManagePcBlockBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // Associates this binding with a view inflated from activity_manage_pc_block, using the
        // base class's layout-id-based bind.
        return (ActivityManagePcBlockBinding)bind(bindingComponent, view, R.layout.activity_manage_pc_block);
    }
}
