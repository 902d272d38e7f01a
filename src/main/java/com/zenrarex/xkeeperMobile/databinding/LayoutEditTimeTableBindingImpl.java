/*
 * Binds the schedule-editing dialog layout to an EditScheduleDialog and a title string. The
 * constructor looks up 25 views once, and 17 click listeners all feed one dispatch method,
 * `_internalCallbackOnClick`. setTitle and setFrag store their value, set a bit in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the instance lock,
 * then applies only the parts they cover. Listeners are attached only on the initial bind and read
 * mFrag at click time, so replacing the dialog needs no listener rebinding.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrarex.xkeeperMobile.R;

/**
 * Each per-view OnClickListener is built with `this` and a source id, and calls back into
 * _internalCallbackOnClick with that id.
 */
public class LayoutEditTimeTableBindingImpl extends LayoutEditTimeTableBinding implements com.zenrarex.xkeeperMobile.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 19 to 24 of the bindings array. The constructor reads those slots
        // for layoutTitle, editLabel and the four NumberPickers; slots 0 to 18 hold the views this
        // class binds.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_title, 19);
        sViewsWithIds.put(R.id.editLabel, 20);
        sViewsWithIds.put(R.id.pickerStartHour, 21);
        sViewsWithIds.put(R.id.pickerStartMin, 22);
        sViewsWithIds.put(R.id.pickerEndHour, 23);
        sViewsWithIds.put(R.id.pickerEndMin, 24);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView9 to mboundView16 step the start and end hour and minute up or down, judged by the
     * handlers executeBindings wires to them. mboundView17 leads to onClickDismiss and
     * mboundView18 to onClickConfirm.
     */
    @NonNull
    private final android.widget.ImageButton mboundView10;
    @NonNull
    private final android.widget.ImageButton mboundView11;
    @NonNull
    private final android.widget.ImageButton mboundView12;
    @NonNull
    private final android.widget.ImageButton mboundView13;
    @NonNull
    private final android.widget.ImageButton mboundView14;
    @NonNull
    private final android.widget.ImageButton mboundView15;
    @NonNull
    private final android.widget.ImageButton mboundView16;
    @NonNull
    private final android.widget.LinearLayout mboundView17;
    @NonNull
    private final android.widget.LinearLayout mboundView18;
    @NonNull
    private final android.widget.ImageButton mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback249;
    /**
     * The number in each listener name is not the source id it carries; the id is the second
     * constructor argument.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback259;
    @Nullable
    private final android.view.View.OnClickListener mCallback257;
    @Nullable
    private final android.view.View.OnClickListener mCallback255;
    @Nullable
    private final android.view.View.OnClickListener mCallback263;
    @Nullable
    private final android.view.View.OnClickListener mCallback253;
    @Nullable
    private final android.view.View.OnClickListener mCallback261;
    @Nullable
    private final android.view.View.OnClickListener mCallback251;
    @Nullable
    private final android.view.View.OnClickListener mCallback258;
    @Nullable
    private final android.view.View.OnClickListener mCallback248;
    @Nullable
    private final android.view.View.OnClickListener mCallback256;
    @Nullable
    private final android.view.View.OnClickListener mCallback254;
    @Nullable
    private final android.view.View.OnClickListener mCallback252;
    @Nullable
    private final android.view.View.OnClickListener mCallback264;
    @Nullable
    private final android.view.View.OnClickListener mCallback250;
    @Nullable
    private final android.view.View.OnClickListener mCallback262;
    @Nullable
    private final android.view.View.OnClickListener mCallback260;

    /**
     * mapBindings walks root and fills a 25-slot array, which the private constructor casts into
     * typed fields. A view of the wrong type in any slot fails with ClassCastException.
     */
    public LayoutEditTimeTableBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private LayoutEditTimeTableBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing in this layout is observed, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[20]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[19]
            , (com.zenrarex.xkeeperMobile.widget.NumberPicker) bindings[23]
            , (com.zenrarex.xkeeperMobile.widget.NumberPicker) bindings[24]
            , (com.zenrarex.xkeeperMobile.widget.NumberPicker) bindings[21]
            , (com.zenrarex.xkeeperMobile.widget.NumberPicker) bindings[22]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags on bound views once they sit in the bindings array; setRootTag below
        // ties this binding to the root view.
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
        this.mboundView12 = (android.widget.ImageButton) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.ImageButton) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.ImageButton) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.ImageButton) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.ImageButton) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.LinearLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView9 = (android.widget.ImageButton) bindings[9];
        this.mboundView9.setTag(null);
        this.tvDialogTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback249 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 2);
        // Source ids decide the handler. For example, mCallback259 carries 12 and is attached to
        // mboundView13 in executeBindings, so a tap on mboundView13 calls onClickUpCountEndHour.
        mCallback259 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 12);
        mCallback257 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 10);
        mCallback255 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 8);
        mCallback263 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 16);
        mCallback253 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 6);
        mCallback261 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 14);
        mCallback251 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 4);
        mCallback258 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 11);
        mCallback248 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 1);
        mCallback256 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 9);
        mCallback254 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 7);
        mCallback252 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 5);
        mCallback264 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 17);
        mCallback250 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 3);
        mCallback262 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 15);
        mCallback260 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 13);
        // Sets the initial bit so the first executeBindings attaches every listener and writes the
        // title.
        invalidateAll();
    }

    /**
     * Replaces the dirty bits with 0x4 instead of OR-ing them in. The title is still rewritten
     * because executeBindings tests it with mask 0x5, and 0x4 & 0x5 = 0x4. mDirtyFlags starts as
     * all ones until the constructor narrows it here.
     */
    @Override
    public void invalidateAll() {
        // Shares the instance lock with the setters and executeBindings, which read and write the
        // same bits.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set, that is, until executeBindings has taken and
     * cleared them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes by numeric id: 72 goes to setTitle and 18 to setFrag. Any other id returns false and
     * changes nothing. A value of the wrong type throws ClassCastException at the cast, and null
     * passes through to the setter.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (72 == variableId) {
            setTitle((String) variable);
        }
        else if (18 == variableId) {
            setFrag((com.zenrarex.xkeeperMobile.ui.dialog.EditScheduleDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        // The value is stored before bit 0x1 is set, so the rebind reads the new title.
        // notifyPropertyChanged(72) informs property observers and requestRebind schedules
        // executeBindings.
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    @Override
    public void setFrag(@Nullable com.zenrarex.xkeeperMobile.ui.dialog.EditScheduleDialog Frag) {
        // Bit 0x2 is tested by no block in executeBindings. Click handling reads mFrag on each
        // tap, so a new dialog takes effect on the next click.
        this.mFrag = Frag;
        synchronized(this) {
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
        // Copying and zeroing the bits in one locked step means a setter that runs afterwards sets
        // fresh bits and triggers another pass, so no change is lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ViewModelTitle = mTitle;
        com.zenrarex.xkeeperMobile.ui.dialog.EditScheduleDialog ViewModelFrag = mFrag;
        // Mask 0x5 covers a title change or the initial bind. For example, after setTitle alone
        // the snapshot is 0x1, so only this block runs.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDialogTitle, ViewModelTitle);
        }
        // Only the initial bit 0x4 attaches listeners, so they are set once per invalidateAll and
        // keep the same listener objects afterwards.
        if ((dirtyFlags & 0x4L) != 0) {

            this.frameFri.setOnClickListener(mCallback252);
            this.frameMon.setOnClickListener(mCallback248);
            this.frameSat.setOnClickListener(mCallback253);
            this.frameSun.setOnClickListener(mCallback254);
            this.frameThu.setOnClickListener(mCallback251);
            this.frameTue.setOnClickListener(mCallback249);
            this.frameWed.setOnClickListener(mCallback250);
            this.mboundView10.setOnClickListener(mCallback256);
            this.mboundView11.setOnClickListener(mCallback257);
            this.mboundView12.setOnClickListener(mCallback258);
            this.mboundView13.setOnClickListener(mCallback259);
            this.mboundView14.setOnClickListener(mCallback260);
            this.mboundView15.setOnClickListener(mCallback261);
            this.mboundView16.setOnClickListener(mCallback262);
            this.mboundView17.setOnClickListener(mCallback263);
            this.mboundView18.setOnClickListener(mCallback264);
            this.mboundView9.setOnClickListener(mCallback255);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // frag
        com.zenrarex.xkeeperMobile.ui.dialog.EditScheduleDialog ViewModelFrag = mFrag;
        // frag != null
        boolean ViewModelFragJavaLangObjectNull = false;



        // If mFrag is null when a click arrives, every case skips its call and the click does
        // nothing.
        ViewModelFragJavaLangObjectNull = (ViewModelFrag) != (null);
        // Ids 1 to 7 are the Monday-to-Sunday frames, 8 to 15 the hour and minute up/down buttons,
        // 16 dismiss and 17 confirm. An id outside 1 to 17 matches no case.
        switch(sourceId) {
            case 1: {
                // frag.onClickMon()

                if (ViewModelFragJavaLangObjectNull) {



                    ViewModelFrag.onClickMon();
                }
                break;
            }
            case 2: {
                // frag.onClickTue()

                if (ViewModelFragJavaLangObjectNull) {



                    ViewModelFrag.onClickTue();
                }
                break;
            }
            case 3: {
                // frag.onClickWed()

                if (ViewModelFragJavaLangObjectNull) {



                    ViewModelFrag.onClickWed();
                }
                break;
            }
            case 4: {
                // frag.onClickThu()

                if (ViewModelFragJavaLangObjectNull) {



                    ViewModelFrag.onClickThu();
                }
                break;
            }
            case 5: {
                // frag.onClickFri()

                if (ViewModelFragJavaLangObjectNull) {



                    ViewModelFrag.onClickFri();
                }
                break;
            }
            case 6: {
                // frag.onClickSat()

                if (ViewModelFragJavaLangObjectNull) {



                    ViewModelFrag.onClickSat();
                }
                break;
            }
            case 7: {
                // frag.onClickSun()

                if (ViewModelFragJavaLangObjectNull) {



                    ViewModelFrag.onClickSun();
                }
                break;
            }
            case 8: {
                // frag.onClickUpCountStartHour()

                if (ViewModelFragJavaLangObjectNull) {



                    ViewModelFrag.onClickUpCountStartHour();
                }
                break;
            }
            case 9: {
                // frag.onClickDownCountStartHour()

                if (ViewModelFragJavaLangObjectNull) {



                    ViewModelFrag.onClickDownCountStartHour();
                }
                break;
            }
            case 10: {
                // frag.onClickUpCountStartMin()

                if (ViewModelFragJavaLangObjectNull) {



                    ViewModelFrag.onClickUpCountStartMin();
                }
                break;
            }
            case 11: {
                // frag.onClickDownCountStartMin()

                if (ViewModelFragJavaLangObjectNull) {



                    ViewModelFrag.onClickDownCountStartMin();
                }
                break;
            }
            case 12: {
                // frag.onClickUpCountEndHour()

                if (ViewModelFragJavaLangObjectNull) {



                    ViewModelFrag.onClickUpCountEndHour();
                }
                break;
            }
            case 13: {
                // frag.onClickDownCountEndHour()

                if (ViewModelFragJavaLangObjectNull) {



                    ViewModelFrag.onClickDownCountEndHour();
                }
                break;
            }
            case 14: {
                // frag.onClickUpCountEndMin()

                if (ViewModelFragJavaLangObjectNull) {



                    ViewModelFrag.onClickUpCountEndMin();
                }
                break;
            }
            case 15: {
                // frag.onClickDownCountEndMin()

                if (ViewModelFragJavaLangObjectNull) {



                    ViewModelFrag.onClickDownCountEndMin();
                }
                break;
            }
            case 16: {
                // frag.onClickDismiss()

                if (ViewModelFragJavaLangObjectNull) {



                    ViewModelFrag.onClickDismiss();
                }
                break;
            }
            case 17: {
                // frag.onClickConfirm()

                if (ViewModelFragJavaLangObjectNull) {



                    ViewModelFrag.onClickConfirm();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): frag
        flag 2 (0x4L): null
    flag mapping end*/
}
