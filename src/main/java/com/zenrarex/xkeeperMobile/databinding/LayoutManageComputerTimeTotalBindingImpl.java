/*
 * Wires the views of the computer time total layout to a PCTimeTotalTab held in mFrag, using two
 * dirty bits to decide what executeBindings re-applies. setFrag and invalidateAll only set bits
 * and request a rebind. executeBindings then copies and clears the bits under the lock and
 * installs the click and check listeners on bit 0x2. It installs the text watchers and the swipe
 * refresh hookup on either bit. Click and check events carry a numeric source id that the two
 * _internalCallback methods switch on, while each text listener object holds the fragment it
 * forwards to.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrarex.xkeeperMobile.R;

public class LayoutManageComputerTimeTotalBindingImpl extends LayoutManageComputerTimeTotalBinding implements com.zenrarex.xkeeperMobile.generated.callback.OnClickListener.Listener, com.zenrarex.xkeeperMobile.generated.callback.OnCheckedChangeListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 8 to 12 of the bindings array. These views have ids but no
     * expressions; slots 0 to 7 are the views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_Time_Avg, 8);
        sViewsWithIds.put(R.id.tv_Time_Avg_Min, 9);
        sViewsWithIds.put(R.id.llTimeBlockAlramNoBlock, 10);
        sViewsWithIds.put(R.id.llTimeBlockAlramParents, 11);
        sViewsWithIds.put(R.id.llTimeAlramBlock, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // OnTextChangedListeners
    private com.zenrarex.xkeeperMobile.databinding.LayoutManageComputerTimeTotalBindingImpl.OnTextChangedImpl minChangedListener;
    private com.zenrarex.xkeeperMobile.databinding.LayoutManageComputerTimeTotalBindingImpl.OnTextChangedImpl1 hourChangedListener;
    // listeners
    private final android.view.View.OnClickListener blockClickListener;
    private final android.view.View.OnClickListener submitClickListener;
    private final android.view.View.OnClickListener alarmClickListener;
    private final CompoundButton.OnCheckedChangeListener warnCheckedListener;

    public LayoutManageComputerTimeTotalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array, slots 0 through 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LayoutManageComputerTimeTotalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the tagged views and sViewsWithIds, for example slot 7 is btnSave
        // and slot 12 is llTimeAlramBlock. A wrong slot hands the wrong view to a field or fails
        // the cast.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        // Each view is already captured in a field at this point, so its lookup tag is reset to
        // null.
        this.btnSave.setTag(null);
        this.checkboxAlarm.setTag(null);
        this.editHour.setTag(null);
        this.editMin.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.radioAlarm.setTag(null);
        this.radioBlock.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        blockClickListener = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 3);
        submitClickListener = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 4);
        alarmClickListener = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 1);
        warnCheckedListener = new com.zenrarex.xkeeperMobile.generated.callback.OnCheckedChangeListener(this, 2);
        // Sets bit 0x2 so the first executeBindings installs every listener even if setFrag is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones start value. Bit 0x2 alone still
                // passes both the 0x2 and 0x3 tests, so a full pass follows.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a change has not yet been applied by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 18 is the same id setFrag passes to notifyPropertyChanged. Any other id leaves the
        // binding unchanged and returns false.
        if (18 == variableId) {
            setFrag((com.zenrarex.xkeeperMobile.ui.pc.manage.time.PCTimeTotalTab) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFrag(@Nullable com.zenrarex.xkeeperMobile.ui.pc.manage.time.PCTimeTotalTab Frag) {
        this.mFrag = Frag;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change callbacks for id 18. requestRebind schedules executeBindings
        // rather than running it now.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers 0 observed fields, so no field change ever marks this binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits in one locked step. A setFrag arriving during this pass sets
        // a fresh bit and leads to another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenrarex.xkeeperMobile.databinding.LayoutManageComputerTimeTotalBindingImpl.OnTextChangedImpl minChangedListenerAndroidTextTextAttrChanged = null;
        com.zenrarex.xkeeperMobile.databinding.LayoutManageComputerTimeTotalBindingImpl.OnTextChangedImpl1 hourChangedListenerAndroidTextTextAttrChanged = null;
        // Reads the field once so every step of this pass sees the same fragment.
        com.zenrarex.xkeeperMobile.ui.pc.manage.time.PCTimeTotalTab mFrag = this.mFrag;

        // Example: a setFrag(tab) after the first pass leaves flags 0x1. 0x1 & 0x3 is nonzero, so
        // the text watchers are rebuilt for tab. 0x1 & 0x2 is zero, so the click listeners stay as
        // installed.
        if ((dirtyFlags & 0x3L) != 0) {

            // When mFrag is null, both locals stay null, so the watchers below are set with a null
            // OnTextChanged.
            if (mFrag != null) {
                // read Frag::onTextMinChanged
                minChangedListenerAndroidTextTextAttrChanged = (((minChangedListener == null) ? (minChangedListener = new com.zenrarex.xkeeperMobile.databinding.LayoutManageComputerTimeTotalBindingImpl.OnTextChangedImpl()) : minChangedListener).setValue(mFrag));
                // read Frag::onTextHourChanged
                hourChangedListenerAndroidTextTextAttrChanged = (((hourChangedListener == null) ? (hourChangedListener = new com.zenrarex.xkeeperMobile.databinding.LayoutManageComputerTimeTotalBindingImpl.OnTextChangedImpl1()) : hourChangedListener).setValue(mFrag));
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnSave.setOnClickListener(submitClickListener);
            // The third argument is the inverse-binding slot. Passing null means the checked state
            // is not written back to any variable.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkboxAlarm, warnCheckedListener, null);
            this.radioAlarm.setOnClickListener(alarmClickListener);
            this.radioBlock.setOnClickListener(blockClickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Only the on-text-changed hook is supplied; the before, after and inverse hooks are
            // null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editHour, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)hourChangedListenerAndroidTextTextAttrChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editMin, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)minChangedListenerAndroidTextTextAttrChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            // On the first pass without setFrag, initWith receives a null mFrag.
            com.zenrarex.xkeeperMobile.BindingAdapter.initWith(this.swipeRefreshLayout, mFrag);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Frag
        com.zenrarex.xkeeperMobile.ui.pc.manage.time.PCTimeTotalTab mFrag = this.mFrag;
        // Frag != null
        boolean fragJavaLangObjectNull = false;



        // Each case below calls the fragment only when it is non-null, so a click before setFrag
        // does nothing. An unknown sourceId matches no case and is ignored.
        fragJavaLangObjectNull = (mFrag) != (null);
        switch(sourceId) {
            case 3: {
                // Frag != null
                if (fragJavaLangObjectNull) {
                    // Frag.onClickBlock()
                    mFrag.onClickBlock();
                }
                break;
            }
            case 4: {
                // Frag != null
                if (fragJavaLangObjectNull) {
                    // Frag.onClickSubmit()
                    mFrag.onClickSubmit();
                }
                break;
            }
            case 1: {
                // Frag != null
                if (fragJavaLangObjectNull) {



                    // Frag.onClickAlarm()
                    mFrag.onClickAlarm();
                }
                break;
            }
        }
    }
    /**
     * Only one check listener exists, with source id 2, so sourceId is not examined. callbackArg_1
     * is the new checked state passed on to onClickWarn.
     */
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // Frag
        com.zenrarex.xkeeperMobile.ui.pc.manage.time.PCTimeTotalTab mFrag = this.mFrag;
        // Frag != null
        boolean fragJavaLangObjectNull = false;



        fragJavaLangObjectNull = (mFrag) != (null);
        // Frag != null
        if (fragJavaLangObjectNull) {


            // Frag.onClickWarn(isChecked)
            mFrag.onClickWarn(callbackArg_1);
        }
    }
    /**
     * Forwards editMin text changes to onTextMinChanged on the held fragment.
     */
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private com.zenrarex.xkeeperMobile.ui.pc.manage.time.PCTimeTotalTab value;
        public com.zenrarex.xkeeperMobile.databinding.LayoutManageComputerTimeTotalBindingImpl.OnTextChangedImpl setValue(com.zenrarex.xkeeperMobile.ui.pc.manage.time.PCTimeTotalTab value) {
            this.value = value;
            // Returns null for a null fragment, so the caller gets no callback rather than one
            // whose onTextChanged calls value without a check.
            return (value == null) ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count){
                    // onTextMinChanged
                    value.onTextMinChanged(s, start, before, count);
        }
    }
    /**
     * Same shape as OnTextChangedImpl, but it forwards editHour changes to onTextHourChanged.
     */
    public static class OnTextChangedImpl1 implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private com.zenrarex.xkeeperMobile.ui.pc.manage.time.PCTimeTotalTab value;
        public com.zenrarex.xkeeperMobile.databinding.LayoutManageComputerTimeTotalBindingImpl.OnTextChangedImpl1 setValue(com.zenrarex.xkeeperMobile.ui.pc.manage.time.PCTimeTotalTab value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count){
                    // onTextHourChanged
                    value.onTextHourChanged(s, start, before, count);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): frag
        flag 1 (0x2L): null
    flag mapping end*/
}
