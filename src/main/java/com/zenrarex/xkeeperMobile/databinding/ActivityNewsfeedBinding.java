/*
 * Declares the view handles and bindable state for a newsfeed screen, plus static entry points
 * that either inflate the activity_newsfeed layout or attach to an already inflated view. A
 * concrete subclass supplies setAct and setTitle, and the getters here return the protected fields
 * those setters fill. Both inflate pairs end in ViewDataBinding.inflateInternal with the same
 * layout id, and both bind overloads end in the inherited bind with it.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenrarex.xkeeperMobile.R;
import com.zenrarex.xkeeperMobile.ui.newsfeed.NewsfeedActivity;

public abstract class ActivityNewsfeedBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout contentsLayout;
    @NonNull
    public final ImageButton ibtnNewsMessage;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvTitle;

    /**
     * Both bindable fields start as null, and the getters below return them unchanged.
     */
    @Bindable
    protected NewsfeedActivity mAct;
    @Bindable
    protected String mTitle;

    /**
     * The views arrive already cast by the subclass; _localFieldCount tells the superclass how
     * many observable slots to track.
     */
    protected ActivityNewsfeedBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout contentsLayout, ImageButton ibtnNewsMessage, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, Toolbar toolbar, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentsLayout = contentsLayout;
        this.ibtnNewsMessage = ibtnNewsMessage;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
    }
    /**
     * getAct returns whatever the subclass stored in mAct, which may be null.
     */
    public abstract void setAct(@Nullable NewsfeedActivity act);
    @Nullable
    public NewsfeedActivity getAct() {
        return mAct;
    }

    public abstract void setTitle(@Nullable String title);
    @Nullable
    public String getTitle() {
        return mTitle;
    }

    /**
     * Uses DataBindingUtil's default component. With attachToRoot true, the new tree is added to
     * root, as with LayoutInflater.
     */
    @NonNull
    public static ActivityNewsfeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityNewsfeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityNewsfeedBinding>inflateInternal(inflater, R.layout.activity_newsfeed, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityNewsfeedBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching the new tree to one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityNewsfeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityNewsfeedBinding>inflateInternal(inflater, R.layout.activity_newsfeed, null, false, component);
    }
    /**
     * Expects a view inflated from activity_newsfeed; the result of bind is cast to this type.
     */
    public static ActivityNewsfeedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityNewsfeedBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityNewsfeedBinding)bind(component, view, R.layout.activity_newsfeed);
    }
}
