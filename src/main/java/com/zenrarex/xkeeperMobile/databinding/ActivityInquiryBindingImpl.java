/*
 * Concrete binding for the inquiry form that shows three observable strings from the
 * InquiryActivity (name, email, phone number) in text views and routes the submit button to the
 * activity. executeBindings reads each ObservableField from mAct, registers for its changes in
 * local slots 0 to 2, and writes its current value into the matching text view. When a field later
 * changes, onFieldChange marks only that field's bit, so the next pass updates just one view,
 * while setAct or invalidateAll mark bits that refresh all three. The constructor ends with
 * invalidateAll, so the first pass also attaches the button listener.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zenrarex.xkeeperMobile.R;
import com.zenrarex.xkeeperMobile.generated.callback.OnClickListener;

public class ActivityInquiryBindingImpl extends ActivityInquiryBinding implements OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views with an ID are stored at fixed slots 5 to 8; slots 0 to 4 come from the layout's
        // binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.tvTitle, 6);
        sViewsWithIds.put(R.id.editTitle, 7);
        sViewsWithIds.put(R.id.editContents, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback291;

    public ActivityInquiryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array, covering view indexes 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityInquiryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 reserves one observation slot each for obsName, obsEmail and
        // obsPhoneNumber, the slot numbers used by updateRegistration and onFieldChange; slot 3 is
        // the text view exposed as tvPhone.
        super(bindingComponent, root, 3
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatButton) bindings[4];
        this.mboundView4.setTag(null);
        this.tvPhone.setTag(null);
        setRootTag(root);
        // listeners
        mCallback291 = new OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Because 0x10 is part of every mask in executeBindings, the first pass reads all
                // three fields and also attaches the button listener.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setAct((com.zenrarex.xkeeperMobile.ui.select.support.InquiryActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAct(@Nullable com.zenrarex.xkeeperMobile.ui.select.support.InquiryActivity Act) {
        this.mAct = Act;
        synchronized(this) {
            // 0x8 is in each field mask (0x19, 0x1a, 0x1c), so a new activity makes the next pass
            // read and re-register all three of its fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration (0 name, 1 email, 2 phone number);
        // returning true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeActObsName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeActObsEmail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeActObsPhoneNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActObsName(androidx.databinding.ObservableField<java.lang.String> ActObsName, int fieldId) {
        // Only fieldId 0, which an ObservableField reports when its value is set, marks the name
        // dirty; any other property ID is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActObsEmail(androidx.databinding.ObservableField<java.lang.String> ActObsEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActObsPhoneNumber(androidx.databinding.ObservableField<java.lang.String> ActObsPhoneNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps bits set during this pass for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> actObsName = null;
        java.lang.String actObsNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> actObsEmail = null;
        com.zenrarex.xkeeperMobile.ui.select.support.InquiryActivity act = mAct;
        java.lang.String actObsEmailGet = null;
        androidx.databinding.ObservableField<java.lang.String> actObsPhoneNumber = null;
        java.lang.String actObsPhoneNumberGet = null;

        // 0x1f is the union of all five bits. Example: a change to obsEmail sets 0x2, which
        // matches only 0x1a below, so only the email field is re-read and only mboundView2 is
        // rewritten.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {
                    if (act != null) {
                        // read act.obsName
                        actObsName = act.getObsName();
                    }
                    // Runs even when the field is null, so a registration on a previous activity's
                    // field is dropped and its later changes no longer mark this binding dirty;
                    // with no activity the text below is set to null.
                    updateRegistration(0, actObsName);

                    if (actObsName != null) {
                        // read act.obsName.get()
                        actObsNameGet = actObsName.get();
                    }
                }


            if ((dirtyFlags & 0x1aL) != 0) {
                    if (act != null) {
                        // read act.obsEmail
                        actObsEmail = act.getObsEmail();
                    }
                    updateRegistration(1, actObsEmail);

                    if (actObsEmail != null) {
                        // read act.obsEmail.get()
                        actObsEmailGet = actObsEmail.get();
                    }
                }


            if ((dirtyFlags & 0x1cL) != 0) {
                    if (act != null) {
                        // read act.obsPhoneNumber
                        actObsPhoneNumber = act.getObsPhoneNumber();
                    }
                    updateRegistration(2, actObsPhoneNumber);

                    if (actObsPhoneNumber != null) {
                        // read act.obsPhoneNumber.get()
                        actObsPhoneNumberGet = actObsPhoneNumber.get();
                    }
                }
        }
        // View writes use the same masks as the reads above, so a view is written only when its
        // value was just read in this pass.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, actObsNameGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, actObsEmailGet);
        }
        // The button listener is attached only on a full invalidate; since the callback reads mAct
        // at click time, setAct needs no re-attach.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView4.setOnClickListener(mCallback291);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhone, actObsPhoneNumberGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.zenrarex.xkeeperMobile.ui.select.support.InquiryActivity act = mAct;
        // act != null
        boolean actJavaLangObjectNull = false;



        actJavaLangObjectNull = (act) != (null);
        // With no activity set, a tap on the submit button does nothing.
        if (actJavaLangObjectNull) {




            act.onClickSubmit();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): act.obsName
        flag 1 (0x2L): act.obsEmail
        flag 2 (0x4L): act.obsPhoneNumber
        flag 3 (0x8L): act
        flag 4 (0x10L): null
    flag mapping end*/
}
