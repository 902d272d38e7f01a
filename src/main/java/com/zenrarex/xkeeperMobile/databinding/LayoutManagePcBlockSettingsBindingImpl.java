/*
 * Keeps the block-settings screen in step with a PCBlockSettingsTab. setFrag and two Boolean
 * observables on the tab, one for the custom block screen and one for incapacitate, set bits in
 * mDirtyFlags. executeBindings reads and clears those bits and refreshes only the views those
 * inputs feed. The block-screen value enables editRedirectUrl and picks between radios mboundView3
 * and mboundView5, and the incapacitate value picks between mboundView8 and mboundView10. Five
 * clicks each call a method on the tab current at click time, or do nothing when none is set.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the click Listener interface so each OnClickListener built below routes its click
 * back here by source id.
 */
public class LayoutManagePcBlockSettingsBindingImpl extends LayoutManagePcBlockSettingsBinding implements com.zenrarex.xkeeperMobile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, mapBindings locates all twelve mapped views, slots 0 to 11, by their
        // binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RadioButton mboundView10;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.RadioButton mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.RadioButton mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.RadioButton mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutManagePcBlockSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills the 12-slot array that the private constructor casts into typed fields:
        // editRedirectUrl at slot 6 and swipeRefreshLayout at slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LayoutManagePcBlockSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots are reserved: 0 for the incapacitate Boolean and 1 for the
        // block-screen Boolean.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            );
        this.editRedirectUrl.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.RadioButton) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (androidx.appcompat.widget.AppCompatButton) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RadioButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.RadioButton) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.RadioButton) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        // The root view gets this binding as its tag, so the binding can be found from the root
        // later.
        setRootTag(root);
        // listeners
        mCallback186 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 5);
        mCallback184 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 3);
        mCallback185 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 4);
        mCallback182 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 1);
        mCallback183 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 2);
        // Runs last so the first rebind is requested only after all fields are assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x8 lies in masks 0xd, 0xe and 0xc, and alone gates
                // listener attachment, so it drives a full refresh.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 18 is the only variable id accepted; other ids return false, and a value that is not a
        // PCBlockSettingsTab fails the cast.
        if (18 == variableId) {
            setFrag((com.zenrarex.xkeeperMobile.ui.pc.manage.block.PCBlockSettingsTab) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFrag(@Nullable com.zenrarex.xkeeperMobile.ui.pc.manage.block.PCBlockSettingsTab Frag) {
        this.mFrag = Frag;
        synchronized(this) {
            // Bit 0x4 marks the tab as replaced, so both observables are re-read and initWith
            // reruns.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the updateRegistration slot: 0 for incapacitate, 1 for block screen.
        switch (localFieldId) {
            case 0 :
                return onChangeFragObsUseIncapacitate((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeFragObsUseBlockScreen((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFragObsUseIncapacitate(androidx.databinding.ObservableField<java.lang.Boolean> FragObsUseIncapacitate, int fieldId) {
        // Only fieldId 0 sets the dirty bit; other ids return false and trigger no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragObsUseBlockScreen(androidx.databinding.ObservableField<java.lang.Boolean> FragObsUseBlockScreen, int fieldId) {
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
            // Copy and clear happen together under the lock, so changes during the pass set new
            // bits and get their own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean fragObsUseIncapacitateSafeUnbox = false;
        boolean fragObsUseBlockScreenSafeUnbox = false;
        androidx.databinding.ObservableField<java.lang.Boolean> fragObsUseIncapacitate = null;
        java.lang.Boolean fragObsUseBlockScreenGet = null;
        java.lang.Boolean fragObsUseIncapacitateGet = null;
        boolean fragObsUseIncapacitateSafeUnboxNot = false;
        boolean fragObsUseBlockScreenSafeUnboxNot = false;
        androidx.databinding.ObservableField<java.lang.Boolean> fragObsUseBlockScreen = null;
        // Read once so every step in the pass uses the same tab.
        com.zenrarex.xkeeperMobile.ui.pc.manage.block.PCBlockSettingsTab frag = mFrag;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is incapacitate 0x1 plus tab 0x4 plus full 0x8. A change to only the
            // block-screen Boolean gives 0x2 & 0xd = 0 and skips this branch.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (frag != null) {
                        // read frag.obsUseIncapacitate
                        fragObsUseIncapacitate = frag.getObsUseIncapacitate();
                    }
                    // Points the slot 0 listener at the current field, or drops it when the field
                    // or tab is null.
                    updateRegistration(0, fragObsUseIncapacitate);


                    // A missing tab or a null value unboxes to false, so mboundView8 is checked
                    // and mboundView10 unchecked.
                    if (fragObsUseIncapacitate != null) {
                        // read frag.obsUseIncapacitate.get()
                        fragObsUseIncapacitateGet = fragObsUseIncapacitate.get();
                    }


                        // read safeUnbox(frag.obsUseIncapacitate.get())
                        fragObsUseIncapacitateSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(fragObsUseIncapacitateGet);


                        // read !(safeUnbox(frag.obsUseIncapacitate.get()))
                        fragObsUseIncapacitateSafeUnboxNot = androidx.databinding.ViewDataBinding.safeUnbox(!(fragObsUseIncapacitateSafeUnbox));
                }
            // 0xe is block screen 0x2 plus tab and full bits. For example, an incapacitate-only
            // change (0x1) gives 0x1 & 0xe = 0, so this branch is skipped.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (frag != null) {
                        // read frag.obsUseBlockScreen
                        fragObsUseBlockScreen = frag.getObsUseBlockScreen();
                    }
                    // Points the slot 1 listener at the current block-screen field, or drops it
                    // when absent.
                    updateRegistration(1, fragObsUseBlockScreen);


                    // A null value unboxes to false, which disables editRedirectUrl and checks
                    // mboundView3.
                    if (fragObsUseBlockScreen != null) {
                        // read frag.obsUseBlockScreen.get()
                        fragObsUseBlockScreenGet = fragObsUseBlockScreen.get();
                    }


                        // read safeUnbox(frag.obsUseBlockScreen.get())
                        fragObsUseBlockScreenSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(fragObsUseBlockScreenGet);
                    if((dirtyFlags & 0xeL) != 0) {
                        if(fragObsUseBlockScreenSafeUnbox) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                        // read !(safeUnbox(frag.obsUseBlockScreen.get()))
                        fragObsUseBlockScreenSafeUnboxNot = androidx.databinding.ViewDataBinding.safeUnbox(!(fragObsUseBlockScreenSafeUnbox));
                }
        }

        // For example, a true block-screen value enables editRedirectUrl, checks mboundView5 and
        // unchecks mboundView3. The two radios always take opposite values.
        if ((dirtyFlags & 0xeL) != 0) {

            this.editRedirectUrl.setEnabled(fragObsUseBlockScreenSafeUnbox);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView3, fragObsUseBlockScreenSafeUnboxNot);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView5, fragObsUseBlockScreenSafeUnbox);
        }
        // For example, a true incapacitate value checks mboundView10 and unchecks mboundView8, and
        // false does the reverse.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView10, fragObsUseIncapacitateSafeUnbox);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView8, fragObsUseIncapacitateSafeUnboxNot);
        }
        // Listeners are attached only on a full invalidate, since each callback reads mFrag when
        // clicked.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView11.setOnClickListener(mCallback186);
            this.mboundView2.setOnClickListener(mCallback182);
            this.mboundView4.setOnClickListener(mCallback183);
            this.mboundView7.setOnClickListener(mCallback184);
            this.mboundView9.setOnClickListener(mCallback185);
        }
        // Runs when the tab is replaced or on a full pass, never on observable changes, and passes
        // the tab even when it is null.
        if ((dirtyFlags & 0xcL) != 0) {

            com.zenrarex.xkeeperMobile.BindingAdapter.initWith(this.swipeRefreshLayout, frag);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids map as follows: 1 for mboundView2, 2 for mboundView4, 3 for mboundView7, 4
        // for mboundView9 and 5 for mboundView11.
        switch(sourceId) {
            case 5: {
                // frag != null
                boolean fragJavaLangObjectNull = false;
                // frag
                com.zenrarex.xkeeperMobile.ui.pc.manage.block.PCBlockSettingsTab frag = mFrag;



                // mFrag is read at click time, and with no tab set the click is ignored.
                fragJavaLangObjectNull = (frag) != (null);
                if (fragJavaLangObjectNull) {



                    frag.onClickSave();
                }
                break;
            }
            case 3: {
                // frag != null
                boolean fragJavaLangObjectNull = false;
                // frag
                com.zenrarex.xkeeperMobile.ui.pc.manage.block.PCBlockSettingsTab frag = mFrag;



                fragJavaLangObjectNull = (frag) != (null);
                if (fragJavaLangObjectNull) {



                    // mboundView7 turns incapacitate off, and mboundView9 in case 4 turns it on.
                    frag.onClickIncapacitate(false);
                }
                break;
            }
            case 4: {
                // frag != null
                boolean fragJavaLangObjectNull = false;
                // frag
                com.zenrarex.xkeeperMobile.ui.pc.manage.block.PCBlockSettingsTab frag = mFrag;



                fragJavaLangObjectNull = (frag) != (null);
                if (fragJavaLangObjectNull) {



                    frag.onClickIncapacitate(true);
                }
                break;
            }
            case 1: {
                // frag != null
                boolean fragJavaLangObjectNull = false;
                // frag
                com.zenrarex.xkeeperMobile.ui.pc.manage.block.PCBlockSettingsTab frag = mFrag;



                fragJavaLangObjectNull = (frag) != (null);
                if (fragJavaLangObjectNull) {



                    // mboundView2 turns the custom block screen off, and mboundView4 in case 2
                    // turns it on.
                    frag.onClickUseCustomBlockScreen(false);
                }
                break;
            }
            case 2: {
                // frag != null
                boolean fragJavaLangObjectNull = false;
                // frag
                com.zenrarex.xkeeperMobile.ui.pc.manage.block.PCBlockSettingsTab frag = mFrag;



                fragJavaLangObjectNull = (frag) != (null);
                if (fragJavaLangObjectNull) {



                    frag.onClickUseCustomBlockScreen(true);
                }
                break;
            }
        }
    }
    // Listeners
    private final android.view.View.OnClickListener mCallback186;
    /**
     * Final fields set in the constructor, each wrapping this binding with one fixed source id.
     */
    private final android.view.View.OnClickListener mCallback184;
    private final android.view.View.OnClickListener mCallback185;
    private final android.view.View.OnClickListener mCallback182;
    private final android.view.View.OnClickListener mCallback183;
}
