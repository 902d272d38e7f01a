/*
 * Declares the typed binding for the item_location_history_now layout: three view references and
 * two nullable String variables, date and address, with getters. The setters are abstract so that
 * the subclass can record changes and rebind. There is no number variable, even though a
 * tvLocationNumberPrev view is exposed. The inflate and bind overloads resolve the layout id
 * item_location_history_now and fall back to the default DataBindingComponent.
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

public abstract class ItemLocationHistoryNowBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llLocationViewPrevLine;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvLocationNumberPrev;

    /**
     * Only the subclass setters should write these fields, because direct writes are never marked
     * dirty and so never reach the views.
     */
    @Bindable
    protected String mDate;

    @Bindable
    protected String mAddress;

    /**
     * The subclass passes in the views it pulled from its bindings array; _localFieldCount is the
     * number of observed fields.
     */
    protected ItemLocationHistoryNowBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            LinearLayout llLocationViewPrevLine, TextView tvAddress, TextView tvLocationNumberPrev) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llLocationViewPrevLine = llLocationViewPrevLine;
        this.tvAddress = tvAddress;
        this.tvLocationNumberPrev = tvLocationNumberPrev;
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
    public static ItemLocationHistoryNowBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and forwards to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLocationHistoryNowBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params.
        return ViewDataBinding.<ItemLocationHistoryNowBinding>inflateInternal(inflater, R.layout.item_location_history_now, root, attachToRoot, component);
    }

    @NonNull
    public static ItemLocationHistoryNowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLocationHistoryNowBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable Object component) {
        // A null parent with no attach: the caller must add the returned root view to a container.
        return ViewDataBinding.<ItemLocationHistoryNowBinding>inflateInternal(inflater, R.layout.item_location_history_now, null, false, component);
    }

    public static ItemLocationHistoryNowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemLocationHistoryNowBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets bind check that the view comes from this layout before the cast.
        return (ItemLocationHistoryNowBinding)bind(component, view, R.layout.item_location_history_now);
    }
}
