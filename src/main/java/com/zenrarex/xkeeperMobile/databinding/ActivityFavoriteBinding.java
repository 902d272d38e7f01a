/*
 * Base type for the binding of the favorites layout. It holds the toolbar, title, content
 * container and list views, plus one bindable variable, the FavoriteActivity. The static inflate
 * and bind methods hand layout activity_favorite to the data binding library, which builds the
 * generated subclass. Callers then pass the activity through setAct, whose implementation watches
 * the activity's item list.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrarex.xkeeperMobile.R;
import com.zenrarex.xkeeperMobile.ui.select.FavoriteActivity;

public abstract class ActivityFavoriteBinding extends ViewDataBinding {
    @Bindable
    protected FavoriteActivity mAct;
    public final FrameLayout contentsLayout;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;
    public final TextView tvTitle;

    /**
     * Views arrive already resolved from the inflated layout. The implementation passes 1 as
     * _localFieldCount because it observes one list.
     */
    protected ActivityFavoriteBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            FrameLayout contentsLayout,
            RecyclerView recyclerView,
            Toolbar toolbar,
            TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentsLayout = contentsLayout;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
    }

    public abstract void setAct(FavoriteActivity act);

    public FavoriteActivity getAct() {
        return mAct;
    }

    /**
     * Fills in the default binding component from DataBindingUtil and delegates to the deprecated
     * four-argument form.
     */
    public static ActivityFavoriteBinding inflate(LayoutInflater inflater,
                                                  ViewGroup root,boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFavoriteBinding inflate(LayoutInflater inflater,
                                                  ViewGroup root, boolean attachToRoot,
                                                  Object bindingComponent
    ) {
        return ViewDataBinding.inflateInternal(
                inflater,
                R.layout.activity_favorite,
                root,
                attachToRoot,
                bindingComponent
        );
    }

    /**
     * Inflates with no parent and without attaching, leaving the caller to place the root in a
     * view hierarchy.
     */
    public static ActivityFavoriteBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFavoriteBinding inflate(LayoutInflater inflater,
                                                  Object bindingComponent
    ) {
        return ViewDataBinding.inflateInternal(
                inflater, R.layout.activity_favorite,
                null, false, bindingComponent
        );
    }

    /**
     * For a view already inflated from activity_favorite; the cast in the overload below relies on
     * that.
     */
    public static ActivityFavoriteBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFavoriteBinding bind(View view, Object bindingComponent) {
        return (ActivityFavoriteBinding)bind(
                bindingComponent, view, R.layout.activity_favorite
        );
    }
}
