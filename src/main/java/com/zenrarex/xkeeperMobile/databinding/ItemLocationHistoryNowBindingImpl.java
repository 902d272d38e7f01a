/*
 * Concrete binding for item_location_history_now: setDate sets bit 0x1 and setAddress sets 0x2,
 * while 0x4 forces a full refresh. executeBindings writes the date into an unnamed TextView and
 * the address into tvAddress, each only when its own bit or 0x4 is set. tvLocationNumberPrev and
 * llLocationViewPrevLine are reached by id alone and receive no values. The setters and the
 * binding pass share mDirtyFlags under the object lock.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrarex.xkeeperMobile.R;

public class ItemLocationHistoryNowBindingImpl extends ItemLocationHistoryNowBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Both views have ids but no expressions, so they are mapped to slots 3 and 4 instead of
        // being found by binding tags.
        sViewsWithIds.put(R.id.tv_LocationNumber_Prev, 3);
        sViewsWithIds.put(R.id.ll_location_view_prev_line, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemLocationHistoryNowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 to 2 from tags and 3 to 4 from the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemLocationHistoryNowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the super constructor order: slot 4 is the line layout, slot 2 is
        // tvAddress and slot 3 is tvLocationNumberPrev.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Of the base-class views, only tvAddress carries an expression, so only its tag is
        // cleared.
        this.tvAddress.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is inside both masks that executeBindings tests (0x5 and 0x6).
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
        // Any id other than the two handled here returns false, so the caller can tell that the
        // variable was not accepted.
        if (13 == variableId) {
            setDate((String) variable);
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
    public void setAddress(@Nullable String Address) {
        this.mAddress = Address;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and resetting under the lock keeps any bits that a setter sets during the
            // view writes for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String date = this.mDate;
        java.lang.String address = this.mAddress;

        // Example: after only setDate, the flags are 0x1; 0x1 & 0x5 = 1, so the date is written,
        // and 0x1 & 0x6 = 0, so the address is left as it is.
        long dirtyFlags_1 = dirtyFlags & 0x6L;
        long dirtyFlagsOrDirtyFlagsAndDate = dirtyFlags & 0x5L;
        if (dirtyFlagsOrDirtyFlagsAndDate != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, date);
        }
        if (dirtyFlags_1 != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, address);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so this always reports no change.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
