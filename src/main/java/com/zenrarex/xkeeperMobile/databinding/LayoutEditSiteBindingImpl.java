/*
 * Binds the edit-site layout to an EditSiteDialog. Its only runtime work is to attach two click
 * listeners that call the dialog's cancel and register handlers. Views with ids are mapped into
 * fixed slots so the superclass can expose them. mDirtyFlags has two bits, listed at the end of
 * the class. A full invalidation attaches the listeners, and a click reads mFrag at the moment it
 * happens, so setFrag does not need to touch any view.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenrarex.xkeeperMobile.R;

public class LayoutEditSiteBindingImpl extends LayoutEditSiteBinding  implements com.zenrarex.xkeeperMobile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These four ids map the title row, the title text and the two edit fields to slots 3 to 6
        // of the bindings array. The constructor reads those slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_title, 3);
        sViewsWithIds.put(R.id.tv_Dialog_Title, 4);
        sViewsWithIds.put(R.id.editLabel, 5);
        sViewsWithIds.put(R.id.editUrl, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView1 is the cancel area (callback id 1) and mboundView2 is the register area
     * (callback id 2).
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback58;
    @Nullable
    private final android.view.View.OnClickListener mCallback59;

    public LayoutEditSiteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots in total: 0 to 2 are kept in this class, and 3 to 6 come from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutEditSiteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order passed here (5, 6, 3, 4) must match the superclass parameters editLabel,
        // editUrl, layoutTitle and tvDialogTitle.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback58 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 1);
        mCallback59 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the only bit executeBindings tests, so this is the value that installs
                // the listeners.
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
        // Only variable id 18 is accepted and cast to EditSiteDialog; other ids return false.
        if (18 == variableId) {
            setFrag((com.zenrarex.xkeeperMobile.ui.dialog.EditSiteDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFrag(@Nullable com.zenrarex.xkeeperMobile.ui.dialog.EditSiteDialog Frag) {
        this.mFrag = Frag;
        synchronized(this) {
            // Bit 0 requests a rebind, but executeBindings only acts on bit 1, so no view changes
            // here. Clicks still reach the new dialog because they read mFrag when they happen.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields the switch is empty and every call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and cleared under the lock so that changes arriving mid-pass are
            // kept for the next pass.
            mDirtyFlags = 0;
        }
        com.zenrarex.xkeeperMobile.ui.dialog.EditSiteDialog Frag = mFrag;
        // Example: after the constructor, the flags are 0x2, so 0x2 & 0x2 is non-zero and both
        // listeners are set. A later setFrag leaves 0x1, which skips this block.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback58);
            this.mboundView2.setOnClickListener(mCallback59);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Case 2 registers and case 1 cancels. Any other id does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // Frag != null
                boolean fragJavaLangObjectNull = false;
                // Frag
                com.zenrarex.xkeeperMobile.ui.dialog.EditSiteDialog Frag = mFrag;



                fragJavaLangObjectNull = (Frag) != (null);
                if (fragJavaLangObjectNull) {
                    // This call is skipped when no dialog is set at click time.
                    Frag.onClickRegist();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // Frag != null
                boolean fragJavaLangObjectNull = false;
                // Frag
                com.zenrarex.xkeeperMobile.ui.dialog.EditSiteDialog Frag = mFrag;



                fragJavaLangObjectNull = (Frag) != (null);
                if (fragJavaLangObjectNull) {
                    // This call is likewise skipped when mFrag is null.
                    Frag.onClickCancel();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): frag
        flag 1 (0x2L): null
    flag mapping end*/
}
