/*
 * Concrete binding for the favorites layout that shows or hides one container depending on whether
 * the activity's item list is empty. Its dirty mask uses 1 for a change inside the observed list,
 * 2 for a new activity and 4 for a full refresh. setAct and list changes only set bits and request
 * a rebind. executeBindings then reads the activity's list and registers it as observed field 0,
 * so later list changes come back through onFieldChange. Finally it sets the container's
 * visibility.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrarex.xkeeperMobile.BR;
import com.zenrarex.xkeeperMobile.R;
import com.zenrarex.xkeeperMobile.realm.FavoriteItem;
import com.zenrarex.xkeeperMobile.ui.select.FavoriteActivity;

public class ActivityFavoriteBindingImpl extends ActivityFavoriteBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Four views are looked up by id into slots 2 to 5 of the six-slot bindings array; slots 0
        // and 1 are the two LinearLayouts cast below.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.contentsLayout, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }

    public ActivityFavoriteBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds)
        );
    }

    private ActivityFavoriteBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        super(bindingComponent, root, 1, (FrameLayout)bindings[4], (RecyclerView)bindings[5], (Toolbar)bindings[2], (TextView)bindings[3]);
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout)bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Setting the mask to 4 makes the first pass compute visibility even if no activity has
        // been set yet.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                    return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setAct((FavoriteActivity)variable);
        } else{
            variableSet = false;
        }
        return variableSet;
    }

    public void setAct(FavoriteActivity Act) {
        this.mAct = Act;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.act);
        super.requestRebind();
    }

    /**
     * Local field 0 is the item list registered in executeBindings. Returning true tells the base
     * class to schedule a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeActObsItems((ObservableArrayList<FavoriteItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActObsItems(ObservableArrayList<FavoriteItem> AndroidxDatabindingObservableArrayListFavoriteItem, int fieldId) {
        // Only a whole-object change marks the list dirty; any other field id is ignored and
        // requests no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        int androidxDatabindingViewDataBindingSafeUnboxActObsItemsSizeInt0MboundView1AndroidViewViewGONEMboundView0AndroidViewViewVISIBLEInt8 = 0;
        FavoriteActivity act = this.mAct;
        int actObsItemsSize = 0;
        java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxActObsItemsSize= false;
        androidx.databinding.ObservableArrayList actObsItems = null;

        // 0x7 matches any of the three bits, so a new activity, a list change or a full refresh
        // each lead to re-reading the list.
        if ((dirtyFlags & 0x7L) != 0) {


                if (act != null) {
                    actObsItems = act.getObsItems();
                }
                // Registering on every pass keeps observation on whichever list the current
                // activity returns.
                updateRegistration(0, actObsItems);


                // A missing activity or list counts as empty, size 0.
                actObsItemsSize = actObsItems != null ? actObsItems.size() : 0;
                androidxDatabindingViewDataBindingSafeUnboxActObsItemsSize = (actObsItemsSize) > 0;
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxActObsItemsSize) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // Example: three favorites give size 3, so the container is GONE; an empty list or
                // no activity gives VISIBLE.
                androidxDatabindingViewDataBindingSafeUnboxActObsItemsSizeInt0MboundView1AndroidViewViewGONEMboundView0AndroidViewViewVISIBLEInt8 = androidxDatabindingViewDataBindingSafeUnboxActObsItemsSize ? android.view.View.GONE : android.view.View.VISIBLE;
        }


        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView1.setVisibility(androidxDatabindingViewDataBindingSafeUnboxActObsItemsSizeInt0MboundView1AndroidViewViewGONEMboundView0AndroidViewViewVISIBLEInt8);
        }
    }
}
