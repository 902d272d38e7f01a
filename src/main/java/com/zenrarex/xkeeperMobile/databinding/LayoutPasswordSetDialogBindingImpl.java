/*
 * Binds the password-set dialog layout to a SetPasswordDialog held in mFrag and wires two
 * clickable LinearLayouts to its cancel and confirm handlers. The constructor maps the inflated
 * views and creates two click callbacks numbered 1 and 2. It then calls invalidateAll, so the
 * first executeBindings pass attaches those callbacks. Clicks come back through
 * _internalCallbackOnClick, which reads mFrag at click time, so replacing frag never needs the
 * listeners rebound. mDirtyFlags is the state shared by the setters and executeBindings, and both
 * touch it only under the instance lock.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrarex.xkeeperMobile.R;

public class LayoutPasswordSetDialogBindingImpl extends LayoutPasswordSetDialogBinding implements com.zenrarex.xkeeperMobile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id go into fixed slots 3 to 7 of the bindings array; slots 0 to 2 hold
        // the tagged LinearLayouts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_title, 3);
        sViewsWithIds.put(R.id.tv_Dialog_Title, 4);
        sViewsWithIds.put(R.id.etCurrentPassword, 5);
        sViewsWithIds.put(R.id.etPassword, 6);
        sViewsWithIds.put(R.id.etPasswordConfirm, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @Nullable
    private final android.view.View.OnClickListener mCallback124;
    @Nullable
    private final android.view.View.OnClickListener mCallback125;

    public LayoutPasswordSetDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    @SuppressLint("VisibleForTests")
    private LayoutPasswordSetDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is registered, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the layout used to locate this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback124 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 1);
        mCallback125 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1 (0x2), the one executeBindings checks before attaching the
                // click listeners, so every full invalidation reattaches them.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the 0x1 that setFrag leaves, until
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 18 is the one this binding maps to frag; any other id returns false and
        // leaves the state untouched.
        if (18 == variableId) {
            setFrag((com.zenrarex.xkeeperMobile.ui.select.settings.SetPasswordDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFrag(@Nullable com.zenrarex.xkeeperMobile.ui.select.settings.SetPasswordDialog Frag) {
        this.mFrag = Frag;
        synchronized(this) {
            // Marks flag 0 and schedules a rebind, but executeBindings acts only on flag 1,
            // because the listeners read mFrag on each click instead.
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
            // Flags are copied and cleared under the lock, so a setter running meanwhile sets bits
            // for the next pass rather than losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // frag
        com.zenrarex.xkeeperMobile.ui.select.settings.SetPasswordDialog frag = mFrag;
        // On the first pass mCallback124 (source 1) goes on mboundView1 and mCallback125 (source
        // 2) on mboundView2.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback124);
            this.mboundView2.setOnClickListener(mCallback125);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // frag
        com.zenrarex.xkeeperMobile.ui.select.settings.SetPasswordDialog frag = mFrag;
        // frag != null
        boolean fragJavaLangObjectNull = false;



        // Clicks are dropped while no frag is set. Example: tapping mboundView2 fires the listener
        // built with id 2, so sourceId is 2 and onClickConfirm runs; tapping mboundView1 gives id
        // 1 and runs onClickCancel.
        fragJavaLangObjectNull = (frag) != (null);
        if (fragJavaLangObjectNull) {
            switch(sourceId) {
                case 1: {
                    frag.onClickCancel();
                    break;
                }
                case 2: {
                    frag.onClickConfirm();
                    break;
                }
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
