/*
 * Keeps the block-program screen in step with a PCBlockProgramTab. setFrag and the tab's two
 * observables, the program list and the block on/off Boolean, set bits in mDirtyFlags.
 * executeBindings later reads and clears those bits and updates only the views the changed inputs
 * feed. The list size decides whether group mboundView7 shows, and the Boolean enables the
 * register and delete-all buttons, picks which of two radio buttons is checked and hides
 * mboundView6 when true. Five click listeners are attached once, and each click calls a method on
 * whatever tab is current at click time.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrarex.xkeeperMobile.R;

/**
 * Implements the click Listener interface so the five OnClickListener instances can route every
 * click back here, by numeric source id, into _internalCallbackOnClick.
 */
public class LayoutManagePcBlockProgramBindingImpl extends LayoutManagePcBlockProgramBinding implements com.zenrarex.xkeeperMobile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The RecyclerView is located by its resource id rather than by a binding tag, and
        // mapBindings stores it in slot 11 of the array.
        sViewsWithIds.put(R.id.recyclerView, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.RadioButton mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.RadioButton mboundView5;
    @NonNull
    private final android.view.View mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutManagePcBlockProgramBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 12-slot array, slots 0 to 11, which the
        // private constructor then casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LayoutManagePcBlockProgramBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots to reserve, matching registration ids 0 and 1 used
        // in executeBindings and switched on in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            );
        this.btnDeleteAll.setTag(null);
        this.btnRegist.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (androidx.appcompat.widget.AppCompatButton) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RadioButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.RadioButton) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        // Bound views get a null tag once found, while setRootTag stores this binding on the root
        // view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback188 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 2);
        mCallback189 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 3);
        mCallback187 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 1);
        mCallback191 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 5);
        mCallback190 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 4);
        // Runs last so the first rebind is requested only after every field above is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only 0x8. That bit is the only one that
                // attaches click listeners, and it also lies in masks 0xd, 0xe and 0xc, so a full
                // pass refreshes every view.
                mDirtyFlags = 0x8L;
        }
        // requestRebind schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do; the read is locked like
            // every write to mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 18 is the only variable id this binding accepts. Any other id returns false so the
        // caller knows nothing was applied, and a value that is not a PCBlockProgramTab fails the
        // cast.
        if (18 == variableId) {
            setFrag((com.zenrarex.xkeeperMobile.ui.pc.manage.block.PCBlockProgramTab) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFrag(@Nullable com.zenrarex.xkeeperMobile.ui.pc.manage.block.PCBlockProgramTab Frag) {
        this.mFrag = Frag;
        synchronized(this) {
            // Bit 0x4 marks the tab as replaced, which makes executeBindings re-read both
            // observables and rerun initWith.
            mDirtyFlags |= 0x4L;
        }
        // Uses the same id 18 that setVariable maps to setFrag.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the program list, 1 for the
        // block Boolean.
        switch (localFieldId) {
            case 0 :
                return onChangeFragObsAppItems((androidx.databinding.ObservableArrayList<com.zenrarex.xk.rest.param.PCProgram>) object, fieldId);
            case 1 :
                return onChangeFragObsUseBlock((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFragObsAppItems(androidx.databinding.ObservableArrayList<com.zenrarex.xk.rest.param.PCProgram> FragObsAppItems, int fieldId) {
        // Only fieldId 0 marks the list dirty; any other id returns false, leaves the flags alone
        // and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragObsUseBlock(androidx.databinding.ObservableField<java.lang.Boolean> FragObsUseBlock, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared in one locked step, so a change arriving during this
            // pass sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean fragObsAppItemsNotEmpty = false;
        int fragObsAppItemsNotEmptyViewGoneViewVisible = 0;
        int fragObsUseBlockViewGoneViewVisible = 0;
        boolean fragObsUseBlockSafeUnbox = false;
        boolean fragObsUseBlockSafeUnboxNot = false;
        androidx.databinding.ObservableField<java.lang.Boolean> fragObsUseBlock = null;
        androidx.databinding.ObservableArrayList<com.zenrarex.xk.rest.param.PCProgram> fragObsAppItems = null;
        java.lang.Boolean fragObsUseBlockGet = null;
        // mFrag is read once so the whole pass works against a single tab.
        com.zenrarex.xkeeperMobile.ui.pc.manage.block.PCBlockProgramTab frag = mFrag;
        int fragObsAppItemsSize = 0;

        // 0xf is any of the four input bits: list 0x1, block Boolean 0x2, tab 0x4 or full 0x8.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is list 0x1 plus tab 0x4 plus full 0x8, so a change to only the block Boolean
            // (0x2) gives 0x2 & 0xd = 0 and skips the list work.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (frag != null) {
                        // read frag.obsAppItems
                        fragObsAppItems = frag.getObsAppItems();
                    }
                    // Moves the slot 0 listener onto the current list, or drops it when the list
                    // or tab is null, so a replaced list no longer marks this binding dirty.
                    updateRegistration(0, fragObsAppItems);


                    // A null list leaves the size at 0 and counts as empty. For example, 3
                    // programs gives 3 > 0 and mboundView7 GONE, while 0 programs gives VISIBLE.
                    if (fragObsAppItems != null) {
                        // read frag.obsAppItems.size()
                        fragObsAppItemsSize = fragObsAppItems.size();
                    }


                        // read frag.obsAppItems.size() > 0
                        fragObsAppItemsNotEmpty = (fragObsAppItemsSize) > (0);
                    if((dirtyFlags & 0xdL) != 0) {
                        if(fragObsAppItemsNotEmpty) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                    // read frag.obsAppItems.size() > 0 ? View.GONE : View.VISIBLE
                    fragObsAppItemsNotEmptyViewGoneViewVisible = ((fragObsAppItemsNotEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
            // 0xe is block Boolean 0x2 plus tab and full bits. For example, after setFrag only 0x4
            // is set, and 0x4 & 0xe = 4, so this branch and the list branch both rerun.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (frag != null) {
                        // read frag.obsUseBlock
                        fragObsUseBlock = frag.getObsUseBlock();
                    }
                    // Moves the slot 1 listener onto the tab's current Boolean field, or drops it
                    // when there is none.
                    updateRegistration(1, fragObsUseBlock);


                    // safeUnbox turns null into false, so with no tab or no value the block counts
                    // as off: both buttons disabled, mboundView3 checked, mboundView5 unchecked
                    // and mboundView6 visible.
                    if (fragObsUseBlock != null) {
                        // read frag.obsUseBlock.get()
                        fragObsUseBlockGet = fragObsUseBlock.get();
                    }


                        // read safeUnbox(frag.obsUseBlock.get())
                        fragObsUseBlockSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(fragObsUseBlockGet);
                    if((dirtyFlags & 0xeL) != 0) {
                        if(fragObsUseBlockSafeUnbox) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                        // read safeUnbox(frag.obsUseBlock.get()) ? View.GONE : View.VISIBLE
                        fragObsUseBlockViewGoneViewVisible = ((fragObsUseBlockSafeUnbox) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        // read !(safeUnbox(frag.obsUseBlock.get()))
                        fragObsUseBlockSafeUnboxNot = androidx.databinding.ViewDataBinding.safeUnbox(!(fragObsUseBlockSafeUnbox));
                }
        }

        // Each view group is written under the same mask that computed its values, so no group
        // ever applies the unset defaults declared above.
        if ((dirtyFlags & 0xeL) != 0) {

            // For example, a true Boolean enables both buttons, checks mboundView5, unchecks
            // mboundView3 and makes mboundView6 GONE. The two radios always take opposite values.
            this.btnDeleteAll.setEnabled(fragObsUseBlockSafeUnbox);
            this.btnRegist.setEnabled(fragObsUseBlockSafeUnbox);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView3, fragObsUseBlockSafeUnboxNot);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView5, fragObsUseBlockSafeUnbox);
            this.mboundView6.setVisibility(fragObsUseBlockViewGoneViewVisible);
        }
        // Only a full invalidate (0x8) attaches listeners. setFrag needs no reattach because each
        // callback reads mFrag at click time.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnDeleteAll.setOnClickListener(mCallback189);
            this.btnRegist.setOnClickListener(mCallback190);
            this.mboundView10.setOnClickListener(mCallback191);
            this.mboundView2.setOnClickListener(mCallback187);
            this.mboundView4.setOnClickListener(mCallback188);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView7.setVisibility(fragObsAppItemsNotEmptyViewGoneViewVisible);
        }
        // 0xc is tab 0x4 or full 0x8, so initWith runs with the current tab, possibly null,
        // whenever the tab is replaced, but not on observable changes.
        if ((dirtyFlags & 0xcL) != 0) {

            com.zenrarex.xkeeperMobile.BindingAdapter.initWith(this.swipeRefreshLayout, frag);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each listener was built with: 1 for mboundView2, 2 for mboundView4, 3
        // for btnDeleteAll, 4 for btnRegist and 5 for mboundView10.
        switch(sourceId) {
            case 2: {
                // frag != null
                boolean fragJavaLangObjectNull = false;
                // frag
                com.zenrarex.xkeeperMobile.ui.pc.manage.block.PCBlockProgramTab frag = mFrag;



                // mFrag is read at click time, and with no tab set the click is ignored.
                fragJavaLangObjectNull = (frag) != (null);
                if (fragJavaLangObjectNull) {



                    // mboundView4 turns the block on, and mboundView2 in case 1 turns it off.
                    frag.onClickBlock(true);
                }
                break;
            }
            case 3: {
                // frag != null
                boolean fragJavaLangObjectNull = false;
                // frag
                com.zenrarex.xkeeperMobile.ui.pc.manage.block.PCBlockProgramTab frag = mFrag;



                fragJavaLangObjectNull = (frag) != (null);
                if (fragJavaLangObjectNull) {



                    // Reached only from btnDeleteAll.
                    frag.onClickDeleteAppAll();
                }
                break;
            }
            case 4: {
                // frag != null
                boolean fragJavaLangObjectNull = false;
                // frag
                com.zenrarex.xkeeperMobile.ui.pc.manage.block.PCBlockProgramTab frag = mFrag;



                fragJavaLangObjectNull = (frag) != (null);
                if (fragJavaLangObjectNull) {



                    // Reached only from btnRegist.
                    frag.onClickRegistProgram();
                }
                break;
            }
            case 1: {
                // frag != null
                boolean fragJavaLangObjectNull = false;
                // frag
                com.zenrarex.xkeeperMobile.ui.pc.manage.block.PCBlockProgramTab frag = mFrag;



                fragJavaLangObjectNull = (frag) != (null);
                if (fragJavaLangObjectNull) {



                    frag.onClickBlock(false);
                }
                break;
            }
            case 5: {
                // frag != null
                boolean fragJavaLangObjectNull = false;
                // frag
                com.zenrarex.xkeeperMobile.ui.pc.manage.block.PCBlockProgramTab frag = mFrag;



                fragJavaLangObjectNull = (frag) != (null);
                if (fragJavaLangObjectNull) {



                    // Reached only from mboundView10.
                    frag.onClickSave();
                }
                break;
            }
        }
    }
    // Listeners
    private final android.view.View.OnClickListener mCallback188;
    /**
     * Final fields assigned in the constructor, each wrapping this binding with one fixed source
     * id.
     */
    private final android.view.View.OnClickListener mCallback189;
    private final android.view.View.OnClickListener mCallback187;
    private final android.view.View.OnClickListener mCallback191;
    private final android.view.View.OnClickListener mCallback190;
}
