/*
 * Holds the view references and bindable variables for the activity_main_pc layout. Its views
 * include two used-time graphs, labeled computer and internet, each with status icons and text,
 * plus used and maximum time text fields, all within a swipe-refresh layout. The constructor
 * stores each view in a final field. The static inflate and bind overloads all end in
 * ViewDataBinding calls for that one layout id and cast the result to this type. The title,
 * PCMainActivity and PCMainVM variables can be read here, but setting them is left to the abstract
 * setters of a concrete subclass.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenrarex.xkeeperMobile.R;

public abstract class ActivityMainPcBinding extends ViewDataBinding {

    @NonNull
    public final com.zenrarex.xkeeperMobile.ui.legacy.UsedTimeGraph computerTimeGraph;
    @NonNull
    public final com.zenrarex.xkeeperMobile.ui.legacy.UsedTimeGraph internetTimeGraph;
    @NonNull
    public final android.widget.ImageView ivInternetBlockStatus;
    @NonNull
    public final android.widget.ImageView ivPCBlockStatus;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvInternetBlockStatus;
    @NonNull
    public final android.widget.TextView tvPCBlockStatus;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvUsedTimeComputer;
    @NonNull
    public final android.widget.TextView tvUsedTimeComputerMax;
    @NonNull
    public final android.widget.TextView tvUsedTimeInternet;
    @NonNull
    public final android.widget.TextView tvUsedTimeInternetMax;
    /**
     * A proxy for a ViewStub; the side menu behind it has no views until the stub is inflated.
     */
    @NonNull
    public final androidx.databinding.ViewStubProxy viewStubSidemenuPc;
    /**
     * Read by the getters below, and null until the subclass setter assigns a value.
     */
    @Bindable
    protected java.lang.String mTitle;
    @Bindable
    protected com.zenrarex.xkeeperMobile.ui.pc.PCMainActivity mAct;
    @Bindable
    protected com.zenrarex.xkeeperMobile.ui.pc.PCMainVM mVm;
    /**
     * Every view argument is stored as is in a public final field, so the references never change
     * for the life of the binding.
     */
    protected ActivityMainPcBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.zenrarex.xkeeperMobile.ui.legacy.UsedTimeGraph computerTimeGraph
        , com.zenrarex.xkeeperMobile.ui.legacy.UsedTimeGraph internetTimeGraph
        , android.widget.ImageView ivInternetBlockStatus
        , android.widget.ImageView ivPCBlockStatus
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout
        , androidx.appcompat.widget.Toolbar toolbar
        , android.widget.TextView tvInternetBlockStatus
        , android.widget.TextView tvPCBlockStatus
        , android.widget.TextView tvTitle
        , android.widget.TextView tvUsedTimeComputer
        , android.widget.TextView tvUsedTimeComputerMax
        , android.widget.TextView tvUsedTimeInternet
        , android.widget.TextView tvUsedTimeInternetMax
        , androidx.databinding.ViewStubProxy viewStubSidemenuPc
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.computerTimeGraph = computerTimeGraph;
        this.internetTimeGraph = internetTimeGraph;
        this.ivInternetBlockStatus = ivInternetBlockStatus;
        this.ivPCBlockStatus = ivPCBlockStatus;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toolbar = toolbar;
        this.tvInternetBlockStatus = tvInternetBlockStatus;
        this.tvPCBlockStatus = tvPCBlockStatus;
        this.tvTitle = tvTitle;
        this.tvUsedTimeComputer = tvUsedTimeComputer;
        this.tvUsedTimeComputerMax = tvUsedTimeComputerMax;
        this.tvUsedTimeInternet = tvUsedTimeInternet;
        this.tvUsedTimeInternetMax = tvUsedTimeInternetMax;
        this.viewStubSidemenuPc = viewStubSidemenuPc;
    }
    /**
     * Each setter is abstract, so how a new value is stored and shown lies with the subclass.
     */
    public abstract void setTitle(@Nullable java.lang.String Title);
    @Nullable
    public java.lang.String getTitle() {
        return mTitle;
    }
    public abstract void setAct(@Nullable com.zenrarex.xkeeperMobile.ui.pc.PCMainActivity Act);
    @Nullable
    public com.zenrarex.xkeeperMobile.ui.pc.PCMainActivity getAct() {
        return mAct;
    }
    public abstract void setVm(@Nullable com.zenrarex.xkeeperMobile.ui.pc.PCMainVM Vm);
    @Nullable
    public com.zenrarex.xkeeperMobile.ui.pc.PCMainVM getVm() {
        return mVm;
    }
    /**
     * Delegates with DataBindingUtil's default component. attachToRoot decides whether the
     * inflated view is added to root or only takes its layout parameters.
     */
    @NonNull
    public static ActivityMainPcBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMainPcBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates activity_main_pc, and the cast relies on that layout yielding
        // this binding type.
        return (ActivityMainPcBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_main_pc, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityMainPcBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // With no parent, the view is inflated detached and without container layout parameters.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMainPcBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (ActivityMainPcBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_main_pc, null, false, component);
    }
    /**
     * Use this for a view that is already inflated; it must be the root of activity_main_pc for
     * the result to be of this type.
     */
    public static ActivityMainPcBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMainPcBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The layout id given to bind is the one checked against the view, so it must match
        // activity_main_pc.
        return (ActivityMainPcBinding)bind(component, view, R.layout.activity_main_pc);
    }
}
