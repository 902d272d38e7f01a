/*
 * Concrete binding for the hour row that writes the meridiem and hour values into two text views.
 * The setters store a value, OR a bit into mDirtyFlags, notify property listeners and request a
 * rebind. A later executeBindings pass copies and clears the flags, then updates only the text
 * views whose bits were set. The two bar containers are located by id, while the text views occupy
 * slots 1 and 2 without ids. Every access to mDirtyFlags takes the object's lock.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zenrarex.xkeeperMobile.R;

public class ItemLocationStatisticsHourKorBindingImpl extends ItemLocationStatisticsHourKorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the bar containers have ids; slots 1 and 2 are still filled by mapBindings without
        // an id entry here.
        sViewsWithIds.put(R.id.ll_Bar_Left_On, 3);
        sViewsWithIds.put(R.id.ll_Bar_Right_On, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;

    public ItemLocationStatisticsHourKorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are used: root 0, meridiem text 1, hour text 2, bars 3 and 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemLocationStatisticsHourKorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-all bit; both masks in executeBindings (0xa and 0xc)
                // contain it, so a full invalidation refreshes both text views.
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
        // variable ids: 35 isSelected, 25 hour, 40 meridiem
        boolean variableSet = true;
        // A variable of the wrong type makes the cast throw ClassCastException; an unknown id only
        // returns false.
        if (35 == variableId) {
            setIsSelected((Boolean) variable);
        }
        else if (25 == variableId) {
            setHour((Integer) variable);
        }
        else if (40 == variableId) {
            setMeridiem((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setIsSelected(@Nullable Boolean IsSelected) {
        // Only stores the value; it sets no dirty bit and requests no rebind.
        this.mIsSelected = IsSelected;
    }

    @Override
    public void setHour(@Nullable Integer Hour) {
        this.mHour = Hour;
        // The lock matters because executeBindings reads and clears the flags under it; OR-ing
        // keeps any bits other setters have already set.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies registered property listeners first; requestRebind then schedules a later pass
        // rather than running one now, so several setter calls in a row end in a single
        // executeBindings.
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setMeridiem(@Nullable String Meridiem) {
        this.mMeridiem = Meridiem;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing together under the lock means a setter that runs during this
            // pass marks its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer hour = mHour;
        java.lang.String meridiem = mMeridiem;
        java.lang.String hourString = null;

        // For example, after setHour(7) alone the flags are 0x2. Then 0x2 & 0xa is nonzero, so
        // hourString becomes "7", while 0x2 & 0xc is zero, so the meridiem text is left untouched.
        if ((dirtyFlags & 0xaL) != 0) {
                // A null hour leaves hourString null, which is passed to setText as is.
                if (hour != null) {
                    // read hour.toString()
                    hourString = hour.toString();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // 0xc combines the meridiem bit 0x4 with the invalidate-all bit 0x8.
            TextViewBindingAdapter.setText(this.mboundView1, meridiem);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, hourString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isSelected
        flag 1 (0x2L): hour
        flag 2 (0x4L): meridiem
        flag 3 (0x8L): null
    flag mapping end*/
}
