/*
 * Pushes three strings (name, count and last time) into the three TextViews of a LinearLayout row
 * and redraws only the ones that changed. A setter records its value, ORs its bit into mDirtyFlags
 * while holding the instance lock, fires a property-change notice and asks for a rebind. The next
 * executeBindings snapshots and zeroes the bits and writes only the views they select. Bit 0x8
 * forces all three views, and the constructor sets it through invalidateAll so the first pass
 * fills the row.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemReportUsePcVideoBindingImpl extends ItemReportUsePcVideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemReportUsePcVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 counts the bound views: bindings[0] is the root LinearLayout and bindings[1] to
        // bindings[3] are the TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemReportUsePcVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x8 and schedules binding; without this call the
        // row would get no first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Returns false for an id this layout does not use. A value that is not a String throws
        // ClassCastException on the cast.
        boolean variableSet = true;
        if (44 == variableId) {
            setName((String) variable);
        }
        else if (39 == variableId) {
            setLastTime((String) variable);
        }
        else if (7 == variableId) {
            setCnt((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setName(@Nullable String Name) {
        this.mName = Name;
        synchronized(this) {
            // The field is written before the bit is raised under the lock, so a pass that sees
            // the bit reads the new value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    public void setLastTime(@Nullable String LastTime) {
        this.mLastTime = LastTime;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    public void setCnt(@Nullable String Cnt) {
        this.mCnt = Cnt;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a value set during this pass leaves a fresh bit and
            // causes another pass.
            mDirtyFlags = 0;
        }
        java.lang.String name = mName;
        java.lang.String lastTime = mLastTime;
        java.lang.String cnt = mCnt;

        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, name);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, cnt);
        }
        // The third TextView shows lastTime, gated by 0xa, which is its bit 0x2 plus the refresh
        // bit. For example, flags of 0x8 match all three masks, so every view is written.
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, lastTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): name
        flag 1 (0x2L): lastTime
        flag 2 (0x4L): cnt
        flag 3 (0x8L): null
    flag mapping end*/
}
