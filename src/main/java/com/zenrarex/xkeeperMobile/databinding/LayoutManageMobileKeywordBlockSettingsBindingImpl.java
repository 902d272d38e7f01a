/*
 * Binds the keyword-block settings layout to a KeywordBlockSettingsVM. Two radio buttons show the
 * two states of the model's on LiveData, and tapping either of two rows passes false or true back
 * through vm.set. Setting the model, or a change of on, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings reads on once, unboxes a null to false and checks exactly one radio.
 * Click listeners are attached only on the pass after invalidateAll.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrarex.xkeeperMobile.R;
import com.zenrarex.xkeeperMobile.generated.callback.OnClickListener;

public class LayoutManageMobileKeywordBlockSettingsBindingImpl extends LayoutManageMobileKeywordBlockSettingsBinding implements com.zenrarex.xkeeperMobile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no binding expression get fixed slots in the binding array: the
        // refresh layout at 5 and the confirm button at 6, after the marked views 0 to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefreshLayout, 5);
        sViewsWithIds.put(R.id.btnConfirm, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.RadioButton mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.RadioButton mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback151;
    @Nullable
    private final android.view.View.OnClickListener mCallback152;

    public LayoutManageMobileKeywordBlockSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a seven-slot array: slots 0 to 4 come from marked views and slots 5
        // and 6 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutManageMobileKeywordBlockSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local field, the on LiveData at index 0. Slots 6 and 5 become the inherited
        // btnConfirm and swipeRefreshLayout.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RadioButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.RadioButton) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback151 = new OnClickListener(this, 1);
        // In _internalCallbackOnClick, source id 1 passes false to vm.set and id 2 passes true.
        mCallback152 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. It attaches the click listeners and is part of the
                // 0x7 mask, so every shown value is recomputed.
                mDirtyFlags = 0x4L;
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
        // Only variable id 78 is handled; any other id returns false.
        if (78 == variableId) {
            setVm((com.zenrarex.xkeeperMobile.ui.mobile.manage.block.KeywordBlockSettingsVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.zenrarex.xkeeperMobile.ui.mobile.manage.block.KeywordBlockSettingsVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x2 marks a new model, which forces on to be re-read and its observer moved to the
            // new model's LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmOn((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmOn(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmOn, int fieldId) {
        // LiveData changes arrive with fieldId 0; that case sets 0x1 and returns true so the base
        // class schedules a rebind.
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
        // Taking and zeroing the flags together means a change posted during this pass leaves its
        // own bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxVmOnGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmOn = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmOnGetViewFilledViewEmpty = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmOnGetViewFilled = false;
        com.zenrarex.xkeeperMobile.ui.mobile.manage.block.KeywordBlockSettingsVM vm = mVm;

        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.on
                    vmOn = vm.getOn();
                }
                // Observes vm.on at index 0, or drops the old observer when there is no model.
                // LiveData updates reach the binding only once a lifecycle owner has been set on
                // it.
                updateLiveDataRegistration(0, vmOn);


                // A missing model, LiveData or value leaves the Boolean null, which safeUnbox then
                // turns into false.
                if (vmOn != null) {
                    // read vm.on.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxVmOnGet = vmOn.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.on.getValue())
                androidxDatabindingViewDataBindingSafeUnboxVmOnGetViewFilledViewEmpty = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxVmOnGet);
                // read !androidx.databinding.ViewDataBinding.safeUnbox(vm.on.getValue())
                androidxDatabindingViewDataBindingSafeUnboxVmOnGetViewFilled = !androidxDatabindingViewDataBindingSafeUnboxVmOnGetViewFilledViewEmpty;
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on a full refresh, since the listener objects never change.
            this.mboundView1.setOnClickListener(mCallback151);
            this.mboundView3.setOnClickListener(mCallback152);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: on true checks mboundView4 and unchecks mboundView2; on false or null does
            // the reverse, so exactly one radio is checked.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxVmOnGetViewFilled);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView4, androidxDatabindingViewDataBindingSafeUnboxVmOnGetViewFilledViewEmpty);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mVm to a local and skips the call when no model is set.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // vm
                com.zenrarex.xkeeperMobile.ui.mobile.manage.block.KeywordBlockSettingsVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    // A click on mboundView1 (source 1) passes false.
                    vm.set(false);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull_1 = false;
                // vm
                com.zenrarex.xkeeperMobile.ui.mobile.manage.block.KeywordBlockSettingsVM vm_1 = mVm;



                vmJavaLangObjectNull_1 = (vm_1) != (null);
                if (vmJavaLangObjectNull_1) {




                    // A click on mboundView3 (source 2) passes true.
                    vm_1.set(true);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
