/*
 * Links the PC main guide layout to a PCMainGuideDlg: a tap on the close image calls the dialog's
 * onClickDismiss. Setting the dialog marks bit 0x1, and invalidateAll marks bit 0x2.
 * executeBindings swaps the flags for zero under the lock and attaches the close listener only
 * when bit 0x2 is set. The tap handler fetches the dialog at tap time, so the view never needs
 * rebinding when the dialog changes.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutGuidePcMainBindingImpl extends LayoutGuidePcMainBinding implements com.zenrarex.xkeeperMobile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id table: mapBindings fills both slots without looking up view ids.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mContainer;
    @NonNull
    private final android.widget.ImageView mCloseView;
    // listeners
    private final android.view.View.OnClickListener mOnClickCallback;

    public LayoutGuidePcMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds two views, the container at index 0 and the close image at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutGuidePcMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mContainer = (android.widget.LinearLayout) bindings[0];
        this.mContainer.setTag(null);
        this.mCloseView = (android.widget.ImageView) bindings[1];
        this.mCloseView.setTag(null);
        setRootTag(root);
        // listeners
        mOnClickCallback = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 1);
        // Overrides the all-ones initial flags with 0x2, so the first pass attaches the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting rather than ORing is enough, because 0x2 already selects the only update
                // the binding pass performs.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 18 matches the id setFrag notifies; any other id yields false, and the wrong type
        // fails the cast with ClassCastException.
        if (18 == variableId) {
            setFrag((com.zenrarex.xkeeperMobile.ui.guide.PCMainGuideDlg) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFrag(@Nullable com.zenrarex.xkeeperMobile.ui.guide.PCMainGuideDlg Frag) {
        this.mFrag = Frag;
        synchronized(this) {
            // The pass this schedules finds no work for bit 0x1; only the click handler makes use
            // of the new dialog.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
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
            mDirtyFlags = 0;
        }
        com.zenrarex.xkeeperMobile.ui.guide.PCMainGuideDlg frag = mFrag;

        // For example, flags 0x1 after setFrag mask to zero here, so the listener is attached only
        // by the pass following invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mCloseView.setOnClickListener(mOnClickCallback);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // frag != null
        boolean fragJavaLangObjectNull = false;
        // frag
        com.zenrarex.xkeeperMobile.ui.guide.PCMainGuideDlg frag = mFrag;



        // The local copy keeps the null test and the call on the same reference. Without a dialog
        // the tap has no effect.
        fragJavaLangObjectNull = (frag) != (null);
        if (fragJavaLangObjectNull) {


            frag.onClickDismiss();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): frag
        flag 1 (0x2L): null
    flag mapping end*/
}
