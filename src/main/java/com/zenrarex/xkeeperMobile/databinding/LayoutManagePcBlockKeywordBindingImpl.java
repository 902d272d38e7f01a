/*
 * Binds the PC keyword-block tab layout to a PCBlockKeywordTab. It sets two radio buttons from the
 * tab's observable obsBlock flag and wires three click targets back to the tab. Dirty bits in
 * mDirtyFlags record what changed: 0x1 when obsBlock's value changes, 0x2 when setFrag runs and
 * 0x4 for a full refresh. executeBindings consumes these bits, re-registers the observer on the
 * current tab's obsBlock, and updates the radios, listeners and swipe layout by mask. Clicks
 * arrive numbered 1 to 3 in _internalCallbackOnClick and are forwarded only when a tab is set.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrarex.xkeeperMobile.generated.callback.OnClickListener;

public class LayoutManagePcBlockKeywordBindingImpl extends LayoutManagePcBlockKeywordBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.RadioButton mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.RadioButton mboundView5;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView6;
    // variables
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener mCallback89;
    private final android.view.View.OnClickListener mCallback88;
    private final android.view.View.OnClickListener mCallback90;

    public LayoutManagePcBlockKeywordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven tagged views fill slots 0 to 6; slot 1 is the SwipeRefreshLayout handed to the
        // superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutManagePcBlockKeywordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable field slot, index 0, is reserved for the tab's obsBlock.
        super(bindingComponent, root, 1
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RadioButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.RadioButton) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatButton) bindings[6];
        this.mboundView6.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback89 = new OnClickListener(this, 2);
        mCallback88 = new OnClickListener(this, 1);
        mCallback90 = new OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 lies inside the 0x7 and 0x6 masks and the listener check, so a full refresh
            // touches every view.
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
        // Only id 18 is accepted; any other id returns false.
        if (18 == variableId) {
            setFrag((com.zenrarex.xkeeperMobile.ui.pc.manage.block.PCBlockKeywordTab) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFrag(@Nullable com.zenrarex.xkeeperMobile.ui.pc.manage.block.PCBlockKeywordTab Frag) {
        this.mFrag = Frag;
        synchronized(this) {
            // 0x2 lies inside the 0x7 and 0x6 masks, so a new tab causes obsBlock to be read again
            // and the swipe layout to be set up again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field, so any other slot falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeFragObsBlock((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFragObsBlock(androidx.databinding.ObservableField<java.lang.Boolean> FragObsBlock, int fieldId) {
        // Field id 0 means the whole observable changed, which is what ObservableField.set
        // reports; the method marks 0x1 and returns true so a rebind is scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // Frag != null
        boolean FragJavaLangObjectNull = false;
        java.lang.Boolean FragObsBlockGetCastedAsUnboxedBlock = null;
        // Frag
        com.zenrarex.xkeeperMobile.ui.pc.manage.block.PCBlockKeywordTab Frag = mFrag;
        // Frag.obsBlock.get()
        java.lang.Boolean FragObsBlockGet = null;
        boolean Block = false;
        // Block == false
        boolean BlockFalse = false;
        androidx.databinding.ObservableField<java.lang.Boolean> FragObsBlock = null;

        if ((dirtyFlags & 0x7L) != 0) {


            FragJavaLangObjectNull = (Frag) != (null);
            if (FragJavaLangObjectNull) {
                FragObsBlock = Frag.getObsBlock();
            }
            // Registration is redone on each pass so the observer follows the current tab's
            // obsBlock; a null here, from a null tab, drops any earlier registration.
            updateRegistration(0, FragObsBlock);


            if (FragObsBlock != null) {
                FragObsBlockGet = FragObsBlock.get();
            }


            // Any null along the chain (tab, field or value) ends as false through safeUnbox.
            // Example: obsBlock holding true gives Block true, so mboundView5 is checked and
            // mboundView3 unchecked; with no tab set, mboundView3 is checked.
            FragObsBlockGetCastedAsUnboxedBlock = androidx.databinding.ViewDataBinding.safeUnbox(FragObsBlockGet);

            Block = androidx.databinding.ViewDataBinding.safeUnbox(FragObsBlockGetCastedAsUnboxedBlock);

            BlockFalse = Block == false;
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // mboundView2 maps to id 1 (onClickBlock(false)), mboundView4 to id 2
            // (onClickBlock(true)) and mboundView6 to id 3 (onClickSave).
            this.mboundView2.setOnClickListener(mCallback88);
            this.mboundView4.setOnClickListener(mCallback89);
            this.mboundView6.setOnClickListener(mCallback90);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The two radios get opposite values, so exactly one is checked after each pass.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView3, BlockFalse);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView5, Block);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Runs on setFrag or a full refresh but not on an obsBlock change alone, so the swipe
            // layout is set up once per tab; the tab passed here may be null.
            com.zenrarex.xkeeperMobile.BindingAdapter.initWith(this.swipeRefreshLayout, Frag);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch(sourceId) {
            case 2: {
                // Frag
                com.zenrarex.xkeeperMobile.ui.pc.manage.block.PCBlockKeywordTab Frag = mFrag;
                // Frag != null
                boolean FragJavaLangObjectNull1 = false;



                // mFrag is read when the click happens, so clicks while no tab is set are ignored.
                FragJavaLangObjectNull1 = (Frag) != (null);
                if (FragJavaLangObjectNull1) {




                    Frag.onClickBlock(/* block */ true);
                }
                break;
            }
            case 1: {
                // Frag
                com.zenrarex.xkeeperMobile.ui.pc.manage.block.PCBlockKeywordTab Frag1 = mFrag;
                // Frag != null
                boolean FragJavaLangObjectNull2 = false;



                FragJavaLangObjectNull2 = (Frag1) != (null);
                if (FragJavaLangObjectNull2) {




                    Frag1.onClickBlock(/* block */ false);
                }
                break;
            }
            case 3: {
                // Frag
                com.zenrarex.xkeeperMobile.ui.pc.manage.block.PCBlockKeywordTab Frag2 = mFrag;
                // Frag != null
                boolean FragJavaLangObjectNull3 = false;



                FragJavaLangObjectNull3 = (Frag2) != (null);
                if (FragJavaLangObjectNull3) {


                    // No radio state is passed along; onClickSave receives nothing from this
                    // binding.
                    Frag2.onClickSave();
                }
                break;
            }
        }
    }
}
