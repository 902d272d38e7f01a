package com.zenrarex.xkeeperMobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenrarex.xkeeperMobile.R;

/**
 * Typed access to the activity_manage_internet_time views: on/off button and switch, the off-state
 * layout, tabs with a ViewPager2, and the PC side-menu stub. It also holds the title and act
 * variables.
 */
public abstract class ActivityManageInternetTimeBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button btnOnOff;
    @NonNull
    public final android.widget.LinearLayout layoutOff;
    @NonNull
    public final kr.co.hs.uiswitch.HsSwitch switchOnOff;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;
    /**
     * The side menu is a ViewStub. Its views exist only after the proxy inflates it.
     */
    @NonNull
    public final androidx.databinding.ViewStubProxy viewStubSidemenuPc;
    @Bindable
    protected java.lang.String mTitle;
    @Bindable
    protected com.zenrarex.xkeeperMobile.ui.pc.manage.internet.PCInternetManageActivity mAct;
    /**
     * Arguments must follow the field order. Each one arrives already cast to its field type.
     */
    protected ActivityManageInternetTimeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnOnOff
        , android.widget.LinearLayout layoutOff
        , kr.co.hs.uiswitch.HsSwitch switchOnOff
        , com.google.android.material.tabs.TabLayout tabLayout
        , androidx.appcompat.widget.Toolbar toolbar
        , android.widget.TextView tvTitle
        , androidx.viewpager2.widget.ViewPager2 viewPager
        , androidx.databinding.ViewStubProxy viewStubSidemenuPc
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnOnOff = btnOnOff;
        this.layoutOff = layoutOff;
        this.switchOnOff = switchOnOff;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
        this.viewPager = viewPager;
        this.viewStubSidemenuPc = viewStubSidemenuPc;
    }
    /**
     * The subclass marks the title dirty and schedules a rebind. getTitle returns the stored value
     * at once.
     */
    public abstract void setTitle(@Nullable java.lang.String Title);
    @Nullable
    public java.lang.String getTitle() {
        return mTitle;
    }
    public abstract void setAct(@Nullable com.zenrarex.xkeeperMobile.ui.pc.manage.internet.PCInternetManageActivity Act);
    @Nullable
    public com.zenrarex.xkeeperMobile.ui.pc.manage.internet.PCInternetManageActivity getAct() {
        return mAct;
    }
    @NonNull
    public static ActivityManageInternetTimeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which may be null.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityManageInternetTimeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because activity_manage_internet_time is inflated.
        return (ActivityManageInternetTimeBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_manage_internet_time, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityManageInternetTimeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityManageInternetTimeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // The null parent and false mean the root is not attached; the caller adds it.
        return (ActivityManageInternetTimeBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_manage_internet_time, null, false, component);
    }
    public static ActivityManageInternetTimeBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityManageInternetTimeBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // view must be the root of an inflated activity_manage_internet_time.
        return (ActivityManageInternetTimeBinding)bind(component, view, R.layout.activity_manage_internet_time);
    }
}
