/*
 * Fills a PC mode dialog from the mode string in mMode: an icon, a title, a message and a button
 * label, plus whether a second button is shown, with two clicks forwarded to the PCModeDialog in
 * mFrag. Setters only set change bits under a lock. executeBindings snapshots the bits and tests
 * the mode against 'parent', then 'use' and 'block', then 'standby', using further derived bits to
 * choose which resource strings to load. It then writes all five view properties together. A mode
 * matching none of those four, null included, falls through to the StatusOff title and message.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrarex.xkeeperMobile.R;

/**
 * Implements the Listener so both button listeners report back here with ids 1 and 2.
 */
public class LayoutManagePcModeBindingImpl extends LayoutManagePcModeBinding implements com.zenrarex.xkeeperMobile.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts and no id table are passed to mapBindings for the six slots.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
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
     * Index 1 shows the icon, 2 the title and 3 the message; 4 is a button whose label depends on
     * the mode but whose click always calls onClickCancel, and 5 is a button shown only for
     * 'parent' that calls onClickConfirm.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView4;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView5;
    // listeners
    private final android.view.View.OnClickListener mCallback100;
    private final android.view.View.OnClickListener mCallback101;

    public LayoutManagePcModeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutManagePcModeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no observable local fields, so only setMode, setFrag and invalidateAll set
        // change bits.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatButton) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback100 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 1);
        mCallback101 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 2);
        // Runs after the listeners are created, because the first pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is part of masks 0x5 and 0x4, so a full rebind recomputes all texts and
                // attaches the click listeners.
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
        // Id 42 goes to setMode and id 18 to setFrag; other ids are reported as false, and a value
        // of the wrong type throws ClassCastException at the cast.
        if (42 == variableId) {
            setMode((java.lang.String) variable);
        }
        else if (18 == variableId) {
            setFrag((com.zenrarex.xkeeperMobile.ui.pc.manage.PCModeDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 falls in mask 0x5, so every mode-dependent view is recomputed on the next pass.
     */
    public void setMode(@Nullable java.lang.String Mode) {
        this.mMode = Mode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    /**
     * Sets only bit 0x2, which no mask in executeBindings tests, so a new dialog changes nothing
     * on screen; the click handlers pick it up when clicked.
     */
    public void setFrag(@Nullable com.zenrarex.xkeeperMobile.ui.pc.manage.PCModeDialog Frag) {
        this.mFrag = Frag;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so there is no field change to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so bits set during this pass wait for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String Mode = mMode;
        boolean ModeParent = false;
        boolean ModeUse = false;
        boolean ModeUseModeBlock = false;
        boolean ModeStandby = false;
        boolean ModeOff = false;
        int mboundView5Visibility = 0;
        android.graphics.drawable.Drawable mboundView1Drawable = null;
        java.lang.String mboundView4Text = null;
        java.lang.String mboundView2Text = null;
        java.lang.String ModeTitle = null;
        java.lang.String ModeMessage = null;

        // Mask 0x5 means the mode changed or a full rebind is under way; a null mode counts as not
        // 'parent'.
        if ((dirtyFlags & 0x5L) != 0) {

                if (Mode != null) {
                    // read Mode.equals("parent")
                    ModeParent = Mode.equals("parent");
                }
                // 'parent' adds 0x15500, which contains none of 0x200, 0x800 or 0x8, so the
                // non-parent title and message branches are skipped; any other mode adds 0xaa80,
                // which contains 0x200 and 0x800 and leads on to the 'use' and 'block' tests.
                if(ModeParent) {
                        dirtyFlags |= 0x15500L;
                }
                else {
                        dirtyFlags |= 0xaa80L;
                }


                    // read ModeParent ? View.VISIBLE : View.GONE
                    mboundView5Visibility = ModeParent ? android.view.View.VISIBLE : android.view.View.GONE;
                    // read ModeParent ? R.drawable.parents_icon : R.drawable.children_icon
                    mboundView1Drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), ModeParent ? R.drawable.parents_icon : R.drawable.children_icon);
                    // read ModeParent ? R.string.Message_Cancel : R.string.Message_OK
                    mboundView4Text = mboundView4.getResources().getString(ModeParent ? R.string.Message_Cancel : R.string.Message_OK);
        }
        // Reached only for non-parent modes; 'use' adds 0x4000000, which skips the 'block' test,
        // and any other mode adds 0x2000000, which runs it.
        if ((dirtyFlags & 0xa00L) != 0) {


                if (Mode != null) {
                    // read Mode.equals("use")
                    ModeUse = Mode.equals("use");
                }
                if(ModeUse) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
        }
        if ((dirtyFlags & 0x2000000L) != 0) {
            if (Mode != null) {
                // read Mode.equals("block")
                ModeUseModeBlock = Mode.equals("block");
            }
        }
        // 'use' and 'block' both leave ModeUseModeBlock true, adding 0x10 and 0x400000; otherwise
        // 0x8 and 0x200000 lead on to the 'standby' test.
        if((dirtyFlags & 0xa00L) != 0) {
            if(ModeUse) {
                    // read Mode.equals("use") ? true : Mode.equals("block")
                    ModeUseModeBlock = true;
            }
            if((dirtyFlags & 0x800L) != 0) {
                if(ModeUseModeBlock) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x200L) != 0) {
                if(ModeUseModeBlock) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
        }
        // Reached only when the mode is none of 'parent', 'use' or 'block'.
        if((dirtyFlags & 0x200008L) != 0) {
            if (Mode != null) {
                // read Mode.equals("standby")
                ModeStandby = Mode.equals("standby");
            }
            // 'standby' adds 0x40000 and 0x100000; any other mode adds 0x20000 and 0x80000, which
            // load the Off strings below.
            if((dirtyFlags & 0x8L) != 0) {
                if(ModeStandby) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if((dirtyFlags & 0x200000L) != 0) {
                if(ModeStandby) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
        }
        // The Off title and message depend only on 0x80000 and 0x20000, so they are loaded whether
        // or not the mode equals 'off'; a mode of 'xyz' gets them too.
        if((dirtyFlags & 0xa0000L) != 0) {
            if (Mode != null) {
                // read Mode.equals("off")
                ModeOff = Mode.equals("off");
            }
            if((dirtyFlags & 0x80000L) != 0) {
                if(ModeOff) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x20000L) != 0) {
                if(ModeOff) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            if((dirtyFlags & 0x80000L) != 0) {
                ModeTitle = mboundView2.getResources().getString(R.string.PC_Setting_ChildMode_StatusOff_Title);
            }
            if((dirtyFlags & 0x20000L) != 0) {
                ModeMessage = mboundView3.getResources().getString(R.string.PC_Setting_ChildMode_StatusOff_Message);
            }
        }
        // Each pair keeps the current string when its bit is set but the condition fails, and
        // clears it to null when its bit is not set; later pairs can overwrite earlier ones.
        // Example 'standby': 0x8 loads the Gate message and 0x200000 the Gate title, and the 0x800
        // and 0x200 pairs leave both alone.
        if((dirtyFlags & 0x8L) != 0) {
            if(ModeStandby) {
                    ModeMessage = mboundView3.getResources().getString(R.string.PC_Setting_ChildMode_StatusGate_Message);
            }
        }
        else {
            ModeMessage = null;
        }
        if((dirtyFlags & 0x200000L) != 0) {
            if(ModeStandby) {
                    ModeTitle = mboundView2.getResources().getString(R.string.PC_Setting_ChildMode_StatusGate_Title);
            }
        }
        else {
            ModeTitle = null;
        }
        // Example 'use': the 0x8 and 0x200000 pairs have just set both strings to null, and these
        // two load the Child message and title.
        if((dirtyFlags & 0x800L) != 0) {
            if(ModeUseModeBlock) {
                    ModeMessage = mboundView3.getResources().getString(R.string.PC_Setting_ChildMode_StatusChild_Message);
            }
        }
        else {
            ModeMessage = null;
        }
        if((dirtyFlags & 0x200L) != 0) {
            if(ModeUseModeBlock) {
                    ModeTitle = mboundView2.getResources().getString(R.string.PC_Setting_ChildMode_StatusChild_Title);
            }
        }
        else {
            ModeTitle = null;
        }
        // For 'parent' the earlier pairs have already cleared ModeTitle and ModeMessage, so the
        // Parent strings are the only ones loaded.
        if((dirtyFlags & 0x5L) != 0) {
            mboundView2Text = ModeParent ? mboundView2.getResources().getString(R.string.PC_Setting_ChildMode_StatusParent_Title) : ModeTitle;
            if(ModeParent) {
                    ModeMessage = mboundView3.getResources().getString(R.string.PC_Setting_ChildMode_StatusParent_Message);
            }
        }
        else {
            ModeMessage = null;
        }

        // All five mode-driven properties are written together, only when the mode changed or on a
        // full rebind.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, mboundView1Drawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mboundView2Text);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, ModeMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mboundView4Text);
            // The confirm button is VISIBLE only for 'parent' and GONE for every other mode, null
            // included.
            this.mboundView5.setVisibility(mboundView5Visibility);
        }
        // Bit 0x4 is set only by invalidateAll, so the listeners are attached once, on the first
        // pass.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView4.setOnClickListener(mCallback100);
            this.mboundView5.setOnClickListener(mCallback101);
        }
    }

    /**
     * Id 2 from mboundView5 calls onClickConfirm and id 1 from mboundView4 calls onClickCancel,
     * even when mboundView4 shows the Message_OK string; nothing happens when no dialog is set.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // Frag != null
                boolean FragJavaLangObjectNull = false;

                com.zenrarex.xkeeperMobile.ui.pc.manage.PCModeDialog Frag = mFrag;


                FragJavaLangObjectNull = (Frag) != (null);
                if (FragJavaLangObjectNull) {

                    Frag.onClickConfirm();
                }
                break;
            }
            case 1: {
                // Frag != null
                boolean FragJavaLangObjectNull = false;

                com.zenrarex.xkeeperMobile.ui.pc.manage.PCModeDialog Frag = mFrag;


                FragJavaLangObjectNull = (Frag) != (null);
                if (FragJavaLangObjectNull) {

                    Frag.onClickCancel();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Mode
        flag 1 (0x2L): Frag
        flag 2 (0x4L): null
    flag mapping end*/
}
