/*
 * Binds the geofence edit screen's views to an edit view model and its fragment, keeping them in
 * step through a bit set of dirty flags. Setters and LiveData observers set bits in mDirtyFlags
 * and request a rebind. executeBindings then takes and clears those bits, re-reads only the
 * view-model values whose bits are set, and pushes them into the icon, the label and address
 * fields and the three radio buttons. Text typed in the label field flows back into the view
 * model's label. Clicks on the location field, the three notification rows and the save button are
 * routed by source id through _internalCallbackOnClick to the view model or the fragment, and are
 * ignored while the needed one is null.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrarex.xkeeperMobile.R;

public class LayoutManageGeofenceEditBindingImpl extends LayoutManageGeofenceEditBinding implements com.zenrarex.xkeeperMobile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists the views that carry no binding expression, with their slots in the array built by
        // mapBindings; slots 11 to 20 come from this table and go to the superclass constructor,
        // while slots 0 to 10 hold the bound views cast below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutLocationHeader, 11);
        sViewsWithIds.put(R.id.layoutLabelSection, 12);
        sViewsWithIds.put(R.id.tvHeaderLocationLabel, 13);
        sViewsWithIds.put(R.id.layoutLabel, 14);
        sViewsWithIds.put(R.id.editLabel, 15);
        sViewsWithIds.put(R.id.tvHeaderLocation, 16);
        sViewsWithIds.put(R.id.editLocation, 17);
        sViewsWithIds.put(R.id.ivDivider, 18);
        sViewsWithIds.put(R.id.layoutNotificationHeader, 19);
        sViewsWithIds.put(R.id.rgNotification, 20);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    private final android.widget.ImageView iconView;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton saveButton;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText labelEdit;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText locationEdit;
    @NonNull
    private final android.widget.LinearLayout notifyOneLayout;
    @NonNull
    private final android.widget.RadioButton notifyOneRadio;
    @NonNull
    private final android.widget.LinearLayout notifyTwoLayout;
    @NonNull
    private final android.widget.RadioButton notifyTwoRadio;
    @NonNull
    private final android.widget.LinearLayout notifyThreeLayout;
    @NonNull
    private final android.widget.RadioButton notifyThreeRadio;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback5;
    /**
     * Each of these listeners forwards to _internalCallbackOnClick with the source id it was built
     * with in the constructor.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback3;
    @NonNull
    private final android.view.View.OnClickListener mCallback6;
    @NonNull
    private final android.view.View.OnClickListener mCallback4;
    @NonNull
    private final android.view.View.OnClickListener mCallback2;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener labelTextChanged = new androidx.databinding.InverseBindingListener() {
        // Installed in executeBindings as the after-text-changed hook of labelEdit; if vm or its
        // label LiveData is null, the typed text is not stored anywhere.
        @Override
        public void onChange() {
            // writes the edited label text back to vm.label
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(labelEdit);
            // localize variables for thread safety
            com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.list.MobileGeofenceEditVM vm = mVm;
            if (vm != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> vmLabel = vm.get_label();
                if (vmLabel != null) {
                    vmLabel.setValue(callbackArg_0);
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated tree once and returns 21 slots, indexed 0 to 20, which the
     * private constructor casts to their view types.
     */
    public LayoutManageGeofenceEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private LayoutManageGeofenceEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed LiveData slots, matching localFieldId 0 to 4 in
        // onFieldChange; the ten views passed up are the id-only views from slots 11 to 20.
        super(bindingComponent, root, 5
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            );
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        // setTag(null) drops the tag that let mapBindings find this view, so the tag is free once
        // mapping is done.
        this.scrollView.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[1];
        this.iconView.setTag(null);
        this.saveButton = (androidx.appcompat.widget.AppCompatButton) bindings[10];
        this.saveButton.setTag(null);
        this.labelEdit = (com.google.android.material.textfield.TextInputEditText) bindings[2];
        this.labelEdit.setTag(null);
        this.locationEdit = (com.google.android.material.textfield.TextInputEditText) bindings[3];
        this.locationEdit.setTag(null);
        this.notifyOneLayout = (android.widget.LinearLayout) bindings[4];
        this.notifyOneLayout.setTag(null);
        this.notifyOneRadio = (android.widget.RadioButton) bindings[5];
        this.notifyOneRadio.setTag(null);
        this.notifyTwoLayout = (android.widget.LinearLayout) bindings[6];
        this.notifyTwoLayout.setTag(null);
        this.notifyTwoRadio = (android.widget.RadioButton) bindings[7];
        this.notifyTwoRadio.setTag(null);
        this.notifyThreeLayout = (android.widget.LinearLayout) bindings[8];
        this.notifyThreeLayout.setTag(null);
        this.notifyThreeRadio = (android.widget.RadioButton) bindings[9];
        this.notifyThreeRadio.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from the root.
        setRootTag(root);
        // listeners
        mCallback5 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 4);
        // Source ids: mCallback2 is 1 (location field), mCallback3 is 2, mCallback4 is 3 and
        // mCallback5 is 4 (the three notification rows), and mCallback6 is 5 (save button).
        mCallback3 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 2);
        mCallback6 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 5);
        mCallback4 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 3);
        mCallback2 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 1);
        // Queues the first full pass so that the listeners and the initial values are applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which also clears the initial all-ones value; 0x80
                // alone is enough because every mask in executeBindings (0xa1, 0xa2, 0xa4, 0xa8,
                // 0xb0, 0x80) contains it.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change has been recorded that the last executeBindings has not
            // yet applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 78 goes to setVm and 18 goes to setFrag; any other id returns false to show
        // that this layout has no such variable, and a value of the wrong type fails the cast with
        // ClassCastException.
        if (78 == variableId) {
            setVm((com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.list.MobileGeofenceEditVM) variable);
        }
        else if (18 == variableId) {
            setFrag((com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.list.MobileGeofenceEditFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.list.MobileGeofenceEditVM Vm) {
        // 0x20 is part of every view-model mask (0xa1, 0xa2, 0xa4, 0xa8, 0xb0), so a new vm makes
        // the next pass re-fetch all five LiveData and move each observer to the new instance.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    @Override
    public void setFrag(@Nullable com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.list.MobileGeofenceEditFragment Frag) {
        this.mFrag = Frag;
        synchronized(this) {
            // No mask in executeBindings tests 0x40, because frag is read only when a click
            // arrives; this bit only keeps hasPendingBindings true until the next pass.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings (0
        // label, 1 notificationType, 2 iconRes, 3 type, 4 formattedAddress); a true result makes
        // the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmLabel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmNotificationType((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeVmIconRes((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeVmType((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmFormattedAddress((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmLabel(androidx.lifecycle.MutableLiveData<java.lang.String> VmLabel, int fieldId) {
        // A LiveData value change arrives with fieldId 0; only then is bit 0x1 recorded, and the
        // 0xa1 masks use it to re-read and re-set the label.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNotificationType(androidx.lifecycle.LiveData<java.lang.Integer> VmNotificationType, int fieldId) {
        // Bit 0x2 feeds the 0xa2 masks, which recompute all three radio checks.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIconRes(androidx.lifecycle.LiveData<java.lang.Integer> VmIconRes, int fieldId) {
        // Bit 0x4 feeds the 0xa4 masks, which reload the icon resource.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmType(androidx.lifecycle.LiveData<java.lang.String> VmType, int fieldId) {
        // Bit 0x8 feeds the 0xa8 masks, which recompute the icon's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmFormattedAddress(androidx.lifecycle.LiveData<java.lang.String> VmFormattedAddress, int fieldId) {
        // Bit 0x10 feeds the 0xb0 masks, which reset the address text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the bits and clears them under the lock, so a change that arrives while this pass
        // runs sets fresh bits and gets a later pass of its own instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // vm and frag are copied once, so the whole pass works against one instance even if a
        // setter runs meanwhile.
        com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.list.MobileGeofenceEditVM vm = mVm;
        androidx.lifecycle.LiveData<java.lang.Integer> vmNotificationType = null;
        java.lang.Integer vmNotificationTypeGetValue = null;
        java.lang.String vmFormattedAddressGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> vmFormattedAddress = null;
        int androidxDatabindingViewDataBindingSafeUnboxVmIconResGetValue = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> vmIconRes = null;
        java.lang.Integer vmIconResGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxVmNotificationType = 0;
        com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.list.MobileGeofenceEditFragment frag = mFrag;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmLabel = null;
        androidx.lifecycle.LiveData<java.lang.String> vmType = null;
        int vmTypeEqualsTypeOtherViewGONEViewVISIBLE = 0;
        java.lang.String vmTypeGetValue = null;
        java.lang.String vmLabelGetValue = null;
        boolean vmTypeEqualsType = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmNotificationTypeInt1 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmNotificationTypeInt2 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmNotificationTypeInt3 = false;

        // 0xa1 is all (0x80), vm (0x20) and label (0x1). For example, if only the label changed,
        // dirtyFlags is 0x1, so this block runs while the blocks for the type and the address are
        // skipped.
        if ((dirtyFlags & 0xa1L) != 0) {

                if (vm != null) {
                    // read vm.label
                    vmLabel = vm.get_label();
                }
                // Points slot 0 at the current label LiveData, or at nothing when it is null, so
                // its next change reaches onFieldChange; this runs even when vm is null so that an
                // observer on a previous view model's LiveData is dropped.
                updateLiveDataRegistration(0, vmLabel);

                if (vmLabel != null) {
                    // read vm.label.getValue()
                    vmLabelGetValue = vmLabel.getValue();
                }
        }
        if ((dirtyFlags & 0xa2L) != 0) {

                if (vm != null) {
                    // read vm.notificationType
                    vmNotificationType = vm.getNotificationType();
                }
                updateLiveDataRegistration(1, vmNotificationType);

                // safeUnbox below turns a null value into 0, so with no value or no vm none of the
                // three radio buttons is checked; a value of 2, for example, checks only
                // notifyTwoRadio.
                if (vmNotificationType != null) {
                    // read vm.notificationType.getValue()
                    vmNotificationTypeGetValue = vmNotificationType.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.notificationType.getValue())
                androidxDatabindingViewDataBindingSafeUnboxVmNotificationType = androidx.databinding.ViewDataBinding.safeUnbox(vmNotificationTypeGetValue);

                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.notificationType.getValue()) == 1
                androidxDatabindingViewDataBindingSafeUnboxVmNotificationTypeInt1 = (androidxDatabindingViewDataBindingSafeUnboxVmNotificationType) == (1);
                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.notificationType.getValue()) == 2
                androidxDatabindingViewDataBindingSafeUnboxVmNotificationTypeInt2 = (androidxDatabindingViewDataBindingSafeUnboxVmNotificationType) == (2);
                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.notificationType.getValue()) == 3
                androidxDatabindingViewDataBindingSafeUnboxVmNotificationTypeInt3 = (androidxDatabindingViewDataBindingSafeUnboxVmNotificationType) == (3);
        }
        // A missing vm, LiveData or value also unboxes to 0, and 0 is then what BindingAdapter.src
        // receives.
        if ((dirtyFlags & 0xa4L) != 0) {

                if (vm != null) {
                    // read vm.iconRes
                    vmIconRes = vm.getIconRes();
                }
                updateLiveDataRegistration(2, vmIconRes);

                if (vmIconRes != null) {
                    // read vm.iconRes.getValue()
                    vmIconResGetValue = vmIconRes.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.iconRes.getValue())
                androidxDatabindingViewDataBindingSafeUnboxVmIconResGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmIconResGetValue);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

                if (vm != null) {
                    // read vm.type
                    vmType = vm.getType();
                }
                updateLiveDataRegistration(3, vmType);

                if (vmType != null) {
                    // read vm.type.getValue()
                    vmTypeGetValue = vmType.getValue();
                }

                // A null or missing type leaves vmTypeEqualsType false, which keeps the icon
                // VISIBLE; only the exact string "other" hides it with GONE.
                if (vmTypeGetValue != null) {
                    // read vm.type.getValue().equals("other")
                    vmTypeEqualsType = vmTypeGetValue.equals("other");
                }
            if((dirtyFlags & 0xa8L) != 0) {
                if(vmTypeEqualsType) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // read vm.type.getValue().equals("other") ? View.GONE : View.VISIBLE
                vmTypeEqualsTypeOtherViewGONEViewVISIBLE = ((vmTypeEqualsType) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0xb0 is all (0x80), vm (0x20) and formattedAddress (0x10).
        if ((dirtyFlags & 0xb0L) != 0) {

                if (vm != null) {
                    // read vm.formattedAddress
                    vmFormattedAddress = vm.getFormattedAddress();
                }
                updateLiveDataRegistration(4, vmFormattedAddress);

                if (vmFormattedAddress != null) {
                    // read vm.formattedAddress.getValue()
                    vmFormattedAddressGetValue = vmFormattedAddress.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xa8L) != 0) {

            // The visibility was computed in the 0xa8 block above, and the identical mask
            // guarantees that it was computed in this same pass.
            this.iconView.setVisibility(vmTypeEqualsTypeOtherViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            com.zenrarex.xkeeperMobile.BindingAdapter.src(this.iconView, androidxDatabindingViewDataBindingSafeUnboxVmIconResGetValue);
        }
        // Listeners and the label text watcher are attached only on a full invalidate; the
        // callback objects are final, so no later pass needs to replace them.
        if ((dirtyFlags & 0x80L) != 0) {

            this.saveButton.setOnClickListener(mCallback6);
            // Only the after-text-changed hook is set, through labelTextChanged; the other three
            // hooks are passed as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.labelEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, labelTextChanged);
            this.locationEdit.setOnClickListener(mCallback2);
            this.notifyOneLayout.setOnClickListener(mCallback3);
            this.notifyTwoLayout.setOnClickListener(mCallback4);
            this.notifyThreeLayout.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the text already matches, which
            // stops the round trip in which an edit updates vm.label and the rebind that follows
            // would write the same text back.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelEdit, vmLabelGetValue);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationEdit, vmFormattedAddressGetValue);
        }
        // At most one of the three buttons is checked, because each tests the same unboxed value
        // against 1, 2 and 3 in turn.
        if ((dirtyFlags & 0xa2L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.notifyOneRadio, androidxDatabindingViewDataBindingSafeUnboxVmNotificationTypeInt1);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.notifyTwoRadio, androidxDatabindingViewDataBindingSafeUnboxVmNotificationTypeInt2);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.notifyThreeRadio, androidxDatabindingViewDataBindingSafeUnboxVmNotificationTypeInt3);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number each OnClickListener was built with in the constructor; each case
        // reads mVm or mFrag into a local once, so the null check and the call see the same
        // instance.
        switch(sourceId) {
            case 4: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.list.MobileGeofenceEditVM vm = mVm;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    // The fourth source, the third notification row, selects type 3.
                    vm.setNotificationType(3);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.list.MobileGeofenceEditVM vm = mVm;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    // The second source, the first notification row, selects type 1.
                    vm.setNotificationType(1);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // frag
                com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.list.MobileGeofenceEditFragment frag = mFrag;
                // frag != null
                boolean fragJavaLangObjectNull = false;

                fragJavaLangObjectNull = (frag) != (null);
                if (fragJavaLangObjectNull) {

                    // The fifth source is the save button.
                    frag.onClickSave();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.list.MobileGeofenceEditVM vm = mVm;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    // The third source, the second notification row, selects type 2.
                    vm.setNotificationType(2);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // frag != null
                boolean fragJavaLangObjectNull = false;
                // frag
                com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.list.MobileGeofenceEditFragment frag = mFrag;

                fragJavaLangObjectNull = (frag) != (null);
                if (fragJavaLangObjectNull) {

                    // The first source is the location field, which opens the fragment's location
                    // handling instead of editing text in place.
                    frag.onClickLocation();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.label
        flag 1 (0x2L): vm.notificationType
        flag 2 (0x4L): vm.iconRes
        flag 3 (0x8L): vm.type
        flag 4 (0x10L): vm.formattedAddress
        flag 5 (0x20L): vm
        flag 6 (0x40L): frag
        flag 7 (0x80L): all (set by invalidateAll)
        flag 8 (0x100L): vm.type.getValue().equals("other") ? View.GONE : View.VISIBLE
        flag 9 (0x200L): vm.type.getValue().equals("other") ? View.GONE : View.VISIBLE
    flag mapping end*/
}
