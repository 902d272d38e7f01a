/*
 * Binds the time temp layout to a PCTimeTempTab. After-text-changed watchers on the hour and
 * minute fields, and a click listener on the button in slot 3, forward user input to frag. No
 * observable data is bound, so the only work executeBindings does is attach these three listeners
 * on a full invalidate. Each listener carries a source id, and the _internalCallback methods read
 * mFrag when an event arrives, so setting a different frag later takes effect without attaching
 * anything again.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenrarex.xkeeperMobile.R;

public class LayoutManageComputerTimeTempBindingImpl extends LayoutManageComputerTimeTempBinding implements com.zenrarex.xkeeperMobile.generated.callback.AfterTextChanged.Listener, com.zenrarex.xkeeperMobile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only tvTempTime is found by id, in slot 4; slots 0 to 3 are found by their binding tags.
        sViewsWithIds.put(R.id.tvTempTime, 4);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView3;
    // listeners
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback47;
    @Nullable
    private final android.view.View.OnClickListener mCallback48;
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback46;

    /**
     * Collects the root's views into a 5-slot array and passes slots 0, 1, 2 and 4 on as the base
     * class fields.
     */
    public LayoutManageComputerTimeTempBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutManageComputerTimeTempBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.contentsLayout.setTag(null);
        this.editHour.setTag(null);
        this.editMin.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatButton) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback47 = new com.zenrarex.xkeeperMobile.generated.callback.AfterTextChanged(this, 2);
        // Source ids are 1 for the hour watcher, 2 for the minute watcher and 3 for the button
        // click.
        mCallback48 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 3);
        mCallback46 = new com.zenrarex.xkeeperMobile.generated.callback.AfterTextChanged(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-invalidate bit, the only one executeBindings tests.
                mDirtyFlags = 0x2L;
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
        if (18 == variableId) {
            setFrag((com.zenrarex.xkeeperMobile.ui.pc.manage.time.PCTimeTempTab) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1, which executeBindings never tests, so the pass this schedules writes no view.
     * The handlers still see the new frag because they read mFrag per event.
     */
    public void setFrag(@Nullable com.zenrarex.xkeeperMobile.ui.pc.manage.time.PCTimeTempTab Frag) {
        this.mFrag = Frag;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
        com.zenrarex.xkeeperMobile.ui.pc.manage.time.PCTimeTempTab frag = mFrag;
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

            // Attaches only the after-text-changed stage of the watcher, so each edit of editHour
            // ends in onHourChanged through source id 1, and each edit of editMin ends in
            // onMinuteChanged through id 2.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editHour, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, mCallback46, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editMin, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, mCallback47, (androidx.databinding.InverseBindingListener)null);
            this.mboundView3.setOnClickListener(mCallback48);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackAfterTextChanged(int sourceId , android.text.Editable callbackArg_0) {
        // localize variables for thread safety
        // frag
        com.zenrarex.xkeeperMobile.ui.pc.manage.time.PCTimeTempTab frag = mFrag;
        // frag != null
        boolean fragJavaLangObjectNull = false;

        // A null frag causes the edit to be ignored. The Editable is passed on as received.
        switch(sourceId) {
            case 1: {

                fragJavaLangObjectNull = (frag) != (null);
                if (fragJavaLangObjectNull) {

                    frag.onHourChanged(callbackArg_0);
                }
                break;
            }
            case 2: {

                fragJavaLangObjectNull = (frag) != (null);
                if (fragJavaLangObjectNull) {

                    frag.onMinuteChanged(callbackArg_0);
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // frag != null
        boolean fragJavaLangObjectNull = false;
        // frag
        com.zenrarex.xkeeperMobile.ui.pc.manage.time.PCTimeTempTab frag = mFrag;

        // Only one click listener exists here, so sourceId is not checked, and a null frag causes
        // the click to be ignored.
        fragJavaLangObjectNull = (frag) != (null);
        if (fragJavaLangObjectNull) {

            // frag.onClickSave()
            frag.onClickSave();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
