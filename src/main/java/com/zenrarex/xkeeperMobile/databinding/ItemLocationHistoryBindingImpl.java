/*
 * Concrete binding for item_location_history: setters for date, number and address set bits 0x1,
 * 0x2 and 0x4, and 0x8 stands for a full refresh. executeBindings writes the date into an unnamed
 * TextView, the address into tvAddress and the number into tvLocationNumberPrev, each only when
 * its bit or 0x8 is set. llLocationViewPrevLine is found by id only and no value is ever written
 * to it. The setters and executeBindings share mDirtyFlags under the object lock.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrarex.xkeeperMobile.R;

public class ItemLocationHistoryBindingImpl extends ItemLocationHistoryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // This view has an id but no binding expression, so it is registered here to land in slot
        // 4 of the bindings array.
        sViewsWithIds.put(R.id.ll_location_view_prev_line, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemLocationHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 to 3 come from binding tags and slot 4 from the id map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemLocationHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of arguments follows the super constructor: slot 4 is the line layout, slot 3
        // is tvAddress and slot 1 is tvLocationNumberPrev.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Of the base-class views, only these two carry expressions, so only their tags need
        // clearing.
        this.tvAddress.setTag(null);
        this.tvLocationNumberPrev.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is inside all three masks used in executeBindings (0x9, 0xa, 0xc), so one
                // pass rewrites every view.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id here is the same one that the matching setter passes to notifyPropertyChanged.
        if (13 == variableId) {
            setDate((String) variable);
        }
        else if (45 == variableId) {
            setNumber((String) variable);
        }
        else if (2 == variableId) {
            setAddress((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDate(@Nullable String Date) {
        this.mDate = Date;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setNumber(@Nullable String Number) {
        this.mNumber = Number;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public void setAddress(@Nullable String Address) {
        this.mAddress = Address;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and reset together under the lock, so a setter that runs during
            // the view updates leaves its bit for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String date = this.mDate;
        java.lang.String number = this.mNumber;
        java.lang.String address = this.mAddress;

        // Example: setNumber followed by setAddress before a pass gives 0x6; 0x6 & 0x9 = 0, so the
        // date is skipped; 0x6 & 0xc = 4, so the address is written; 0x6 & 0xa = 2, so the number
        // is written.
        long dirtyFlagsOrDirtyFlags_2OrDirtyFlags_3 = dirtyFlags & 0xaL;
        long dirtyFlags_2 = dirtyFlags & 0xcL;
        long dirtyFlagsOrDirtyFlagsAndDate = dirtyFlags & 0x9L;
        if (dirtyFlagsOrDirtyFlagsAndDate != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, date);
        }
        if (dirtyFlags_2 != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, address);
        }
        if (dirtyFlagsOrDirtyFlags_2OrDirtyFlags_3 != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocationNumberPrev, number);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so this never requests a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
