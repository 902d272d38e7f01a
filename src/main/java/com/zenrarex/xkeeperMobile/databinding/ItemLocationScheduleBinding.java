/*
 * Declares the typed binding for the item_location_schedule layout: a delete ImageButton, two
 * TextViews and three variables with getters (time and label as Strings, isDelete as a Boolean).
 * The setters are abstract, and the subclass implements them to record changes and schedule a
 * rebind. The static inflate overloads inflate item_location_schedule through inflateInternal, and
 * the bind overloads attach to a view already built from it, in both cases using the default
 * DataBindingComponent unless one is given.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrarex.xkeeperMobile.R;

public abstract class ItemLocationScheduleBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton btnDelete;

    @NonNull
    public final TextView tvDayOfWeek;

    @NonNull
    public final TextView tvLocationAlarmName;

    /**
     * Only the subclass setters should write these fields, because a direct write sets no dirty
     * bit and the views stay stale.
     */
    @Bindable
    protected String mTime;

    @Bindable
    protected String mLabel;

    /**
     * A Boolean rather than a boolean, so it can be null; the binding pass treats null as false.
     */
    @Bindable
    protected Boolean mIsDelete;

    /**
     * Takes views that the subclass has already taken from its bindings array; _localFieldCount is
     * the number of observed fields.
     */
    protected ItemLocationScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          ImageButton btnDelete, TextView tvDayOfWeek, TextView tvLocationAlarmName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDelete = btnDelete;
        this.tvDayOfWeek = tvDayOfWeek;
        this.tvLocationAlarmName = tvLocationAlarmName;
    }

    public abstract void setTime(@Nullable String time);

    @Nullable
    public String getTime() {
        return mTime;
    }

    public abstract void setLabel(@Nullable String label);

    @Nullable
    public String getLabel() {
        return mLabel;
    }

    public abstract void setIsDelete(@Nullable Boolean isDelete);

    @Nullable
    public Boolean getIsDelete() {
        return mIsDelete;
    }

    @NonNull
    public static ItemLocationScheduleBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and forwards to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLocationScheduleBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root supplies only layout params and the view stays detached.
        return ViewDataBinding.<ItemLocationScheduleBinding>inflateInternal(inflater, R.layout.item_location_schedule, root, attachToRoot, component);
    }

    @NonNull
    public static ItemLocationScheduleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLocationScheduleBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable Object component) {
        // With a null parent, the returned root has no layout params from a container and must be
        // added by the caller.
        return ViewDataBinding.<ItemLocationScheduleBinding>inflateInternal(inflater, R.layout.item_location_schedule, null, false, component);
    }

    public static ItemLocationScheduleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemLocationScheduleBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets bind match the view to this layout before the cast.
        return (ItemLocationScheduleBinding)bind(component, view, R.layout.item_location_schedule);
    }
}
