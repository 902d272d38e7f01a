/*
 * Connects a profile settings screen's views to a MyInfoVM view model and a MyInfoActivity,
 * keeping text fields, radio buttons and check boxes in sync in both directions. Setters and
 * LiveData change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits, re-reads just the affected LiveData values and pushes them
 * into the views. User edits flow back through the InverseBindingListener fields, which write view
 * state into the view model's MutableLiveData, while three click callbacks route through
 * _internalCallbackOnClick to the activity. Every read and write of the flags is guarded by
 * synchronizing on this binding.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrarex.xkeeperMobile.R;

/**
 * Implements the Listener interface so that each OnClickListener built in the constructor reports
 * back to _internalCallbackOnClick with its own source id.
 */
public class ActivityMyInfoBindingImpl extends ActivityMyInfoBinding implements com.zenrarex.xkeeperMobile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @NonNull
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but carry no binding expression; mapBindings places them at
        // indices 14 and 15 of the bindings array so the app bar and toolbar can be handed to the
        // superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 14);
        sViewsWithIds.put(R.id.toolbar, 15);
    }
    // views
    @NonNull
    private final android.widget.CheckBox mboundView10;
    /**
     * Check box at index 11, two-way bound to vm.isRcvReport; the check box at index 10 above it
     * is two-way bound to vm.isRcvNotice.
     */
    @NonNull
    private final android.widget.CheckBox mboundView11;
    /**
     * Button at index 12; a click calls act.onClickSubmit through callback source id 2.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView12;
    /**
     * Button at index 13; a click calls act.onClickRejectService through callback source id 3.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView13;
    /**
     * Text field at index 4, two-way bound to vm.email.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView4;
    /**
     * Text field at index 5, two-way bound to vm.phone.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView5;
    /**
     * Radio buttons at indices 6 and 7, two-way bound to vm.isMale and vm.isFemale respectively;
     * each one reads and writes only its own LiveData.
     */
    @NonNull
    private final android.widget.RadioButton mboundView6;
    @NonNull
    private final android.widget.RadioButton mboundView7;
    /**
     * Check boxes at indices 8 and 9, two-way bound to vm.isRcvNews and vm.isRcvEvent
     * respectively.
     */
    @NonNull
    private final android.widget.CheckBox mboundView8;
    @NonNull
    private final android.widget.CheckBox mboundView9;
    /**
     * Click listeners for source ids 2, 3 and 1, in that order. Each is attached only in the
     * full-invalidation pass of executeBindings.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback55;
    @NonNull
    private final android.view.View.OnClickListener mCallback56;
    @NonNull
    private final android.view.View.OnClickListener mCallback54;



    /**
     * Maps the inflated tree into a 16-slot array: indices 0 to 13 hold the bound views and
     * indices 14 and 15 come from sViewsWithIds. The array is then handed to the private
     * constructor.
     */
    public ActivityMyInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityMyInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 passed up is the number of LiveData observation slots, matching localFieldId 0
        // through 8 in onFieldChange and the slots used by updateLiveDataRegistration.
        super(bindingComponent, root, 9
            , (com.google.android.material.appbar.AppBarLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[15]
            , (android.widget.TextView) bindings[1]
            );
        // Each bound view's tag is cleared after mapping, since the tag was needed only to locate
        // the view.
        this.coordinator.setTag(null);
        this.inputBirth.setTag(null);
        this.mboundView10 = (android.widget.CheckBox) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.CheckBox) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (androidx.appcompat.widget.AppCompatButton) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (androidx.appcompat.widget.AppCompatButton) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView4 = (com.google.android.material.textfield.TextInputEditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.google.android.material.textfield.TextInputEditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.RadioButton) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.RadioButton) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.CheckBox) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.CheckBox) bindings[9];
        this.mboundView9.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        this.tvTitle.setTag(null);
        // Stores this binding on the root, so a later lookup of the root's binding returns this
        // instance.
        setRootTag(root);
        // listeners
        mCallback55 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 2);
        mCallback56 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 3);
        mCallback54 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 1);
        // Marks everything for binding, so the first pass attaches all listeners and reads every
        // value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 12 is set, but every mask tested in executeBindings includes 0x1000, so
                // this single bit makes every block run. For example, the birth block's mask gives
                // 0x1208 & 0x1000 = 0x1000, which is nonzero.
                mDirtyFlags = 0x1000L;
        }
        // Requests a later pass instead of binding here, so several invalidations before that pass
        // are handled by one run of executeBindings.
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
        if (78 == variableId) {
            setVm((com.zenrarex.xkeeperMobile.ui.select.settings.MyInfoVM) variable);
        }
        else if (1 == variableId) {
            setAct((com.zenrarex.xkeeperMobile.ui.select.settings.MyInfoActivity) variable);
        }
        else if (72 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 9 (0x200). Every LiveData block in executeBindings tests that bit, so swapping the
     * view model re-reads and re-registers all nine LiveData objects. notifyPropertyChanged(78)
     * lets observers of this binding's vm property react.
     */
    public void setVm(@Nullable com.zenrarex.xkeeperMobile.ui.select.settings.MyInfoVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    /**
     * Bit 10 (0x400) is tested only by the swipe-refresh block, so a new activity re-runs initWith
     * without touching any LiveData. The click callbacks read mAct at click time, so they reach
     * the new activity without needing a rebind.
     */
    public void setAct(@Nullable com.zenrarex.xkeeperMobile.ui.select.settings.MyInfoActivity Act) {
        this.mAct = Act;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Bit 11 (0x800) drives only the tvTitle text.
     */
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsRcvReport((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmIsMale((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmPhone((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmBirth((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmIsFemale((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeVmEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVmIsRcvNotice((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeVmIsRcvEvent((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeVmIsRcvNews((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsRcvReport(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsRcvReport, int fieldId) {
        // LiveData changes arrive with field id 0, so only that id marks the bit and reports a
        // change; any other id is ignored. The eight handlers below follow the same rule, each
        // with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsMale(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsMale, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPhone(androidx.lifecycle.MutableLiveData<java.lang.String> VmPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * vm.birth is read-only LiveData, so it has no inverse listener and the birth field is only
     * ever written to from the view model.
     */
    private boolean onChangeVmBirth(androidx.lifecycle.LiveData<java.lang.String> VmBirth, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsFemale(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsFemale, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmEmail(androidx.lifecycle.MutableLiveData<java.lang.String> VmEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsRcvNotice(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsRcvNotice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsRcvEvent(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsRcvEvent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsRcvNews(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsRcvNews, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a change arriving mid-pass sets
        // fresh bits and earns another pass, instead of being wiped out by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmIsRcvReportGetValue = false;
        java.lang.String vmPhoneGetValue = null;
        // Fields are copied to locals once, so the whole pass works from one consistent vm, act
        // and title even if a setter runs meanwhile.
        com.zenrarex.xkeeperMobile.ui.select.settings.MyInfoVM vm = mVm;
        java.lang.String vmBirthGetValue = null;
        boolean vmIsFemaleGetValue = false;
        java.lang.String vmEmailGetValue = null;
        boolean vmIsRcvNoticeGetValue = false;
        boolean vmIsRcvEventGetValue = false;
        boolean vmIsRcvNewsGetValue = false;
        com.zenrarex.xkeeperMobile.ui.select.settings.MyInfoActivity act = mAct;
        java.lang.String title = mTitle;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmPhoneGet = null;
        androidx.lifecycle.LiveData<java.lang.String> vmBirthGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsMaleGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsRcvReportGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmEmailGet = null;
        boolean vmIsMaleGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsFemaleGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsRcvNewsGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsRcvEventGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsRcvNoticeGet = null;

        // 0x13ff is bits 0 to 9 plus bit 12: the nine LiveData bits, the vm bit and full
        // invalidation. A change to only act (0x400) or only title (0x800) skips all LiveData
        // work.
        if ((dirtyFlags & 0x13ffL) != 0) {


            // Each block's mask is its own LiveData bit plus 0x200 and 0x1000. For example, a
            // phone change sets 0x4, so of these blocks only the 0x1204 one reads vm.phone.
            if ((dirtyFlags & 0x1201L) != 0) {

                    if (vm != null) {
                        // read vm.isRcvReport
                        vmIsRcvReportGet = vm.get_isRcvReport();
                    }
                    // Registration runs even when the LiveData is null, which drops whatever slot
                    // 0 observed before. The LiveData of a replaced view model therefore stops
                    // driving this binding.
                    updateLiveDataRegistration(0, vmIsRcvReportGet);


                    // safeUnbox turns a null Boolean into false, so an unset flag shows as
                    // unchecked.
                    if (vmIsRcvReportGet != null) {
                        // read vm.isRcvReport.getValue()
                        vmIsRcvReportGetValue = safeUnbox(vmIsRcvReportGet.getValue());
                    }
            }
            if ((dirtyFlags & 0x1202L) != 0) {

                    if (vm != null) {
                        // read vm.isMale
                        vmIsMaleGet = vm.get_isMale();
                    }
                    updateLiveDataRegistration(1, vmIsMaleGet);


                    if (vmIsMaleGet != null) {
                        // read vm.isMale.getValue()
                        vmIsMaleGetValue = safeUnbox(vmIsMaleGet.getValue());
                    }
            }
            if ((dirtyFlags & 0x1204L) != 0) {

                    if (vm != null) {
                        // read vm.phone
                        vmPhoneGet = vm.get_phone();
                    }
                    updateLiveDataRegistration(2, vmPhoneGet);


                    // String values are passed through as they are, so a null phone reaches
                    // setText as null.
                    if (vmPhoneGet != null) {
                        // read vm.phone.getValue()
                        vmPhoneGetValue = vmPhoneGet.getValue();
                    }
            }
            if ((dirtyFlags & 0x1208L) != 0) {

                    if (vm != null) {
                        // read vm.birth
                        vmBirthGet = vm.getBirth();
                    }
                    updateLiveDataRegistration(3, vmBirthGet);


                    if (vmBirthGet != null) {
                        // read vm.birth.getValue()
                        vmBirthGetValue = vmBirthGet.getValue();
                    }
            }
            if ((dirtyFlags & 0x1210L) != 0) {

                    if (vm != null) {
                        // read vm.isFemale
                        vmIsFemaleGet = vm.get_isFemale();
                    }
                    updateLiveDataRegistration(4, vmIsFemaleGet);


                    if (vmIsFemaleGet != null) {
                        // read vm.isFemale.getValue()
                        vmIsFemaleGetValue = safeUnbox(vmIsFemaleGet.getValue());
                    }
            }
            if ((dirtyFlags & 0x1220L) != 0) {

                    if (vm != null) {
                        // read vm.email
                        vmEmailGet = vm.get_email();
                    }
                    updateLiveDataRegistration(5, vmEmailGet);


                    if (vmEmailGet != null) {
                        // read vm.email.getValue()
                        vmEmailGetValue = vmEmailGet.getValue();
                    }
            }
            if ((dirtyFlags & 0x1240L) != 0) {

                    if (vm != null) {
                        // read vm.isRcvNotice
                        vmIsRcvNoticeGet = vm.get_isRcvNotice();
                    }
                    updateLiveDataRegistration(6, vmIsRcvNoticeGet);


                    if (vmIsRcvNoticeGet != null) {
                        // read vm.isRcvNotice.getValue()
                        vmIsRcvNoticeGetValue = safeUnbox(vmIsRcvNoticeGet.getValue());
                    }
            }
            if ((dirtyFlags & 0x1280L) != 0) {

                    if (vm != null) {
                        // read vm.isRcvEvent
                        vmIsRcvEventGet = vm.get_isRcvEvent();
                    }
                    updateLiveDataRegistration(7, vmIsRcvEventGet);


                    if (vmIsRcvEventGet != null) {
                        // read vm.isRcvEvent.getValue()
                        vmIsRcvEventGetValue = safeUnbox(vmIsRcvEventGet.getValue());
                    }
            }
            if ((dirtyFlags & 0x1300L) != 0) {

                    if (vm != null) {
                        // read vm.isRcvNews
                        vmIsRcvNewsGet = vm.get_isRcvNews();
                    }
                    updateLiveDataRegistration(8, vmIsRcvNewsGet);


                    if (vmIsRcvNewsGet != null) {
                        // read vm.isRcvNews.getValue()
                        vmIsRcvNewsGetValue = safeUnbox(vmIsRcvNewsGet.getValue());
                    }
            }
        }
        // Listeners are attached only on full invalidation. They read mVm and mAct when an event
        // fires, so they never need replacing when those fields change.
        if ((dirtyFlags & 0x1000L) != 0) {

            this.inputBirth.setOnClickListener(mCallback54);
            // The plain checked-change listener is null; only the inverse listener is installed,
            // so user toggles are written back into the view model.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView10, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView10androidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView11, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView11androidCheckedAttrChanged);
            this.mboundView12.setOnClickListener(mCallback55);
            this.mboundView13.setOnClickListener(mCallback56);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView6, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView6androidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView7, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView7androidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView8, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView8androidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView9, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView9androidCheckedAttrChanged);
        }
        // From here on, each view is written only when its own LiveData bit, the vm bit or full
        // invalidation is set. These masks equal those of the read blocks above, so a value is
        // never applied unless it was just read.
        if ((dirtyFlags & 0x1208L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputBirth, vmBirthGetValue);
        }
        if ((dirtyFlags & 0x1240L) != 0) {

            // Index 10 shows isRcvNotice and index 11 shows isRcvReport, matching the inverse
            // listeners further down.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView10, vmIsRcvNoticeGetValue);
        }
        if ((dirtyFlags & 0x1201L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView11, vmIsRcvReportGetValue);
        }
        if ((dirtyFlags & 0x1220L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmEmailGetValue);
        }
        if ((dirtyFlags & 0x1204L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmPhoneGetValue);
        }
        if ((dirtyFlags & 0x1202L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView6, vmIsMaleGetValue);
        }
        if ((dirtyFlags & 0x1210L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView7, vmIsFemaleGetValue);
        }
        if ((dirtyFlags & 0x1300L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView8, vmIsRcvNewsGetValue);
        }
        if ((dirtyFlags & 0x1280L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView9, vmIsRcvEventGetValue);
        }
        // Runs when the activity changes or on full invalidation, and passes act even when it is
        // null.
        if ((dirtyFlags & 0x1400L) != 0) {

            com.zenrarex.xkeeperMobile.BindingAdapter.initWith(this.swipeRefreshLayout, act);
        }
        if ((dirtyFlags & 0x1800L) != 0) {

            // A null title is passed straight through to the text view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, title);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each OnClickListener at construction: 1 for the birth field,
        // 2 for the submit button and 3 for the reject button. mAct is read at click time, and a
        // click made before any activity is set does nothing.
        switch(sourceId) {
            case 1: {
                // act
                com.zenrarex.xkeeperMobile.ui.select.settings.MyInfoActivity act = mAct;
                // act != null
                boolean actJavaLangObjectNull = false;



                actJavaLangObjectNull = (act) != (null);
                if (actJavaLangObjectNull) {




                    act.showBirthSettingsDialog();
                }
                break;
            }
            case 2: {
                // act
                com.zenrarex.xkeeperMobile.ui.select.settings.MyInfoActivity act = mAct;
                // act != null
                boolean actJavaLangObjectNull = false;



                actJavaLangObjectNull = (act) != (null);
                if (actJavaLangObjectNull) {




                    act.onClickSubmit();
                }
                break;
            }
            case 3: {
                // act
                com.zenrarex.xkeeperMobile.ui.select.settings.MyInfoActivity act = mAct;
                // act != null
                boolean actJavaLangObjectNull = false;



                actJavaLangObjectNull = (act) != (null);
                if (actJavaLangObjectNull) {




                    act.onClickRejectService();
                }
                break;
            }
        }
    }
    // Inverse binding: writes the view state back to the view model
    private androidx.databinding.InverseBindingListener mboundView10androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the check box's current state. The value is stored only when both vm and its
            // isRcvNotice LiveData exist; otherwise the toggle is dropped.
            boolean callbackArg_0 = mboundView10.isChecked();
            // vm
            com.zenrarex.xkeeperMobile.ui.select.settings.MyInfoVM vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.isRcvNotice
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsRcvNotice = null;
            // vm.isRcvNotice != null
            boolean vmIsRcvNoticeJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmIsRcvNotice = vm.get_isRcvNotice();

                vmIsRcvNoticeJavaLangObjectNull = (vmIsRcvNotice) != (null);
                if (vmIsRcvNoticeJavaLangObjectNull) {




                    // View callbacks arrive on the main thread, as setValue requires. The LiveData
                    // then notifies slot 6, which sets 0x40 and schedules a rebind. setChecked
                    // skips the write when the box already matches, so the value does not bounce
                    // back and forth.
                    vmIsRcvNotice.setValue(((java.lang.Boolean) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView11androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Same path as the listener above, feeding vm.isRcvReport from the check box at index
            // 11.
            boolean callbackArg_0 = mboundView11.isChecked();
            // vm
            com.zenrarex.xkeeperMobile.ui.select.settings.MyInfoVM vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.isRcvReport
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsRcvReport = null;
            // vm.isRcvReport != null
            boolean vmIsRcvReportJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmIsRcvReport = vm.get_isRcvReport();

                vmIsRcvReportJavaLangObjectNull = (vmIsRcvReport) != (null);
                if (vmIsRcvReportJavaLangObjectNull) {




                    vmIsRcvReport.setValue(((java.lang.Boolean) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView4androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the email field's current text as a String each time it changes.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // vm
            com.zenrarex.xkeeperMobile.ui.select.settings.MyInfoVM vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.email
            androidx.lifecycle.MutableLiveData<java.lang.String> vmEmail = null;
            // vm.email != null
            boolean vmEmailJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmEmail = vm.get_email();

                vmEmailJavaLangObjectNull = (vmEmail) != (null);
                if (vmEmailJavaLangObjectNull) {




                    // The rebind this triggers goes through TextViewBindingAdapter.setText, which
                    // leaves the field alone when its text already matches, so typing is not
                    // disturbed.
                    vmEmail.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView5androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Same path as the email listener, feeding vm.phone from the field at index 5.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
            // vm
            com.zenrarex.xkeeperMobile.ui.select.settings.MyInfoVM vm = mVm;
            // vm.phone != null
            boolean vmPhoneJavaLangObjectNull = false;
            // vm.phone
            androidx.lifecycle.MutableLiveData<java.lang.String> vmPhone = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmPhone = vm.get_phone();

                vmPhoneJavaLangObjectNull = (vmPhone) != (null);
                if (vmPhoneJavaLangObjectNull) {




                    vmPhone.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView6androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Only this radio button's own checked state is written; vm.isFemale changes only
            // through the other button's listener.
            boolean callbackArg_0 = mboundView6.isChecked();
            // vm
            com.zenrarex.xkeeperMobile.ui.select.settings.MyInfoVM vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.isMale != null
            boolean vmIsMaleJavaLangObjectNull = false;
            // vm.isMale
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsMale = null;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmIsMale = vm.get_isMale();

                vmIsMaleJavaLangObjectNull = (vmIsMale) != (null);
                if (vmIsMaleJavaLangObjectNull) {




                    vmIsMale.setValue(((java.lang.Boolean) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView7androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            boolean callbackArg_0 = mboundView7.isChecked();
            // vm
            com.zenrarex.xkeeperMobile.ui.select.settings.MyInfoVM vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.isFemale != null
            boolean vmIsFemaleJavaLangObjectNull = false;
            // vm.isFemale
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsFemale = null;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmIsFemale = vm.get_isFemale();

                vmIsFemaleJavaLangObjectNull = (vmIsFemale) != (null);
                if (vmIsFemaleJavaLangObjectNull) {




                    vmIsFemale.setValue(((java.lang.Boolean) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView8androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Feeds vm.isRcvNews from the check box at index 8 under the same null checks.
            boolean callbackArg_0 = mboundView8.isChecked();
            // vm.isRcvNews
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsRcvNews = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.isRcvNews != null
            boolean vmIsRcvNewsJavaLangObjectNull = false;
            // vm
            com.zenrarex.xkeeperMobile.ui.select.settings.MyInfoVM vm = mVm;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmIsRcvNews = vm.get_isRcvNews();

                vmIsRcvNewsJavaLangObjectNull = (vmIsRcvNews) != (null);
                if (vmIsRcvNewsJavaLangObjectNull) {




                    vmIsRcvNews.setValue(((java.lang.Boolean) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView9androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Feeds vm.isRcvEvent from the check box at index 9 under the same null checks.
            boolean callbackArg_0 = mboundView9.isChecked();
            // vm
            com.zenrarex.xkeeperMobile.ui.select.settings.MyInfoVM vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.isRcvEvent != null
            boolean vmIsRcvEventJavaLangObjectNull = false;
            // vm.isRcvEvent
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsRcvEvent = null;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmIsRcvEvent = vm.get_isRcvEvent();

                vmIsRcvEventJavaLangObjectNull = (vmIsRcvEvent) != (null);
                if (vmIsRcvEventJavaLangObjectNull) {




                    vmIsRcvEvent.setValue(((java.lang.Boolean) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.isRcvReport
        flag 1 (0x2L): vm.isMale
        flag 2 (0x4L): vm.phone
        flag 3 (0x8L): vm.birth
        flag 4 (0x10L): vm.isFemale
        flag 5 (0x20L): vm.email
        flag 6 (0x40L): vm.isRcvNotice
        flag 7 (0x80L): vm.isRcvEvent
        flag 8 (0x100L): vm.isRcvNews
        flag 9 (0x200L): vm
        flag 10 (0x400L): act
        flag 11 (0x800L): title
        flag 12 (0x1000L): null
    flag mapping end*/
}
