/*
 * Holds the public view fields and the fragment variable for layout_manage_internet_time_total,
 * and gives typed static inflate and bind helpers for it. The constructor sets the views once and
 * they stay final. They include hour and minute edits, alarm and block radio buttons, an alarm
 * checkbox, average-time labels and a swipe-refresh container. A concrete subclass supplies
 * setFrag, and getFrag returns whatever was last stored in mFrag, or null before any store.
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

public abstract class LayoutManageInternetTimeTotalBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btnSave;
    @NonNull
    public final android.widget.CheckBox checkboxAlarm;
    @NonNull
    public final android.widget.EditText editHour;
    @NonNull
    public final android.widget.EditText editMin;
    @NonNull
    public final android.widget.LinearLayout llTimeAlramBlock;
    @NonNull
    public final android.widget.LinearLayout llTimeBlockAlramNoBlock;
    @NonNull
    public final android.widget.LinearLayout llTimeBlockAlramParents;
    @NonNull
    public final android.widget.RadioButton radioAlarm;
    @NonNull
    public final android.widget.RadioButton radioBlock;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final android.widget.TextView tvTimeAvg;
    @NonNull
    public final android.widget.TextView tvTimeAvgMin;

    /**
     * Bindable, so a change of fragment can be reported to property listeners under its variable
     * id.
     */
    @Bindable
    protected com.zenrarex.xkeeperMobile.ui.pc.manage.internet.PCInternetTotalTab mFrag;

    /**
     * Several parameters share a type (two EditTexts, three LinearLayouts, two RadioButtons, two
     * TextViews). The subclass must therefore pass them in exactly this order, because each one is
     * stored by position.
     */
    protected LayoutManageInternetTimeTotalBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnSave
        , android.widget.CheckBox checkboxAlarm
        , android.widget.EditText editHour
        , android.widget.EditText editMin
        , android.widget.LinearLayout llTimeAlramBlock
        , android.widget.LinearLayout llTimeBlockAlramNoBlock
        , android.widget.LinearLayout llTimeBlockAlramParents
        , android.widget.RadioButton radioAlarm
        , android.widget.RadioButton radioBlock
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout
        , android.widget.TextView tvTimeAvg
        , android.widget.TextView tvTimeAvgMin
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSave = btnSave;
        this.checkboxAlarm = checkboxAlarm;
        this.editHour = editHour;
        this.editMin = editMin;
        this.llTimeAlramBlock = llTimeAlramBlock;
        this.llTimeBlockAlramNoBlock = llTimeBlockAlramNoBlock;
        this.llTimeBlockAlramParents = llTimeBlockAlramParents;
        this.radioAlarm = radioAlarm;
        this.radioBlock = radioBlock;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvTimeAvg = tvTimeAvg;
        this.tvTimeAvgMin = tvTimeAvgMin;
    }
    /**
     * Stores the fragment that the layout's expressions use.
     */
    public abstract void setFrag(@Nullable com.zenrarex.xkeeperMobile.ui.pc.manage.internet.PCInternetTotalTab Frag);
    @Nullable
    public com.zenrarex.xkeeperMobile.ui.pc.manage.internet.PCInternetTotalTab getFrag() {
        return mFrag;
    }

    /**
     * Uses the default binding component; attachToRoot decides whether the inflated tree is added
     * to root.
     */
    @NonNull
    public static LayoutManageInternetTimeTotalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutManageInternetTimeTotalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (LayoutManageInternetTimeTotalBinding)inflateInternal(inflater, R.layout.layout_manage_internet_time_total, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and attaches nothing.
     */
    @NonNull
    public static LayoutManageInternetTimeTotalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutManageInternetTimeTotalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (LayoutManageInternetTimeTotalBinding)inflateInternal(inflater, R.layout.layout_manage_internet_time_total, null, false, bindingComponent);
    }
    /**
     * Binds a view already inflated from this layout, using the default component.
     */
    @NonNull
    public static LayoutManageInternetTimeTotalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Takes an explicit binding component and passes this layout's id along with the view, casting
     * the result to this type.
     */
    @Deprecated
    @NonNull
    public static LayoutManageInternetTimeTotalBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (LayoutManageInternetTimeTotalBinding)bind(bindingComponent, view, R.layout.layout_manage_internet_time_total);
    }
}
