/*
 * Concrete binding for the location-schedule dialog: it maps nineteen views out of the inflated
 * hierarchy and keeps the views that have no public field in private mboundView fields. It routes
 * thirteen click targets to methods on the frag dialog. Thirteen OnClickListener objects carry the
 * ids 1 to 13, and the first executeBindings after invalidateAll attaches them.
 * _internalCallbackOnClick switches on the id, reads mFrag at click time and calls the day, hour,
 * minute, dismiss or confirm handler. mDirtyFlags links setFrag, invalidateAll and
 * executeBindings: bit 0x1 records a frag change, bit 0x2 a full rebind, and only 0x2 triggers
 * work.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrarex.xkeeperMobile.R;

public class LayoutMobileLocationScheduleBindingImpl extends LayoutMobileLocationScheduleBinding implements com.zenrarex.xkeeperMobile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 14 to 18 are filled by view id: the title row, title text, label, hour picker and
        // minute picker.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_title, 14);
        sViewsWithIds.put(R.id.tv_Dialog_Title, 15);
        sViewsWithIds.put(R.id.editLabel, 16);
        sViewsWithIds.put(R.id.pickerHour, 17);
        sViewsWithIds.put(R.id.pickerMin, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageButton mboundView10;
    @NonNull
    private final android.widget.ImageButton mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    @NonNull
    private final android.widget.ImageButton mboundView8;
    @NonNull
    private final android.widget.ImageButton mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback69;
    @Nullable
    private final android.view.View.OnClickListener mCallback67;
    @Nullable
    private final android.view.View.OnClickListener mCallback65;
    @Nullable
    private final android.view.View.OnClickListener mCallback64;
    @Nullable
    private final android.view.View.OnClickListener mCallback72;
    @Nullable
    private final android.view.View.OnClickListener mCallback62;
    @Nullable
    private final android.view.View.OnClickListener mCallback70;
    @Nullable
    private final android.view.View.OnClickListener mCallback68;
    @Nullable
    private final android.view.View.OnClickListener mCallback66;
    @Nullable
    private final android.view.View.OnClickListener mCallback63;
    @Nullable
    private final android.view.View.OnClickListener mCallback61;
    @Nullable
    private final android.view.View.OnClickListener mCallback73;
    @Nullable
    private final android.view.View.OnClickListener mCallback71;

    public LayoutMobileLocationScheduleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nineteen slots, indices 0 to 18: slot 0 is the root, slots 1 to 13 are the clickable
        // views, and slots 14 to 18 are the id-mapped views registered in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * Private, so the bindings array always comes from mapBindings with this layout's slot count.
     */
    private LayoutMobileLocationScheduleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // In the layout's slot order, 1 to 7 are the Monday to Sunday frames, 8 to 11 are image
        // buttons and 12 and 13 are linear layouts. Here the slots are reordered to match the
        // parent's alphabetical parameter list; for example, frameFri takes slot 5 and frameMon
        // slot 1.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[16]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[14]
            , (com.zenrarex.xkeeperMobile.widget.NumberPicker) bindings[17]
            , (com.zenrarex.xkeeperMobile.widget.NumberPicker) bindings[18]
            , (android.widget.TextView) bindings[15]
            );
        // Starts fully dirty; invalidateAll at the end of this constructor narrows the value to
        // 0x2.
        this.mDirtyFlags = 0xffffffffffffffffL;
        // Clears each mapped view's tag once its slot is resolved; the day frames are parent
        // fields, so their tags are cleared through those fields rather than through an mboundView
        // field.
        this.frameFri.setTag(null);
        this.frameMon.setTag(null);
        this.frameSat.setTag(null);
        this.frameSun.setTag(null);
        this.frameThu.setTag(null);
        this.frameTue.setTag(null);
        this.frameWed.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.ImageButton) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.ImageButton) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView8 = (android.widget.ImageButton) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageButton) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback69 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 9);
        mCallback67 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 7);
        mCallback65 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 5);
        mCallback64 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 4);
        mCallback72 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 12);
        mCallback62 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 2);
        mCallback70 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 10);
        mCallback68 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 8);
        mCallback66 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 6);
        mCallback63 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 3);
        mCallback61 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 1);
        mCallback73 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 13);
        mCallback71 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 11);
        // Replaces the all-ones start value with just 0x2 and schedules the first pass, which
        // attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the flag mapped to null in the table at the end of the class; it serves
                // here as the full-rebind marker.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until a pass clears the flags, and true again after each
            // setFrag or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 18 is the only id this layout accepts; any other id returns false and leaves the state
        // unchanged.
        if (18 == variableId) {
            setFrag((com.zenrarex.xkeeperMobile.ui.mobile.manage.location.MobileLocationScheduleDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFrag(@Nullable com.zenrarex.xkeeperMobile.ui.mobile.manage.location.MobileLocationScheduleDialog Frag) {
        this.mFrag = Frag;
        synchronized(this) {
            // Bit 0x1 marks the frag change, but executeBindings checks only 0x2. Listeners read
            // mFrag on each click, so swapping frag needs no re-attach.
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of this binding hear that property 18 changed.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because the parent was built with a local field
        // count of 0, so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Take and reset the flags together under the lock, so a setFrag that arrives during
            // the pass keeps its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenrarex.xkeeperMobile.ui.mobile.manage.location.MobileLocationScheduleDialog frag = mFrag;
        // Listeners are attached only when the full-rebind bit is set; for example, a pass after
        // setFrag alone has dirtyFlags 0x1 and skips the whole block.
        if ((dirtyFlags & 0x2L) != 0) {

            // The pairing follows slot order: frameMon gets id 1, frameTue 2 and so on through
            // frameSun with 7. The image buttons in slots 8 to 11 get ids 8 to 11, and the linear
            // layouts get 12 and 13.
            this.frameFri.setOnClickListener(mCallback65);
            this.frameMon.setOnClickListener(mCallback61);
            this.frameSat.setOnClickListener(mCallback66);
            this.frameSun.setOnClickListener(mCallback67);
            this.frameThu.setOnClickListener(mCallback64);
            this.frameTue.setOnClickListener(mCallback62);
            this.frameWed.setOnClickListener(mCallback63);
            this.mboundView10.setOnClickListener(mCallback70);
            this.mboundView11.setOnClickListener(mCallback71);
            this.mboundView12.setOnClickListener(mCallback72);
            this.mboundView13.setOnClickListener(mCallback73);
            this.mboundView8.setOnClickListener(mCallback68);
            this.mboundView9.setOnClickListener(mCallback69);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids 1 to 7 select a day handler, 8 to 11 call the up and down count handlers for the
        // hour and then the minute, 12 dismisses and 13 confirms; an id outside 1 to 13 does
        // nothing.
        switch(sourceId) {
            case 1: {
                // frag != null
                boolean fragJavaLangObjectNull = false;
                // frag
                com.zenrarex.xkeeperMobile.ui.mobile.manage.location.MobileLocationScheduleDialog frag = mFrag;



                fragJavaLangObjectNull = (frag) != (null);
                // Each case reads mFrag afresh and skips the call when it is null, so clicks
                // before setFrag, or after setFrag(null), are dropped without error.
                if (fragJavaLangObjectNull) {




                    // Slot 1, frameMon, reaches this call through mCallback61.
                    frag.onClickMon();
                }
                break;
            }
            case 2: {
                // frag != null
                boolean fragJavaLangObjectNull = false;
                // frag
                com.zenrarex.xkeeperMobile.ui.mobile.manage.location.MobileLocationScheduleDialog frag = mFrag;



                fragJavaLangObjectNull = (frag) != (null);
                if (fragJavaLangObjectNull) {




                    frag.onClickTue();
                }
                break;
            }
            case 3: {
                // frag != null
                boolean fragJavaLangObjectNull = false;
                // frag
                com.zenrarex.xkeeperMobile.ui.mobile.manage.location.MobileLocationScheduleDialog frag = mFrag;



                fragJavaLangObjectNull = (frag) != (null);
                if (fragJavaLangObjectNull) {




                    frag.onClickWed();
                }
                break;
            }
            case 4: {
                // frag != null
                boolean fragJavaLangObjectNull = false;
                // frag
                com.zenrarex.xkeeperMobile.ui.mobile.manage.location.MobileLocationScheduleDialog frag = mFrag;



                fragJavaLangObjectNull = (frag) != (null);
                if (fragJavaLangObjectNull) {




                    frag.onClickThu();
                }
                break;
            }
            case 5: {
                // frag != null
                boolean fragJavaLangObjectNull = false;
                // frag
                com.zenrarex.xkeeperMobile.ui.mobile.manage.location.MobileLocationScheduleDialog frag = mFrag;



                fragJavaLangObjectNull = (frag) != (null);
                if (fragJavaLangObjectNull) {




                    // Slot 5, frameFri, reaches this call through mCallback65.
                    frag.onClickFri();
                }
                break;
            }
            case 6: {
                // frag != null
                boolean fragJavaLangObjectNull = false;
                // frag
                com.zenrarex.xkeeperMobile.ui.mobile.manage.location.MobileLocationScheduleDialog frag = mFrag;



                fragJavaLangObjectNull = (frag) != (null);
                if (fragJavaLangObjectNull) {




                    frag.onClickSat();
                }
                break;
            }
            case 7: {
                // frag != null
                boolean fragJavaLangObjectNull = false;
                // frag
                com.zenrarex.xkeeperMobile.ui.mobile.manage.location.MobileLocationScheduleDialog frag = mFrag;



                fragJavaLangObjectNull = (frag) != (null);
                if (fragJavaLangObjectNull) {




                    // Slot 7, frameSun, reaches this call through mCallback67.
                    frag.onClickSun();
                }
                break;
            }
            case 8: {
                // frag != null
                boolean fragJavaLangObjectNull = false;
                // frag
                com.zenrarex.xkeeperMobile.ui.mobile.manage.location.MobileLocationScheduleDialog frag = mFrag;



                fragJavaLangObjectNull = (frag) != (null);
                if (fragJavaLangObjectNull) {




                    // The image button in slot 8 reaches this call through mCallback68.
                    frag.onClickUpCountHour();
                }
                break;
            }
            case 9: {
                // frag != null
                boolean fragJavaLangObjectNull = false;
                // frag
                com.zenrarex.xkeeperMobile.ui.mobile.manage.location.MobileLocationScheduleDialog frag = mFrag;



                fragJavaLangObjectNull = (frag) != (null);
                if (fragJavaLangObjectNull) {




                    frag.onClickDownCountHour();
                }
                break;
            }
            case 10: {
                // frag != null
                boolean fragJavaLangObjectNull = false;
                // frag
                com.zenrarex.xkeeperMobile.ui.mobile.manage.location.MobileLocationScheduleDialog frag = mFrag;



                fragJavaLangObjectNull = (frag) != (null);
                if (fragJavaLangObjectNull) {




                    frag.onClickUpCountMin();
                }
                break;
            }
            case 11: {
                // frag != null
                boolean fragJavaLangObjectNull = false;
                // frag
                com.zenrarex.xkeeperMobile.ui.mobile.manage.location.MobileLocationScheduleDialog frag = mFrag;



                fragJavaLangObjectNull = (frag) != (null);
                if (fragJavaLangObjectNull) {




                    // The image button in slot 11 reaches this call through mCallback71.
                    frag.onClickDownCountMin();
                }
                break;
            }
            case 12: {
                // frag != null
                boolean fragJavaLangObjectNull = false;
                // frag
                com.zenrarex.xkeeperMobile.ui.mobile.manage.location.MobileLocationScheduleDialog frag = mFrag;



                fragJavaLangObjectNull = (frag) != (null);
                if (fragJavaLangObjectNull) {




                    // Slot 12 is a LinearLayout, not a button, yet it is clickable through
                    // mCallback72.
                    frag.onClickDismiss();
                }
                break;
            }
            case 13: {
                // frag != null
                boolean fragJavaLangObjectNull = false;
                // frag
                com.zenrarex.xkeeperMobile.ui.mobile.manage.location.MobileLocationScheduleDialog frag = mFrag;



                fragJavaLangObjectNull = (frag) != (null);
                if (fragJavaLangObjectNull) {




                    // Slot 13, the last clickable slot, leads to confirm through mCallback73.
                    frag.onClickConfirm();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): frag
        flag 1 (0x2L): null
    flag mapping end*/
}
