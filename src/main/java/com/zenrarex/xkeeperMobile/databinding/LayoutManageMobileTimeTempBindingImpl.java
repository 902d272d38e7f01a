/*
 * Concrete binding for the temp-time layout. It maps the inflated views into an index array, hooks
 * an after-text-changed watcher onto each edit field and a click listener onto the save button,
 * and forwards each event to the current MobileTimeTempTab. State lives in mFrag and in the
 * mDirtyFlags bits, where 0x1 marks a new fragment and 0x2 a full invalidation. executeBindings
 * clears the flags and installs listeners only on 0x2. Every callback reads mFrag when its event
 * fires, so swapping the fragment needs no rebind, and events are dropped while it is null.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrarex.xkeeperMobile.R;

/**
 * Implements both listener interfaces so the shared callback objects can call back into this one
 * instance, each passing its own int id.
 */
public class LayoutManageMobileTimeTempBindingImpl extends LayoutManageMobileTimeTempBinding implements com.zenrarex.xkeeperMobile.generated.callback.AfterTextChanged.Listener, com.zenrarex.xkeeperMobile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots in the bindings array.
        // tvTempTime takes slot 4, after the four bound views in slots 0 to 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTempTime, 4);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton btnSaveTime;
    // callback ids: 1 = hour text, 2 = minute text, 3 = save button
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback6;
    /**
     * Click listener for the save button; it is created once in the constructor and reused across
     * rebinds.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    /**
     * Watcher for the hour field, carrying id 1. mCallback6, declared above it, carries id 2 for
     * the minute field.
     */
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback8;

    /**
     * Entry point used by the library. mapBindings walks the root and collects five views into the
     * array.
     */
    public LayoutManageMobileTimeTempBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * The slot order is fixed: 0 content layout, 1 hour field, 2 minute field, 3 save button, 4
     * label. Any layout change that moves these views must keep the casts in line.
     */
    private LayoutManageMobileTimeTempBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags the layout used to mark views for mapping, so those tags are free for
        // other code.
        this.contentsLayout.setTag(null);
        this.editHour.setTag(null);
        this.editMin.setTag(null);
        // The save button is not exposed on the base class, so only this binding holds it.
        this.btnSaveTime = (androidx.appcompat.widget.AppCompatButton) bindings[3];
        this.btnSaveTime.setTag(null);
        // Tags the root with this binding so DataBindingUtil can find the binding again from the
        // view.
        setRootTag(root);
        // listeners
        mCallback6 = new com.zenrarex.xkeeperMobile.generated.callback.AfterTextChanged(this, 2);
        mCallback7 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 3);
        mCallback8 = new com.zenrarex.xkeeperMobile.generated.callback.AfterTextChanged(this, 1);
        // Sets the invalidation bit, so the first executeBindings installs every listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: in this binding, bit 0x2 alone already triggers
                // all the work done in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Any set bit counts as pending, including the all-ones starting value.
     */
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
     * Only variable id 18 is accepted, and it routes to setFrag. Any other id returns false. An
     * object of the wrong type for id 18 throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (18 == variableId) {
            setFrag((com.zenrarex.xkeeperMobile.ui.mobile.manage.time.MobileTimeTempTab) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFrag(@Nullable com.zenrarex.xkeeperMobile.ui.mobile.manage.time.MobileTimeTempTab Frag) {
        this.mFrag = Frag;
        synchronized(this) {
            // Bit 0x1 is recorded, but executeBindings here acts only on 0x2, because the
            // callbacks read mFrag at event time.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 18 and then schedules a rebind.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding watches no observable fields (its field count is 0), so no field change ever
        // asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so any flags set while binding runs mark a later
            // pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenrarex.xkeeperMobile.ui.mobile.manage.time.MobileTimeTempTab frag = mFrag;
        // Listeners are attached only on full invalidation. They never need to change afterwards,
        // because each one reads mFrag when it fires.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnSaveTime.setOnClickListener(mCallback7);
            // Only the after-text-changed slot is filled. The null before and on-text slots and
            // the null inverse listener mean the field has no two-way binding.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editHour, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, mCallback8, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editMin, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, mCallback6, (androidx.databinding.InverseBindingListener)null);
        }
    }
    // callback impls
    public final void _internalCallbackAfterTextChanged(int callbackArg_0, android.text.Editable callbackArg_1) {
        // localize variables for thread safety
        // frag != null
        boolean fragJavaLangObjectNull = false;
        // frag
        com.zenrarex.xkeeperMobile.ui.mobile.manage.time.MobileTimeTempTab frag = mFrag;

        // When no fragment is set, the edit is ignored, so typing before setFrag has no effect.
        fragJavaLangObjectNull = (frag) != (null);
        if (fragJavaLangObjectNull) {
            // Id 1 calls onHourChanged and id 2 calls onMinuteChanged, each with the field's
            // Editable. Any other id is ignored.
            switch(callbackArg_0) {
                case 1:
                    frag.onHourChanged(callbackArg_1);
                    break;
                case 2:
                    frag.onMinuteChanged(callbackArg_1);
                    break;
            }
        }
    }
    /**
     * The id is not checked, because the save button is the only click source in this layout.
     */
    public final void _internalCallbackOnClick(int callbackArg_0, android.view.View callbackArg_1) {
        // localize variables for thread safety
        // frag != null
        boolean fragJavaLangObjectNull = false;
        // frag
        com.zenrarex.xkeeperMobile.ui.mobile.manage.time.MobileTimeTempTab frag = mFrag;

        fragJavaLangObjectNull = (frag) != (null);
        if (fragJavaLangObjectNull) {
            frag.onClickSave();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
