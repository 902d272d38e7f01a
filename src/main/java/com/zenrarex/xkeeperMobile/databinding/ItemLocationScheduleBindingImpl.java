/*
 * Concrete binding for item_location_schedule: setLabel, setIsDelete and setTime set bits 0x1, 0x2
 * and 0x4, and 0x8 forces a full refresh. executeBindings shows btnDelete only when isDelete is
 * true, writes the time into an unnamed TextView and writes the label into tvLocationAlarmName.
 * tvDayOfWeek is reached by id alone and receives no value. The setters and the binding pass share
 * mDirtyFlags under the object lock, so a change made during a pass carries over to the next one.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrarex.xkeeperMobile.R;

public class ItemLocationScheduleBindingImpl extends ItemLocationScheduleBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // tvDayOfWeek has an id but no expression, so it is mapped to slot 4 instead of being
        // found by binding tag.
        sViewsWithIds.put(R.id.tvDayOfWeek, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemLocationScheduleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 to 3 from binding tags (root, time text, label text, delete button) and 4
        // from the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemLocationScheduleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the super constructor order: slot 3 is btnDelete, slot 4 is
        // tvDayOfWeek and slot 2 is tvLocationAlarmName.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.btnDelete.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvLocationAlarmName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is inside all three masks used in executeBindings (0xa, 0xc and 0x9).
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
        // Any id other than the three handled here returns false; a value of the wrong type fails
        // at the cast.
        if (38 == variableId) {
            setLabel((String) variable);
        }
        else if (32 == variableId) {
            setIsDelete((Boolean) variable);
        }
        else if (65 == variableId) {
            setTime((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLabel(@Nullable String Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setIsDelete(@Nullable Boolean IsDelete) {
        this.mIsDelete = IsDelete;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public void setTime(@Nullable String Time) {
        this.mTime = Time;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags together under the lock keeps a concurrent setter's
            // bit for the following pass.
            mDirtyFlags = 0;
        }
        java.lang.String label = this.mLabel;
        java.lang.Boolean isDelete = this.mIsDelete;
        java.lang.String time = this.mTime;
        // The default 0 never reaches the view, because the visibility is applied only under the
        // same 0xa test that computes it.
        int btnDeleteAndroidVisibilityVisibleViewGONE = 0;
        boolean isDeleteGetValue = false;

        long dirtyFlags_2 = dirtyFlags & 0xcL;
        long dirtyFlags_2_dirtyFlags_3_dirtyFlags_1 = dirtyFlags & 0xaL;
        // Example: setIsDelete(true) alone gives flags 0x2; 0x2 & 0xa = 2, so the button becomes
        // VISIBLE; 0x2 & 0xc = 0 and 0x2 & 0x9 = 0, so neither text is touched. safeUnbox turns a
        // null isDelete into false, which hides the button with GONE.
        if ((dirtyFlags & 0xaL) != 0) {
            // read isDelete.getValue()
            isDeleteGetValue = androidx.databinding.ViewDataBinding.safeUnbox(isDelete);
            if((dirtyFlags_2_dirtyFlags_3_dirtyFlags_1) != 0) {
                if(isDeleteGetValue) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            btnDeleteAndroidVisibilityVisibleViewGONE = ((isDeleteGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0xaL) != 0) {
            this.btnDelete.setVisibility(btnDeleteAndroidVisibilityVisibleViewGONE);
        }
        if (dirtyFlags_2 != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, time);
        }
        // Bit 0x1 (label) or the full-refresh bit 0x8 rewrites the alarm name.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocationAlarmName, label);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so field changes never trigger a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
