/*
 * Keeps the block-site screen in step with a MobileBlockSiteTab. Four observables on the tab
 * (obsIsBlockRegist, obsSiteItems, obsIsBlockAdult and obsUseBlock) and the tab itself each own
 * one bit of mDirtyFlags, and 0x20 forces a full pass. An observable change arrives through
 * onFieldChange, while setFrag sets 0x10; either path schedules executeBindings. executeBindings
 * snapshots and clears the flags, re-reads only the inputs whose bits are set, re-registers those
 * observables, and pushes checked, enabled and visibility states to the views. Seven click
 * listeners, numbered 1 to 7, route through _internalCallbackOnClick to the tab's handlers,
 * reading mFrag at the moment of the click.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.zenrarex.xkeeperMobile.BindingAdapter;
import com.zenrarex.xkeeperMobile.R;
import com.zenrarex.xkeeperMobile.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so that each of the seven listener objects can call back
 * into _internalCallbackOnClick with its own source number.
 */
public class LayoutManageMobileBlockSiteBindingImpl extends LayoutManageMobileBlockSiteBinding implements com.zenrarex.xkeeperMobile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // recyclerView has no binding expression, so it is found by its id. It is stored at index
        // 15, the last slot of the 16-entry array that mapBindings fills.
        sViewsWithIds.put(R.id.recyclerView, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView14;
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
    private final android.widget.CheckBox mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.widget.CheckBox mboundView9;
    // listeners
    private OnClickListener mCallback17;
    /**
     * Each listener keeps a fixed source number, and that number, not the field name, selects the
     * branch in _internalCallbackOnClick. For example, mCallback15 carries 2 and leads to
     * onClickBlock(true).
     */
    private OnClickListener mCallback15;
    private OnClickListener mCallback19;
    private OnClickListener mCallback20;
    private OnClickListener mCallback16;
    private OnClickListener mCallback14;
    private OnClickListener mCallback18;

    public LayoutManageMobileBlockSiteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the size of the view array: indices 0 to 14 hold the views used by bindings, and
        // 15 holds recyclerView from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private LayoutManageMobileBlockSiteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots, matching registrations 0 to 3 in executeBindings
        // and the cases in onFieldChange. bindings[1] is the swipe layout.
        super(bindingComponent, root, 4
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the view carried for lookup, here and for each bound view below, now that
        // the view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.view.View) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (androidx.appcompat.widget.AppCompatButton) bindings[14];
        this.mboundView14.setTag(null);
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
        this.mboundView7 = (android.widget.CheckBox) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.CheckBox) bindings[9];
        this.mboundView9.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        // Ties this binding to the root view so that the library can find it again from that view.
        setRootTag(root);
        // listeners
        mCallback17 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 4);
        mCallback15 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 2);
        mCallback19 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 6);
        mCallback20 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 7);
        mCallback16 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 3);
        mCallback14 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 1);
        mCallback18 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 5);
        // Schedules the first full pass, overwriting the all-ones starting value of mDirtyFlags
        // with 0x20.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x20 is set, yet every section of executeBindings still runs. Each of its
                // masks (0x31, 0x32, 0x34, 0x38, 0x30 and 0x20) includes 0x20.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one set by a change that arrived while a
            // pass was running.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 18 is the variable id this binding accepts for frag. Any other id returns false, telling
        // the caller the variable was not taken. An object of the wrong type fails the cast.
        if (18 == variableId) {
            setFrag((com.zenrarex.xkeeperMobile.ui.mobile.manage.block.MobileBlockSiteTab) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFrag(@Nullable com.zenrarex.xkeeperMobile.ui.mobile.manage.block.MobileBlockSiteTab Frag) {
        this.mFrag = Frag;
        synchronized(this) {
            // 0x10 makes the next pass re-read all four observables from the new tab and re-run
            // initWith. It does not re-set the click listeners, because they read mFrag at click
            // time.
            mDirtyFlags |= 0x10L;
        }
        // Notifies property listeners using the same id 18 before requesting the rebind.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration: 0 is obsIsBlockRegist, 1 is
        // obsSiteItems, 2 is obsIsBlockAdult and 3 is obsUseBlock. An unknown slot returns false,
        // and nothing is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeFragObsIsBlockRegist((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeFragObsSiteItems((androidx.databinding.ObservableArrayList<com.zenrarex.xk.rest.param.UserSite>) object, fieldId);
            case 2 :
                return onChangeFragObsIsBlockAdult((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeFragObsUseBlock((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFragObsIsBlockRegist(androidx.databinding.ObservableField<java.lang.Boolean> FragObsIsBlockRegist, int fieldId) {
        // Only fieldId 0, the whole-value change, marks the bit. Returning true lets the base
        // class schedule a rebind, while false drops the event. The three handlers below follow
        // the same rule with bits 0x2, 0x4 and 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragObsSiteItems(androidx.databinding.ObservableArrayList<com.zenrarex.xk.rest.param.UserSite> FragObsSiteItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragObsIsBlockAdult(androidx.databinding.ObservableField<java.lang.Boolean> FragObsIsBlockAdult, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragObsUseBlock(androidx.databinding.ObservableField<java.lang.Boolean> FragObsUseBlock, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock means a change that arrives during this
            // pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int fragObsSiteItemsSize = 0;
        boolean fragObsSiteItemsSizeInt0 = false;
        // mFrag is read once into a local, and every read below uses this copy. A null tab leaves
        // each value at its default of false or 0.
        com.zenrarex.xkeeperMobile.ui.mobile.manage.block.MobileBlockSiteTab frag = mFrag;
        androidx.databinding.ObservableArrayList<com.zenrarex.xk.rest.param.UserSite> fragObsSiteItems = null;
        androidx.databinding.ObservableField<java.lang.Boolean> fragObsUseBlock1 = null;
        boolean fragObsUseBlockGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> fragObsIsBlockRegist1 = null;
        boolean fragObsIsBlockRegistGet = false;
        boolean fragObsUseBlockGetNot = false;
        androidx.databinding.ObservableField<java.lang.Boolean> fragObsIsBlockAdult = null;
        boolean fragObsIsBlockAdultGet = false;

        // 0x3f covers every input bit, and each branch below reads a single observable. For
        // example, a change to obsUseBlock alone (0x8) runs only the 0x38 branch and leaves the
        // checkboxes and the list state untouched.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (frag != null) {
                        // read frag.obsIsBlockRegist
                        fragObsIsBlockRegist1 = frag.getObsIsBlockRegist();
                    }
                    // Registers this binding on the observable in slot 0, replacing the previous
                    // one, so that later changes reach onFieldChange. With a null tab, the slot is
                    // emptied; slots 1 to 3 below work the same way.
                    updateRegistration(0, fragObsIsBlockRegist1);


                    if (fragObsIsBlockRegist1 != null) {
                        // read frag.obsIsBlockRegist.get()
                        fragObsIsBlockRegistGet = ViewDataBinding.safeUnbox(fragObsIsBlockRegist1.get());
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (frag != null) {
                        // read frag.obsSiteItems
                        fragObsSiteItems = frag.getObsSiteItems();
                    }
                    updateRegistration(1, fragObsSiteItems);


                    // A null tab or a null list leaves the size at 0, which makes the flag false
                    // and shows mboundView11. For example, three items give true and hide it.
                    if (fragObsSiteItems != null) {
                        // read frag.obsSiteItems.size()
                        fragObsSiteItemsSize = fragObsSiteItems.size();
                    }


                    // read frag.obsSiteItems.size() > 0
                    fragObsSiteItemsSizeInt0 = (fragObsSiteItemsSize) > 0;
                if((dirtyFlags & 0x32L) != 0) {
                    if(fragObsSiteItemsSizeInt0) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (frag != null) {
                        // read frag.obsIsBlockAdult
                        fragObsIsBlockAdult = frag.getObsIsBlockAdult();
                    }
                    updateRegistration(2, fragObsIsBlockAdult);


                    if (fragObsIsBlockAdult != null) {
                        // read frag.obsIsBlockAdult.get()
                        fragObsIsBlockAdultGet = ViewDataBinding.safeUnbox(fragObsIsBlockAdult.get());
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (frag != null) {
                        // read frag.obsUseBlock
                        fragObsUseBlock1 = frag.getObsUseBlock();
                    }
                    updateRegistration(3, fragObsUseBlock1);


                    if (fragObsUseBlock1 != null) {
                        // read frag.obsUseBlock.get()
                        fragObsUseBlockGet = ViewDataBinding.safeUnbox(fragObsUseBlock1.get());
                    }


                    // read !(frag.obsUseBlock.get())
                    fragObsUseBlockGetNot = !fragObsUseBlockGet;
                if((dirtyFlags & 0x38L) != 0) {
                    if(fragObsUseBlockGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
        }

        // Each view update below runs under the bit of the observable it shows plus 0x10 and 0x20,
        // so a new tab or a full pass also refreshes it.
        if ((dirtyFlags & 0x31L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.mboundView9, fragObsIsBlockRegistGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.mboundView7, fragObsIsBlockAdultGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // obsUseBlock drives the whole block section. When it is true, mboundView10 is hidden
            // and rows 6, 8, 12 and 13 are enabled. When it is false, mboundView10 is shown and
            // those rows are disabled.
            this.mboundView10.setVisibility((fragObsUseBlockGet) ? android.view.View.GONE : android.view.View.VISIBLE);
            this.mboundView12.setEnabled(fragObsUseBlockGet);
            this.mboundView13.setEnabled(fragObsUseBlockGet);
            // mboundView3 gets the negated value and mboundView5 the plain one, so exactly one of
            // them is checked. With a null tab, mboundView3 is the one checked.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView3, fragObsUseBlockGetNot);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView5, fragObsUseBlockGet);
            this.mboundView6.setEnabled(fragObsUseBlockGet);
            this.mboundView8.setEnabled(fragObsUseBlockGet);
        }
        // Listeners are attached only on a full pass (0x20). A new tab does not need them re-set,
        // because each click reads mFrag afresh.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView12.setOnClickListener(mCallback18);
            this.mboundView13.setOnClickListener(mCallback19);
            this.mboundView14.setOnClickListener(mCallback20);
            // mboundView2 uses source 1, which calls onClickBlock(false), and mboundView4 uses
            // source 2, which calls onClickBlock(true).
            this.mboundView2.setOnClickListener(mCallback14);
            this.mboundView4.setOnClickListener(mCallback15);
            this.mboundView6.setOnClickListener(mCallback16);
            this.mboundView8.setOnClickListener(mCallback17);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // GONE when the list has items, VISIBLE when it is empty or missing.
            this.mboundView11.setVisibility((fragObsSiteItemsSizeInt0) ? android.view.View.GONE : android.view.View.VISIBLE);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Runs on a full pass or when the tab is replaced, passing the tab even if it is null.
            BindingAdapter.initWith(this.swipeRefreshLayout, frag);
        }
    }

    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // frag != null
        boolean fragJavaLangObjectNull = false;
        // frag
        com.zenrarex.xkeeperMobile.ui.mobile.manage.block.MobileBlockSiteTab frag = mFrag;



        // Working from the local copy of mFrag means a setFrag(null) cannot land between the null
        // check and the call. With no tab, every click is ignored.
        switch(sourceId) {
            case 4: {
                // frag.onClickBlockRegist()
                fragJavaLangObjectNull = (frag) != (null);
                if (fragJavaLangObjectNull) {


                    frag.onClickBlockRegist();
                }
                break;
            }
            case 2: {
                // frag.onClickBlock(true)
                fragJavaLangObjectNull = (frag) != (null);
                if (fragJavaLangObjectNull) {


                    frag.onClickBlock(true);
                }
                break;
            }
            case 6: {
                // frag.onClickRegistApp()
                fragJavaLangObjectNull = (frag) != (null);
                if (fragJavaLangObjectNull) {


                    frag.onClickRegistApp();
                }
                break;
            }
            case 7: {
                // frag.onClickSave()
                fragJavaLangObjectNull = (frag) != (null);
                if (fragJavaLangObjectNull) {


                    frag.onClickSave();
                }
                break;
            }
            case 3: {
                // frag.onClickBlockAdult()
                fragJavaLangObjectNull = (frag) != (null);
                if (fragJavaLangObjectNull) {


                    frag.onClickBlockAdult();
                }
                break;
            }
            case 1: {
                // frag.onClickBlock(false)
                fragJavaLangObjectNull = (frag) != (null);
                if (fragJavaLangObjectNull) {


                    frag.onClickBlock(false);
                }
                break;
            }
            case 5: {
                // frag.onClickDeleteAppAll()
                fragJavaLangObjectNull = (frag) != (null);
                if (fragJavaLangObjectNull) {


                    frag.onClickDeleteAppAll();
                }
                break;
            }
        }
    }
    // dirty flag
    // 0x1: frag.obsIsBlockRegist, 0x2: frag.obsSiteItems, 0x4: frag.obsIsBlockAdult,
    // 0x8: frag.obsUseBlock, 0x10: frag, 0x20: rebind everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
