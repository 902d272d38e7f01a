/*
 * Connects the hour and minute edit fields and a save button of its layout to a PCInternetTempTab
 * fragment. executeBindings attaches an after-text watcher to each edit field and a click listener
 * to the button, but only on a full refresh (bit 0x2). setFrag sets bit 0x1, which executeBindings
 * never tests, because every callback reads mFrag at the time of the event. Text changes arrive in
 * _internalCallbackAfterTextChanged and clicks in _internalCallbackOnClick, and each does nothing
 * while no fragment is set.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zenrarex.xkeeperMobile.R;

/**
 * Implements both listener interfaces, so the three callbacks route back here by source id.
 */
public class LayoutManageInternetTimeTempBindingImpl extends LayoutManageInternetTimeTempBinding implements com.zenrarex.xkeeperMobile.generated.callback.AfterTextChanged.Listener, com.zenrarex.xkeeperMobile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // tvTempTime has an id but no binding expression; it takes slot 4 of the bindings array.
        sViewsWithIds.put(R.id.tvTempTime, 4);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView3;
    // listeners
    private final View.OnClickListener mCallback134;
    private final TextViewBindingAdapter.AfterTextChanged mCallback132;
    private final TextViewBindingAdapter.AfterTextChanged mCallback133;

    public LayoutManageInternetTimeTempBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * Passes a local field count of 0, since nothing in this layout is observed. Slots 0, 1, 2 and
     * 4 fill the base class fields, and slot 3 is the save button.
     */
    private LayoutManageInternetTimeTempBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        mCallback133 = new com.zenrarex.xkeeperMobile.generated.callback.AfterTextChanged(this, 2);
        mCallback134 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 3);
        mCallback132 = new com.zenrarex.xkeeperMobile.generated.callback.AfterTextChanged(this, 1);
        invalidateAll();
    }

    /**
     * Leaves only the full-refresh bit set, replacing the all-ones starting value, and schedules a
     * rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Only variable id 18 is declared here; any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (18 == variableId) {
            setFrag((com.zenrarex.xkeeperMobile.ui.pc.manage.internet.PCInternetTempTab) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1 and notifies listeners of id 18. The rebind it asks for finds no view that
     * depends on that bit.
     */
    @Override
    public void setFrag(@Nullable com.zenrarex.xkeeperMobile.ui.pc.manage.internet.PCInternetTempTab Frag) {
        this.mFrag = Frag;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    /**
     * Always returns false, since no value is observed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenrarex.xkeeperMobile.ui.pc.manage.internet.PCInternetTempTab frag = mFrag;
        // The before-text and on-text hooks and the inverse listener are passed as null, so only
        // after-text changes are reported.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editHour, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)mCallback132, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editMin, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)mCallback133, (androidx.databinding.InverseBindingListener)null);
            this.mboundView3.setOnClickListener(mCallback134);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackAfterTextChanged(int sourceId , android.text.Editable callbackArg_0) {
        // Forwards the Editable of the field that changed: id 1 goes to onHourChanged and id 2 to
        // onMinuteChanged. Other ids are ignored.
        switch(sourceId) {
            case 1: {
                // frag.onHourChanged(editHour)
                com.zenrarex.xkeeperMobile.ui.pc.manage.internet.PCInternetTempTab frag = mFrag;
                // frag != null
                boolean fragJavaLangObjectNull = false;

                fragJavaLangObjectNull = (frag) != (null);
                if (fragJavaLangObjectNull) {
                    frag.onHourChanged(callbackArg_0);
                }
                break;
            }
            case 2: {
                // frag.onMinuteChanged(editMin)
                com.zenrarex.xkeeperMobile.ui.pc.manage.internet.PCInternetTempTab frag = mFrag;
                // frag != null
                boolean fragJavaLangObjectNull = false;

                fragJavaLangObjectNull = (frag) != (null);
                if (fragJavaLangObjectNull) {
                    frag.onMinuteChanged(callbackArg_0);
                }
                break;
            }
        }
    }
    /**
     * sourceId is not checked because the save button is the only click source.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // frag.onClickSave()
        com.zenrarex.xkeeperMobile.ui.pc.manage.internet.PCInternetTempTab frag = mFrag;
        // frag != null
        boolean fragJavaLangObjectNull = false;

        fragJavaLangObjectNull = (frag) != (null);
        if (fragJavaLangObjectNull) {
            frag.onClickSave();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): frag
        flag 1 (0x2L): null
    flag mapping end*/
}
