/*
 * Concrete binding for the PC password-init layout: it holds the root LinearLayout and two
 * buttons, and routes their clicks to the frag dialog's onClickConfirm and onClickCancel. The
 * constructor builds two OnClickListener objects tagged 1 and 2 and calls invalidateAll, whose 0x4
 * flag makes the first executeBindings attach them. _internalCallbackOnClick then switches on that
 * tag and reads mFrag at click time. mDirtyFlags is the state shared by the setters, invalidateAll
 * and executeBindings, and those methods touch it inside synchronized(this).
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutManagePcPasswordInitBindingImpl extends LayoutManagePcPasswordInitBinding implements com.zenrarex.xkeeperMobile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback117;
    @Nullable
    private final android.view.View.OnClickListener mCallback118;

    public LayoutManagePcPasswordInitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three binding slots: index 0 is the root and 1 and 2 are the two buttons; no included
        // layouts or id-only views are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutManagePcPasswordInitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // Starts fully dirty; invalidateAll at the end of this constructor narrows the value to
        // the single 0x4 flag that executeBindings checks.
        this.mDirtyFlags = 0xffffffffffffffffL;
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatButton) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback117 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 1);
        // The ids 1 and 2 are the sourceId values matched in _internalCallbackOnClick: 1 leads to
        // confirm and 2 to cancel.
        mCallback118 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 34 routes to setIsOn and 18 to setFrag; any other id returns false, so the caller learns
        // that this layout has no such variable.
        if (34 == variableId) {
            setIsOn((Boolean) variable);
        }
        else if (18 == variableId) {
            setFrag((com.zenrarex.xkeeperMobile.ui.pc.manage.PCInitPasswordDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsOn(@Nullable Boolean IsOn) {
        // Only stores the value: no dirty bit is set, no rebind is requested, and executeBindings
        // reads nothing from mIsOn.
        this.mIsOn = IsOn;
    }
    @Override
    public void setFrag(@Nullable com.zenrarex.xkeeperMobile.ui.pc.manage.PCInitPasswordDialog Frag) {
        this.mFrag = Frag;
        synchronized(this) {
            // Sets 0x2, but executeBindings acts only on 0x4, so a new frag does not re-attach the
            // listeners. The listeners read mFrag when clicked, so the new value still takes
            // effect.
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
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so that a setter running during the pass leaves
            // its bit for the next pass instead of losing it.
            mDirtyFlags = 0;
        }
        com.zenrarex.xkeeperMobile.ui.pc.manage.PCInitPasswordDialog frag = mFrag;
        // The two listeners are attached only on a full-invalidate pass, such as the first one
        // after construction; a pass caused by setFrag alone, with dirtyFlags 0x2, skips this
        // block.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback117);
            this.mboundView2.setOnClickListener(mCallback118);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // frag
                com.zenrarex.xkeeperMobile.ui.pc.manage.PCInitPasswordDialog frag = mFrag;
                // frag != null
                boolean fragJavaLangObjectNull = false;



                fragJavaLangObjectNull = (frag) != (null);
                // A click before setFrag, or after setFrag(null), is ignored rather than throwing.
                if (fragJavaLangObjectNull) {



                    frag.onClickConfirm();
                }
                break;
            }
            case 2: {
                // frag
                com.zenrarex.xkeeperMobile.ui.pc.manage.PCInitPasswordDialog frag = mFrag;
                // frag != null
                boolean fragJavaLangObjectNull = false;



                fragJavaLangObjectNull = (frag) != (null);
                if (fragJavaLangObjectNull) {



                    frag.onClickCancel();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
