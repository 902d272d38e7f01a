/*
 * Drives the AR-game dialog view from two variables. Each isOn change switches the title
 * background, icon, title text, button text and button tint between "on" and "off" resources. A
 * button click calls the dialog's onClickChange. Dirty bits are 0x1 for isOn, 0x2 for frag and 0x4
 * for a full invalidate. executeBindings applies resources when 0x5 is set and attaches the click
 * listener when 0x4 is set. A frag change alone updates no views, because the click path reads
 * mFrag when the click happens.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrarex.xkeeperMobile.R;
import com.zenrarex.xkeeperMobile.ui.mobile.manage.MobileManageARGameDialog;

public class LayoutManageMobileArgameBindingImpl extends LayoutManageMobileArgameBinding implements com.zenrarex.xkeeperMobile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both tables are null: the layout has no included layouts and no id-only views, so all
        // five mapped views carry binding expressions.
        sViewsWithIds = null;
    }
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

    private long mDirtyFlags = -1L;

    public LayoutManageMobileArgameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the bindings array size, one slot for each of the views 0–4 assigned below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutManageMobileArgameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable local fields are tracked, so onFieldChange always returns false.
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
        mCallback141 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 1);
        // The resulting 0x4 also satisfies the 0x5 tests, so the first pass applies the off-state
        // resources even if isOn is never set.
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
        // 34 and 18 are the same ids that setIsOn and setFrag pass to notifyPropertyChanged.
        // Unknown ids return false.
        if (34 == variableId) {
            setIsOn((Boolean) variable);
        }
        else if (18 == variableId) {
            setFrag((MobileManageARGameDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsOn(@Nullable Boolean IsOn) {
        this.mIsOn = IsOn;
        synchronized(this) {
            // 0x1 triggers only the resource block, not the click listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    public void setFrag(@Nullable MobileManageARGameDialog Frag) {
        this.mFrag = Frag;
        synchronized(this) {
            // 0x2 appears in no test in executeBindings, so a new frag changes no view. It only
            // changes what a click reaches.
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
            // Copying and clearing under the lock keeps a setter call made during the pass from
            // being lost; that call sets fresh bits and requests another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isOn = mIsOn;
        com.zenrarex.xkeeperMobile.ui.mobile.manage.MobileManageARGameDialog frag = mFrag;
        android.graphics.drawable.Drawable androidxAppcompatContentResResourcesGetDrawableMboundView2ContextRIdArgameBlockIconOnMboundView2ContextRIdArgameBlockIconOff = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsOn = false;
        java.lang.String rvalueOnStringMboundView3ResourcesGetStringRIdStringPopupBlockARGameTitleONStringPopupBlockARGameTitleOFF = null;
        android.graphics.drawable.Drawable androidxAppcompatContentResResourcesGetDrawableMboundView1ContextRIdShapeManageDialogTitleEnabledRIdShapeManageDialogTitleDisabled = null;
        int mboundView4AndroidColorColorXkOrangeRIdColorXkOrange = 0;
        java.lang.String isOnStringPopupBlockOFFStringPopupBlockARGameON = null;

        if ((dirtyFlags & 0x5L) != 0) {

                // safeUnbox turns a null isOn into false.
                androidxDatabindingViewDataBindingSafeUnboxIsOn = androidx.databinding.ViewDataBinding.safeUnbox(isOn);
            if((dirtyFlags & 0x5L) != 0) {
                    dirtyFlags |= (androidxDatabindingViewDataBindingSafeUnboxIsOn) ? (0x1550L) : (0xaa8L);
            }


                // All five choices follow one boolean. For isOn true: the on icon, the ON title,
                // the Popup_Block_OFF button text, the enabled title shape and the
                // Btn_Cancel_Pressed tint. For false: the off icon, the OFF title, the
                // Popup_Block_ARGame_ON text, the disabled shape and the xkOrange tint. The button
                // text therefore names the opposite action.
                androidxAppcompatContentResResourcesGetDrawableMboundView2ContextRIdArgameBlockIconOnMboundView2ContextRIdArgameBlockIconOff = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView2.getContext(), androidxDatabindingViewDataBindingSafeUnboxIsOn ? R.drawable.argame_block_icon_on : R.drawable.argame_block_icon_off);
                // read isOn ? @string/Popup_BlockARGame_Title_ON : @string/Popup_BlockARGame_Title_OFF
                rvalueOnStringMboundView3ResourcesGetStringRIdStringPopupBlockARGameTitleONStringPopupBlockARGameTitleOFF = androidxDatabindingViewDataBindingSafeUnboxIsOn ? mboundView3.getResources().getString(R.string.Popup_BlockARGame_Title_ON) : mboundView3.getResources().getString(R.string.Popup_BlockARGame_Title_OFF);
                // read isOn ? @string/Popup_Block_OFF : @string/Popup_Block_ARGame_ON
                isOnStringPopupBlockOFFStringPopupBlockARGameON = androidxDatabindingViewDataBindingSafeUnboxIsOn ? mboundView4.getResources().getString(R.string.Popup_Block_OFF) : mboundView4.getResources().getString(R.string.Popup_Block_ARGame_ON);
                // read isOn ? @drawable/shape_manage_dialog_title_enabled : @drawable/shape_manage_dialog_title_disabled
                androidxAppcompatContentResResourcesGetDrawableMboundView1ContextRIdShapeManageDialogTitleEnabledRIdShapeManageDialogTitleDisabled = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView1.getContext(), androidxDatabindingViewDataBindingSafeUnboxIsOn ? R.drawable.shape_manage_dialog_title_enabled : R.drawable.shape_manage_dialog_title_disabled);

                // read isOn ? @color/Btn_Cancel_Pressed : @color/xkOrange
                mboundView4AndroidColorColorXkOrangeRIdColorXkOrange = androidxDatabindingViewDataBindingSafeUnboxIsOn ? getColorFromResource(mboundView4, R.color.Btn_Cancel_Pressed) : getColorFromResource(mboundView4, R.color.xkOrange);
        }

        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, androidxAppcompatContentResResourcesGetDrawableMboundView1ContextRIdShapeManageDialogTitleEnabledRIdShapeManageDialogTitleDisabled);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, androidxAppcompatContentResResourcesGetDrawableMboundView2ContextRIdArgameBlockIconOnMboundView2ContextRIdArgameBlockIconOff);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, rvalueOnStringMboundView3ResourcesGetStringRIdStringPopupBlockARGameTitleONStringPopupBlockARGameTitleOFF);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, isOnStringPopupBlockOFFStringPopupBlockARGameON);
            // setBackgroundTintList needs API 21. On older devices the tint is skipped and the
            // button keeps its default background colour.
            if (getBuildSdkInt() >= 21) {
            this.mboundView4.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(mboundView4AndroidColorColorXkOrangeRIdColorXkOrange));
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached once per full invalidate; a later setFrag needs no reattach.
            this.mboundView4.setOnClickListener(mCallback141);
        }
    }
    // callback impls
    private final android.view.View.OnClickListener mCallback141;

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // frag
        com.zenrarex.xkeeperMobile.ui.mobile.manage.MobileManageARGameDialog frag = mFrag;
        // frag != null
        boolean fragJavaLangObjectNull = false;



        // The null check means a click made before setFrag does nothing.
        fragJavaLangObjectNull = (frag) != (null);
        if (fragJavaLangObjectNull) {


            frag.onClickChange();
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): isOn
        flag 1 (0x2L): frag
        flag 2 (0x4L): null
    flag mapping end*/
}
