/*
 * Implements the PC side-menu binding. It finds the layout's views once, wires seventeen clickable
 * rows to one click dispatcher, and keeps the favorite-add icon and label visibility in step with
 * the fragment's obsHiddenAddFavorite field. All pending work lives in mDirtyFlags, a bitmask
 * guarded by synchronized(this): 0x1 means the observable field changed, 0x2 means setFrag
 * replaced the fragment, and 0x4 means everything must be rebound. Setters and field callbacks
 * only set bits and request a rebind; executeBindings later takes and clears the mask and applies
 * just the affected updates. Clicks run through _internalCallbackOnClick, which reads mFrag at
 * click time.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenrarex.xkeeperMobile.R;

/**
 * Implementing the callback Listener lets each callback OnClickListener call back into
 * _internalCallbackOnClick with its own source id.
 */
public class LayoutSidemenuPcBindingImpl extends LayoutSidemenuPcBinding implements com.zenrarex.xkeeperMobile.generated.callback.OnClickListener.Listener {

    /**
     * The layout includes no other layouts, so there is no include table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id rather than by binding tag: scroll, scrollContents and tv_Side_Badge
        // go into slots 20, 21 and 22 of the bindings array. The tagged views fill slots 0 to 19.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll, 20);
        sViewsWithIds.put(R.id.scrollContents, 21);
        sViewsWithIds.put(R.id.tv_Side_Badge, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView16;
    @NonNull
    private final android.widget.LinearLayout mboundView17;
    // listeners
    private final View.OnClickListener mCallback239;
    private final View.OnClickListener mCallback247;
    private final View.OnClickListener mCallback237;
    private final View.OnClickListener mCallback245;
    private final View.OnClickListener mCallback235;
    private final View.OnClickListener mCallback243;
    private final View.OnClickListener mCallback233;
    private final View.OnClickListener mCallback241;
    private final View.OnClickListener mCallback231;
    private final View.OnClickListener mCallback238;
    private final View.OnClickListener mCallback236;
    private final View.OnClickListener mCallback234;
    private final View.OnClickListener mCallback246;
    private final View.OnClickListener mCallback232;
    private final View.OnClickListener mCallback244;
    private final View.OnClickListener mCallback242;
    private final View.OnClickListener mCallback240;

    public LayoutSidemenuPcBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and returns 23 slots, which must cover the
        // highest slot used, 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private LayoutSidemenuPcBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 local field for obsHiddenAddFavorite. The casts must follow the base
        // constructor's parameter order; for example, bindings[4] becomes ivFavoriteAddIcon and
        // bindings[3] becomes tvFavoriteAdd.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ScrollView) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[22]
            );
        // Clears the lookup tags that mapBindings used to find these views. scroll, scrollContents
        // and tvSideBadge were found by id, so they are not touched.
        this.ivFavoriteAddIcon.setTag(null);
        this.llChildMode.setTag(null);
        this.llFavorite.setTag(null);
        this.llFavoriteAdd.setTag(null);
        this.llHelp.setTag(null);
        this.llInitPassword.setTag(null);
        this.llLiveScreen.setTag(null);
        this.llReportBlock.setTag(null);
        this.llReportLiveScreen.setTag(null);
        this.llReportMonitor.setTag(null);
        this.llReportToday.setTag(null);
        this.llReportUsedTime.setTag(null);
        this.llSettingBlocked.setTag(null);
        this.llSettingTimeInternet.setTag(null);
        this.llSettingTimePC.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView16 = (android.widget.LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.tvFavoriteAdd.setTag(null);
        // Attaches this binding to the root view so it can be retrieved from the view later.
        setRootTag(root);
        // listeners
        mCallback239 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 9);
        mCallback247 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 17);
        mCallback237 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 7);
        mCallback245 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 15);
        mCallback235 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 5);
        mCallback243 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 13);
        mCallback233 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 3);
        mCallback241 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 11);
        mCallback231 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 1);
        mCallback238 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 8);
        mCallback236 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 6);
        mCallback234 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 4);
        mCallback246 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 16);
        mCallback232 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 2);
        mCallback244 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 14);
        mCallback242 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 12);
        mCallback240 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 10);
        // The field initialiser sets every bit, and invalidateAll then narrows the mask to 0x4.
        // The first executeBindings therefore both assigns all listeners and computes visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is replaced, not ORed. Since 0x4 lies inside the 0x7 test, a full
                // rebind also recomputes visibility.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or field change until executeBindings clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 18 is handled; any other id returns false so the caller knows the variable does
        // not belong to this layout. A non-fragment object passed with id 18 fails the cast with
        // ClassCastException.
        boolean variableSet = true;
        // 18: frag
        if (18 == variableId) {
            setFrag((com.zenrarex.xkeeperMobile.ui.pc.PCSideMenuFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFrag(@Nullable com.zenrarex.xkeeperMobile.ui.pc.PCSideMenuFragment Frag) {
        // Any call sets 0x2 and requests a rebind, even with the same fragment, and the rebind
        // reads that fragment's obsHiddenAddFavorite field again.
        this.mFrag = Frag;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the obsHiddenAddFavorite field registered in executeBindings. Returning
        // true makes the base class schedule a rebind, and false means nothing changed here.
        switch (localFieldId) {
            case 0 :
                return onChangeFragObsHiddenAddFavorite((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFragObsHiddenAddFavorite(androidx.databinding.ObservableField<java.lang.Boolean> FragObsHiddenAddFavorite, int fieldId) {
        // 0: any property changed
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
        // The mask is copied and cleared under the lock, so a change arriving during this pass
        // sets fresh bits and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Boolean> Frag_obsHiddenAddFavorite = null;
        com.zenrarex.xkeeperMobile.ui.pc.PCSideMenuFragment Frag = mFrag;
        java.lang.Boolean FragObsHiddenAddFavoriteGet = null;
        int VISIBLE_FragObsHiddenAddFavorite_viewGONEVISIBLE = 0;

        // Any of the three bits can change the visibility, so 0x7 covers field, fragment and full
        // rebinds alike.
        if ((dirtyFlags & 0x7L) != 0) {



                if (Frag != null) {
                    // read frag.obsHiddenAddFavorite
                    Frag_obsHiddenAddFavorite = Frag.getObsHiddenAddFavorite();
                }
                // Called even when the field is null. Registering null drops the listener on the
                // old field, and a new fragment's field takes over slot 0.
                updateRegistration(0, Frag_obsHiddenAddFavorite);


                if (Frag_obsHiddenAddFavorite != null) {
                    // read frag.obsHiddenAddFavorite.get()
                    FragObsHiddenAddFavoriteGet = Frag_obsHiddenAddFavorite.get();
                }


                // read ViewDataBinding.safeUnbox(frag.obsHiddenAddFavorite.get())
                boolean fragObsHiddenAddFavoriteViewGONEVISIBLEAndroidDatabindingViewDataBindingSafeUnboxFragObsHiddenAddFavoriteGet = ViewDataBinding.safeUnbox(FragObsHiddenAddFavoriteGet);
            if((dirtyFlags & 0x7L) != 0) {
                if(fragObsHiddenAddFavoriteViewGONEVISIBLEAndroidDatabindingViewDataBindingSafeUnboxFragObsHiddenAddFavoriteGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read ViewDataBinding.safeUnbox(frag.obsHiddenAddFavorite.get()) ? View.GONE : View.VISIBLE
                VISIBLE_FragObsHiddenAddFavorite_viewGONEVISIBLE = ((fragObsHiddenAddFavoriteViewGONEVISIBLEAndroidDatabindingViewDataBindingSafeUnboxFragObsHiddenAddFavoriteGet) ? (View.GONE) : (View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Both views take the same value, so the icon and its label show and hide together.
            this.ivFavoriteAddIcon.setVisibility(VISIBLE_FragObsHiddenAddFavorite_viewGONEVISIBLE);
            this.tvFavoriteAdd.setVisibility(VISIBLE_FragObsHiddenAddFavorite_viewGONEVISIBLE);
        }
        // Listeners are assigned only on a full rebind. They read mFrag at click time, so setFrag
        // never needs to reassign them.
        if ((dirtyFlags & 0x4L) != 0) {

            this.llChildMode.setOnClickListener(mCallback243);
            this.llFavorite.setOnClickListener(mCallback246);
            this.llFavoriteAdd.setOnClickListener(mCallback232);
            this.llHelp.setOnClickListener(mCallback247);
            this.llInitPassword.setOnClickListener(mCallback242);
            this.llLiveScreen.setOnClickListener(mCallback241);
            this.llReportBlock.setOnClickListener(mCallback237);
            this.llReportLiveScreen.setOnClickListener(mCallback234);
            this.llReportMonitor.setOnClickListener(mCallback236);
            this.llReportToday.setOnClickListener(mCallback233);
            this.llReportUsedTime.setOnClickListener(mCallback235);
            this.llSettingBlocked.setOnClickListener(mCallback240);
            this.llSettingTimeInternet.setOnClickListener(mCallback239);
            this.llSettingTimePC.setOnClickListener(mCallback238);
            // The root's first child row, mboundView1, uses source 1, which calls onClickDismiss.
            this.mboundView1.setOnClickListener(mCallback231);
            this.mboundView16.setOnClickListener(mCallback244);
            this.mboundView17.setOnClickListener(mCallback245);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // An unknown sourceId falls through the switch and does nothing. Each case skips the call
        // when no fragment is set, so clicks before setFrag are ignored.
        switch(sourceId) {
            // Source 9 comes from llSettingTimeInternet through mCallback239.
            case 9: {
                // localize variables for thread safety
                com.zenrarex.xkeeperMobile.ui.pc.PCSideMenuFragment frag = mFrag;
                // frag != null
                boolean fragJavaLangObjectNull = false;



                fragJavaLangObjectNull = (frag) != (null);
                if (fragJavaLangObjectNull) {



                    frag.onClickInternetManage();
                }
                break;
            }
            // Source 17 comes from llHelp through mCallback247.
            case 17: {
                // localize variables for thread safety
                com.zenrarex.xkeeperMobile.ui.pc.PCSideMenuFragment frag = mFrag;
                // frag != null
                boolean fragJavaLangObjectNull = false;



                fragJavaLangObjectNull = (frag) != (null);
                if (fragJavaLangObjectNull) {



                    frag.onClickHelp();
                }
                break;
            }
            // Source 7 comes from llReportBlock through mCallback237.
            case 7: {
                // localize variables for thread safety
                com.zenrarex.xkeeperMobile.ui.pc.PCSideMenuFragment frag = mFrag;
                // frag != null
                boolean fragJavaLangObjectNull = false;



                fragJavaLangObjectNull = (frag) != (null);
                if (fragJavaLangObjectNull) {



                    frag.onClickBlockReport();
                }
                break;
            }
            // Source 15 comes from mboundView17 through mCallback245.
            case 15: {
                // localize variables for thread safety
                com.zenrarex.xkeeperMobile.ui.pc.PCSideMenuFragment frag = mFrag;
                // frag != null
                boolean fragJavaLangObjectNull = false;



                fragJavaLangObjectNull = (frag) != (null);
                if (fragJavaLangObjectNull) {



                    frag.onClickPolicyLog();
                }
                break;
            }
            // Source 5 comes from llReportUsedTime through mCallback235.
            case 5: {
                // localize variables for thread safety
                com.zenrarex.xkeeperMobile.ui.pc.PCSideMenuFragment frag = mFrag;
                // frag != null
                boolean fragJavaLangObjectNull = false;



                fragJavaLangObjectNull = (frag) != (null);
                if (fragJavaLangObjectNull) {



                    frag.onClickTimeReport();
                }
                break;
            }
            // Source 13 comes from llChildMode through mCallback243.
            case 13: {
                // localize variables for thread safety
                com.zenrarex.xkeeperMobile.ui.pc.PCSideMenuFragment frag = mFrag;
                // frag != null
                boolean fragJavaLangObjectNull = false;



                fragJavaLangObjectNull = (frag) != (null);
                if (fragJavaLangObjectNull) {



                    frag.onClickChildMode();
                }
                break;
            }
            // Source 3 comes from llReportToday through mCallback233.
            case 3: {
                // localize variables for thread safety
                com.zenrarex.xkeeperMobile.ui.pc.PCSideMenuFragment frag = mFrag;
                // frag != null
                boolean fragJavaLangObjectNull = false;



                fragJavaLangObjectNull = (frag) != (null);
                if (fragJavaLangObjectNull) {



                    frag.onClickDailyReport();
                }
                break;
            }
            // Source 11 comes from llLiveScreen through mCallback241.
            case 11: {
                // localize variables for thread safety
                com.zenrarex.xkeeperMobile.ui.pc.PCSideMenuFragment frag = mFrag;
                // frag != null
                boolean fragJavaLangObjectNull = false;



                fragJavaLangObjectNull = (frag) != (null);
                if (fragJavaLangObjectNull) {



                    frag.onClickScreenCapture();
                }
                break;
            }
            // Source 1 comes from mboundView1 through mCallback231.
            case 1: {
                // localize variables for thread safety
                com.zenrarex.xkeeperMobile.ui.pc.PCSideMenuFragment frag = mFrag;
                // frag != null
                boolean fragJavaLangObjectNull = false;



                fragJavaLangObjectNull = (frag) != (null);
                if (fragJavaLangObjectNull) {



                    frag.onClickDismiss();
                }
                break;
            }
            // Source 8 comes from llSettingTimePC through mCallback238.
            case 8: {
                // localize variables for thread safety
                com.zenrarex.xkeeperMobile.ui.pc.PCSideMenuFragment frag = mFrag;
                // frag != null
                boolean fragJavaLangObjectNull = false;



                fragJavaLangObjectNull = (frag) != (null);
                if (fragJavaLangObjectNull) {



                    frag.onClickTimeManage();
                }
                break;
            }
            // Source 6 comes from llReportMonitor through mCallback236.
            case 6: {
                // localize variables for thread safety
                com.zenrarex.xkeeperMobile.ui.pc.PCSideMenuFragment frag = mFrag;
                // frag != null
                boolean fragJavaLangObjectNull = false;



                fragJavaLangObjectNull = (frag) != (null);
                if (fragJavaLangObjectNull) {



                    frag.onClickUseReport();
                }
                break;
            }
            // Source 4 comes from llReportLiveScreen through mCallback234.
            case 4: {
                // localize variables for thread safety
                com.zenrarex.xkeeperMobile.ui.pc.PCSideMenuFragment frag = mFrag;
                // frag != null
                boolean fragJavaLangObjectNull = false;



                fragJavaLangObjectNull = (frag) != (null);
                if (fragJavaLangObjectNull) {



                    frag.onClickLiveScreen();
                }
                break;
            }
            // Source 16 comes from llFavorite through mCallback246.
            case 16: {
                // localize variables for thread safety
                com.zenrarex.xkeeperMobile.ui.pc.PCSideMenuFragment frag = mFrag;
                // frag != null
                boolean fragJavaLangObjectNull = false;



                fragJavaLangObjectNull = (frag) != (null);
                if (fragJavaLangObjectNull) {



                    frag.onClickFavorite();
                }
                break;
            }
            // Source 2 comes from llFavoriteAdd, the row holding the favorite-add icon and label,
            // through mCallback232.
            case 2: {
                // localize variables for thread safety
                com.zenrarex.xkeeperMobile.ui.pc.PCSideMenuFragment frag = mFrag;
                // frag != null
                boolean fragJavaLangObjectNull = false;



                fragJavaLangObjectNull = (frag) != (null);
                if (fragJavaLangObjectNull) {



                    frag.onClickAddFavorite();
                }
                break;
            }
            // Source 14 comes from mboundView16 through mCallback244.
            case 14: {
                // localize variables for thread safety
                com.zenrarex.xkeeperMobile.ui.pc.PCSideMenuFragment frag = mFrag;
                // frag != null
                boolean fragJavaLangObjectNull = false;



                fragJavaLangObjectNull = (frag) != (null);
                if (fragJavaLangObjectNull) {



                    frag.onClickNewsfeed();
                }
                break;
            }
            // Source 12 comes from llInitPassword through mCallback242.
            case 12: {
                // localize variables for thread safety
                com.zenrarex.xkeeperMobile.ui.pc.PCSideMenuFragment frag = mFrag;
                // frag != null
                boolean fragJavaLangObjectNull = false;



                fragJavaLangObjectNull = (frag) != (null);
                if (fragJavaLangObjectNull) {



                    frag.onClickInitPassword();
                }
                break;
            }
            // Source 10 comes from llSettingBlocked through mCallback240.
            case 10: {
                // localize variables for thread safety
                com.zenrarex.xkeeperMobile.ui.pc.PCSideMenuFragment frag = mFrag;
                // frag != null
                boolean fragJavaLangObjectNull = false;



                fragJavaLangObjectNull = (frag) != (null);
                if (fragJavaLangObjectNull) {



                    frag.onClickManageBlock();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
