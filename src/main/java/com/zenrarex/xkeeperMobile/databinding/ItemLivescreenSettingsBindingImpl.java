/*
 * Binds a list-item layout holding a text label and a radio button to two variables: a String text
 * and a Boolean selection flag. Each setter stores its value, sets one bit in mDirtyFlags under
 * the object lock, notifies observers and requests a rebind. executeBindings later takes the
 * flags, resets them to zero and pushes only the changed values into the views. Bit 0x1 tracks the
 * flag and 0x2 the text, while 0x4 forces both views to refresh.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemLivescreenSettingsBindingImpl extends ItemLivescreenSettingsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.RadioButton mboundView2;

    public ItemLivescreenSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a 3-slot array, slots 0 to 2 holding the root
        // LinearLayout, the TextView and the RadioButton.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemLivescreenSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to place this view, so the view's tag is free
        // again.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RadioButton) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first binding pass writes both views even if no
        // setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR is enough, because 0x4 is inside both masks that
                // executeBindings tests (0x5 and 0x6).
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
        if (35 == variableId) {
            setIsSelected((Boolean) variable);
        }
        else if (61 == variableId) {
            setText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsSelected(@Nullable Boolean IsSelected) {
        this.mIsSelected = IsSelected;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings holds when it takes the
            // flags, so a change made during a pass is kept for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setText(@Nullable String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isSelected = this.mIsSelected;
        java.lang.String text = this.mText;
        boolean isSelectedGetValue = false;

        long dirtyFlagsOrDirtyFlagsAndIsSelected = dirtyFlags & 0x5L;
        // Example: after only setIsSelected, the flags are 0x1; 0x1 & 0x5 = 1, so the radio button
        // is updated, and 0x1 & 0x6 = 0, so the text is skipped. safeUnbox turns a null flag into
        // false, which unchecks the button.
        if (dirtyFlagsOrDirtyFlagsAndIsSelected != 0) {
            // read isSelected.getValue()
            isSelectedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(isSelected);
        }

        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, text);
        }
        if (dirtyFlagsOrDirtyFlagsAndIsSelected != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView2, isSelectedGetValue);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding observes no fields (count 0 in the constructor), so no field change ever
        // triggers a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
