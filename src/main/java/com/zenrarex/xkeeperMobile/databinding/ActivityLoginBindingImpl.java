/*
 * Binds the login screen's views to a LoginActivity and a login id string. The id text goes into
 * the id EditText. The login button's click calls act.onClickLogin(), and toggling the auto-login
 * checkbox calls act.onClickAutoLogin(checked). Each setter records its change as a bit in
 * mDirtyFlags and requests a rebind. executeBindings later reads and clears those bits and applies
 * only the matching updates: 0x1 is the activity, 0x2 the id, and 0x4 a full refresh, which is
 * also what installs the listeners.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenrarex.xkeeperMobile.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding implements com.zenrarex.xkeeperMobile.generated.callback.OnClickListener.Listener, com.zenrarex.xkeeperMobile.generated.callback.OnCheckedChangeListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only et_PW and view2 are found by resource id, at slots 4 and 5. mapBindings finds slots
        // 0 to 3 (root, id field, checkbox and button) by their view tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.et_PW, 4);
        sViewsWithIds.put(R.id.view2, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback327;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback326;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the number of binding slots, indexes 0 to 5 of the array handed to the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // The tags were only needed by mapBindings to find these views, so they are cleared here.
        this.btnLogin.setTag(null);
        this.cbAutoLogin.setTag(null);
        this.etID.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback327 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 2);
        mCallback326 = new com.zenrarex.xkeeperMobile.generated.callback.OnCheckedChangeListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x4 alone makes executeBindings redo both the
                // listeners and the id text.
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
        if (1 == variableId) {
            setAct((com.zenrarex.xkeeperMobile.ui.LoginActivity) variable);
        }
        else if (30 == variableId) {
            setId((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAct(@Nullable com.zenrarex.xkeeperMobile.ui.LoginActivity Act) {
        this.mAct = Act;
        synchronized(this) {
            // executeBindings has no step for bit 0x1, because both callbacks read mAct only when
            // an event fires.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setId(@Nullable String Id) {
        this.mId = Id;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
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
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // fresh bits and schedules another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String id = null;
        com.zenrarex.xkeeperMobile.ui.LoginActivity act = mAct;
        java.lang.String Id = mId;

        // Mask 0x6 re-reads the id after setId (0x2) or on a full refresh (0x4). For example,
        // after only setAct the flags are 0x1 and this is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
                // read Id
                id = Id;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnLogin.setOnClickListener(mCallback327);
            // A null InverseBindingListener means the checked state is not written back to any
            // variable; only the change callback is attached.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbAutoLogin, (android.widget.CompoundButton.OnCheckedChangeListener)mCallback326, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etID, id);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // act
        com.zenrarex.xkeeperMobile.ui.LoginActivity act = mAct;
        // act != null
        boolean actJavaLangObjectNull = false;

        // mAct is read once into a local, so the check and the call use the same reference; with
        // no activity set, a click does nothing.
        actJavaLangObjectNull = (act) != (null);
        if (actJavaLangObjectNull) {
            act.onClickLogin();
        }
    }
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // act
        com.zenrarex.xkeeperMobile.ui.LoginActivity act = mAct;
        // act != null
        boolean actJavaLangObjectNull = false;

        actJavaLangObjectNull = (act) != (null);
        if (actJavaLangObjectNull) {
            // callbackArg_1 is the checkbox's new checked state.
            act.onClickAutoLogin(callbackArg_1);
        }
    }
}
