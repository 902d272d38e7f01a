/*
 * Binds the geofence log list layout to a MobileGeofenceLogVM and a MobileGeofenceLogFragment. A
 * dirty bit is set, and a rebind requested, when vm or frag is set or when the observed
 * vm.getGeofenceLogs() LiveData changes. executeBindings then applies only the affected parts.
 * With one or more log entries the container turns white and mboundView3 is hidden; with none, or
 * a null set, the background is colorGreyE4 and mboundView3 shows. The fragment is passed to
 * BindingAdapter.initWith together with the swipe-refresh layout.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrarex.xkeeperMobile.R;

public class LayoutGeofenceLogBindingImpl extends LayoutGeofenceLogBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // recyclerView is found by id and placed in slot 4, after the four bound views in slots 0
        // to 3.
        sViewsWithIds.put(R.id.recyclerView, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView3;

    public LayoutGeofenceLogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 root, 1 container, 2 swipeRefreshLayout, 3 mboundView3, 4 recyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutGeofenceLogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves slot 0 for the geofenceLogs LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 1
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            );
        this.container.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the initial bit and lies in both masks executeBindings tests, 0xb and 12.
                // A full rebind therefore refreshes the background, the visibility and the
                // swipe-refresh setup.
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
        // Id 78 goes to setVm and 18 to setFrag; other ids return false.
        boolean variableSet = true;
        if (78 == variableId) {
            setVm((com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.log.MobileGeofenceLogVM) variable);
        }
        else if (18 == variableId) {
            setFrag((com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.log.MobileGeofenceLogFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.log.MobileGeofenceLogVM Vm) {
        // Bit 0x2 reruns the count block, which reads getGeofenceLogs() from the new vm and moves
        // the slot-0 registration to it.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    @Override
    public void setFrag(@Nullable com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.log.MobileGeofenceLogFragment Frag) {
        // Bit 0x4 reaches only the initWith call, because 0x4 & 0xb = 0 while 0x4 & 12 = 4.
        this.mFrag = Frag;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, the geofenceLogs LiveData, is the only registered field; any other slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmGeofenceLogs((androidx.lifecycle.LiveData<java.util.TreeSet<com.zenrarex.xk.rest.response.GeofenceLogResponse.Item>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmGeofenceLogs(androidx.lifecycle.LiveData<java.util.TreeSet<com.zenrarex.xk.rest.response.GeofenceLogResponse.Item>> VmGeofenceLogs, int fieldId) {
        // Field id 0 marks vm.geofenceLogs dirty with bit 0x1 and returns true to request a
        // rebind. Other field ids are ignored.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int VmGeofenceLogsSizeGtInt0ContainerColor = 0;
        boolean VmGeofenceLogsSizeGtInt0 = false;
        com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.log.MobileGeofenceLogVM vm = mVm;
        androidx.lifecycle.LiveData<java.util.TreeSet<com.zenrarex.xk.rest.response.GeofenceLogResponse.Item>> VmGeofenceLogs = null;
        com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.log.MobileGeofenceLogFragment frag = mFrag;
        java.util.TreeSet<com.zenrarex.xk.rest.response.GeofenceLogResponse.Item> VmGeofenceLogsGetValue = null;
        int VmGeofenceLogsSizeInt0GONEVISIBLE = 0;

        // Mask 0xb combines a log change (0x1), a vm change (0x2) and the initial bind (0x8).
        if ((dirtyFlags & 0xbL) != 0) {


                // With a null vm, VmGeofenceLogs stays null, is still passed to the registration,
                // and the entry count is then taken as 0.
                if (vm != null) {
                    // read vm.geofenceLogs
                    VmGeofenceLogs = vm.getGeofenceLogs();
                }
            // Registering in slot 0 routes later value changes to onFieldChange with localFieldId
            // 0.
            updateLiveDataRegistration(0, VmGeofenceLogs);


            if (VmGeofenceLogs != null) {
                // read vm.geofenceLogs.getValue()
                VmGeofenceLogsGetValue = VmGeofenceLogs.getValue();
            }


            // read vm.geofenceLogs.getValue().size() > 0
            VmGeofenceLogsSizeGtInt0 = (VmGeofenceLogsGetValue != null ? VmGeofenceLogsGetValue.size() : 0) > 0;
            if((dirtyFlags & 0xbL) != 0) {
                if(VmGeofenceLogsSizeGtInt0) {
                        dirtyFlags |= 0xa0L;
                }
                else {
                        dirtyFlags |= 0x50L;
                }
            }


            // read vm.geofenceLogs.getValue().size() > 0 ? (@color/white) : (@color/colorGreyE4)
            VmGeofenceLogsSizeGtInt0ContainerColor = getColorFromResource(container, VmGeofenceLogsSizeGtInt0 ? R.color.white : R.color.colorGreyE4);
            // read vm.geofenceLogs.getValue().size() > 0 ? View.GONE : View.VISIBLE
            VmGeofenceLogsSizeInt0GONEVISIBLE = VmGeofenceLogsSizeGtInt0 ? android.view.View.GONE : android.view.View.VISIBLE;
        }

        // 12 is 0x4 | 0x8, meaning a frag change or the initial bind.
        long fragDirty = 12 & dirtyFlags;
        if ((dirtyFlags & 0xbL) != 0) {

            // The chosen color int is converted to a drawable before it becomes the background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.container, androidx.databinding.adapters.Converters.convertColorToDrawable(VmGeofenceLogsSizeGtInt0ContainerColor));
            this.mboundView3.setVisibility(VmGeofenceLogsSizeInt0GONEVISIBLE);
        }
        if (fragDirty != 0) {

            // Called with frag as stored, including null.
            com.zenrarex.xkeeperMobile.BindingAdapter.initWith(this.swipeRefreshLayout, frag);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.geofenceLogs
        flag 1 (0x2L): vm
        flag 2 (0x4L): frag
        flag 3 (0x8L): null
    flag mapping end*/
}
