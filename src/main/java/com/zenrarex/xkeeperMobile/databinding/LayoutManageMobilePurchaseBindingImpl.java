/*
 * Keeps the views of a purchase-management layout in step with two bound variables. A nullable
 * Boolean isOn picks the title background, icon, title text, button text and button tint. A
 * MobileManagePurchaseDialog receives the button's click. Setters record a bit in mDirtyFlags
 * under a lock and ask for a rebind, and executeBindings later takes and clears those bits and
 * writes only the views whose bits are set. The button's listener reads the dialog only when
 * clicked, so the dialog and isOn can be set in either order.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenrarex.xkeeperMobile.R;

/**
 * Implements the callback Listener so the single click callback built in the constructor routes
 * back into _internalCallbackOnClick.
 */
public class LayoutManageMobilePurchaseBindingImpl extends LayoutManageMobilePurchaseBinding implements com.zenrarex.xkeeperMobile.generated.callback.OnClickListener.Listener {

    /**
     * Both are null: the layout includes no other layouts and has no id-only views, so mapBindings
     * finds every view by its binding index.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Bit 0x1 marks isOn, 0x2 marks frag and 0x4 a full rebind. Every bit starts set, but the
     * constructor's invalidateAll overwrites the word with 0x4 before any binding pass.
     */
    private long mDirtyFlags = -1L;
    /**
     * Slots 0 to 4 of the array from mapBindings, cast to the widget types the layout declares;
     * reordering or retyping these views in the layout breaks the casts.
     */
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    private final android.widget.ImageView mboundView2;
    private final android.widget.TextView mboundView3;
    private final androidx.appcompat.widget.AppCompatButton mboundView4;
    // holder for activity method
    private final android.view.View.OnClickListener mCallback201;

    public LayoutManageMobilePurchaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 sizes the array mapBindings fills, one entry per bound view at indices 0 to
        // 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutManageMobilePurchaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields are reserved, so nothing here is watched for changes and
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each setTag(null) clears the tag mapBindings used to locate the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatButton) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback201 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 1);
        // Forces a first full pass, so the views and the click listener are written even if no
        // variable is ever assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: pending isOn or frag bits are dropped because 0x4
                // alone already makes executeBindings write every view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after any setter
            // until the next pass runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by its numeric id: 34 goes to setIsOn and 18 to setFrag. An object of the
     * wrong type for a known id fails with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (34 == variableId) {
            setIsOn((java.lang.Boolean) variable);
        }
        else if (18 == variableId) {
            setFrag((com.zenrarex.xkeeperMobile.ui.mobile.manage.MobileManagePurchaseDialog) variable);
        }
        else {
            // Returning false tells the caller this layout does not use that variable, instead of
            // throwing.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsOn(@Nullable java.lang.Boolean IsOn) {
        this.mIsOn = IsOn;
        synchronized(this) {
            // The lock guards only the flag word. The field write above happens outside it, and
            // executeBindings reads mIsOn after taking the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        // requestRebind schedules a pass rather than binding now, so several setter calls in a row
        // share one executeBindings run.
        super.requestRebind();
    }
    @Override
    public void setFrag(@Nullable com.zenrarex.xkeeperMobile.ui.mobile.manage.MobileManagePurchaseDialog Frag) {
        this.mFrag = Frag;
        synchronized(this) {
            // Bit 0x2 is set, but no view reads frag in executeBindings. The click callback reads
            // mFrag when the button is pressed, so a new dialog takes effect without a rebind.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, matching the zero observed-field count passed to the superclass.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a setter that runs during this
        // pass sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isOn = mIsOn;
        int colorFromResource = 0;
        java.lang.String isOnMboundView4AndroidStringPopupBlockPaymentONMboundView4AndroidStringPopupBlockOFF = null;
        java.lang.String isOnMboundView3AndroidStringPopupPaymentTitleOFFMboundView3AndroidStringPopupPaymentTitleON = null;
        android.graphics.drawable.Drawable isOnMboundView2AndroidDrawablePaymentBlockIconOffMboundView2AndroidDrawablePaymentBlockIconOn = null;
        android.graphics.drawable.Drawable isOnMboundView1AndroidDrawableShapeManageDialogTitleDisabledMboundView1AndroidDrawableShapeManageDialogTitleEnabled = null;
        com.zenrarex.xkeeperMobile.ui.mobile.manage.MobileManagePurchaseDialog frag = mFrag;

        // Mask 0x5 means isOn changed or a full rebind; a frag-only change (0x2) skips every
        // resource lookup.
        if ((dirtyFlags & 0x5L) != 0) {

                        // read isOn, null counts as false
                        boolean isOnJavaLangBooleanFalse = false;
                        // safeUnbox turns a null isOn into false. For null or FALSE the results
                        // are title Popup_Payment_Title_OFF, icon payment_block_icon_off, button
                        // text Popup_Block_Payment_ON, background
                        // shape_manage_dialog_title_disabled and tint xkOrange. For TRUE they are
                        // Popup_Payment_Title_ON, payment_block_icon_on, Popup_Block_OFF,
                        // shape_manage_dialog_title_enabled and Btn_Cancel_Pressed.
                        isOnJavaLangBooleanFalse = ViewDataBinding.safeUnbox(isOn);
                    if((dirtyFlags & 0x5L) != 0) {
                        if(isOnJavaLangBooleanFalse) {
                                dirtyFlags |= 0x1550L;
                        }
                        else {
                                dirtyFlags |= 0xaa8L;
                        }
                    }


                        // read isOn ? @string/Popup_Payment_Title_ON : @string/Popup_Payment_Title_OFF
                        isOnMboundView3AndroidStringPopupPaymentTitleOFFMboundView3AndroidStringPopupPaymentTitleON = ((isOnJavaLangBooleanFalse) ? (mboundView3.getResources().getString(R.string.Popup_Payment_Title_ON)) : (mboundView3.getResources().getString(R.string.Popup_Payment_Title_OFF)));
                        // read AppCompatResources.getDrawable(mboundView2.getContext(), isOn ? @drawable/payment_block_icon_on : @drawable/payment_block_icon_off)
                        isOnMboundView2AndroidDrawablePaymentBlockIconOffMboundView2AndroidDrawablePaymentBlockIconOn = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), ((isOnJavaLangBooleanFalse) ? (R.drawable.payment_block_icon_on) : (R.drawable.payment_block_icon_off)));
                        // read isOn ? @string/Popup_Block_OFF : @string/Popup_Block_Payment_ON
                        isOnMboundView4AndroidStringPopupBlockPaymentONMboundView4AndroidStringPopupBlockOFF = ((isOnJavaLangBooleanFalse) ? (mboundView4.getResources().getString(R.string.Popup_Block_OFF)) : (mboundView4.getResources().getString(R.string.Popup_Block_Payment_ON)));
                        // read AppCompatResources.getDrawable(mboundView1.getContext(), isOn ? @drawable/shape_manage_dialog_title_enabled : @drawable/shape_manage_dialog_title_disabled)
                        isOnMboundView1AndroidDrawableShapeManageDialogTitleDisabledMboundView1AndroidDrawableShapeManageDialogTitleEnabled = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), ((isOnJavaLangBooleanFalse) ? (R.drawable.shape_manage_dialog_title_enabled) : (R.drawable.shape_manage_dialog_title_disabled)));

                    // Resolved to an int here and turned into a ColorStateList only when it is
                    // applied below.
                    colorFromResource = getColorFromResource(mboundView4, ((isOnJavaLangBooleanFalse) ? (R.color.Btn_Cancel_Pressed) : (R.color.xkOrange)));
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // These views are written in the same 0x5 batch that computed their values, so they
            // never show values from two different isOn states.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(mboundView1, isOnMboundView1AndroidDrawableShapeManageDialogTitleDisabledMboundView1AndroidDrawableShapeManageDialogTitleEnabled);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, isOnMboundView2AndroidDrawablePaymentBlockIconOffMboundView2AndroidDrawablePaymentBlockIconOn);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, isOnMboundView3AndroidStringPopupPaymentTitleOFFMboundView3AndroidStringPopupPaymentTitleON);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, isOnMboundView4AndroidStringPopupBlockPaymentONMboundView4AndroidStringPopupBlockOFF);
            // setBackgroundTintList exists only from API 21. On older devices the button keeps its
            // layout tint while its text and the other views still update.
            if(getBuildSdkInt() >= 21) {

                this.mboundView4.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(colorFromResource));
            }
        }
        // Only a full rebind attaches the listener; isOn and frag changes leave it in place
        // because the same callback object is reused.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView4.setOnClickListener(mCallback201);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // frag
        com.zenrarex.xkeeperMobile.ui.mobile.manage.MobileManagePurchaseDialog frag = mFrag;
        // frag != null
        boolean fragJavaLangObjectNull = false;



        // sourceId is not checked because this layout creates only one callback, with id 1. mFrag
        // is copied to a local before the null check so a concurrent setFrag(null) cannot slip
        // between the check and the call. With no dialog set, the click does nothing.
        fragJavaLangObjectNull = (frag) != (null);
        if (fragJavaLangObjectNull) {



            frag.onClickChange();
        }
    }
}
