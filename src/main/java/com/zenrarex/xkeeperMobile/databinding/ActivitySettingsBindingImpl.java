/*
 * Connects the settings screen layout to a SettingsActivity and a version string. It takes the
 * views out of the inflated layout by slot index, watches four ObservableFields of the activity,
 * and routes fourteen click sources back to activity methods. Setters and field-change callbacks
 * only set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits and updates only the views whose bits are set. Click listeners are attached only on a full
 * pass and read mAct at click time, so replacing the activity needs no new listeners.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrarex.xkeeperMobile.R;

public class ActivitySettingsBindingImpl extends ActivitySettingsBinding implements com.zenrarex.xkeeperMobile.generated.callback.OnClickListener.Listener {

    /**
     * The layout includes no other layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that carry no expressions to slots 19–22 of the bindings array, after the
     * bound views in slots 0–18; together they make the 23 slots passed to mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 19);
        sViewsWithIds.put(R.id.tvTitle, 20);
        sViewsWithIds.put(R.id.ll_Update_Empty, 21);
        sViewsWithIds.put(R.id.ll_Update, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout boundView0;
    /**
     * Views in bindings slots 0–18, except btnUpdate (slot 6) and cbAutoLogin (slot 11), which the
     * superclass holds; the number in each name is its slot.
     */
    @NonNull
    private final android.widget.LinearLayout boundView1;
    @NonNull
    private final android.widget.LinearLayout boundView10;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton boundView12;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton boundView13;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton boundView14;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton boundView15;
    @NonNull
    private final android.widget.LinearLayout boundView16;
    @NonNull
    private final android.widget.LinearLayout boundView17;
    @NonNull
    private final android.widget.LinearLayout boundView18;
    @NonNull
    private final android.widget.LinearLayout boundView2;
    @NonNull
    private final android.widget.LinearLayout boundView3;
    @NonNull
    private final android.widget.LinearLayout boundView4;
    @NonNull
    private final android.widget.TextView boundView5;
    @NonNull
    private final android.widget.TextView boundView7;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton boundView8;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton boundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback289;
    /**
     * Each mCallbackN wraps this binding with source id N minus 275; for example, mCallback289
     * carries 14, which _internalCallbackOnClick maps to onClickLocationTerms.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback279;
    @Nullable
    private final android.view.View.OnClickListener mCallback287;
    @Nullable
    private final android.view.View.OnClickListener mCallback277;
    @Nullable
    private final android.view.View.OnClickListener mCallback285;
    @Nullable
    private final android.view.View.OnClickListener mCallback283;
    @Nullable
    private final android.view.View.OnClickListener mCallback281;
    @Nullable
    private final android.view.View.OnClickListener mCallback278;
    @Nullable
    private final android.view.View.OnClickListener mCallback276;
    @Nullable
    private final android.view.View.OnClickListener mCallback288;
    @Nullable
    private final android.view.View.OnClickListener mCallback286;
    @Nullable
    private final android.view.View.OnClickListener mCallback284;
    @Nullable
    private final android.view.View.OnClickListener mCallback282;
    @Nullable
    private final android.view.View.OnClickListener mCallback280;

    public ActivitySettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 23-entry array indexed by the layout tags and
        // sViewsWithIds, then the private constructor reads views out of that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivitySettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots later used with updateRegistration, one for each
        // watched ObservableField (0–3). The toolbar, tvTitle and the two ll_Update layouts come
        // from the id-only slots 19–22.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[21]
            , (androidx.appcompat.widget.Toolbar) bindings[19]
            , (android.widget.TextView) bindings[20]
            );
        // The tag only served to locate the view while mapping, so it is cleared once the view is
        // stored.
        this.btnUpdate.setTag(null);
        this.cbAutoLogin.setTag(null);
        this.boundView0 = (android.widget.LinearLayout) bindings[0];
        this.boundView0.setTag(null);
        this.boundView1 = (android.widget.LinearLayout) bindings[1];
        this.boundView1.setTag(null);
        this.boundView10 = (android.widget.LinearLayout) bindings[10];
        this.boundView10.setTag(null);
        this.boundView12 = (androidx.appcompat.widget.AppCompatButton) bindings[12];
        this.boundView12.setTag(null);
        this.boundView13 = (androidx.appcompat.widget.AppCompatButton) bindings[13];
        this.boundView13.setTag(null);
        this.boundView14 = (androidx.appcompat.widget.AppCompatButton) bindings[14];
        this.boundView14.setTag(null);
        this.boundView15 = (androidx.appcompat.widget.AppCompatButton) bindings[15];
        this.boundView15.setTag(null);
        this.boundView16 = (android.widget.LinearLayout) bindings[16];
        this.boundView16.setTag(null);
        this.boundView17 = (android.widget.LinearLayout) bindings[17];
        this.boundView17.setTag(null);
        this.boundView18 = (android.widget.LinearLayout) bindings[18];
        this.boundView18.setTag(null);
        this.boundView2 = (android.widget.LinearLayout) bindings[2];
        this.boundView2.setTag(null);
        this.boundView3 = (android.widget.LinearLayout) bindings[3];
        this.boundView3.setTag(null);
        this.boundView4 = (android.widget.LinearLayout) bindings[4];
        this.boundView4.setTag(null);
        this.boundView5 = (android.widget.TextView) bindings[5];
        this.boundView5.setTag(null);
        this.boundView7 = (android.widget.TextView) bindings[7];
        this.boundView7.setTag(null);
        this.boundView8 = (androidx.appcompat.widget.AppCompatButton) bindings[8];
        this.boundView8.setTag(null);
        this.boundView9 = (androidx.appcompat.widget.AppCompatButton) bindings[9];
        this.boundView9.setTag(null);
        // Stores this binding on the root view so that a later bind on the same root returns it.
        setRootTag(root);
        // listeners
        mCallback289 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 14);
        mCallback279 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 4);
        mCallback287 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 12);
        mCallback277 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 2);
        mCallback285 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 10);
        mCallback283 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 8);
        mCallback281 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 6);
        mCallback278 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 3);
        mCallback276 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 1);
        mCallback288 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 13);
        mCallback286 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 11);
        mCallback284 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 9);
        mCallback282 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 7);
        mCallback280 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 5);
        // Replaces the all-ones initial value of mDirtyFlags with 0x40. Every branch in
        // executeBindings tests that bit, so the first pass reads everything and attaches the
        // click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x40 is part of every mask tested in executeBindings,
                // so any other pending bits would change nothing.
                mDirtyFlags = 0x40L;
        }
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own bits count, because there are no included child bindings to
            // check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12 and 1 are the variable ids for currentVersion and act, matching notifyPropertyChanged
        // in the setters. A value of the wrong type fails the cast with ClassCastException. Any
        // other id returns false, so the caller knows nothing was set.
        if (12 == variableId) {
            setCurrentVersion((java.lang.String) variable);
        }
        else if (1 == variableId) {
            setAct((com.zenrarex.xkeeperMobile.ui.select.settings.SettingsActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCurrentVersion(@Nullable java.lang.String CurrentVersion) {
        this.mCurrentVersion = CurrentVersion;
        synchronized(this) {
            // Flag 0x10 is only tested through mask 0x50, so a new version string rewrites
            // boundView5 and nothing else.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setAct(@Nullable com.zenrarex.xkeeperMobile.ui.select.settings.SettingsActivity Act) {
        this.mAct = Act;
        synchronized(this) {
            // Flag 0x20 is in the 0x61, 0x62, 0x64 and 0x68 masks. A new activity therefore makes
            // executeBindings re-read all four ObservableFields and move each registration onto
            // the new activity's fields, while the click listeners stay as they are.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 is
        // canPurchase, 1 isUpdatable, 2 autoLogin and 3 latestVersion. Any other slot returns
        // false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeActObsCanPurchase((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeActObsIsUpdatable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeActObsAutoLogin((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeActObsLatestVersion((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActObsCanPurchase(androidx.databinding.ObservableField<java.lang.Boolean> ActObsCanPurchase, int fieldId) {
        // fieldId 0 is what an ObservableField reports when its value is set, and other ids are
        // ignored. Returning true lets the library schedule a rebind that sees the new bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActObsIsUpdatable(androidx.databinding.ObservableField<java.lang.Boolean> ActObsIsUpdatable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActObsAutoLogin(androidx.databinding.ObservableField<java.lang.Boolean> ActObsAutoLogin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActObsLatestVersion(androidx.databinding.ObservableField<java.lang.String> ActObsLatestVersion, int fieldId) {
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
        // Bits are copied and cleared under the lock. A change that arrives during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so the whole pass works with one act and one
        // version even if a setter runs meanwhile.
        java.lang.String currentVersion = mCurrentVersion;
        java.lang.String actObsLatestVersionGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> actObsIsUpdatable = null;
        boolean actObsIsUpdatableGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> actObsCanPurchase = null;
        int actObsIsUpdatableBtnUpdateAndroidVisibleGone = 0;
        androidx.databinding.ObservableField<java.lang.String> actObsLatestVersion = null;
        int actObsCanPurchaseBoundView1AndroidVisibleGone = 0;
        int actObsIsUpdatableBoundView7AndroidVisibleGone = 0;
        boolean actObsCanPurchaseGet = false;
        int actObsCanPurchaseBoundView14AndroidVisibleGoneBoundView15AndroidVisibleGone = 0;
        boolean actObsAutoLoginGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> actObsAutoLogin = null;
        com.zenrarex.xkeeperMobile.ui.select.settings.SettingsActivity act = mAct;

        // Mask 0x6f guards the canPurchase and isUpdatable work. For example, when only
        // obsIsUpdatable changes the bits are 0x2: that passes 0x6f and 0x62 but not 0x61, so only
        // the btnUpdate and boundView7 visibilities are recomputed.
        if ((dirtyFlags & 0x6fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                // With no activity the field stays null, and the registration below then drops
                // slot 0.
                if (act != null) {
                    // read act.obsCanPurchase
                    actObsCanPurchase = act.getObsCanPurchase();
                }
                // Moves slot 0's listener onto the current field, so changes to an earlier
                // activity's field no longer mark this binding dirty.
                updateRegistration(0, actObsCanPurchase);


                // When the field or its value is null, safeUnbox gives false, so boundView1,
                // boundView14 and boundView15 end up GONE.
                if (actObsCanPurchase != null) {
                    // read act.obsCanPurchase.get()
                    actObsCanPurchaseGet = androidx.databinding.ViewDataBinding.safeUnbox(actObsCanPurchase.get());
                }
                if(actObsCanPurchaseGet) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }

                // boundView1, boundView14 and boundView15 are VISIBLE while act.obsCanPurchase is true, otherwise GONE
                actObsCanPurchaseBoundView1AndroidVisibleGone = ((actObsCanPurchaseGet) ? (true) : (false)) ? android.view.View.VISIBLE : android.view.View.GONE;
                actObsCanPurchaseBoundView14AndroidVisibleGoneBoundView15AndroidVisibleGone = ((actObsCanPurchaseGet) ? (true) : (false)) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x62L) != 0) {

                if (act != null) {
                    // read act.obsIsUpdatable
                    actObsIsUpdatable = act.getObsIsUpdatable();
                }
                // Keeps slot 1 on the current activity's obsIsUpdatable, or drops it when there is
                // none.
                updateRegistration(1, actObsIsUpdatable);


                // A missing field or value counts as false, which hides btnUpdate and shows
                // boundView7.
                if (actObsIsUpdatable != null) {
                    // read act.obsIsUpdatable.get()
                    actObsIsUpdatableGet = androidx.databinding.ViewDataBinding.safeUnbox(actObsIsUpdatable.get());
                }
                if(actObsIsUpdatableGet) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x200L;
                }

                // btnUpdate is VISIBLE while act.obsIsUpdatable is true, boundView7 only while it is false
                actObsIsUpdatableBtnUpdateAndroidVisibleGone = ((actObsIsUpdatableGet) ? (true) : (false)) ? android.view.View.VISIBLE : android.view.View.GONE;
                actObsIsUpdatableBoundView7AndroidVisibleGone = ((actObsIsUpdatableGet) ? (true) : (false)) ? android.view.View.GONE : android.view.View.VISIBLE;
            }
        }
        if ((dirtyFlags & 0x64L) != 0) {



                if (act != null) {
                    // read act.obsAutoLogin
                    actObsAutoLogin = act.getObsAutoLogin();
                }
                // Keeps slot 2 on the current obsAutoLogin, or drops it when there is none.
                updateRegistration(2, actObsAutoLogin);


                // A missing activity, field or value leaves actObsAutoLoginGet false, so the
                // checkbox is unchecked.
                if (actObsAutoLogin != null) {
                    // read act.obsAutoLogin.get()
                    actObsAutoLoginGet = androidx.databinding.ViewDataBinding.safeUnbox(actObsAutoLogin.get());
                }
        }
        if ((dirtyFlags & 0x68L) != 0) {



                if (act != null) {
                    // read act.obsLatestVersion
                    actObsLatestVersion = act.getObsLatestVersion();
                }
                // Keeps slot 3 on the current obsLatestVersion, or drops it when there is none.
                updateRegistration(3, actObsLatestVersion);


                // With no activity, field or value, boundView7 receives null text.
                if (actObsLatestVersion != null) {
                    // read act.obsLatestVersion.get()
                    actObsLatestVersionGet = actObsLatestVersion.get();
                }
        }
        // Each write below uses the same mask as the read that computed its value, so a view is
        // only set in a pass that filled the matching local.
        if ((dirtyFlags & 0x61L) != 0) {

            this.boundView1.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(actObsCanPurchaseBoundView1AndroidVisibleGone));
            this.boundView14.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(actObsCanPurchaseBoundView14AndroidVisibleGoneBoundView15AndroidVisibleGone));
            this.boundView15.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(actObsCanPurchaseBoundView14AndroidVisibleGoneBoundView15AndroidVisibleGone));
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.btnUpdate.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(actObsIsUpdatableBtnUpdateAndroidVisibleGone));
            this.boundView7.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(actObsIsUpdatableBoundView7AndroidVisibleGone));
        }
        // Only the 0x40 bit, set by invalidateAll, attaches the listeners. The callbacks look up
        // mAct when clicked, so setAct does not need to attach them again.
        if ((dirtyFlags & 0x40L) != 0) {

            this.btnUpdate.setOnClickListener(mCallback279);
            this.boundView10.setOnClickListener(mCallback282);
            this.boundView12.setOnClickListener(mCallback283);
            this.boundView13.setOnClickListener(mCallback284);
            this.boundView14.setOnClickListener(mCallback285);
            this.boundView15.setOnClickListener(mCallback286);
            this.boundView16.setOnClickListener(mCallback287);
            this.boundView17.setOnClickListener(mCallback288);
            this.boundView18.setOnClickListener(mCallback289);
            this.boundView2.setOnClickListener(mCallback276);
            this.boundView3.setOnClickListener(mCallback277);
            this.boundView4.setOnClickListener(mCallback278);
            this.boundView8.setOnClickListener(mCallback280);
            this.boundView9.setOnClickListener(mCallback281);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // setChecked only changes the box when its state differs, so a rebind with the same
            // value does not toggle it again.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbAutoLogin, actObsAutoLoginGet);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            // boundView5 shows currentVersion as given through setVariable or setCurrentVersion.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.boundView5, currentVersion);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // boundView7 shows the latest version, and the visibility logic above shows it only
            // while obsIsUpdatable is false.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.boundView7, actObsLatestVersionGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.zenrarex.xkeeperMobile.ui.select.settings.SettingsActivity act = mAct;
        // act != null
        boolean actJavaLangObjectNull = false;



        // mAct is read once into a local. When no activity is bound the click does nothing, and a
        // sourceId outside 1–14 matches no case.
        actJavaLangObjectNull = (act) != (null);
        if (actJavaLangObjectNull) {




            // sourceId is the id each callback received in the constructor. For example,
            // boundView2 holds mCallback276 with id 1, so a click on it reaches onClickPurchase.
            switch(sourceId) {
                case 14: {
                    act.onClickLocationTerms();
                    break;
                }
                case 4: {
                    act.onClickUpdate();
                    break;
                }
                case 12: {
                    act.onClickTerms();
                    break;
                }
                case 2: {
                    act.onClickRegist();
                    break;
                }
                case 10: {
                    act.onClickChangePassword();
                    break;
                }
                case 8: {
                    act.onClickLogout();
                    break;
                }
                case 6: {
                    act.onClickSwipeCache();
                    break;
                }
                case 3: {
                    act.onClickCoupon();
                    break;
                }
                case 1: {
                    act.onClickPurchase();
                    break;
                }
                case 13: {
                    act.onClickPrivacyPolicy();
                    break;
                }
                case 11: {
                    act.onClickMyInfo();
                    break;
                }
                case 9: {
                    act.onClickDelete();
                    break;
                }
                case 7: {
                    act.onClickAutoLogin();
                    break;
                }
                case 5: {
                    act.onClickManageChild();
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): act.obsCanPurchase
        flag 1 (0x2L): act.obsIsUpdatable
        flag 2 (0x4L): act.obsAutoLogin
        flag 3 (0x8L): act.obsLatestVersion
        flag 4 (0x10L): currentVersion
        flag 5 (0x20L): act
        flag 6 (0x40L): null
        flag 7 (0x80L): act.obsCanPurchase.get() is false
        flag 8 (0x100L): act.obsCanPurchase.get() is true
        flag 9 (0x200L): act.obsIsUpdatable.get() is false
        flag 10 (0x400L): act.obsIsUpdatable.get() is true
        flag 11 (0x800L): act.obsIsUpdatable.get() is false
        flag 12 (0x1000L): act.obsIsUpdatable.get() is true
    flag mapping end*/
}
