/*
 * Concrete tab binding: it maps the three views of layout_tab and pushes label, icon and text
 * color into them. Each setter stores its value, sets one bit in mDirtyFlags and requests a
 * rebind: 0x1 for label, 0x2 for icon, 0x4 for textColor, and 0x8 for a full rebind.
 * executeBindings takes and clears the mask under the lock and touches only the views whose inputs
 * changed. No observable fields are watched, so onFieldChange returns false for every field.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutTabBindingImpl extends LayoutTabBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no views found only by id, so every slot is filled from a
        // binding tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root LinearLayout, 1 the icon and 2 the label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.ivIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvLabel.setTag(null);
        setRootTag(root);
        // invalidateAll sets 0x8, which every test in executeBindings includes, so the first pass
        // applies label, icon and color.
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
        // Ids 38, 26 and 62 map to label, icon and textColor; any other id returns false. A value
        // of the wrong type fails its cast.
        boolean variableSet = true;
        // 38: label, 26: icon, 62: textColor
        if (38 == variableId) {
            setLabel((java.lang.String) variable);
        }
        else if (26 == variableId) {
            setIcon((java.lang.Integer) variable);
        }
        else if (62 == variableId) {
            setTextColor((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLabel(@Nullable java.lang.String Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setIcon(@Nullable java.lang.Integer Icon) {
        this.mIcon = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setTextColor(@Nullable java.lang.Integer TextColor) {
        this.mTextColor = TextColor;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the base class no rebind is needed; no field is ever registered
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the mask under the lock means a setter that runs during this pass queues
            // its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String label = mLabel;
        java.lang.Integer icon = mIcon;
        java.lang.Integer textColor = mTextColor;
        int iconInt = 0;
        int textColorInt = 0;

        // 0xa means the icon bit or the full-rebind bit. After only setTextColor the mask is 0x4:
        // 0x4 & 0xa is 0, so the icon is skipped, and 0x4 & 0xc is non-zero, so the color is
        // applied.
        if ((dirtyFlags & 0xaL) != 0) {

                // read ViewDataBinding.safeUnbox(icon)
                iconInt = androidx.databinding.ViewDataBinding.safeUnbox(icon);
        }
        if ((dirtyFlags & 0xcL) != 0) {

                // read ViewDataBinding.safeUnbox(textColor)
                textColorInt = androidx.databinding.ViewDataBinding.safeUnbox(textColor);
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {

            // A null icon arrives here as 0 because of safeUnbox above.
            com.zenrarex.xkeeperMobile.BindingAdapter.src(this.ivIcon, iconInt);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // 0x9 means the label bit or a full rebind. TextViewBindingAdapter.setText leaves the
            // view alone when the text has not changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabel, label);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Applied after setText, both to tvLabel; a null textColor is passed as 0.
            com.zenrarex.xkeeperMobile.BindingAdapter.textColor(this.tvLabel, textColorInt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
