/*
 * Concrete binding for the geofence location settings layout. It finds views by index, tracks
 * pending work in a dirty-flag bitmask and observes four LiveData from vm in slots 0–3. When one
 * of those values changes, its slot's bit is set and executeBindings then pushes the address text,
 * the formatted radius and the two radio states into the views. Clicks on two views are routed
 * through numbered callbacks to frag. Checking radioDomestic writes back into vm._isDomestic,
 * which re-triggers the slot 3 binding.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenrarex.xkeeperMobile.R;
import com.zenrarex.xkeeperMobile.generated.callback.OnClickListener;

public class LayoutManageGeofenceLocationSettingsBindingImpl extends LayoutManageGeofenceLocationSettingsBinding implements OnClickListener.Listener {

    /**
     * No included layouts are used, so the included-layout table stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to array indices 7–12 for views that are only looked up; indices 0–6 are
        // the views that receive bound values or listeners.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutMap, 7);
        sViewsWithIds.put(R.id.kakao_map_view, 8);
        sViewsWithIds.put(R.id.layoutGoogleMap, 9);
        sViewsWithIds.put(R.id.editLabel, 10);
        sViewsWithIds.put(R.id.ivPin, 11);
        sViewsWithIds.put(R.id.cardView, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView6;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback297;
    @Nullable
    private final android.view.View.OnClickListener mCallback296;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener radioDomesticandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the checked state of radioDomestic back to vm._isDomestic
            boolean isDomestic = radioDomestic.isChecked();
            // Reading mVm into a local keeps the null check and the use on the same object even if
            // setVm runs concurrently.
            com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.list.MobileGeofenceEditVM vm = mVm;
            if (vm != null) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsDomestic = vm.get_isDomestic();
                if (vmIsDomestic != null) {
                    // MutableLiveData.setValue must run on the main thread; the change sets flag
                    // 0x8 through onChangeVmIsDomestic1, and the rebind that follows re-applies
                    // the same checked state.
                    vmIsDomestic.setValue(isDomestic);
                }
            }
        }
    };
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x40 before
     * the first bind.
     */
    private long mDirtyFlags = -1L;

    public LayoutManageGeofenceLocationSettingsBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 13 slots, indices 0–12, which matches the highest index used in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LayoutManageGeofenceLocationSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots, matching cases 0–3 in onFieldChange;
        // radioDomestic sits at index 4, radioAbroad at 5 and seekBar at 3.
        super(bindingComponent, root, 4
            , (androidx.cardview.widget.CardView) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (com.kakao.vectormap.MapView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[4]
            , (com.google.android.material.slider.Slider) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags removes the lookup markers once each view is captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.textfield.TextInputEditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatButton) bindings[6];
        this.mboundView6.setTag(null);
        this.radioAbroad.setTag(null);
        this.radioDomestic.setTag(null);
        this.seekBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback297 = new OnClickListener(this, 2);
        mCallback296 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough because every mask tested in
                // executeBindings, such as 0x5f, 0x51 or 0x58, includes bit 0x40.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the frag bit, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids 78 and 18 are the same values that setVm and setFrag pass to
        // notifyPropertyChanged; any other id is rejected with false.
        if (78 == variableId) {
            setVm((com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.list.MobileGeofenceEditVM) variable);
        }
        else if (18 == variableId) {
            setFrag((com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.list.MobileGeofenceLocationSettingsFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.list.MobileGeofenceEditVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x10 is part of mask 0x5f, so a new vm makes all four LiveData be re-read and
            // re-registered.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    public void setFrag(@Nullable com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.list.MobileGeofenceLocationSettingsFragment Frag) {
        this.mFrag = Frag;
        synchronized(this) {
            // Bit 0x20 appears in no mask in executeBindings, so the rebind this triggers updates
            // no view.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, and fieldId 0 means the
        // LiveData value itself changed; a true result tells the base class to run the bindings
        // again.
        switch (localFieldId) {
            case 0 :
                return onChangeVmRadius((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeVmIsDomestic((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmAddress((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmIsDomestic1((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmRadius(androidx.lifecycle.LiveData<java.lang.Integer> VmRadius, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsDomestic(androidx.lifecycle.LiveData<java.lang.Boolean> VmIsDomestic, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAddress(androidx.lifecycle.LiveData<java.lang.String> VmAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsDomestic1(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsDomestic1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
            // Taking a snapshot and clearing the flags under the lock means a change arriving
            // mid-execution sets fresh bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Integer> vmRadius = null;
        java.lang.Integer vmRadiusGetValue = null;
        java.lang.String vmRadiusText = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmIsDomestic = null;
        java.lang.Boolean vmIsDomesticGetValue = null;
        boolean vmIsDomesticNot = false;
        androidx.lifecycle.LiveData<java.lang.String> vmAddress = null;
        java.lang.String vmAddressGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsDomestic1 = null;
        boolean vmIsDomestic1GetValue = false;
        com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.list.MobileGeofenceEditVM vm = mVm;

        // 0x5f covers bits 0–4 and 6, leaving out only the frag bit.
        if ((dirtyFlags & 0x5fL) != 0) {
            if ((dirtyFlags & 0x51L) != 0) {
                if (vm != null) {
                    // read vm.radius
                    vmRadius = vm.getRadius();
                }
                // Registering null for slot 0 drops the old observer, so swapping vm moves
                // observation to the new vm's radius.
                updateLiveDataRegistration(0, vmRadius);

                if (vmRadius != null) {
                    vmRadiusGetValue = vmRadius.getValue();
                }
                // The radius is passed as the format argument, so a radius of 300 is rendered by
                // GeofenceMetersFormat with 300.
                vmRadiusText = mboundView2.getResources().getString(R.string.GeofenceMetersFormat, vmRadiusGetValue);
            }
            if ((dirtyFlags & 0x52L) != 0) {
                if (vm != null) {
                    // read vm.isDomestic
                    vmIsDomestic = vm.isDomestic();
                }
                updateLiveDataRegistration(1, vmIsDomestic);

                if (vmIsDomestic != null) {
                    vmIsDomesticGetValue = vmIsDomestic.getValue();
                }
                // read !vm.isDomestic.getValue()
                vmIsDomesticNot = !ViewDataBinding.safeUnbox(vmIsDomesticGetValue);
            }
            if ((dirtyFlags & 0x54L) != 0) {
                if (vm != null) {
                    // read vm.address
                    vmAddress = vm.getAddress();
                }
                updateLiveDataRegistration(2, vmAddress);

                if (vmAddress != null) {
                    vmAddressGetValue = vmAddress.getValue();
                }
            }
            // vm._isDomestic is a separate MutableLiveData in slot 3 that drives radioDomestic,
            // while isDomestic in slot 1 drives radioAbroad.
            if ((dirtyFlags & 0x58L) != 0) {
                if (vm != null) {
                    // read vm._isDomestic
                    vmIsDomestic1 = vm.get_isDomestic();
                }
                updateLiveDataRegistration(3, vmIsDomestic1);

                vmIsDomestic1GetValue = ViewDataBinding.safeUnbox(vmIsDomestic1 != null ? vmIsDomestic1.getValue() : null);
            }
        }
        // One-time setup that runs only on full invalidation: click listeners, the inverse
        // listener for radioDomestic and the slider range of 30 to 1000.
        if ((dirtyFlags & 0x40L) != 0) {
            this.mboundView1.setOnClickListener(mCallback296);
            this.mboundView6.setOnClickListener(mCallback297);
            // Passing a null OnCheckedChangeListener installs only the inverse listener, so
            // toggling radioDomestic invokes radioDomesticandroidCheckedAttrChanged.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.radioDomestic, (android.widget.CompoundButton.OnCheckedChangeListener)null, radioDomesticandroidCheckedAttrChanged);
            this.seekBar.setValueFrom(30.0f);
            this.seekBar.setValueTo(1000.0f);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmAddressGetValue);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmRadiusText);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioAbroad, vmIsDomesticNot);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            // CompoundButtonBindingAdapter.setChecked only calls setChecked when the state
            // differs, which stops the write-back from looping.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioDomestic, vmIsDomestic1GetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId 1 belongs to the address field mboundView1 and sourceId 2 to the button
        // mboundView6; a click while frag is null does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.list.MobileGeofenceLocationSettingsFragment frag = mFrag;
                if (frag != null) {
                    frag.onClickConfirm();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.list.MobileGeofenceLocationSettingsFragment frag = mFrag;
                if (frag != null) {
                    frag.searchAddress();
                }
                break;
            }
        }
    }
    // flag mapping
        // flag 0 (0x1L): vm.radius
        // flag 1 (0x2L): vm.isDomestic
        // flag 2 (0x4L): vm.address
        // flag 3 (0x8L): vm._isDomestic
        // flag 4 (0x10L): vm
        // flag 5 (0x20L): frag
        // flag 6 (0x40L): all
}
