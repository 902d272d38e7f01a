/*
 * Binds the layout_location_mobile_now layout to its fragment through a single click handler. The
 * fragment is the only variable and no observable values are watched, so the dirty mask only
 * records a new frag (0x1) or a full refresh (0x2). executeBindings attaches the listener on a
 * full refresh. Clicks reach onClickSend on the fragment current at click time through
 * _internalCallbackOnClick.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrarex.xkeeperMobile.R;

/**
 * Implements the callback listener interface so that mCallback160 can route the button's click
 * back here.
 */
public class LayoutLocationMobileNowBindingImpl extends LayoutLocationMobileNowBinding implements com.zenrarex.xkeeperMobile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // editMessage has an id but no expression, so it takes slot 2 of the three-slot bindings
        // array.
        sViewsWithIds.put(R.id.editMessage, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback160;

    public LayoutLocationMobileNowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutLocationMobileNowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed values; the edit text comes from slot 2.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatButton) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback160 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones start value of the mask with 0x2, so the first pass attaches the
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 18 is the only variable id this layout accepts; any other id returns false.
        if (18 == variableId) {
            setFrag((com.zenrarex.xkeeperMobile.ui.mobile.manage.location.MobileLocationNowTab) variable);
        }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setFrag(@Nullable com.zenrarex.xkeeperMobile.ui.mobile.manage.location.MobileLocationNowTab Frag) {
        this.mFrag = Frag;
        synchronized(this) {
            // No view depends on 0x1 alone, because the click handler reads mFrag at click time
            // instead of a value copied into a view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenrarex.xkeeperMobile.ui.mobile.manage.location.MobileLocationNowTab Frag = mFrag;
        // Only a full refresh attaches the listener to the button in slot 1.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(this.mCallback160);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // frag
        com.zenrarex.xkeeperMobile.ui.mobile.manage.location.MobileLocationNowTab frag = mFrag;
        // frag.onClickSend()

        if (frag != null) {
            frag.onClickSend();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
