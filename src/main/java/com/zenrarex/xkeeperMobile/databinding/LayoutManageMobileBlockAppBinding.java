/*
 * Declares the binding type for the block-app management tab. It exposes five laid-out views as
 * public final fields: the delete-all and register rows, the adult-block checkbox, the recycler
 * list and the swipe-refresh container. It also holds a bindable MobileBlockAppTab, which the
 * concrete subclass sets through setFrag. Every inflate and bind factory resolves to
 * R.layout.layout_manage_mobile_block_app. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenrarex.xkeeperMobile.R;
import com.zenrarex.xkeeperMobile.ui.mobile.manage.block.MobileBlockAppTab;

@SuppressWarnings("unchecked")
public abstract class LayoutManageMobileBlockAppBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout btnDeleteAll;
    @NonNull
    public final LinearLayout btnRegist;
    @NonNull
    public final CheckBox cbBlockAdult;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @Nullable
    @Bindable
    protected MobileBlockAppTab mFrag;

    /**
     * The views are assigned once and never reassigned. The subclass must pass its casts in this
     * exact parameter order, or views end up in the wrong fields.
     */
    protected LayoutManageMobileBlockAppBinding(@Nullable Object _bindingComponent, @NonNull View _root,
        int _localFieldCount, @NonNull LinearLayout btnDeleteAll, @NonNull LinearLayout btnRegist,
        @NonNull CheckBox cbBlockAdult, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView,
        @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDeleteAll = btnDeleteAll;
        this.btnRegist = btnRegist;
        this.cbBlockAdult = cbBlockAdult;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }
    /**
     * Abstract so the subclass can mark itself dirty and rebind; the getter only returns the
     * stored field.
     */
    public abstract void setFrag(@Nullable MobileBlockAppTab frag);
    @Nullable
    public MobileBlockAppTab getFrag() {
        return mFrag;
    }

    @NonNull
    public static LayoutManageMobileBlockAppBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutManageMobileBlockAppBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The same inflate path is used whether or not the view is attached; when attachToRoot is
        // false, root only supplies layout parameters.
        return (LayoutManageMobileBlockAppBinding)ViewDataBinding.<LayoutManageMobileBlockAppBinding>inflateInternal(inflater, R.layout.layout_manage_mobile_block_app, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutManageMobileBlockAppBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutManageMobileBlockAppBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Inflates with no parent and no attachment, so the caller must add the returned root view
        // itself.
        return (LayoutManageMobileBlockAppBinding)ViewDataBinding.<LayoutManageMobileBlockAppBinding>inflateInternal(inflater, R.layout.layout_manage_mobile_block_app, null, false, bindingComponent);
    }
    @NonNull
    public static LayoutManageMobileBlockAppBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutManageMobileBlockAppBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // Binds an already inflated view. The cast assumes the view came from
        // layout_manage_mobile_block_app.
        return (LayoutManageMobileBlockAppBinding)bind(bindingComponent, view, R.layout.layout_manage_mobile_block_app);
    }
}
