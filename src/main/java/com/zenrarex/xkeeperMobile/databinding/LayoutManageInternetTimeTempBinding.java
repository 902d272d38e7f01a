/*
 * Declares the public view fields and the fragment variable for layout_manage_internet_time_temp,
 * and offers static inflate and bind helpers that return the binding already typed. A concrete
 * subclass supplies setFrag and the view wiring. Every helper passes this layout's id to the base
 * class and casts the result.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrarex.xkeeperMobile.R;

public abstract class LayoutManageInternetTimeTempBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout contentsLayout;
    @NonNull
    public final android.widget.EditText editHour;
    @NonNull
    public final android.widget.EditText editMin;
    @NonNull
    public final android.widget.TextView tvTempTime;

    /**
     * Bindable, so a new fragment can be announced to property listeners under its variable id.
     */
    @Bindable
    protected com.zenrarex.xkeeperMobile.ui.pc.manage.internet.PCInternetTempTab mFrag;

    /**
     * Receives views the subclass has already looked up and stores them in the final fields, after
     * giving the base class the count of observed values.
     */
    protected LayoutManageInternetTimeTempBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout contentsLayout
        , android.widget.EditText editHour
        , android.widget.EditText editMin
        , android.widget.TextView tvTempTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentsLayout = contentsLayout;
        this.editHour = editHour;
        this.editMin = editMin;
        this.tvTempTime = tvTempTime;
    }
    /**
     * The implementation stores the fragment, marks it dirty and schedules a rebind.
     */
    public abstract void setFrag(@Nullable com.zenrarex.xkeeperMobile.ui.pc.manage.internet.PCInternetTempTab Frag);
    @Nullable
    public com.zenrarex.xkeeperMobile.ui.pc.manage.internet.PCInternetTempTab getFrag() {
        return mFrag;
    }

    /**
     * Uses the default binding component; attachToRoot decides whether the inflated tree is added
     * to root.
     */
    @NonNull
    public static LayoutManageInternetTimeTempBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutManageInternetTimeTempBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (LayoutManageInternetTimeTempBinding)inflateInternal(inflater, R.layout.layout_manage_internet_time_temp, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent, so nothing is attached and no parent layout params are applied.
     */
    @NonNull
    public static LayoutManageInternetTimeTempBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutManageInternetTimeTempBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (LayoutManageInternetTimeTempBinding)inflateInternal(inflater, R.layout.layout_manage_internet_time_temp, null, false, bindingComponent);
    }
    /**
     * Binds a view already inflated from this layout, using the default component.
     */
    @NonNull
    public static LayoutManageInternetTimeTempBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutManageInternetTimeTempBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (LayoutManageInternetTimeTempBinding)bind(bindingComponent, view, R.layout.layout_manage_internet_time_temp);
    }
}
