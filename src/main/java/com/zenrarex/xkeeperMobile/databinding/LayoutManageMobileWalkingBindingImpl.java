/*
 * Binds the mobile walking-block dialog layout to two variables, an on/off Boolean and the dialog
 * object, and turns them into a background, an icon, two texts and a button tint. Each setter
 * records which input changed as a bit in mDirtyFlags (0x1 isOn, 0x2 frag, 0x4 full refresh) and
 * asks for a rebind. executeBindings later takes and clears those bits and updates only the views
 * that depend on them. The button's click is routed through a numbered callback into
 * _internalCallbackOnClick, which forwards to the dialog only if one is set.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrarex.xkeeperMobile.R;
import com.zenrarex.xkeeperMobile.generated.callback.OnClickListener;

public class LayoutManageMobileWalkingBindingImpl extends LayoutManageMobileWalkingBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView4;
    // variables
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener mCallback228;

    public LayoutManageMobileWalkingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 is the number of tagged views collected from the layout; the private
        // constructor reads array slots 0 to 4 in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutManageMobileWalkingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are tracked, which is why onFieldChange below has nothing to
        // handle.
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
        mCallback228 = new OnClickListener(this, 1);
        // Queues the first full bind so every view receives values even if no setter is ever
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only 0x4 is set here, yet it lies inside both the 0x5 and 0x4 masks in
            // executeBindings, so a full refresh redraws the state views and also attaches the
            // click listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has work left.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false so a caller can tell that this layout does not declare that
        // variable.
        if (34 == variableId) {
            setIsOn((java.lang.Boolean) variable);
        }
        else if (18 == variableId) {
            setFrag((com.zenrarex.xkeeperMobile.ui.mobile.manage.MobileManageWalkingDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsOn(@Nullable java.lang.Boolean IsOn) {
        this.mIsOn = IsOn;
        synchronized(this) {
            // Sets bit 0x1, which executeBindings tests through mask 0x5 to redo every
            // state-dependent view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setFrag(@Nullable com.zenrarex.xkeeperMobile.ui.mobile.manage.MobileManageWalkingDialog Frag) {
        this.mFrag = Frag;
        synchronized(this) {
            // Bit 0x2 is not tested in executeBindings: no view reads the dialog directly, and the
            // click handler reads mFrag at click time, so storing it is enough.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so no field change can mark anything dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a setter that runs during the bind
        // sets fresh bits for the next pass, and those bits are not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copied into locals so the whole pass works on one consistent pair of values.
        java.lang.Boolean IsOn = mIsOn;
        com.zenrarex.xkeeperMobile.ui.mobile.manage.MobileManageWalkingDialog Frag = mFrag;
        int FragBtnColor = 0;
        android.graphics.drawable.Drawable IsOnBooleanDrawableWalkingBlockIconOff = null;
        android.graphics.drawable.Drawable IsOnBooleanDrawableShapeManageDialog = null;
        java.lang.String StringOnOrOff = null;
        java.lang.String FragViewResourcesGetStringResIdIsOnReturnComZenrarexXkeeperMobileRStringBtnBlockOFFComZenrarexXkeeperMobileRStringBtnBlockON = null;

        if ((dirtyFlags & 0x5L) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset isOn shows the off state.
            // Example: isOn true picks walking_block_icon_on, the enabled title shape, the
            // Btn_Cancel_Pressed tint, the ON title and the Popup_Block_OFF button label; false or
            // null picks the other resource of each pair.
            if (androidx.databinding.ViewDataBinding.safeUnbox(IsOn)) {
                IsOnBooleanDrawableWalkingBlockIconOff = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.walking_block_icon_on);
                IsOnBooleanDrawableShapeManageDialog = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.shape_manage_dialog_title_enabled);
                FragBtnColor = getColorFromResource(mboundView4, R.color.Btn_Cancel_Pressed);
                StringOnOrOff = mboundView3.getResources().getString(R.string.Popup_BlockWalking_Title_ON);
                FragViewResourcesGetStringResIdIsOnReturnComZenrarexXkeeperMobileRStringBtnBlockOFFComZenrarexXkeeperMobileRStringBtnBlockON = mboundView4.getResources().getString(R.string.Popup_Block_OFF);
            } else {
                IsOnBooleanDrawableWalkingBlockIconOff = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.walking_block_icon_off);
                IsOnBooleanDrawableShapeManageDialog = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.shape_manage_dialog_title_disabled);
                FragBtnColor = getColorFromResource(mboundView4, R.color.xkOrange);
                StringOnOrOff = mboundView3.getResources().getString(R.string.Popup_BlockWalking_Title_OFF);
                FragViewResourcesGetStringResIdIsOnReturnComZenrarexXkeeperMobileRStringBtnBlockOFFComZenrarexXkeeperMobileRStringBtnBlockON = mboundView4.getResources().getString(R.string.Popup_Block_ON);
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, IsOnBooleanDrawableShapeManageDialog);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, IsOnBooleanDrawableWalkingBlockIconOff);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, StringOnOrOff);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, FragViewResourcesGetStringResIdIsOnReturnComZenrarexXkeeperMobileRStringBtnBlockOFFComZenrarexXkeeperMobileRStringBtnBlockON);
            // setBackgroundTintList exists on View only from API 21, so older devices keep the
            // button's own background colour.
            if (getBuildSdkInt() >= 21) {
                this.mboundView4.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(FragBtnColor));
            }
        }
        // The listener is attached only on a full refresh because the callback object never
        // changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView4.setOnClickListener(mCallback228);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Frag
        com.zenrarex.xkeeperMobile.ui.mobile.manage.MobileManageWalkingDialog Frag = mFrag;
        // Frag != null
        boolean FragJavaLangObjectNull = false;



        // mFrag is read at click time, so a click before setFrag, or after the dialog is set to
        // null, does nothing.
        FragJavaLangObjectNull = (Frag) != (null);
        if (FragJavaLangObjectNull) {




            Frag.onClickChange();
        }
    }
}
