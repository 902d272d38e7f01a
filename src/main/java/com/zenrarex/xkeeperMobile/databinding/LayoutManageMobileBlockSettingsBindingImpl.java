/*
 * Binds the block settings layout to a MobileBlockSettingsVM held in mVm. The vm's on LiveData
 * decides which radio button is checked and whether the redirect URL field is enabled, and its
 * redirectUrl LiveData fills that field. Edits to the field flow back into redirectUrl through an
 * inverse listener. Observed changes set bits in mDirtyFlags through onFieldChange, setVm sets the
 * bit for the vm itself, and executeBindings clears the bits and updates only the affected views.
 * Clicks on the off and on rows call vm.set(false) and vm.set(true).
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrarex.xkeeperMobile.R;
import com.zenrarex.xkeeperMobile.generated.callback.OnClickListener;

public class LayoutManageMobileBlockSettingsBindingImpl extends LayoutManageMobileBlockSettingsBinding implements com.zenrarex.xkeeperMobile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // swipeRefreshLayout and btnConfirm are found by id and placed in slots 6 and 7, then
        // exposed through the superclass; this binding sets no value or listener on either.
        sViewsWithIds.put(R.id.swipeRefreshLayout, 6);
        sViewsWithIds.put(R.id.btnConfirm, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout offLayout;
    @NonNull
    private final android.widget.RadioButton radioOff;
    @NonNull
    private final android.widget.LinearLayout onLayout;
    @NonNull
    private final android.widget.RadioButton radioOn;
    // listeners
    private OnClickListener mCallback17;
    private OnClickListener mCallback16;
    // writes the edited text back into vm.redirectUrl
    private androidx.databinding.InverseBindingListener redirectUrlTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.getRedirectUrl().getValue()
            java.lang.String vmRedirectUrlGetValueJavaLangString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editRedirectUrl);
            // vm
            com.zenrarex.xkeeperMobile.ui.mobile.manage.block.MobileBlockSettingsVM vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.redirectUrl != null
            boolean vmRedirectUrlJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                // vm.getRedirectUrl()
                androidx.lifecycle.MutableLiveData<java.lang.String> vmRedirectUrl = vm.getRedirectUrl();

                vmRedirectUrlJavaLangObjectNull = (vmRedirectUrl) != (null);
                if (vmRedirectUrlJavaLangObjectNull) {




                    // LiveData.setValue must run on the main thread, which is where the edit field
                    // reports its changes.
                    vmRedirectUrl.setValue(((java.lang.String) (vmRedirectUrlGetValueJavaLangString)));
                }
            }
        }
    };

    public LayoutManageMobileBlockSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills eight slots: slot 5 is the text field, and slots 6 and 7 come from the
        // id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutManageMobileBlockSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots are used: slot 0 for redirectUrl and slot 1 for on.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (android.widget.EditText) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            );
        this.editRedirectUrl.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.offLayout = (android.widget.LinearLayout) bindings[1];
        this.offLayout.setTag(null);
        this.radioOff = (android.widget.RadioButton) bindings[2];
        this.radioOff.setTag(null);
        this.onLayout = (android.widget.LinearLayout) bindings[3];
        this.onLayout.setTag(null);
        this.radioOn = (android.widget.RadioButton) bindings[4];
        this.radioOn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new OnClickListener(this, 2);
        mCallback16 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of both value masks, 0xd and 0xe, so a full invalidation rereads
                // both LiveData values. It also attaches the text watcher and the click listeners,
                // which nothing but 0x8 does.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 78 sets the vm; any other id returns false.
        if (78 == variableId) {
            setVm((com.zenrarex.xkeeperMobile.ui.mobile.manage.block.MobileBlockSettingsVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.zenrarex.xkeeperMobile.ui.mobile.manage.block.MobileBlockSettingsVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 lies in both 0xd and 0xe, so a new vm has both LiveData reregistered and reread;
            // the listeners, tied to 0x8, stay attached as they were.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmRedirectUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmOn((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmRedirectUrl(androidx.lifecycle.MutableLiveData<java.lang.String> VmRedirectUrl, int fieldId) {
        // Only fieldId 0, a whole-value change, marks the redirectUrl bit and asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmOn(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmOn, int fieldId) {
        // Bit 0x2 reaches the field's enabled state and both radio buttons.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a change during this pass sets
            // new bits and gets a pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmOnGetValue = false;
        java.lang.String vmRedirectUrlGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmOn = null;
        com.zenrarex.xkeeperMobile.ui.mobile.manage.block.MobileBlockSettingsVM vm = mVm;
        boolean vmOnGetValue1 = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmRedirectUrl = null;

        if (((dirtyFlags & 0xfL) != 0)) {
            if((dirtyFlags & 0xdL) != 0) {
                if (vm != null) {
                    // read vm.redirectUrl
                    vmRedirectUrl = vm.getRedirectUrl();
                }
                // Slot 0 is registered even when it is null, so onFieldChange case 0 always
                // follows the current vm's LiveData.
                updateLiveDataRegistration(0, vmRedirectUrl);


                if (vmRedirectUrl != null) {
                    // read vm.redirectUrl.getValue()
                    vmRedirectUrlGetValue = vmRedirectUrl.getValue();
                }
            }
            if((dirtyFlags & 0xeL) != 0) {
                if (vm != null) {
                    // read vm.on
                    vmOn = vm.getOn();
                }
                updateLiveDataRegistration(1, vmOn);

                // read vm.on.getValue()
                vmOnGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmOn != null ? vmOn.getValue() : null);
                // A missing vm, a missing LiveData and a null value all unbox to false, which
                // checks the off radio and disables the field; true checks the on radio and
                // enables the field.
                if(vmOnGetValue) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
                // read !vm.on.getValue()
                vmOnGetValue1 = !vmOnGetValue;
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.editRedirectUrl.setEnabled(vmOnGetValue);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioOff, vmOnGetValue1);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioOn, vmOnGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // When there is no vm or no value, the field is given null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editRedirectUrl, vmRedirectUrlGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Only the inverse listener is supplied; the before, on and after text callbacks are
            // passed as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editRedirectUrl, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, redirectUrlTextListener);
            this.offLayout.setOnClickListener(mCallback16);
            this.onLayout.setOnClickListener(mCallback17);
        }
    }
    /**
     * sourceId comes from the OnClickListener ids set in the constructor; clicks made while no vm
     * is set are ignored.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.zenrarex.xkeeperMobile.ui.mobile.manage.block.MobileBlockSettingsVM vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.set(false);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.zenrarex.xkeeperMobile.ui.mobile.manage.block.MobileBlockSettingsVM vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.set(true);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.redirectUrl
        flag 1 (0x2L): vm.on
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
        flag 4 (0x10L): vm.on.getValue() is false
        flag 5 (0x20L): vm.on.getValue() is true
    flag mapping end*/
}
