/*
 * Binds the push-link dialog layout to a PushLinkDialog: it shows the dialog's observable title
 * and message and sends two clickable areas to its cancel and link handlers. Setters and
 * observable callbacks record changes in mDirtyFlags, using the bits listed at the end, and ask
 * for a rebind. executeBindings then takes and clears those bits and updates only the views they
 * cover. Clicks come back through _internalCallbackOnClick, which selects a handler by callback id
 * and reads mFrag when the click happens.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LayoutDialogPushLinkBindingImpl extends LayoutDialogPushLinkBinding  implements com.zenrarex.xkeeperMobile.generated.callback.OnClickListener.Listener {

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
     * mboundView2 shows the message, mboundView3 triggers cancel and mboundView4 triggers the link
     * action.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback203;
    /**
     * mCallback202 carries id 1 (cancel, on mboundView3) and mCallback203 carries id 2 (link, on
     * mboundView4). These ids are the cases in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback202;

    public LayoutDialogPushLinkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings yields five slots here: slot 1 becomes the title, and slots 0, 2, 3 and 4
        // are kept in this class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutDialogPushLinkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are reserved for the title observable (0) and the message observable
        // (1).
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.tvDialogTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback203 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 2);
        mCallback202 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 alone is set because the masks 0xd, 0xe and 0x8 all include it, so one
                // full pass refreshes the title, the message and both listeners.
                mDirtyFlags = 0x8L;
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
        // Only variable id 18 is accepted and cast to PushLinkDialog; any other id returns false.
        if (18 == variableId) {
            setFrag((com.zenrarex.xkeeperMobile.ui.dialog.PushLinkDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFrag(@Nullable com.zenrarex.xkeeperMobile.ui.dialog.PushLinkDialog Frag) {
        this.mFrag = Frag;
        synchronized(this) {
            // Example: a new Frag sets 0x4. Because 0x4 & 0xd and 0x4 & 0xe are both non-zero, the
            // title and message are re-read. Because 0x4 & 0x8 is 0, the listeners are not
            // attached again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the title and local field 1 is the message. Any other slot
                // returns false and causes no rebind.
                return onChangeFragObsTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeFragObsMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFragObsTitle(androidx.databinding.ObservableField<java.lang.String> FragObsTitle, int fieldId) {
        // Only fieldId 0 marks bit 0 and returns true, which asks the base class to rebind. Bit 0
        // matches 0xd only, so just the title is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragObsMessage(androidx.databinding.ObservableField<java.lang.String> FragObsMessage, int fieldId) {
        // Bit 1 matches 0xe only, so a message change refreshes mboundView2 and not the title.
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
            // The flags are taken and cleared under the lock so that changes arriving mid-pass set
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenrarex.xkeeperMobile.ui.dialog.PushLinkDialog Frag = mFrag;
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
                    // Slot 0 is registered to whichever title observable is current. When Frag is
                    // null that value is null and the title text ends up null.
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
                    // Slot 1 follows the message observable in the same way, so edits to it reach
                    // onChangeFragObsMessage.
                    updateRegistration(1, FragObsMessage);


                    if (FragObsMessage != null) {
                        // read Frag.obsMessage.get()
                        FragObsMessageGet = FragObsMessage.get();
                    }
            }
        }
        // With dirtyFlags at 0x2, 0x2 & 0xe is non-zero and this runs, while the title check below
        // (0x2 & 0xd) is 0.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, FragObsMessageGet);
        }
        // Listeners are attached only on a full invalidation; after that they stay on the views.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView3.setOnClickListener(mCallback202);
            this.mboundView4.setOnClickListener(mCallback203);
        }
        // The title check uses 0xd, which covers a title change, a new Frag or a full
        // invalidation.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDialogTitle, FragObsTitleGet);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId comes from the OnClickListener instance that fired: 2 for mboundView4 and 1 for
        // mboundView3. Unknown ids fall through and do nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // Frag != null
                boolean fragJavaLangObjectNull = false;
                // Frag
                com.zenrarex.xkeeperMobile.ui.dialog.PushLinkDialog Frag = mFrag;



                fragJavaLangObjectNull = (Frag) != (null);
                if (fragJavaLangObjectNull) {
                    // This call is skipped if no Frag was set when the click arrived.
                    Frag.onClickLink();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // Frag != null
                boolean fragJavaLangObjectNull = false;
                // Frag
                com.zenrarex.xkeeperMobile.ui.dialog.PushLinkDialog Frag = mFrag;



                fragJavaLangObjectNull = (Frag) != (null);
                if (fragJavaLangObjectNull) {
                    // This call is skipped in the same way when mFrag is null at click time.
                    Frag.onClickCancel();
                }
                break;
            }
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
