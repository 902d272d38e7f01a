/*
 * Binds the mobile side menu layout to a MobileSideMenuFragment. A full rebind attaches eighteen
 * click listeners. Each listener carries a source id that _internalCallbackOnClick maps to one
 * handler on the fragment read from mFrag at click time. The one piece of live state is the
 * fragment's ObservableField from getObsHiddenAddFavorite, registered in observable slot 0. When
 * that field or Frag changes, executeBindings re-reads it and shows or hides the add-favorite icon
 * and label. mDirtyFlags uses bit 0x1 for the observable, 0x2 for Frag and 0x4 for a full rebind.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrarex.xkeeperMobile.R;

public class LayoutSidemenuMobileBindingImpl extends LayoutSidemenuMobileBinding implements com.zenrarex.xkeeperMobile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 21 to 23 hold views that have ids but no expression; slots 0 to 20 are the views
        // tagged for binding.
        sViewsWithIds.put(R.id.scroll, 21);
        sViewsWithIds.put(R.id.scrollContents, 22);
        sViewsWithIds.put(R.id.tv_Side_Badge, 23);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView0 is the root. Slots 1, 15, 17 and 18 are clickable rows without ids, so they are
     * reachable only through these private fields.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView15;
    @NonNull
    private final android.widget.LinearLayout mboundView17;
    @NonNull
    private final android.widget.LinearLayout mboundView18;
    // listeners
    private final android.view.View.OnClickListener mCallback39;
    private final android.view.View.OnClickListener mCallback37;
    private final android.view.View.OnClickListener mCallback45;
    private final android.view.View.OnClickListener mCallback35;
    private final android.view.View.OnClickListener mCallback43;
    private final android.view.View.OnClickListener mCallback33;
    private final android.view.View.OnClickListener mCallback29;
    private final android.view.View.OnClickListener mCallback30;
    private final android.view.View.OnClickListener mCallback42;
    private final android.view.View.OnClickListener mCallback40;
    private final android.view.View.OnClickListener mCallback38;
    private final android.view.View.OnClickListener mCallback28;
    private final android.view.View.OnClickListener mCallback36;
    private final android.view.View.OnClickListener mCallback34;
    private final android.view.View.OnClickListener mCallback32;
    private final android.view.View.OnClickListener mCallback44;
    private final android.view.View.OnClickListener mCallback41;
    private final android.view.View.OnClickListener mCallback31;
    // state
    private long mDirtyFlags = -1L;

    public LayoutSidemenuMobileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 24 slots, indices 0 to 23, must cover the highest index used in either the tagged
        // views or sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private LayoutSidemenuMobileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves observable slot 0 for the fragment's obsHiddenAddFavorite field. The
        // views follow the base constructor's parameter order, which differs from slot order. For
        // example, llFavorite comes second but is read from slot 19.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ScrollView) bindings[21]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[23]
            );
        // Clears the tags that mapBindings used to locate each bound view.
        this.ivFavoriteAddIcon.setTag(null);
        this.llFavorite.setTag(null);
        this.llFavoriteAdd.setTag(null);
        this.llHelp.setTag(null);
        this.llLiveScreen.setTag(null);
        this.llLocation.setTag(null);
        this.llReportBlock.setTag(null);
        this.llReportLiveScreen.setTag(null);
        this.llReportMonitor.setTag(null);
        this.llReportToday.setTag(null);
        this.llSettingBlock.setTag(null);
        this.llSettingBlockIAP.setTag(null);
        this.llSettingBlockWalking.setTag(null);
        this.llSettingTime.setTag(null);
        this.llSettingUnlimitApp.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView17 = (android.widget.LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.LinearLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.tvFavoriteAdd.setTag(null);
        setRootTag(root);
        // listeners
        mCallback39 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 12);
        mCallback37 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 10);
        mCallback45 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 18);
        mCallback35 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 8);
        mCallback43 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 16);
        mCallback33 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 6);
        mCallback29 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 2);
        mCallback30 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 3);
        mCallback42 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 15);
        mCallback40 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 13);
        mCallback38 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 11);
        mCallback28 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 1);
        mCallback36 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 9);
        mCallback34 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 7);
        mCallback32 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 5);
        mCallback44 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 17);
        mCallback41 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 14);
        mCallback31 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 4);
        // Triggers the first executeBindings, which attaches the listeners and sets the initial
        // visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is also inside the 0x7 mask tested in executeBindings, so a full rebind
                // refreshes the visibility as well as the listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 18 is accepted and routed to setFrag; other ids return false with no
        // change.
        if (18 == variableId) {
            setFrag((com.zenrarex.xkeeperMobile.ui.mobile.MobileSideMenuFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFrag(@Nullable com.zenrarex.xkeeperMobile.ui.mobile.MobileSideMenuFragment Frag) {
        this.mFrag = Frag;
        synchronized(this) {
            // Bit 0x2 makes executeBindings re-read and re-register the fragment's field.
            // Listeners are left alone because they read mFrag at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, in executeBindings, so a change reported from any other
        // slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeFragObsHiddenAddFavorite((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFragObsHiddenAddFavorite(androidx.databinding.ObservableField<java.lang.Boolean> FragObsHiddenAddFavorite, int fieldId) {
        // ObservableField reports set() with field id 0. Returning true asks the base class to
        // schedule executeBindings; other ids return false and request nothing.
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
        // Takes a snapshot and clears under the lock, so bits set by another thread while binding
        // runs are kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean fragObsHiddenAddFavoriteGet = false;
        com.zenrarex.xkeeperMobile.ui.mobile.MobileSideMenuFragment Frag = mFrag;
        int fragObsHiddenAddFavoriteInt8Int0 = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> fragObsHiddenAddFavorite = null;

        // Any of the three bits means the shown state may be stale: a new fragment, a new value in
        // its field, or a full rebind.
        if ((dirtyFlags & 0x7L) != 0) {


                if (Frag != null) {
                    // read Frag.obsHiddenAddFavorite
                    fragObsHiddenAddFavorite = Frag.getObsHiddenAddFavorite();
                }
                // Puts the current field into slot 0 and replaces any earlier registration there.
                // A fragment swap therefore stops listening to the old fragment's field, and a
                // null field leaves nothing registered.
                updateRegistration(0, fragObsHiddenAddFavorite);


                // A null fragment, a null field or a null value all leave the flag false, since
                // safeUnbox turns a null Boolean into false.
                if (fragObsHiddenAddFavorite != null) {
                    // read Frag.obsHiddenAddFavorite.get()
                    fragObsHiddenAddFavoriteGet = androidx.databinding.ViewDataBinding.safeUnbox(fragObsHiddenAddFavorite.get());
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(fragObsHiddenAddFavoriteGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read Frag.obsHiddenAddFavorite.get() ? 8 : 0
                fragObsHiddenAddFavoriteInt8Int0 = ((fragObsHiddenAddFavoriteGet) ? (8) : (0));
        }
        // True maps to 8 (View.GONE) and false to 0 (View.VISIBLE). A field holding TRUE hides
        // both ivFavoriteAddIcon and tvFavoriteAdd, while having no fragment leaves both visible.
        if ((dirtyFlags & 0x7L) != 0) {
            this.ivFavoriteAddIcon.setVisibility(fragObsHiddenAddFavoriteInt8Int0);
            this.tvFavoriteAdd.setVisibility(fragObsHiddenAddFavoriteInt8Int0);
        }
        // Listeners depend on no data, so they are attached only on a full rebind. The source id
        // each view reaches is noted at its case below.
        if ((dirtyFlags & 0x4L) != 0) {
            this.llFavorite.setOnClickListener(mCallback44);
            this.llFavoriteAdd.setOnClickListener(mCallback29);
            this.llHelp.setOnClickListener(mCallback45);
            this.llLiveScreen.setOnClickListener(mCallback41);
            this.llLocation.setOnClickListener(mCallback36);
            this.llReportBlock.setOnClickListener(mCallback33);
            this.llReportLiveScreen.setOnClickListener(mCallback31);
            this.llReportMonitor.setOnClickListener(mCallback32);
            this.llReportToday.setOnClickListener(mCallback30);
            this.llSettingBlock.setOnClickListener(mCallback35);
            this.llSettingBlockIAP.setOnClickListener(mCallback39);
            this.llSettingBlockWalking.setOnClickListener(mCallback38);
            this.llSettingTime.setOnClickListener(mCallback34);
            this.llSettingUnlimitApp.setOnClickListener(mCallback37);
            this.mboundView1.setOnClickListener(mCallback28);
            this.mboundView15.setOnClickListener(mCallback40);
            this.mboundView17.setOnClickListener(mCallback42);
            this.mboundView18.setOnClickListener(mCallback43);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The switch keys on callback source ids, not on view ids; the case order carries no
        // meaning, and an id without a case is ignored.
        switch(sourceId) {
            // Source 12 comes from llSettingBlockIAP.
            case 12: {
                // localize variables for thread safety
                // Frag
                com.zenrarex.xkeeperMobile.ui.mobile.MobileSideMenuFragment Frag = mFrag;
                // Frag != null
                boolean FragJavaLangObjectNull = false;



                FragJavaLangObjectNull = (Frag) != (null);
                // A click made while no fragment is set does nothing; every case below follows the
                // same rule.
                if (FragJavaLangObjectNull) {


                    Frag.onClickManagePurchase();
                }
                break;
            }
            // Source 10 comes from llSettingUnlimitApp.
            case 10: {
                // localize variables for thread safety
                // Frag
                com.zenrarex.xkeeperMobile.ui.mobile.MobileSideMenuFragment Frag = mFrag;
                // Frag != null
                boolean FragJavaLangObjectNull = false;



                FragJavaLangObjectNull = (Frag) != (null);
                if (FragJavaLangObjectNull) {


                    Frag.onClickWhitelistApp();
                }
                break;
            }
            // Source 18 comes from llHelp.
            case 18: {
                // localize variables for thread safety
                // Frag
                com.zenrarex.xkeeperMobile.ui.mobile.MobileSideMenuFragment Frag = mFrag;
                // Frag != null
                boolean FragJavaLangObjectNull = false;



                FragJavaLangObjectNull = (Frag) != (null);
                if (FragJavaLangObjectNull) {


                    Frag.onClickHelp();
                }
                break;
            }
            // Source 8 comes from llSettingBlock.
            case 8: {
                // localize variables for thread safety
                // Frag
                com.zenrarex.xkeeperMobile.ui.mobile.MobileSideMenuFragment Frag = mFrag;
                // Frag != null
                boolean FragJavaLangObjectNull = false;



                FragJavaLangObjectNull = (Frag) != (null);
                if (FragJavaLangObjectNull) {


                    Frag.onClickManageBlock();
                }
                break;
            }
            // Source 16 comes from the unnamed row mboundView18.
            case 16: {
                // localize variables for thread safety
                // Frag
                com.zenrarex.xkeeperMobile.ui.mobile.MobileSideMenuFragment Frag = mFrag;
                // Frag != null
                boolean FragJavaLangObjectNull = false;



                FragJavaLangObjectNull = (Frag) != (null);
                if (FragJavaLangObjectNull) {


                    Frag.onClickPolicyLog();
                }
                break;
            }
            // Source 6 comes from llReportBlock.
            case 6: {
                // localize variables for thread safety
                // Frag
                com.zenrarex.xkeeperMobile.ui.mobile.MobileSideMenuFragment Frag = mFrag;
                // Frag != null
                boolean FragJavaLangObjectNull = false;



                FragJavaLangObjectNull = (Frag) != (null);
                if (FragJavaLangObjectNull) {


                    Frag.onClickBlockReport();
                }
                break;
            }
            // Source 2 comes from llFavoriteAdd. executeBindings changes the visibility of
            // ivFavoriteAddIcon and tvFavoriteAdd, never of this row, so the row's listener stays
            // attached either way.
            case 2: {
                // localize variables for thread safety
                // Frag
                com.zenrarex.xkeeperMobile.ui.mobile.MobileSideMenuFragment Frag = mFrag;
                // Frag != null
                boolean FragJavaLangObjectNull = false;



                FragJavaLangObjectNull = (Frag) != (null);
                if (FragJavaLangObjectNull) {


                    Frag.onClickAddFavorite();
                }
                break;
            }
            // Source 3 comes from llReportToday.
            case 3: {
                // localize variables for thread safety
                // Frag
                com.zenrarex.xkeeperMobile.ui.mobile.MobileSideMenuFragment Frag = mFrag;
                // Frag != null
                boolean FragJavaLangObjectNull = false;



                FragJavaLangObjectNull = (Frag) != (null);
                if (FragJavaLangObjectNull) {


                    Frag.onClickDailyReport();
                }
                break;
            }
            // Source 15 comes from the unnamed row mboundView17.
            case 15: {
                // localize variables for thread safety
                // Frag
                com.zenrarex.xkeeperMobile.ui.mobile.MobileSideMenuFragment Frag = mFrag;
                // Frag != null
                boolean FragJavaLangObjectNull = false;



                FragJavaLangObjectNull = (Frag) != (null);
                if (FragJavaLangObjectNull) {


                    Frag.onClickNewsfeed();
                }
                break;
            }
            // Source 13 comes from the unnamed row mboundView15.
            case 13: {
                // localize variables for thread safety
                // Frag
                com.zenrarex.xkeeperMobile.ui.mobile.MobileSideMenuFragment Frag = mFrag;
                // Frag != null
                boolean FragJavaLangObjectNull = false;



                FragJavaLangObjectNull = (Frag) != (null);
                if (FragJavaLangObjectNull) {


                    Frag.onClickGeofence();
                }
                break;
            }
            // Source 11 comes from llSettingBlockWalking.
            case 11: {
                // localize variables for thread safety
                // Frag
                com.zenrarex.xkeeperMobile.ui.mobile.MobileSideMenuFragment Frag = mFrag;
                // Frag != null
                boolean FragJavaLangObjectNull = false;



                FragJavaLangObjectNull = (Frag) != (null);
                if (FragJavaLangObjectNull) {


                    Frag.onClickManageWalking();
                }
                break;
            }
            // Source 1 comes from the unnamed row mboundView1.
            case 1: {
                // localize variables for thread safety
                // Frag
                com.zenrarex.xkeeperMobile.ui.mobile.MobileSideMenuFragment Frag = mFrag;
                // Frag != null
                boolean FragJavaLangObjectNull = false;



                FragJavaLangObjectNull = (Frag) != (null);
                if (FragJavaLangObjectNull) {


                    Frag.onClickDismiss();
                }
                break;
            }
            // Source 9 comes from llLocation.
            case 9: {
                // localize variables for thread safety
                // Frag
                com.zenrarex.xkeeperMobile.ui.mobile.MobileSideMenuFragment Frag = mFrag;
                // Frag != null
                boolean FragJavaLangObjectNull = false;



                FragJavaLangObjectNull = (Frag) != (null);
                if (FragJavaLangObjectNull) {


                    Frag.onClickLocation();
                }
                break;
            }
            // Source 7 comes from llSettingTime.
            case 7: {
                // localize variables for thread safety
                // Frag
                com.zenrarex.xkeeperMobile.ui.mobile.MobileSideMenuFragment Frag = mFrag;
                // Frag != null
                boolean FragJavaLangObjectNull = false;



                FragJavaLangObjectNull = (Frag) != (null);
                if (FragJavaLangObjectNull) {


                    Frag.onClickManageTime();
                }
                break;
            }
            // Source 5 comes from llReportMonitor.
            case 5: {
                // localize variables for thread safety
                // Frag
                com.zenrarex.xkeeperMobile.ui.mobile.MobileSideMenuFragment Frag = mFrag;
                // Frag != null
                boolean FragJavaLangObjectNull = false;



                FragJavaLangObjectNull = (Frag) != (null);
                if (FragJavaLangObjectNull) {


                    Frag.onClickUseReport();
                }
                break;
            }
            // Source 17 comes from llFavorite, while the add row llFavoriteAdd uses source 2.
            case 17: {
                // localize variables for thread safety
                // Frag
                com.zenrarex.xkeeperMobile.ui.mobile.MobileSideMenuFragment Frag = mFrag;
                // Frag != null
                boolean FragJavaLangObjectNull = false;



                FragJavaLangObjectNull = (Frag) != (null);
                if (FragJavaLangObjectNull) {


                    Frag.onClickFavorite();
                }
                break;
            }
            // Source 14 comes from llLiveScreen and calls onClickScreenCapture. The row that
            // reaches onClickLiveScreen is llReportLiveScreen, through source 4.
            case 14: {
                // localize variables for thread safety
                // Frag
                com.zenrarex.xkeeperMobile.ui.mobile.MobileSideMenuFragment Frag = mFrag;
                // Frag != null
                boolean FragJavaLangObjectNull = false;



                FragJavaLangObjectNull = (Frag) != (null);
                if (FragJavaLangObjectNull) {


                    Frag.onClickScreenCapture();
                }
                break;
            }
            // Source 4 comes from llReportLiveScreen.
            case 4: {
                // localize variables for thread safety
                // Frag
                com.zenrarex.xkeeperMobile.ui.mobile.MobileSideMenuFragment Frag = mFrag;
                // Frag != null
                boolean FragJavaLangObjectNull = false;



                FragJavaLangObjectNull = (Frag) != (null);
                if (FragJavaLangObjectNull) {


                    Frag.onClickLiveScreen();
                }
                break;
            }
        }
    }
}
