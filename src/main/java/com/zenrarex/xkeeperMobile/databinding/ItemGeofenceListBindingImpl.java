package com.zenrarex.xkeeperMobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenrarex.xkeeperMobile.R;

/**
 * Binds the geofence label and the address, and shows the delete button while
 * model.isDeletable holds true (watched while a lifecycle owner is set).
 * Dirty bits: 0x1 model.isDeletable, 0x2 model, 0x4 address, 0x8 full rebind.
 */
public class ItemGeofenceListBindingImpl extends ItemGeofenceListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivIcon, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemGeofenceListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemGeofenceListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageView) bindings[4]
            );
        this.btnDelete.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (43 == variableId) {
            setModel((com.zenrarex.xkeeperMobile.model.GeofenceModel) variable);
        }
        else if (2 == variableId) {
            setAddress((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.zenrarex.xkeeperMobile.model.GeofenceModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    @Override
    public void setAddress(@Nullable java.lang.String Address) {
        this.mAddress = Address;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelIsDeletable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelIsDeletable(androidx.lifecycle.LiveData<java.lang.Boolean> ModelIsDeletable, int fieldId) {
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
        com.zenrarex.xkeeperMobile.model.GeofenceModel model = mModel;
        java.lang.String address = mAddress;
        com.zenrarex.xk.rest.param.GeofenceItem modelGeofenceItem = null;
        java.lang.String modelGeofenceItemLabel = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> modelIsDeletable = null;
        boolean modelIsDeletableGetValue = false;
        int modelIsDeletableViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0xbL) != 0) {


            if ((dirtyFlags & 0xaL) != 0) {
                    if (model != null) {
                        // read model.geofenceItem
                        modelGeofenceItem = model.getGeofenceItem();
                    }
                    if (modelGeofenceItem != null) {
                        // read model.geofenceItem.label
                        modelGeofenceItemLabel = modelGeofenceItem.getLabel();
                    }
            }
                if (model != null) {
                    // read model.isDeletable
                    modelIsDeletable = model.isDeletable();
                }
                updateLiveDataRegistration(0, modelIsDeletable);

                // read model.isDeletable.getValue()
                modelIsDeletableGetValue = ViewDataBinding.safeUnbox(modelIsDeletable != null ? modelIsDeletable.getValue() : null);
                // read model.isDeletable.getValue() ? View.VISIBLE : View.GONE
                modelIsDeletableViewVISIBLEViewGONE = ((modelIsDeletableGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xbL) != 0) {

            this.btnDelete.setVisibility(modelIsDeletableViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelGeofenceItemLabel);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, address);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.isDeletable
        flag 1 (0x2L): model
        flag 2 (0x4L): address
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
