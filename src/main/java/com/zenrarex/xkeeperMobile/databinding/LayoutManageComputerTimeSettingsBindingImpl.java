/*
 * Binds the computer time settings layout to a PCTimeSettingsTab. It passes the tab to the app's
 * BindingAdapter.initWith for the swipe-refresh root, and turns taps on an image and a button into
 * the tab's expand-spinner and save methods. Setting the tab or invalidating reruns initWith,
 * while the click listeners are attached only on a full invalidation and read mFrag at click time.
 * No observables are watched.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenrarex.xkeeperMobile.R;
import com.zenrarex.xkeeperMobile.generated.callback.OnClickListener;

public class LayoutManageComputerTimeSettingsBindingImpl extends LayoutManageComputerTimeSettingsBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The spinner has an id but no expression, so it takes slot 3 after the three bound views
        // (root swipe layout, image, button) in the 4-slot array.
        sViewsWithIds.put(R.id.spinner, 3);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback180;
    @Nullable
    private final android.view.View.OnClickListener mCallback181;

    public LayoutManageComputerTimeSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutManageComputerTimeSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields; bindings[0] is the root and becomes the parent's swipeRefreshLayout.
        super(bindingComponent, root, 0
            , (android.widget.Spinner) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            );
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatButton) bindings[2];
        this.mboundView2.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback180 = new OnClickListener(this, 1);
        mCallback181 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 falls in both the 0x2 and 0x3 masks, so a full invalidation sets the
                // listeners and also runs initWith.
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
        if (18 == variableId) {
            setFrag((com.zenrarex.xkeeperMobile.ui.pc.manage.time.PCTimeSettingsTab) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFrag(@Nullable com.zenrarex.xkeeperMobile.ui.pc.manage.time.PCTimeSettingsTab Frag) {
        this.mFrag = Frag;
        synchronized(this) {
            // Bit 0x1 matches only the 0x3 mask, so a new tab, null included, is passed to
            // initWith again, but the listeners are not reattached.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenrarex.xkeeperMobile.ui.pc.manage.time.PCTimeSettingsTab frag = mFrag;
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback180);
            this.mboundView2.setOnClickListener(mCallback181);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // initWith gets frag as it is, so it receives null when no tab has been set.
            com.zenrarex.xkeeperMobile.BindingAdapter.initWith(this.swipeRefreshLayout, frag);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // frag != null
                boolean fragJavaLangObjectNull = false;
                // frag
                com.zenrarex.xkeeperMobile.ui.pc.manage.time.PCTimeSettingsTab frag = mFrag;

                // A click with no tab set does nothing.
                fragJavaLangObjectNull = (frag) != (null);
                if (fragJavaLangObjectNull) {

                    // Source 1 belongs to mboundView1, the image view.
                    frag.onClickExpandSpinner();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // frag != null
                boolean fragJavaLangObjectNull = false;
                // frag
                com.zenrarex.xkeeperMobile.ui.pc.manage.time.PCTimeSettingsTab frag = mFrag;

                fragJavaLangObjectNull = (frag) != (null);
                if (fragJavaLangObjectNull) {

                    // Source 2 belongs to mboundView2, the button.
                    frag.onClickSave();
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
