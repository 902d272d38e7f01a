/*
 * Binds the geofence list screen to its list view model and its fragment. One LiveData slot
 * observes the view model's geofence TreeSet. A change to that set, or a new vm or frag, sets a
 * bit in mDirtyFlags and requests a rebind. executeBindings then shows emptyLayout only while the
 * set is empty or absent, and hands frag to the swipe-refresh setup. Clicks on the delete button,
 * the show-all row and the add button go by source id through _internalCallbackOnClick to the
 * fragment, and are ignored while no fragment is set.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrarex.xkeeperMobile.R;

public class LayoutManageGeofenceListBindingImpl extends LayoutManageGeofenceListBinding implements com.zenrarex.xkeeperMobile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // container and recyclerView carry no binding expressions, so they are found by id and
        // placed in slots 6 and 7 of the 8-slot bindings array; slots 0 to 5 hold the bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout showAllLayout;
    @NonNull
    private final android.widget.ImageButton addButton;
    @NonNull
    private final android.widget.LinearLayout emptyLayout;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback9;
    @NonNull
    private final android.view.View.OnClickListener mCallback7;
    @NonNull
    private final android.view.View.OnClickListener mCallback8;

    public LayoutManageGeofenceListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutManageGeofenceListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed LiveData slots, only the geofence list at slot 0; btnDelete
        // comes from slot 1 and swipeRefreshLayout from slot 4.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            );
        // btnDelete and swipeRefreshLayout are assigned by the superclass constructor, so their
        // tags are cleared through those inherited fields.
        this.btnDelete.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.showAllLayout = (android.widget.LinearLayout) bindings[2];
        this.showAllLayout.setTag(null);
        this.addButton = (android.widget.ImageButton) bindings[3];
        this.addButton.setTag(null);
        this.emptyLayout = (android.widget.LinearLayout) bindings[5];
        this.emptyLayout.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 3);
        // Source ids: mCallback7 is 1 (btnDelete), mCallback8 is 2 (showAllLayout) and mCallback9
        // is 3 (addButton).
        mCallback7 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 1);
        mCallback8 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings (0xb, 0xc and 0x8) contains 0x8, so this single
                // bit makes the next pass redo everything; the assignment also clears the initial
                // all-ones value.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 78 goes to setVm and 18 goes to setFrag; other ids return false, and a value
        // of the wrong type fails the cast.
        if (78 == variableId) {
            setVm((com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.list.MobileGeofenceListVM) variable);
        }
        else if (18 == variableId) {
            setFrag((com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.list.MobileGeofenceListFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.list.MobileGeofenceListVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x2 is part of mask 0xb, so a new vm makes the next pass re-fetch geofenceList and
            // move the slot 0 observer to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    @Override
    public void setFrag(@Nullable com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.list.MobileGeofenceListFragment Frag) {
        this.mFrag = Frag;
        synchronized(this) {
            // 0x4 is part of mask 0xc, so a new frag is passed to BindingAdapter.initWith on the
            // next pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmGeofenceList((androidx.lifecycle.LiveData<java.util.TreeSet<com.zenrarex.xkeeperMobile.model.GeofenceModel>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmGeofenceList(androidx.lifecycle.LiveData<java.util.TreeSet<com.zenrarex.xkeeperMobile.model.GeofenceModel>> VmGeofenceList, int fieldId) {
        // Only a LiveData value change, which arrives with fieldId 0, sets bit 0x1, and mask 0xb
        // picks it up.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the bits and clears them under the lock, so changes made during this pass set
        // fresh bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.list.MobileGeofenceListVM vm = mVm;
        java.util.TreeSet<com.zenrarex.xkeeperMobile.model.GeofenceModel> vmGeofenceListGetValue = null;
        androidx.lifecycle.LiveData<java.util.TreeSet<com.zenrarex.xkeeperMobile.model.GeofenceModel>> vmGeofenceList = null;
        int vmGeofenceListGetValueSize = 0;
        int vmGeofenceListGetValueSizeInt0GONEVISIBLE = 0;
        boolean vmGeofenceListGetValueSizeInt0 = false;
        com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.list.MobileGeofenceListFragment frag = mFrag;

        // 0xb is all (0x8), vm (0x2) and geofenceList (0x1).
        if ((dirtyFlags & 0xbL) != 0) {

                if (vm != null) {
                    // read vm.geofenceList
                    vmGeofenceList = vm.getGeofenceList();
                }
                // Runs even when vm is null, so an observer on an earlier view model's list is
                // dropped.
                updateLiveDataRegistration(0, vmGeofenceList);

                if (vmGeofenceList != null) {
                    // read vm.geofenceList.getValue()
                    vmGeofenceListGetValue = vmGeofenceList.getValue();
                }

                // A null vm, LiveData or set leaves size at 0. For example, an empty or null set
                // gives a size of 0 and false, so emptyLayout is VISIBLE; a set of 3 gives true,
                // so it is GONE.
                if (vmGeofenceListGetValue != null) {
                    // read vm.geofenceList.getValue().size()
                    vmGeofenceListGetValueSize = vmGeofenceListGetValue.size();
                }

                // read vm.geofenceList.getValue().size()>0
                vmGeofenceListGetValueSizeInt0 = (vmGeofenceListGetValueSize) > (0);
            if((dirtyFlags & 0xbL) != 0) {
                if(vmGeofenceListGetValueSizeInt0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read vm.geofenceList.getValue().size()>0 ? View.GONE : View.VISIBLE
                vmGeofenceListGetValueSizeInt0GONEVISIBLE = ((vmGeofenceListGetValueSizeInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // Listeners are attached only during a full invalidate, since the callback objects are
            // final and never need replacing.
            this.btnDelete.setOnClickListener(mCallback7);
            this.showAllLayout.setOnClickListener(mCallback8);
            this.addButton.setOnClickListener(mCallback9);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            this.emptyLayout.setVisibility(vmGeofenceListGetValueSizeInt0GONEVISIBLE);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // 0xc is all (0x8) and frag (0x4), so this runs again whenever the fragment changes;
            // frag may be null here if none has been set.
            com.zenrarex.xkeeperMobile.BindingAdapter.initWith(this.swipeRefreshLayout, frag);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number each OnClickListener got in the constructor; each case copies
        // mFrag into a local once, so the null check and the call see the same instance.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // frag != null
                boolean fragJavaLangObjectNull = false;
                // frag
                com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.list.MobileGeofenceListFragment frag = mFrag;

                fragJavaLangObjectNull = (frag) != (null);
                if (fragJavaLangObjectNull) {

                    // Source 3 is the add button.
                    frag.onClickAdd();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // frag
                com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.list.MobileGeofenceListFragment frag = mFrag;
                // frag != null
                boolean fragJavaLangObjectNull = false;

                fragJavaLangObjectNull = (frag) != (null);
                if (fragJavaLangObjectNull) {

                    // Source 1 is the delete button.
                    frag.onClickDelete();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // frag
                com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.list.MobileGeofenceListFragment frag = mFrag;
                // frag != null
                boolean fragJavaLangObjectNull = false;

                fragJavaLangObjectNull = (frag) != (null);
                if (fragJavaLangObjectNull) {

                    // Source 2 is the show-all row.
                    frag.onClickShowAll();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.geofenceList
        flag 1 (0x2L): vm
        flag 2 (0x4L): frag
        flag 3 (0x8L): all (set by invalidateAll)
        flag 4 (0x10L): vm.geofenceList.getValue().size()>0 ? View.GONE : View.VISIBLE
        flag 5 (0x20L): vm.geofenceList.getValue().size()>0 ? View.GONE : View.VISIBLE
    flag mapping end*/
}
