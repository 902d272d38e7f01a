/*
 * Keeps a video-blocking settings screen in step with a PCBlockVideoTab held in mFrag. Three
 * observable fields on the tab (obsVideoBlock, obsVideoBlockMethod, obsUCCBlock) decide which
 * radio buttons are checked, and six clickable rows or buttons call back into the tab. Setters and
 * observable change callbacks only set bits in mDirtyFlags under a lock and ask for a rebind.
 * executeBindings later snapshots and clears those bits, re-reads just the fields whose bits are
 * set, and pushes the results to the views. Click listeners are created once in the constructor
 * and attached only on a full rebind; they route ids 1 to 6 into _internalCallbackOnClick, which
 * reads mFrag at click time.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the callback Listener so each of the six OnClickListener objects can hand its source
 * id back to this one object.
 */
public class LayoutManagePcBlockVideoBindingImpl extends LayoutManagePcBlockVideoBinding implements com.zenrarex.xkeeperMobile.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null, so mapBindings is given no included layouts and no id table when it
     * fills the 13-slot view array.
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
     * Views by index in the bound-view array: the LinearLayouts at 2, 4, 6, 8 and 10 receive
     * clicks, the RadioButtons at 3, 5, 7, 9 and 11 are only set checked or unchecked, 12 gets the
     * onClickSave listener, and 0 is the root and gets no binding.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.RadioButton mboundView11;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView12;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.RadioButton mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.RadioButton mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.RadioButton mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.widget.RadioButton mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback138;
    /**
     * Each listener carries the source id given at construction (mCallback135 is 1, and so on up
     * to mCallback140 as 6); that id, not the field name, selects the case in
     * _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback136;
    private final android.view.View.OnClickListener mCallback140;
    private final android.view.View.OnClickListener mCallback139;
    private final android.view.View.OnClickListener mCallback137;
    private final android.view.View.OnClickListener mCallback135;

    /**
     * Collects the 13 bound views, indices 0 to 12, from the inflated root into an array and hands
     * it to the private constructor.
     */
    public LayoutManagePcBlockVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LayoutManagePcBlockVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable local fields, matching registration slots 0 to 2 used by
        // updateRegistration and onFieldChange; bindings[1] is the SwipeRefreshLayout that becomes
        // swipeRefreshLayout.
        super(bindingComponent, root, 3
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view's tag is cleared right after the view is captured, so the marker used to find
        // it does not stay on the view.
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.RadioButton) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (androidx.appcompat.widget.AppCompatButton) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RadioButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.RadioButton) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.RadioButton) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.RadioButton) bindings[9];
        this.mboundView9.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // listeners
        mCallback138 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 4);
        mCallback136 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 2);
        mCallback140 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 6);
        mCallback139 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 5);
        mCallback137 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 3);
        mCallback135 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 1);
        // Must run after the listeners exist, because the first pass attaches them; it also
        // overwrites mDirtyFlags' all-ones initial value with the single full-rebind bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is part of every mask executeBindings tests directly (0x1f, 0x1a, 0x1d,
                // 0x1c, 0x18, 0x10), so this one bit forces every value to be re-read and every
                // view, listeners included, to be set.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until the next executeBindings clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 18 is accepted and routed to setFrag; any other id is ignored and
        // reported as false.
        if (18 == variableId) {
            // A value of another type throws ClassCastException at this cast.
            setFrag((com.zenrarex.xkeeperMobile.ui.pc.manage.block.PCBlockVideoTab) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 is part of masks 0x1a, 0x1d, 0x1c and 0x18, so a new tab re-reads every observable
     * from it and re-runs initWith; the click handlers need no change because they read mFrag when
     * clicked.
     */
    public void setFrag(@Nullable com.zenrarex.xkeeperMobile.ui.pc.manage.block.PCBlockVideoTab Frag) {
        this.mFrag = Frag;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    /**
     * Called with the slot given to updateRegistration: 0 is obsVideoBlockMethod, 1 obsUCCBlock, 2
     * obsVideoBlock; returning true tells the base class a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFragObsVideoBlockMethod((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeFragObsUCCBlock((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeFragObsVideoBlock((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFragObsVideoBlockMethod(androidx.databinding.ObservableField<java.lang.String> FragObsVideoBlockMethod, int fieldId) {
        // Only field id 0, the whole-value change an ObservableField reports from set, marks bit
        // 0x1; other ids leave the flags alone and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragObsUCCBlock(androidx.databinding.ObservableField<java.lang.Boolean> FragObsUCCBlock, int fieldId) {
        // Same rule as the method field, marking bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragObsVideoBlock(androidx.databinding.ObservableField<java.lang.Boolean> FragObsVideoBlock, int fieldId) {
        // Same rule again, marking bit 0x4.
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
        // Snapshot and clear under the lock, so bits set by a setter or observable while this pass
        // runs are kept for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Boolean> FragObsUCCBlock = null;
        androidx.databinding.ObservableField<java.lang.String> FragObsVideoBlockMethod = null;
        androidx.databinding.ObservableField<java.lang.Boolean> FragObsVideoBlock = null;
        java.lang.String FragObsVideoBlockMethodGet = null;
        boolean FragObsUCCBlockGet = false;
        boolean FragObsUCCBlockNot = false;
        boolean FragObsVideoBlockGet = false;
        boolean FragObsVideoBlockNot = false;
        boolean FragObsVideoBlockMethodNone = false;
        boolean FragObsVideoBlockMethodDelete = false;
        // mFrag is read once, so the whole pass works on one tab; a null tab leaves every
        // observable null and every checked value false.
        com.zenrarex.xkeeperMobile.ui.pc.manage.block.PCBlockVideoTab Frag = mFrag;

        if ((dirtyFlags & 0x1fL) != 0) {


                // Mask 0x1a covers obsUCCBlock, the tab, or a full rebind.
                if ((dirtyFlags & 0x1aL) != 0) {
                        if (Frag != null) {
                            // read Frag.obsUCCBlock
                            FragObsUCCBlock = Frag.getObsUCCBlock();
                        }
                        // Points slot 1 at the current observable so later changes reach
                        // onFieldChange case 1; passing null, as when no tab is set, drops the
                        // previous listener.
                        updateRegistration(1, FragObsUCCBlock);


                        // read Frag.obsUCCBlock.get()
                        FragObsUCCBlockGet = androidx.databinding.ViewDataBinding.safeUnbox(FragObsUCCBlock != null ? FragObsUCCBlock.get() : null);


                        // read !Frag.obsUCCBlock.get()
                        FragObsUCCBlockNot = !FragObsUCCBlockGet;
                }
                // Mask 0x1d also includes bit 0x1, so a change to the block method alone re-reads
                // obsVideoBlock too, which the method result depends on.
                if ((dirtyFlags & 0x1dL) != 0) {
                        if (Frag != null) {
                            // read Frag.obsVideoBlock
                            FragObsVideoBlock = Frag.getObsVideoBlock();
                        }
                        updateRegistration(2, FragObsVideoBlock);


                        // read Frag.obsVideoBlock.get()
                        FragObsVideoBlockGet = androidx.databinding.ViewDataBinding.safeUnbox(FragObsVideoBlock != null ? FragObsVideoBlock.get() : null);
                    // With video blocking on, 0x440 adds 0x40 and 0x400, which ask for the 'none'
                    // and 'delete' checks below; with it off, 0x220 is added instead, and the
                    // method block that needs 0x440 is skipped.
                    if((dirtyFlags & 0x1dL) != 0) {
                        if(FragObsVideoBlockGet) {
                                dirtyFlags |= 0x440L;
                        }
                        else {
                                dirtyFlags |= 0x220L;
                        }
                    }


                    // Mask 0x1c leaves out bit 0x1, so a method-only change does not recompute the
                    // no-block radio.
                    if ((dirtyFlags & 0x1cL) != 0) {
                        // read !Frag.obsVideoBlock.get()
                        FragObsVideoBlockNot = !FragObsVideoBlockGet;
                    }
                }
        }
        // Entered only when obsVideoBlock was true in this pass; only then is slot 0 registered
        // and the method string read.
        if ((dirtyFlags & 0x440L) != 0) {


                if (Frag != null) {
                    // read Frag.obsVideoBlockMethod
                    FragObsVideoBlockMethod = Frag.getObsVideoBlockMethod();
                }
                // Registers slot 0 so set calls on the method field reach onFieldChange case 0.
                updateRegistration(0, FragObsVideoBlockMethod);


                // A null method string leaves both comparisons false, so neither method radio is
                // checked.
                if (FragObsVideoBlockMethod != null) {
                    // read Frag.obsVideoBlockMethod.get()
                    FragObsVideoBlockMethodGet = FragObsVideoBlockMethod.get();
                }
            // The comparison is exact and case-sensitive; any string other than 'none' and
            // 'delete' checks neither method radio.
            if((dirtyFlags & 0x40L) != 0) {
                if(FragObsVideoBlockMethodGet != null) {
                    // read Frag.obsVideoBlockMethod.get().equals("none")
                    FragObsVideoBlockMethodNone = FragObsVideoBlockMethodGet.equals("none");
                }
                if(FragObsVideoBlockMethodNone) {
                            dirtyFlags |= 0x1000L;
                }
                else {
                            dirtyFlags |= 0x800L;
                }
            }
            // Example: obsVideoBlock true with method 'delete' gives 0x440; the 0x40 test finds
            // 'none' false and sets 0x800, this test finds 'delete' true and sets 0x100, so only
            // mboundView5 ends up checked.
            if((dirtyFlags & 0x400L) != 0) {
                if(FragObsVideoBlockMethodGet != null) {
                    // read Frag.obsVideoBlockMethod.get().equals("delete")
                    FragObsVideoBlockMethodDelete = FragObsVideoBlockMethodGet.equals("delete");
                }
                if(FragObsVideoBlockMethodDelete) {
                            dirtyFlags |= 0x100L;
                }
                else {
                            dirtyFlags |= 0x80L;
                }
            }
        }
        if((dirtyFlags & 0x1dL) != 0) {
            // the block method only counts while video blocking is on
            if(!FragObsVideoBlockGet) {
                    FragObsVideoBlockMethodNone = false;
                    FragObsVideoBlockMethodDelete = false;
            }
        }
        // Listeners are attached only on a full rebind, and bit 0x10 is set only by invalidateAll;
        // they never need re-attaching because each click reads mFrag when it happens.
        if ((dirtyFlags & 0x10L) != 0) {

            // Row 10 gives id 5 (UCC true), button 12 id 6 (save), row 2 id 1 (no block), row 4 id
            // 2 (block with delete), row 6 id 3 (plain video block), row 8 id 4 (UCC false).
            this.mboundView10.setOnClickListener(mCallback139);
            this.mboundView12.setOnClickListener(mCallback140);
            this.mboundView2.setOnClickListener(mCallback135);
            this.mboundView4.setOnClickListener(mCallback136);
            this.mboundView6.setOnClickListener(mCallback137);
            this.mboundView8.setOnClickListener(mCallback138);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The UCC pair is always opposite: mboundView11 shows the value and mboundView9 its
            // negation; a null field counts as false through safeUnbox, which checks mboundView9.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView11, FragObsUCCBlockGet);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView9, FragObsUCCBlockNot);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // mboundView3 is checked when video blocking is off, or when its field or the tab is
            // null.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView3, FragObsVideoBlockNot);
        }
        if ((dirtyFlags & 0x1dL) != 0) {

            // With blocking on and method 'none', mboundView7 is checked and mboundView5 is not;
            // with blocking off, the reset above clears both.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView5, FragObsVideoBlockMethodDelete);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView7, FragObsVideoBlockMethodNone);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Hands the current tab, possibly null, to the app's binding adapter whenever the tab
            // changes or on a full rebind.
            com.zenrarex.xkeeperMobile.BindingAdapter.initWith(this.swipeRefreshLayout, Frag);
        }
    }

    /**
     * Receives the source id stored in each listener; every case re-reads mFrag and does nothing
     * when no tab is set, so clicks before setFrag are dropped.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 4: {
                // Frag != null
                boolean FragJavaLangObjectNull = false;

                com.zenrarex.xkeeperMobile.ui.pc.manage.block.PCBlockVideoTab Frag = mFrag;


                FragJavaLangObjectNull = (Frag) != (null);
                if (FragJavaLangObjectNull) {

                    // Id 4 comes from row mboundView8 and passes false; id 5 below passes true.
                    Frag.onClickUCCBlock(false);
                }
                break;
            }
            case 2: {
                // Frag != null
                boolean FragJavaLangObjectNull = false;

                com.zenrarex.xkeeperMobile.ui.pc.manage.block.PCBlockVideoTab Frag = mFrag;


                FragJavaLangObjectNull = (Frag) != (null);
                if (FragJavaLangObjectNull) {

                    // Id 2 comes from row mboundView4.
                    Frag.onClickVideoBlockWithDelete();
                }
                break;
            }
            case 6: {
                // Frag != null
                boolean FragJavaLangObjectNull = false;

                com.zenrarex.xkeeperMobile.ui.pc.manage.block.PCBlockVideoTab Frag = mFrag;


                FragJavaLangObjectNull = (Frag) != (null);
                if (FragJavaLangObjectNull) {

                    // Id 6 comes from button mboundView12.
                    Frag.onClickSave();
                }
                break;
            }
            case 5: {
                // Frag != null
                boolean FragJavaLangObjectNull = false;

                com.zenrarex.xkeeperMobile.ui.pc.manage.block.PCBlockVideoTab Frag = mFrag;


                FragJavaLangObjectNull = (Frag) != (null);
                if (FragJavaLangObjectNull) {

                    // Id 5 comes from row mboundView10.
                    Frag.onClickUCCBlock(true);
                }
                break;
            }
            case 3: {
                // Frag != null
                boolean FragJavaLangObjectNull = false;

                com.zenrarex.xkeeperMobile.ui.pc.manage.block.PCBlockVideoTab Frag = mFrag;


                FragJavaLangObjectNull = (Frag) != (null);
                if (FragJavaLangObjectNull) {

                    // Id 3 comes from row mboundView6.
                    Frag.onClickVideoBlock();
                }
                break;
            }
            case 1: {
                // Frag != null
                boolean FragJavaLangObjectNull = false;

                com.zenrarex.xkeeperMobile.ui.pc.manage.block.PCBlockVideoTab Frag = mFrag;


                FragJavaLangObjectNull = (Frag) != (null);
                if (FragJavaLangObjectNull) {

                    // Id 1 comes from row mboundView2.
                    Frag.onClickVideoNoBlock();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Frag.obsVideoBlockMethod
        flag 1 (0x2L): Frag.obsUCCBlock
        flag 2 (0x4L): Frag.obsVideoBlock
        flag 3 (0x8L): Frag
        flag 4 (0x10L): null
    flag mapping end*/
}
