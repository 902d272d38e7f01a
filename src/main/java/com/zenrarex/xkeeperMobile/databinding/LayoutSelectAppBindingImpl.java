/*
 * Wires the app-selection dialog layout to a SelectAppDialog and a title string. The title is
 * written into tvDialogTitle whenever it changes. Two clickable rows and the label field's
 * after-text-changed event go through numbered callback objects to the dialog's onClickCancel,
 * onClickApply and onInputLabelChangedListener. The callbacks read mFrag when an event fires, so
 * they are attached once, and events are dropped while no dialog is set.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenrarex.xkeeperMobile.R;

public class LayoutSelectAppBindingImpl extends LayoutSelectAppBinding implements com.zenrarex.xkeeperMobile.generated.callback.OnClickListener.Listener, com.zenrarex.xkeeperMobile.generated.callback.AfterTextChanged.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only these two views need id lookups; the title text, the label field and the two rows
        // fill slots 1 to 4 through tags cleared in the constructor.
        sViewsWithIds.put(R.id.layout_title, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback52;
    private final android.view.View.OnClickListener mCallback53;
    private final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback51;

    public LayoutSelectAppBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutSelectAppBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no local fields: neither variable is observable, so onFieldChange has
        // nothing to handle, and rebinding happens only through the setters or invalidateAll.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        this.editLabel.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.tvDialogTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback52 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 2);
        mCallback53 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 3);
        mCallback51 = new com.zenrarex.xkeeperMobile.generated.callback.AfterTextChanged(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit. It is the only bit that attaches the listeners,
                // and together with title's bit it forms mask 0x5.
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
        // The ids match the ones setTitle and setFrag pass to notifyPropertyChanged; other ids
        // return false.
        if (72 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (18 == variableId) {
            setFrag((com.zenrarex.xkeeperMobile.ui.dialog.SelectAppDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    public void setFrag(@Nullable com.zenrarex.xkeeperMobile.ui.dialog.SelectAppDialog Frag) {
        this.mFrag = Frag;
        synchronized(this) {
            // No mask in executeBindings tests bit 0x2, because the callbacks look up mFrag when
            // they fire; the rebind requested here leaves the views as they are.
            mDirtyFlags |= 0x2L;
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
            // Taking and clearing the flags under the lock lets a setter that runs during this
            // pass schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        com.zenrarex.xkeeperMobile.ui.dialog.SelectAppDialog frag = mFrag;
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editLabel, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, mCallback51, (androidx.databinding.InverseBindingListener)null);
            this.mboundView3.setOnClickListener(mCallback52);
            this.mboundView4.setOnClickListener(mCallback53);
        }
        // Example: a setTitle call alone leaves 0x1, which passes the 0x5 test and updates the
        // title, while the listener block (0x4) is skipped.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDialogTitle, title);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Unknown source ids fall through the switch and do nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // frag
                com.zenrarex.xkeeperMobile.ui.dialog.SelectAppDialog frag = mFrag;
                // frag != null
                boolean fragJavaLangObjectNull = false;

                fragJavaLangObjectNull = (frag) != (null);
                if (fragJavaLangObjectNull) {

                    frag.onClickCancel();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // frag
                com.zenrarex.xkeeperMobile.ui.dialog.SelectAppDialog frag = mFrag;
                // frag != null
                boolean fragJavaLangObjectNull = false;

                fragJavaLangObjectNull = (frag) != (null);
                if (fragJavaLangObjectNull) {

                    frag.onClickApply();
                }
                break;
            }
        }
    }
    /**
     * sourceId is not checked because this class creates only one after-text-changed callback,
     * with id 1.
     */
    public final void _internalCallbackAfterTextChanged(int sourceId , android.text.Editable callbackArg_0) {
        // localize variables for thread safety
        // frag
        com.zenrarex.xkeeperMobile.ui.dialog.SelectAppDialog frag = mFrag;
        // frag != null
        boolean fragJavaLangObjectNull = false;


        fragJavaLangObjectNull = (frag) != (null);
        if (fragJavaLangObjectNull) {




            // Forwards the Editable from the callback, but only while a dialog is set.
            frag.onInputLabelChangedListener(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): frag
        flag 2 (0x4L): null
    flag mapping end*/
}
