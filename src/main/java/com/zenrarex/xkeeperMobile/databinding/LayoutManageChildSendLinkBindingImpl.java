/*
 * Binds the send-link dialog layout: it holds a ManageChildSendLinkDialog and turns taps on two
 * layouts into that dialog's cancel and confirm methods. No view shows data from the dialog, so no
 * observables are registered and onFieldChange never asks for a rebind. A full invalidation
 * attaches the two listeners; setting the dialog only stores it, since each click reads mFrag when
 * it happens.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenrarex.xkeeperMobile.R;
import com.zenrarex.xkeeperMobile.generated.callback.OnClickListener;

public class LayoutManageChildSendLinkBindingImpl extends LayoutManageChildSendLinkBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The title layout, title text and phone number field have ids but no expressions, so they
        // sit after the three bound views in the 6-slot array; this class never writes or reads
        // the phone number.
        sViewsWithIds.put(R.id.layout_title, 3);
        sViewsWithIds.put(R.id.tv_Dialog_Title, 4);
        sViewsWithIds.put(R.id.editPhoneNumber, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback199;
    @Nullable
    private final android.view.View.OnClickListener mCallback200;

    public LayoutManageChildSendLinkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutManageChildSendLinkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because nothing in this layout observes dialog properties.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[5]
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
        mCallback199 = new OnClickListener(this, 1);
        mCallback200 = new OnClickListener(this, 2);
        // This comes after the listeners are built, because the first executeBindings attaches
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit executeBindings tests, so this bit is what gets the
                // listeners set.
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
        // Only variable id 18 is accepted; any other id returns false.
        if (18 == variableId) {
            setFrag((com.zenrarex.xkeeperMobile.ui.select.settings.ManageChildSendLinkDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFrag(@Nullable com.zenrarex.xkeeperMobile.ui.select.settings.ManageChildSendLinkDialog Frag) {
        this.mFrag = Frag;
        synchronized(this) {
            // Bit 0x1 schedules a pass, but no view depends on it, so replacing the dialog changes
            // no view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered observables there is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a later setFrag starts a fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenrarex.xkeeperMobile.ui.select.settings.ManageChildSendLinkDialog frag = mFrag;
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback199);
            this.mboundView2.setOnClickListener(mCallback200);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mFrag to a local and null-checks it, so a click before setFrag, or
        // after setFrag(null), is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // frag
                com.zenrarex.xkeeperMobile.ui.select.settings.ManageChildSendLinkDialog frag = mFrag;
                // frag != null
                boolean fragJavaLangObjectNull = false;

                fragJavaLangObjectNull = (frag) != (null);
                if (fragJavaLangObjectNull) {

                    // Source 1 is mboundView1's listener.
                    frag.onClickCancel();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // frag
                com.zenrarex.xkeeperMobile.ui.select.settings.ManageChildSendLinkDialog frag = mFrag;
                // frag != null
                boolean fragJavaLangObjectNull = false;

                fragJavaLangObjectNull = (frag) != (null);
                if (fragJavaLangObjectNull) {

                    // Source 2 is mboundView2's listener.
                    frag.onClickConfirm();
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
// flag mapping
//   flag 0 (0x1L): frag
//   flag 1 (0x2L): null
// flag mapping end
