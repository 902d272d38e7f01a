/*
 * Declares the views and the two bindable variables of the newsfeed send layout, an activity and a
 * title. It also gives the static entry points that inflate or bind that layout. A subclass must
 * provide setAct and setTitle, and the getters return whatever those setters last stored. Each
 * short inflate or bind overload adds the default binding component and calls its longer overload.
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
import com.zenrarex.xkeeperMobile.ui.newsfeed.NewsfeedSendActivity;

/**
 * Each view field is set once in the constructor and is never null, so callers can use it directly
 * after inflate or bind.
 */
public abstract class ActivityNewsfeedSendBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnNewsAdd;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnNewsCancel;
    @NonNull
    public final android.widget.EditText editMessage;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvTitle;
    /**
     * These are protected so the subclass setters can write them, while the getters give them back
     * to callers.
     */
    @Bindable
    protected NewsfeedSendActivity mAct;
    @Bindable
    protected String mTitle;

    /**
     * The subclass passes the views it found in the layout, in this fixed order: add button,
     * cancel button, message field, toolbar, title.
     */
    protected ActivityNewsfeedSendBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.appcompat.widget.AppCompatButton btnNewsAdd, androidx.appcompat.widget.AppCompatButton btnNewsCancel,
        android.widget.EditText editMessage, androidx.appcompat.widget.Toolbar toolbar,
        android.widget.TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNewsAdd = btnNewsAdd;
        this.btnNewsCancel = btnNewsCancel;
        this.editMessage = editMessage;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
    }
    public abstract void setAct(@Nullable com.zenrarex.xkeeperMobile.ui.newsfeed.NewsfeedSendActivity Act);
    @Nullable
    public com.zenrarex.xkeeperMobile.ui.newsfeed.NewsfeedSendActivity getAct() {
        return mAct;
    }

    public abstract void setTitle(@Nullable String Title);
    @Nullable
    public String getTitle() {
        return mTitle;
    }

    @NonNull
    public static ActivityNewsfeedSendBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root is used only for the layout parameters of the new view
        // tree.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityNewsfeedSendBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityNewsfeedSendBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_newsfeed_send, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityNewsfeedSendBinding inflate(@NonNull LayoutInflater inflater) {
        // Example: inflate(inflater) becomes inflate(inflater, defaultComponent), which inflates
        // the layout with no parent and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityNewsfeedSendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityNewsfeedSendBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_newsfeed_send, null, false, bindingComponent);
    }
    public static ActivityNewsfeedSendBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityNewsfeedSendBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only if the view was inflated from activity_newsfeed_send.
        return (ActivityNewsfeedSendBinding)bind(bindingComponent, view, R.layout.activity_newsfeed_send);
    }
}
