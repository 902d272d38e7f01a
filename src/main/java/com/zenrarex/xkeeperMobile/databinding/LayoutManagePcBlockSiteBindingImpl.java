/*
 * Binds the PC site-blocking layout to a PCBlockSiteTab held as the frag variable. It watches six
 * observables on that tab: three Boolean toggles, a String mode, and a black and a white site
 * list. Each change is recorded as a bit in mDirtyFlags, and the next binding pass copies the
 * values into radio buttons, check boxes, enabled states and one row's visibility. Setting frag or
 * calling invalidateAll marks every expression dirty, while an observable change marks only its
 * own bit. Clicks on nine views go through numbered OnClickListener instances into
 * _internalCallbackOnClick, which forwards each one to a tab method when a tab is set.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.zenrarex.xk.rest.param.UserSite;
import com.zenrarex.xkeeperMobile.BindingAdapter;
import com.zenrarex.xkeeperMobile.R;
import com.zenrarex.xkeeperMobile.generated.callback.OnClickListener;
import com.zenrarex.xkeeperMobile.ui.pc.manage.block.PCBlockSiteTab;

public class LayoutManagePcBlockSiteBindingImpl extends LayoutManagePcBlockSiteBinding implements com.zenrarex.xkeeperMobile.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included sub-layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Only the recycler view is listed here, at slot 18 of the bindings array; it has an id
        // but no bound expression, so executeBindings never touches it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 18);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.CheckBox mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    @NonNull
    private final android.widget.RadioButton mboundView13;
    @NonNull
    private final android.widget.LinearLayout mboundView14;
    @NonNull
    private final android.widget.LinearLayout mboundView15;
    @NonNull
    private final android.widget.LinearLayout mboundView16;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView17;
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
    @NonNull
    private final View.OnClickListener mCallback302;
    @NonNull
    private final View.OnClickListener mCallback306;
    @NonNull
    private final View.OnClickListener mCallback303;
    @NonNull
    private final View.OnClickListener mCallback298;
    @NonNull
    private final View.OnClickListener mCallback304;
    @NonNull
    private final View.OnClickListener mCallback300;
    @NonNull
    private final View.OnClickListener mCallback299;
    @NonNull
    private final View.OnClickListener mCallback305;
    @NonNull
    private final View.OnClickListener mCallback301;

    public LayoutManagePcBlockSiteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 19 views: slots 0 to 17 are views with binding expressions, and
        // slot 18 is the recycler view listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private LayoutManagePcBlockSiteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 6 is the number of observables this binding can register, matching the
        // localFieldId cases 0 to 5 in onFieldChange; slot 1 holds the swipe refresh layout.
        super(bindingComponent, root, 6
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Tags that mapBindings used to locate each view are cleared once the view is captured,
        // and the same is done for every bound view below.
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.CheckBox) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.RadioButton) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (androidx.appcompat.widget.AppCompatButton) bindings[17];
        this.mboundView17.setTag(null);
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
        setRootTag(root);
        // listeners
        mCallback302 = new OnClickListener(this, 5);
        // Each listener carries a source id from 1 to 9 that _internalCallbackOnClick switches on;
        // the number in the field name is not that id (mCallback302 carries id 5).
        mCallback306 = new OnClickListener(this, 9);
        mCallback303 = new OnClickListener(this, 6);
        mCallback298 = new OnClickListener(this, 1);
        mCallback304 = new OnClickListener(this, 7);
        mCallback300 = new OnClickListener(this, 3);
        mCallback299 = new OnClickListener(this, 2);
        mCallback305 = new OnClickListener(this, 8);
        mCallback301 = new OnClickListener(this, 4);
        // Forces the first pass to set every view and attach all nine listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x80 already forces everything. Every mask tested
                // in executeBindings includes 0x80, so this single bit runs every read and every
                // view update.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, including bits set by observable changes that no pass has consumed
            // yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 18 is the only one this binding accepts; any other id returns false so the
        // caller knows the variable was not applied.
        if (18 == variableId) {
            setFrag((com.zenrarex.xkeeperMobile.ui.pc.manage.block.PCBlockSiteTab) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFrag(@Nullable com.zenrarex.xkeeperMobile.ui.pc.manage.block.PCBlockSiteTab Frag) {
        this.mFrag = Frag;
        synchronized(this) {
            // Bit 0x40 appears in every expression mask (0xc1, 0xc2, 0xc8, 0xd0, 0xec, 0xc0), so a
            // new tab re-reads all six observables and re-registers listeners on the new tab's
            // fields.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(18);
        // Schedules a pass instead of binding immediately, so several setters in a row produce one
        // executeBindings call.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot passed to updateRegistration in executeBindings: 0
        // regist, 1 game, 2 white list, 3 mode, 4 adult, 5 black list.
        switch (localFieldId) {
            case 0 :
                return onChangeFragObsIsBlockRegist((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeFragObsIsBlockGame((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeFragObsWhiteSiteItems((androidx.databinding.ObservableArrayList<com.zenrarex.xk.rest.param.UserSite>) object, fieldId);
            case 3 :
                return onChangeFragObsMode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeFragObsIsBlockAdult((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeFragObsBlackSiteItems((androidx.databinding.ObservableArrayList<com.zenrarex.xk.rest.param.UserSite>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFragObsIsBlockRegist(androidx.databinding.ObservableField<java.lang.Boolean> FragObsIsBlockRegist, int fieldId) {
        // Only fieldId 0 counts as a change; any other id returns false and leaves the flags as
        // they were, and the five handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 is tested by mask 0xc1, so a regist change re-reads only that flag
                    // and re-checks its check box.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragObsIsBlockGame(androidx.databinding.ObservableField<java.lang.Boolean> FragObsIsBlockGame, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragObsWhiteSiteItems(androidx.databinding.ObservableArrayList<com.zenrarex.xk.rest.param.UserSite> FragObsWhiteSiteItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 falls inside mask 0xec, so a white list change re-reads the mode as
                    // well, because the row visibility depends on both.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragObsMode(androidx.databinding.ObservableField<java.lang.String> FragObsMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragObsIsBlockAdult(androidx.databinding.ObservableField<java.lang.Boolean> FragObsIsBlockAdult, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragObsBlackSiteItems(androidx.databinding.ObservableArrayList<com.zenrarex.xk.rest.param.UserSite> FragObsBlackSiteItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x20 is also inside mask 0xec, so adding or removing a black list site
                    // recomputes the row visibility through the mode block.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits 0x1 to 0x20 are the six observables, 0x40 is frag and 0x80 is a full rebind.
            // The flags are copied and cleared under the lock, so a change that arrives during
            // this pass sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PCBlockSiteTab frag = mFrag;
        // These defaults apply when frag or an observable is null: false for toggles, null mode,
        // and 0 (View.VISIBLE) for visibilities.
        boolean fragObsIsBlockRegist = false;
        boolean fragObsIsBlockGame = false;
        boolean fragObsIsBlockAdult = false;
        java.lang.String fragObsMode = null;
        boolean fragObsModeWhite = false;
        boolean fragObsModeBlack = false;
        boolean fragObsModeMODENOBLOCK = false;
        boolean fragObsModeNotMODENOBLOCK = false;
        boolean fragObsModeWhiteForList = false;
        int fragObsBlackSiteItemsVisibility = 0;
        int fragObsWhiteSiteItemsVisibility = 0;
        int mboundView14Visibility = 0;

        // 0xff covers every bit that can come from mDirtyFlags. Higher bits are only ever added to
        // the local copy during this pass, to steer later branches.
        if ((dirtyFlags & 0xffL) != 0) {

            if ((dirtyFlags & 0xc1L) != 0) {
                    // read frag.obsIsBlockRegist
                    ObservableField<Boolean> fragObsIsBlockRegist1 = (frag != null) ? frag.getObsIsBlockRegist() : null;
                    // Re-registers slot 0 on the current tab's field, so a replaced tab stops
                    // feeding this binding; a null tab registers nothing.
                    updateRegistration(0, fragObsIsBlockRegist1);

                    // read frag.obsIsBlockRegist.get()
                    fragObsIsBlockRegist = ViewDataBinding.safeUnbox((fragObsIsBlockRegist1 != null) ? fragObsIsBlockRegist1.get() : null);
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                    // read frag.obsIsBlockGame
                    ObservableField<Boolean> fragObsIsBlockGame1 = (frag != null) ? frag.getObsIsBlockGame() : null;
                    updateRegistration(1, fragObsIsBlockGame1);

                    // read frag.obsIsBlockGame.get()
                    fragObsIsBlockGame = ViewDataBinding.safeUnbox((fragObsIsBlockGame1 != null) ? fragObsIsBlockGame1.get() : null);
            }
            // Mask 0xec runs on mode, white list, black list, frag or full-rebind changes; list
            // changes need the mode too, to choose which list drives the row visibility.
            if ((dirtyFlags & 0xecL) != 0) {
                    // read frag.obsMode
                    ObservableField<String> fragObsMode1 = (frag != null) ? frag.getObsMode() : null;
                    updateRegistration(3, fragObsMode1);

                    if (fragObsMode1 != null) {
                        // read frag.obsMode.get()
                        fragObsMode = fragObsMode1.get();
                    }

                // Mask 0xc8 excludes the list bits, so the radio buttons and enabled states are
                // recomputed only when the mode, frag or whole layout changes.
                if ((dirtyFlags & 0xc8L) != 0) {

                        if (fragObsMode != null) {
                            // read frag.obsMode.get().equals("white")
                            fragObsModeWhite = fragObsMode.equals("white");
                        }
                        if(fragObsModeWhite) {
                                // 0x800 and 0x400 record the white test result in the local copy
                                // only; nothing below reads them.
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    if((dirtyFlags & 0x4000L) != 0) {
                        if(fragObsModeWhite) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                    }

                        // read frag.obsMode == MODE_NO_BLOCK (reference comparison)
                        fragObsModeMODENOBLOCK = fragObsMode == "MODE_NO_BLOCK";
                        // The mode is compared by reference with the literal, so the result
                        // depends on whether the tab stored that same String instance.
                        dirtyFlags |= fragObsModeMODENOBLOCK ? 0x22000L : 0x11000L;
                        // read !(frag.obsMode == MODE_NO_BLOCK)
                        fragObsModeNotMODENOBLOCK = !fragObsModeMODENOBLOCK;
                        fragObsModeWhiteForList = fragObsModeWhite;
                }

                    // The black test runs for list-only changes as well, because the visibility
                    // choice below needs it even when the 0xc8 block was skipped.
                    if (fragObsMode != null) {
                        // read frag.obsMode.get().equals("black")
                        fragObsModeBlack = fragObsMode.equals("black");
                    }
                if ((dirtyFlags & 0xc8L) != 0) {
                        dirtyFlags |= fragObsModeBlack ? 0x200L : 0x100L;
                }
                    // 0x8000 sends the pass to read the black list, and 0x4000 to the white-list
                    // check; exactly one is set whenever the 0xec block ran.
                    if(fragObsModeBlack) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
            }
            // Mask 0xd0 limits the adult read to adult, frag or full-rebind changes.
            if ((dirtyFlags & 0xd0L) != 0) {
                    // read frag.obsIsBlockAdult
                    ObservableField<Boolean> fragObsIsBlockAdult1 = (frag != null) ? frag.getObsIsBlockAdult() : null;
                    updateRegistration(4, fragObsIsBlockAdult1);

                    // read frag.obsIsBlockAdult.get()
                    fragObsIsBlockAdult = ViewDataBinding.safeUnbox((fragObsIsBlockAdult1 != null) ? fragObsIsBlockAdult1.get() : null);
            }
        }
        // The black list is read and its slot 5 registration refreshed only in black mode, so
        // outside black mode that slot keeps whatever it last held.
        if ((dirtyFlags & 0x8000L) != 0) {
                // read frag.obsBlackSiteItems
                ObservableArrayList<UserSite> fragObsBlackSiteItems = (frag != null) ? frag.getObsBlackSiteItems() : null;
                updateRegistration(5, fragObsBlackSiteItems);

                // read frag.obsBlackSiteItems.size() > 0
                boolean fragObsBlackSiteItemsSizeInt0 = ((fragObsBlackSiteItems != null) ? fragObsBlackSiteItems.size() : 0) > 0;
                // With 3 sites the size test is true and the result is GONE; an empty or null list
                // gives 0 items and VISIBLE.
                dirtyFlags |= fragObsBlackSiteItemsSizeInt0 ? 0x200000L : 0x100000L;

                // read frag.obsBlackSiteItems.size() > 0 ? View.GONE : View.VISIBLE
                fragObsBlackSiteItemsVisibility = fragObsBlackSiteItemsSizeInt0 ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Runs only outside black mode; it repeats the white test because the 0xc8 block may have
        // been skipped on a list-only change.
        if ((dirtyFlags & 0x4000L) != 0) {

                if (fragObsMode != null) {
                    // read frag.obsMode.get().equals("white")
                    fragObsModeWhiteForList = fragObsMode.equals("white");
                }
            if((dirtyFlags & 0xc8L) != 0) {
                if(fragObsModeWhiteForList) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
                // 0x80000 marks that the white list must be read; 0x40000 marks that it is
                // skipped.
                if(fragObsModeWhiteForList) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
        }
        if ((dirtyFlags & 0x80000L) != 0) {
                // read frag.obsWhiteSiteItems
                ObservableArrayList<UserSite> fragObsWhiteSiteItems = (frag != null) ? frag.getObsWhiteSiteItems() : null;
                // Slot 2 is registered only in white mode, in the same way that slot 5 is
                // registered only in black mode.
                updateRegistration(2, fragObsWhiteSiteItems);

                // read frag.obsWhiteSiteItems.size() > 0
                boolean fragObsWhiteSiteItemsSizeInt0 = ((fragObsWhiteSiteItems != null) ? fragObsWhiteSiteItems.size() : 0) > 0;
                // The 0x800000 and 0x400000 markers record the size test in the local copy only.
                dirtyFlags |= fragObsWhiteSiteItemsSizeInt0 ? 0x800000L : 0x400000L;

                // read frag.obsWhiteSiteItems.size() > 0 ? View.GONE : View.VISIBLE
                fragObsWhiteSiteItemsVisibility = fragObsWhiteSiteItemsSizeInt0 ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Example: mode "black" with 3 black sites gives GONE; mode "white" with an empty white
        // list gives VISIBLE; any other mode leaves the default 0, which is VISIBLE.
        if ((dirtyFlags & 0xecL) != 0) {

                // black mode shows the black list state, white mode the white list state, otherwise visible
                if (fragObsModeBlack) {
                    mboundView14Visibility = fragObsBlackSiteItemsVisibility;
                }
                else if ((dirtyFlags & 0x4000L) != 0 && fragObsModeWhiteForList) {
                    mboundView14Visibility = fragObsWhiteSiteItemsVisibility;
                }
        }
        // batch finished

        if ((dirtyFlags & 0xc8L) != 0) {

            // Views 10, 6 and 8 are enabled only in black mode, and views 15 and 16 whenever the
            // mode differs from the no-block literal; the radio buttons 3, 5 and 13 mirror the
            // three mode tests.
            this.mboundView10.setEnabled(fragObsModeBlack);
            CompoundButtonBindingAdapter.setChecked(this.mboundView13, fragObsModeWhite);
            this.mboundView15.setEnabled(fragObsModeNotMODENOBLOCK);
            this.mboundView16.setEnabled(fragObsModeNotMODENOBLOCK);
            CompoundButtonBindingAdapter.setChecked(this.mboundView3, fragObsModeMODENOBLOCK);
            CompoundButtonBindingAdapter.setChecked(this.mboundView5, fragObsModeBlack);
            this.mboundView6.setEnabled(fragObsModeBlack);
            this.mboundView8.setEnabled(fragObsModeBlack);
        }
        // Listeners are attached only on a full rebind, which happens from the constructor; they
        // read mFrag at click time, so a later setFrag does not need to reattach them.
        if ((dirtyFlags & 0x80L) != 0) {

            this.mboundView10.setOnClickListener(mCallback302);
            this.mboundView12.setOnClickListener(mCallback303);
            this.mboundView15.setOnClickListener(mCallback304);
            this.mboundView16.setOnClickListener(mCallback305);
            this.mboundView17.setOnClickListener(mCallback306);
            this.mboundView2.setOnClickListener(mCallback298);
            this.mboundView4.setOnClickListener(mCallback299);
            this.mboundView6.setOnClickListener(mCallback300);
            this.mboundView8.setOnClickListener(mCallback301);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // Each check box follows its own mask, so toggling one flag leaves the other two check
            // boxes untouched.
            CompoundButtonBindingAdapter.setChecked(this.mboundView11, fragObsIsBlockRegist);
        }
        if ((dirtyFlags & 0xecL) != 0) {

            this.mboundView14.setVisibility(mboundView14Visibility);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.mboundView7, fragObsIsBlockAdult);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.mboundView9, fragObsIsBlockGame);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // Runs when frag is set or on a full rebind, handing the current tab (possibly null)
            // to the swipe refresh layout's setup.
            BindingAdapter.initWith(this.swipeRefreshLayout, frag);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids map to views and tab methods: 1 view2 onClickNoBlock, 2 view4 onClickBlacklistBlock,
        // 3 view6 onClickBlockAdult, 4 view8 onClickBlockGame, 5 view10 onClickBlockRegist, 6
        // view12 onClickWhitelistBlock, 7 view15 onClickDeleteAppAll, 8 view16 onClickRegistApp, 9
        // view17 onClickSave.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // frag
                com.zenrarex.xkeeperMobile.ui.pc.manage.block.PCBlockSiteTab frag = mFrag;
                // frag != null
                boolean fragJavaLangObjectNull = false;

                // mFrag is copied to a local before the test, so a concurrent setFrag cannot null
                // it between the check and the call; with no tab set the click is dropped, and
                // every case below does the same.
                fragJavaLangObjectNull = (frag) != (null);
                if (fragJavaLangObjectNull) {
                    frag.onClickNoBlock();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // frag
                com.zenrarex.xkeeperMobile.ui.pc.manage.block.PCBlockSiteTab frag = mFrag;
                // frag != null
                boolean fragJavaLangObjectNull = false;

                fragJavaLangObjectNull = (frag) != (null);
                if (fragJavaLangObjectNull) {
                    frag.onClickBlacklistBlock();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // frag
                com.zenrarex.xkeeperMobile.ui.pc.manage.block.PCBlockSiteTab frag = mFrag;
                // frag != null
                boolean fragJavaLangObjectNull = false;

                fragJavaLangObjectNull = (frag) != (null);
                if (fragJavaLangObjectNull) {
                    frag.onClickBlockAdult();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // frag
                com.zenrarex.xkeeperMobile.ui.pc.manage.block.PCBlockSiteTab frag = mFrag;
                // frag != null
                boolean fragJavaLangObjectNull = false;

                fragJavaLangObjectNull = (frag) != (null);
                if (fragJavaLangObjectNull) {
                    frag.onClickBlockGame();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // frag
                com.zenrarex.xkeeperMobile.ui.pc.manage.block.PCBlockSiteTab frag = mFrag;
                // frag != null
                boolean fragJavaLangObjectNull = false;

                fragJavaLangObjectNull = (frag) != (null);
                if (fragJavaLangObjectNull) {
                    frag.onClickBlockRegist();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // frag
                com.zenrarex.xkeeperMobile.ui.pc.manage.block.PCBlockSiteTab frag = mFrag;
                // frag != null
                boolean fragJavaLangObjectNull = false;

                fragJavaLangObjectNull = (frag) != (null);
                if (fragJavaLangObjectNull) {
                    frag.onClickWhitelistBlock();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // frag
                com.zenrarex.xkeeperMobile.ui.pc.manage.block.PCBlockSiteTab frag = mFrag;
                // frag != null
                boolean fragJavaLangObjectNull = false;

                fragJavaLangObjectNull = (frag) != (null);
                if (fragJavaLangObjectNull) {
                    frag.onClickDeleteAppAll();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // frag
                com.zenrarex.xkeeperMobile.ui.pc.manage.block.PCBlockSiteTab frag = mFrag;
                // frag != null
                boolean fragJavaLangObjectNull = false;

                fragJavaLangObjectNull = (frag) != (null);
                if (fragJavaLangObjectNull) {
                    frag.onClickRegistApp();
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // frag
                com.zenrarex.xkeeperMobile.ui.pc.manage.block.PCBlockSiteTab frag = mFrag;
                // frag != null
                boolean fragJavaLangObjectNull = false;

                fragJavaLangObjectNull = (frag) != (null);
                if (fragJavaLangObjectNull) {
                    frag.onClickSave();
                }
                break;
            }
        }
    }
}
