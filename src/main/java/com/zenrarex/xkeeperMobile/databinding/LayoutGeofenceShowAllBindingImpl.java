/*
 * Binds the geofence show-all card to its view model. The selected geofence decides whether the
 * card is visible and supplies its label and radius text, while the view model's address LiveData
 * fills a third text view. setVm and the two observed LiveData fields each OR a bit into
 * mDirtyFlags and request a rebind. executeBindings takes and clears those bits under the lock,
 * re-reads only the affected LiveData and writes the matching views. Bit 0x10 is the full-refresh
 * bit and sits in every mask, so invalidateAll rewrites all four bound views.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrarex.xkeeperMobile.R;

/**
 * Local slot 0 observes vm.address and slot 1 observes vm.selectedGeofenceModel. Both numbers must
 * match between updateLiveDataRegistration and onFieldChange.
 */
public class LayoutGeofenceShowAllBindingImpl extends LayoutGeofenceShowAllBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have only an id get slots 5 to 8. Slots 0 to 4 hold the root, the card and the
     * three text views that receive values.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layoutMap, 5);
        sViewsWithIds.put(R.id.kakao_map_view, 6);
        sViewsWithIds.put(R.id.layoutGoogleMap, 7);
        sViewsWithIds.put(R.id.ivIcon, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public LayoutGeofenceShowAllBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array, one more than the highest slot, 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutGeofenceShowAllBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // ivIcon comes from slot 8, so it is found by id only and executeBindings never writes to
        // it.
        super(bindingComponent, root, 2
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (com.kakao.vectormap.MapView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            );
        // The card, the root and the three text views each have their tag reset to null once
        // stored.
        this.cardView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Queues the first pass with the full-refresh bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x10, which every mask in executeBindings
                // contains.
                mDirtyFlags = 0x10L;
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
        // Only ids 78 and 18 are accepted. Any other id returns false without changing state.
        boolean variableSet = true;
        if (78 == variableId) {
            setVm((com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.list.MobileGeofenceShowAllVM) variable);
        }
        else if (18 == variableId) {
            setFrag((com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.list.MobileGeofenceShowAllFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 lies in both 0x15 and 0x16, so a new view model re-reads the address and the
     * selected geofence and moves both observers to its LiveData.
     */
    public void setVm(@Nullable com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.list.MobileGeofenceShowAllVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    /**
     * No bit is set because executeBindings never reads mFrag.
     */
    public void setFrag(@Nullable com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.list.MobileGeofenceShowAllFragment Frag) {
        this.mFrag = Frag;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Unknown slots return false, which requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmAddress((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmSelectedGeofenceModel((androidx.lifecycle.LiveData<com.zenrarex.xkeeperMobile.model.GeofenceModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmAddress(androidx.lifecycle.LiveData<java.lang.String> VmAddress, int fieldId) {
        // fieldId 0 marks a change of the whole LiveData value. Bit 0x1 limits the next pass to
        // the address text.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmSelectedGeofenceModel(androidx.lifecycle.LiveData<com.zenrarex.xkeeperMobile.model.GeofenceModel> VmSelectedGeofenceModel, int fieldId) {
        // Bit 0x2 limits the next pass to the card's visibility, label and radius text.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass keeps its bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmAddressValue = null;
        androidx.lifecycle.LiveData<java.lang.String> vmAddress = null;
        androidx.lifecycle.LiveData<com.zenrarex.xkeeperMobile.model.GeofenceModel> vmSelectedGeofenceModel = null;
        com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.list.MobileGeofenceShowAllVM vm = mVm;
        int vmSelectedGeofenceModelGetJavaLangObjectNullViewINVISIBLEViewVISIBLE = 0;
        com.zenrarex.xk.rest.param.GeofenceItem vmSelectedGeofenceModelGetGeofenceItem = null;
        java.lang.String mboundView2VmSelectedGeofenceModelGetGeofenceItemGetLabel = null;
        com.zenrarex.xkeeperMobile.model.GeofenceModel vmSelectedGeofenceModelGet = null;
        int vmSelectedGeofenceModelGetGeofenceItemGetRadius = 0;
        boolean vmSelectedGeofenceModelGetJavaLangObjectNull = false;
        java.lang.String mboundView4AndroidStringGeofenceRadiusFormatVmSelectedGeofenceModelGetGeofenceItemGetRadius = null;

        if ((dirtyFlags & 0x17L) != 0) {


            if ((dirtyFlags & 0x15L) != 0) {

                        // Without a view model there is no LiveData. Registering null in slot 0
                        // drops any earlier address observation, and the address text is then set
                        // to null.
                        if (vm != null) {
                            // read vm.address
                            vmAddress = vm.getAddress();
                        }
                        updateLiveDataRegistration(0, vmAddress);


                        if (vmAddress != null) {
                            // read vm.address.value
                            vmAddressValue = vmAddress.getValue();
                        }
            }
            if ((dirtyFlags & 0x16L) != 0) {

                        if (vm != null) {
                            // read vm.selectedGeofenceModel
                            vmSelectedGeofenceModel = vm.getSelectedGeofenceModel();
                        }
                        updateLiveDataRegistration(1, vmSelectedGeofenceModel);


                        if (vmSelectedGeofenceModel != null) {
                            // read vm.selectedGeofenceModel.value
                            vmSelectedGeofenceModelGet = vmSelectedGeofenceModel.getValue();
                        }


                        // A null model or a null geofence item leaves the label null and the
                        // radius 0.
                        if (vmSelectedGeofenceModelGet != null) {
                            // read vm.selectedGeofenceModel.value.geofenceItem
                            vmSelectedGeofenceModelGetGeofenceItem = vmSelectedGeofenceModelGet.getGeofenceItem();
                        }
                    // read vm.selectedGeofenceModel.value == null
                    vmSelectedGeofenceModelGetJavaLangObjectNull = (vmSelectedGeofenceModelGet) == (null);
                if((dirtyFlags & 0x16L) != 0) {
                    if(vmSelectedGeofenceModelGetJavaLangObjectNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                        // Worked case: with a model present but geofenceItem null, the card is
                        // visible, the label is null and the radius format is filled with 0. With
                        // the model null, the card is INVISIBLE, which unlike GONE keeps its space
                        // in the layout.
                        if (vmSelectedGeofenceModelGetGeofenceItem != null) {
                            // read vm.selectedGeofenceModel.value.geofenceItem.radius
                            vmSelectedGeofenceModelGetGeofenceItemGetRadius = vmSelectedGeofenceModelGetGeofenceItem.getRadius();
                            // read vm.selectedGeofenceModel.value.geofenceItem.label
                            mboundView2VmSelectedGeofenceModelGetGeofenceItemGetLabel = vmSelectedGeofenceModelGetGeofenceItem.getLabel();
                        }
                    // read vm.selectedGeofenceModel.value == null ? View.INVISIBLE : View.VISIBLE
                    vmSelectedGeofenceModelGetJavaLangObjectNullViewINVISIBLEViewVISIBLE = ((vmSelectedGeofenceModelGetJavaLangObjectNull) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));


                        // read @string/GeofenceRadiusFormat
                        mboundView4AndroidStringGeofenceRadiusFormatVmSelectedGeofenceModelGetGeofenceItemGetRadius = mboundView4.getResources()
                            .getString(R.string.GeofenceRadiusFormat, java.lang.Integer.valueOf(vmSelectedGeofenceModelGetGeofenceItemGetRadius));
            }
        }
        // Card visibility, label and radius text all come from the selected model, so they share
        // mask 0x16 and change together. The radius text is rebuilt from the int radius on every
        // such pass, using 0 when no item is present.
        if ((dirtyFlags & 0x16L) != 0) {

            this.cardView.setVisibility(vmSelectedGeofenceModelGetJavaLangObjectNullViewINVISIBLEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mboundView2VmSelectedGeofenceModelGetGeofenceItemGetLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mboundView4AndroidStringGeofenceRadiusFormatVmSelectedGeofenceModelGetGeofenceItemGetRadius);
        }
        // Only the address bit, the view model bit or a full refresh rewrites mboundView3.
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmAddressValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
