/*
 * Fills the three TextViews of a LinearLayout row with a name, a count and a last-time string, and
 * rewrites only the views whose value changed. Each setter stores its value, raises its bit in
 * mDirtyFlags under the instance lock, notifies listeners and requests a rebind. executeBindings
 * later takes and clears the bits and updates just the matching views. Bit 0x8 means refresh
 * everything: invalidateAll sets it, and the constructor calls invalidateAll so the first pass
 * fills every view.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemReportUsePcUccBindingImpl extends ItemReportUsePcUccBinding {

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

    public ItemReportUsePcUccBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 4 bound views: index 0 is the root LinearLayout and indexes 1 to 3 are the
        // TextViews. The null tables mean there are no included layouts and no views looked up
        // only by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemReportUsePcUccBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Stores this binding on the root view, so later binding lookups for that view return this
        // instance.
        setRootTag(root);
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
        boolean variableSet = true;
        // An unknown id returns false, so the caller knows the variable is not part of this
        // layout. A value that is not a String fails the cast with ClassCastException.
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
            // Flags are taken and cleared in one locked step, so a setter that runs mid-pass
            // raises a bit for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String name = mName;
        java.lang.String lastTime = mLastTime;
        java.lang.String cnt = mCnt;

        // Mask 0x9 is name's bit plus the refresh bit. After setCnt alone the flags are 0x4: this
        // test and the 0xa test fail and the 0xc test passes, so only the count view (mboundView2)
        // is rewritten.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, name);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, cnt);
        }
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
