/*
 * Declares the typed binding for the item_location_history layout: three view references and three
 * nullable String variables (number, date, address) with getters. The setters are abstract, and a
 * concrete subclass implements them to mark changes and schedule a rebind. The static inflate
 * overloads pass the layout id to inflateInternal, using the default DataBindingComponent when
 * none is given. The bind overloads attach a binding to a view that has already been inflated from
 * this layout.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrarex.xkeeperMobile.R;

public abstract class ItemLocationHistoryBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llLocationViewPrevLine;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvLocationNumberPrev;

    /**
     * Only the subclass setters should write these fields, because a direct write sets no dirty
     * bit and so never reaches the views.
     */
    @Bindable
    protected String mNumber;

    @Bindable
    protected String mDate;

    @Bindable
    protected String mAddress;

    /**
     * Receives views that the subclass has already picked out of its bindings array.
     * _localFieldCount is the number of observable fields the binding watches.
     */
    protected ItemLocationHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         LinearLayout llLocationViewPrevLine, TextView tvAddress, TextView tvLocationNumberPrev) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llLocationViewPrevLine = llLocationViewPrevLine;
        this.tvAddress = tvAddress;
        this.tvLocationNumberPrev = tvLocationNumberPrev;
    }

    public abstract void setNumber(@Nullable String number);

    @Nullable
    public String getNumber() {
        return mNumber;
    }

    public abstract void setDate(@Nullable String date);

    @Nullable
    public String getDate() {
        return mDate;
    }

    public abstract void setAddress(@Nullable String address);

    @Nullable
    public String getAddress() {
        return mAddress;
    }

    @NonNull
    public static ItemLocationHistoryBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLocationHistoryBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root still supplies layout params but the view is not added
        // to it.
        return ViewDataBinding.<ItemLocationHistoryBinding>inflateInternal(inflater, R.layout.item_location_history, root, attachToRoot, component);
    }

    @NonNull
    public static ItemLocationHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLocationHistoryBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable Object component) {
        // A null parent with attachToRoot false returns a detached root view that the caller must
        // add to a container.
        return ViewDataBinding.<ItemLocationHistoryBinding>inflateInternal(inflater, R.layout.item_location_history, null, false, component);
    }

    public static ItemLocationHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemLocationHistoryBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets bind match the view to this layout's binding before the result is
        // cast.
        return (ItemLocationHistoryBinding)bind(component, view, R.layout.item_location_history);
    }
}
