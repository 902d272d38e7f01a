/*
 * Connects the select-program dialog layout to the SelectProgramDialog stored in mFrag. The
 * constructor takes the views out of the inflated tree and creates three callback objects.
 * invalidateAll then schedules a first executeBindings, which attaches those callbacks to the
 * views. Clicks on the two inner LinearLayouts and edits in the EditText come back through
 * _internalCallbackOnClick and _internalCallbackAfterTextChanged. These forward to whichever
 * dialog mFrag holds at that moment. mDirtyFlags, changed under synchronized(this), records
 * pending work: 0x2 means a full rebind and 0x1 means a new Frag.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrarex.xkeeperMobile.R;

public class LayoutSelectProgramBindingImpl extends LayoutSelectProgramBinding implements com.zenrarex.xkeeperMobile.generated.callback.OnClickListener.Listener, com.zenrarex.xkeeperMobile.generated.callback.AfterTextChanged.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get slots 4 to 6 in the bindings array,
        // and the constructor reads them back from those indices.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_title, 4);
        sViewsWithIds.put(R.id.tv_Dialog_Title, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback168;
    private final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback166;
    private final android.view.View.OnClickListener mCallback167;
    // state
    private long mDirtyFlags = -1L;

    public LayoutSelectProgramBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 7 must cover every slot index used, 0 to 6; slots 0 to 3 are the tagged
        // views, and only 1 to 3 carry listeners.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutSelectProgramBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the view tags that mapBindings used to locate these views.
        this.editLabel.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback168 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 3);
        mCallback166 = new com.zenrarex.xkeeperMobile.generated.callback.AfterTextChanged(this, 1);
        mCallback167 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 2);
        // Without this call the listeners would never be attached, because executeBindings sets
        // them only when bit 0x2 is present.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, which replaces the initial -1L; 0x2 alone already
                // selects all the work executeBindings does.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 18 is the only one this layout accepts; any other id returns false and
        // changes nothing.
        if (18 == variableId) {
            setFrag((com.zenrarex.xkeeperMobile.ui.pc.manage.block.SelectProgramDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFrag(@Nullable com.zenrarex.xkeeperMobile.ui.pc.manage.block.SelectProgramDialog Frag) {
        this.mFrag = Frag;
        synchronized(this) {
            // Bit 0x1 on its own does not make executeBindings re-attach anything. The listeners
            // need no rebind because each callback reads mFrag when it fires, so a new dialog
            // takes effect on the next event.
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
            // Copies and clears the flags under the lock, so bits set by another thread while
            // binding runs are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenrarex.xkeeperMobile.ui.pc.manage.block.SelectProgramDialog Frag = mFrag;

        // Listeners are attached only on a full rebind. The text watcher receives only the
        // after-change hook; the before-change, on-change and attribute slots stay null.
        if ((dirtyFlags & 0x2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editLabel, null, null, mCallback166, null);
            this.mboundView2.setOnClickListener(mCallback167);
            this.mboundView3.setOnClickListener(mCallback168);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source 2 is the cancel row (mboundView2) and 3 is the apply row (mboundView3); any other
        // id falls through and does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // Frag
                com.zenrarex.xkeeperMobile.ui.pc.manage.block.SelectProgramDialog Frag = mFrag;
                // Frag != null
                boolean FragJavaLangObjectNull = false;



                FragJavaLangObjectNull = (Frag) != (null);
                // With no dialog set, the click is dropped silently.
                if (FragJavaLangObjectNull) {


                    Frag.onClickCancel();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // Frag
                com.zenrarex.xkeeperMobile.ui.pc.manage.block.SelectProgramDialog Frag = mFrag;
                // Frag != null
                boolean FragJavaLangObjectNull = false;



                FragJavaLangObjectNull = (Frag) != (null);
                if (FragJavaLangObjectNull) {


                    Frag.onClickApply();
                }
                break;
            }
        }
    }
    /**
     * sourceId is not checked because only one AfterTextChanged callback, id 1, exists. The
     * Editable from editLabel goes straight to the dialog, or is dropped when mFrag is null.
     */
    public final void _internalCallbackAfterTextChanged(int sourceId, android.text.Editable callbackArg_0) {
        // localize variables for thread safety
        // Frag
        com.zenrarex.xkeeperMobile.ui.pc.manage.block.SelectProgramDialog Frag = mFrag;
        // Frag != null
        boolean FragJavaLangObjectNull = false;



        FragJavaLangObjectNull = (Frag) != (null);
        if (FragJavaLangObjectNull) {


            Frag.onInputLabelChangedListener(callbackArg_0);
        }
    }
}
