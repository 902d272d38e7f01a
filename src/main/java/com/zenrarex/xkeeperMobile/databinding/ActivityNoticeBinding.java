/*
 * Declares the views and the single bindable activity variable of the notice layout. It also gives
 * static inflate and bind entry points that create the matching binding. A subclass must implement
 * setAct, and getAct returns the activity it stored. The short overloads add the default binding
 * component and call the longer ones.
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
import com.zenrarex.xkeeperMobile.ui.select.NoticeActivity;

public abstract class ActivityNoticeBinding extends ViewDataBinding {
    /**
     * Holds the view with id layout; the field name differs from the view's id.
     */
    @NonNull
    public final android.widget.LinearLayout layout_2;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvTitle;
    @Bindable
    protected NoticeActivity mAct;

    /**
     * The subclass passes the views in this order: layout container, toolbar, title.
     */
    protected ActivityNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.LinearLayout layout_2, androidx.appcompat.widget.Toolbar toolbar,
        android.widget.TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layout_2 = layout_2;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
    }
    public abstract void setAct(@Nullable com.zenrarex.xkeeperMobile.ui.select.NoticeActivity Act);
    @Nullable
    public com.zenrarex.xkeeperMobile.ui.select.NoticeActivity getAct() {
        return mAct;
    }

    @NonNull
    public static ActivityNoticeBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityNoticeBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast works because inflating activity_notice produces this binding type.
        return (ActivityNoticeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_notice, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, through the component overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityNoticeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_notice, null, false, bindingComponent);
    }
    public static ActivityNoticeBinding bind(@NonNull View view) {
        // Uses the default component. The view must come from activity_notice or the cast fails.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityNoticeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityNoticeBinding)bind(bindingComponent, view, R.layout.activity_notice);
    }
}
