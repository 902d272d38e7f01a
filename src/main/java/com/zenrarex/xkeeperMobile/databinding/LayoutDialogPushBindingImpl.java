/*
 * Binds the push dialog layout to a PushDialog, showing its observable title and message and
 * routing one click to its cancel handler. mDirtyFlags records what has changed, using the bits
 * listed at the end of the class. setFrag, invalidateAll and the observable callbacks set those
 * bits and ask for a rebind. executeBindings later takes and clears the bits and refreshes only
 * the matching views. Clicks on mboundView3 come back through _internalCallbackOnClick, which
 * reads mFrag at click time.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LayoutDialogPushBindingImpl extends LayoutDialogPushBinding implements com.zenrarex.xkeeperMobile.generated.callback.OnClickListener.Listener {

    /**
     * Both lookup tables are null, so mapBindings gets no included layouts and no extra id-to-slot
     * entries for this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView2 receives the message text and mboundView3 is the clickable area; both are taken
     * from the bindings array in the private constructor.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback265;

    /**
     * mapBindings returns a four-slot array of views from root: slot 1 is the title passed to the
     * superclass, and slots 0, 2 and 3 are kept here.
     */
    public LayoutDialogPushBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutDialogPushBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves the two observable slots that onFieldChange switches
        // on: 0 for the title and 1 for the message.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view's tag is reset to null once the view has been captured in its field.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.tvDialogTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback265 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced, not ORed. Bit 3 alone is enough because every mask in
                // executeBindings (0xd, 0xe, 0x8) contains it, so the title, the message and the
                // listener all refresh.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value of mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 18 is accepted and cast to PushDialog. Any other id returns false and
        // leaves the binding untouched.
        if (18 == variableId) {
            setFrag((com.zenrarex.xkeeperMobile.ui.dialog.PushDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFrag(@Nullable com.zenrarex.xkeeperMobile.ui.dialog.PushDialog Frag) {
        this.mFrag = Frag;
        synchronized(this) {
            // Bit 2 lies inside both 0xd and 0xe, so a new Frag re-reads the title and the
            // message. It lies outside 0x8, so the click listener is not attached again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFragObsTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeFragObsMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFragObsTitle(androidx.databinding.ObservableField<java.lang.String> FragObsTitle, int fieldId) {
        // Only fieldId 0 marks the title dirty and returns true, which lets the base class
        // schedule a rebind. Any other fieldId is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragObsMessage(androidx.databinding.ObservableField<java.lang.String> FragObsMessage, int fieldId) {
        // Bit 1 matches 0xe but not 0xd, so a message change refreshes only mboundView2 and leaves
        // the title alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are read and cleared under the lock. A change that arrives during this
            // pass then sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenrarex.xkeeperMobile.ui.dialog.PushDialog Frag = mFrag;
        java.lang.String FragObsMessageGet = null;
        androidx.databinding.ObservableField<java.lang.String> FragObsTitle = null;
        java.lang.String FragObsTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> FragObsMessage = null;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (Frag != null) {
                        // read Frag.obsTitle
                        FragObsTitle = Frag.getObsTitle();
                    }
                    // The registration is moved to the current title observable. That value is
                    // null when Frag is null, and in that case the title text is set to null.
                    updateRegistration(0, FragObsTitle);


                    if (FragObsTitle != null) {
                        // read Frag.obsTitle.get()
                        FragObsTitleGet = FragObsTitle.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (Frag != null) {
                        // read Frag.obsMessage
                        FragObsMessage = Frag.getObsMessage();
                    }
                    // The message observable is registered in slot 1 in the same way, so later
                    // changes to it reach onChangeFragObsMessage.
                    updateRegistration(1, FragObsMessage);


                    if (FragObsMessage != null) {
                        // read Frag.obsMessage.get()
                        FragObsMessageGet = FragObsMessage.get();
                    }
            }
        }
        // Example: a message change leaves dirtyFlags at 0x2. Then 0x2 & 0xe is non-zero, so the
        // message is set, while 0x2 & 0xd is 0, so the title is skipped.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, FragObsMessageGet);
        }
        // The listener is attached only when bit 3 is set, that is, after invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView3.setOnClickListener(mCallback265);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDialogTitle, FragObsTitleGet);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Frag
        com.zenrarex.xkeeperMobile.ui.dialog.PushDialog Frag = mFrag;
        // Frag != null
        boolean fragJavaLangObjectNull = false;



        // sourceId is not checked because this binding has only one callback. A click that arrives
        // while no Frag is set does nothing.
        fragJavaLangObjectNull = (Frag) != (null);
        if (fragJavaLangObjectNull) {



            Frag.onClickCancel();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): frag.obsTitle
        flag 1 (0x2L): frag.obsMessage
        flag 2 (0x4L): frag
        flag 3 (0x8L): null
    flag mapping end*/
}
