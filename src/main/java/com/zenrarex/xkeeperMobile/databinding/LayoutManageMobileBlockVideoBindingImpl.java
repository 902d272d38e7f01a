/*
 * Keeps a video-blocking settings screen in step with a MobileBlockVideoTab. Three radio buttons
 * show the state of two observable fields of the tab, and four clickable views call back into it.
 * Setting the tab, or a change in either observable, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings later copies and clears those bits, reads only the values whose bits are
 * set, and pushes the results to the views. Click listeners are attached on the pass that follows
 * invalidateAll; each one forwards to _internalCallbackOnClick with its own source id, which calls
 * the tab only if one is set.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrarex.xkeeperMobile.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so the four click listeners built in the constructor can
 * route clicks back here by source id.
 */
public class LayoutManageMobileBlockVideoBindingImpl extends LayoutManageMobileBlockVideoBinding implements com.zenrarex.xkeeperMobile.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null because the layout has no included layouts and no views found only by
     * id, so all nine binding slots are filled from marked views.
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
    private final androidx.appcompat.widget.AppCompatButton mboundView8;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;

    /**
     * mapBindings walks the inflated tree and returns a nine-slot array of views, which the
     * private constructor unpacks.
     */
    public LayoutManageMobileBlockVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutManageMobileBlockVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observables this binding listens to: local field 0 is
        // obsVideoBlockMethod and 1 is obsVideoBlock. Slot 1 of the array becomes the inherited
        // swipeRefreshLayout.
        super(bindingComponent, root, 2
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            );
        // Each setTag(null) clears the marker tag that let mapBindings find the view.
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
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.RadioButton) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatButton) bindings[8];
        this.mboundView8.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new OnClickListener(this, 3);
        // Source ids 1 to 4 pick which tab method _internalCallbackOnClick calls; the listeners
        // are not attached to views until executeBindings.
        mCallback21 = new OnClickListener(this, 1);
        mCallback24 = new OnClickListener(this, 4);
        mCallback22 = new OnClickListener(this, 2);
        // Replaces the all-ones starting value of mDirtyFlags with the full-refresh bit and
        // schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 means rebind everything. It is the only bit that attaches the click
                // listeners, and it is part of every mask executeBindings tests (0xf, 0xe, 0xc).
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is set, including from construction until the first
     * executeBindings pass clears them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 18 is accepted; any other id leaves the binding untouched and returns
     * false, so the caller knows this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (18 == variableId) {
            setFrag((com.zenrarex.xkeeperMobile.ui.mobile.manage.block.MobileBlockVideoTab) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFrag(@Nullable com.zenrarex.xkeeperMobile.ui.mobile.manage.block.MobileBlockVideoTab Frag) {
        this.mFrag = Frag;
        synchronized(this) {
            // Bit 0x4 marks a new tab. This re-reads both observables, moves their listeners to
            // the new tab's fields and re-runs initWith on the refresh layout.
            mDirtyFlags |= 0x4L;
        }
        // notifyPropertyChanged informs observers of this binding that the bindable tab changed;
        // requestRebind then schedules executeBindings instead of running it at once.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    /**
     * localFieldId matches the index passed to updateRegistration in executeBindings: 0 for the
     * method string, 1 for the blocking flag. Returning true asks the base class for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFragObsVideoBlockMethod((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeFragObsVideoBlock((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFragObsVideoBlockMethod(androidx.databinding.ObservableField<java.lang.String> FragObsVideoBlockMethod, int fieldId) {
        // Only fieldId 0, a change of the whole ObservableField value, counts and sets bit 0x1;
        // any other property id returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragObsVideoBlock(androidx.databinding.ObservableField<java.lang.Boolean> FragObsVideoBlock, int fieldId) {
        // Same rule, but sets bit 0x2 for the blocking flag.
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
        // Copying and zeroing the flags together means a change that arrives during this pass sets
        // its own bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Boolean> fragObsVideoBlock = null;
        java.lang.Boolean fragObsVideoBlockGet = null;
        boolean methodIsNone = false;
        androidx.databinding.ObservableField<java.lang.String> fragObsVideoBlockMethod = null;
        boolean methodIsDelete = false;
        com.zenrarex.xkeeperMobile.ui.mobile.manage.block.MobileBlockVideoTab frag = mFrag;
        boolean videoBlock = false;
        boolean notVideoBlock = false;
        java.lang.String fragObsVideoBlockMethodGet = null;
        boolean fragObsVideoBlockMethodIsNone = false;
        boolean fragObsVideoBlockMethodIsDelete = false;

        // Any of the four base bits (0x1 to 0x8) forces obsVideoBlock to be re-read, since every
        // radio state depends on it.
        if ((dirtyFlags & 0xfL) != 0) {



                if (frag != null) {
                    // read frag.obsVideoBlock
                    fragObsVideoBlock = frag.getObsVideoBlock();
                }
                // Registering at index 1 moves the change listener to the current tab's field;
                // passing null when there is no tab drops the earlier registration.
                updateRegistration(1, fragObsVideoBlock);


                if (fragObsVideoBlock != null) {
                    // read frag.obsVideoBlock.get()
                    fragObsVideoBlockGet = fragObsVideoBlock.get();
                }
            // safeUnbox turns a null Boolean, from a missing tab, field or value, into false, so
            // the screen then shows the not-blocked state.
            videoBlock = androidx.databinding.ViewDataBinding.safeUnbox(fragObsVideoBlockGet);
            if((dirtyFlags & 0xfL) != 0) {
                // These bits chain the next steps: 0x280 (0x200 plus 0x80) asks for the method
                // string to be read and compared, and 0x140 skips that. Example: videoBlock true
                // sets 0x280, so both the "none" and "delete" checks run; videoBlock false sets
                // 0x140, and the method string is neither read nor registered.
                if(videoBlock) {
                        dirtyFlags |= 0x280L;
                }
                else {
                        dirtyFlags |= 0x140L;
                }
            }

            // mboundView3 needs only the blocking flag, so a change to the method string alone
            // (bit 0x1) does not recompute it.
            if ((dirtyFlags & 0xeL) != 0) {

                // read !videoBlock
                notVideoBlock = !videoBlock;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x280L) != 0) {



                // The method field is fetched and registered only while blocking is on.
                if (frag != null) {
                    // read frag.obsVideoBlockMethod
                    fragObsVideoBlockMethod = frag.getObsVideoBlockMethod();
                }
                updateRegistration(0, fragObsVideoBlockMethod);


                if (fragObsVideoBlockMethod != null) {
                    // read frag.obsVideoBlockMethod.get()
                    fragObsVideoBlockMethodGet = fragObsVideoBlockMethod.get();
                }

            // Bit 0x200 leads to the "none" comparison and 0x80 to the "delete" one. equals on the
            // literal returns false for a null string instead of throwing.
            if ((dirtyFlags & 0x200L) != 0) {

                // read ("none").equals(frag.obsVideoBlockMethod.get())
                methodIsNone = ("none").equals(fragObsVideoBlockMethodGet);
                if(methodIsNone) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x80L) != 0) {

                // read ("delete").equals(frag.obsVideoBlockMethod.get())
                methodIsDelete = ("delete").equals(fragObsVideoBlockMethodGet);
                if(methodIsDelete) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }

        // With blocking off, both results are forced to false. Example: videoBlock true with
        // method "delete" gives IsDelete true and IsNone false, while any other string, such as
        // "x", gives both false.
        if ((dirtyFlags & 0xfL) != 0) {

            // read videoBlock ? methodIsNone : false
            fragObsVideoBlockMethodIsNone = ((videoBlock) ? (methodIsNone) : (false));
            // read videoBlock ? methodIsDelete : false
            fragObsVideoBlockMethodIsDelete = ((videoBlock) ? (methodIsDelete) : (false));
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // These are set on the full-refresh pass; the listener objects are final, so later
            // passes have nothing to change.
            this.mboundView2.setOnClickListener(mCallback21);
            this.mboundView4.setOnClickListener(mCallback22);
            this.mboundView6.setOnClickListener(mCallback23);
            this.mboundView8.setOnClickListener(mCallback24);
        }
        // mboundView3 is checked exactly when blocking is off. For example, a null flag leaves it
        // checked and the other two radios unchecked.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView3, notVideoBlock);
        }
        // mboundView5 shows the "delete" method and mboundView7 the "none" method. At most one of
        // the three radios is checked, because the two strings differ and both results are false
        // when blocking is off; none is checked when blocking is on with any other method.
        if ((dirtyFlags & 0xfL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView5, fragObsVideoBlockMethodIsDelete);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView7, fragObsVideoBlockMethodIsNone);
        }
        // initWith runs only when the tab changes or on a full refresh, not on observable changes,
        // and it receives the tab even when it is null.
        if ((dirtyFlags & 0xcL) != 0) {

            com.zenrarex.xkeeperMobile.BindingAdapter.initWith(this.swipeRefreshLayout, frag);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mFrag into a local before the null check, so the check and the call use
        // the same object; with no tab set, a click does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // frag
                com.zenrarex.xkeeperMobile.ui.mobile.manage.block.MobileBlockVideoTab frag = mFrag;
                // frag != null
                boolean fragOnClickNotBlockJavaLangObjectNull = false;



                fragOnClickNotBlockJavaLangObjectNull = (frag) != (null);
                if (fragOnClickNotBlockJavaLangObjectNull) {


                    // Source 1, attached to mboundView2.
                    frag.onClickNotBlock();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // frag != null
                boolean fragJavaLangObjectNull = false;
                // frag
                com.zenrarex.xkeeperMobile.ui.mobile.manage.block.MobileBlockVideoTab frag = mFrag;



                fragJavaLangObjectNull = (frag) != (null);
                if (fragJavaLangObjectNull) {


                    // Source 2, attached to mboundView4.
                    frag.onClickBlockWithDelete();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // frag
                com.zenrarex.xkeeperMobile.ui.mobile.manage.block.MobileBlockVideoTab frag = mFrag;
                // frag != null
                boolean fragOnClickBlockJavaLangObjectNull = false;



                fragOnClickBlockJavaLangObjectNull = (frag) != (null);
                if (fragOnClickBlockJavaLangObjectNull) {


                    // Source 3, attached to mboundView6.
                    frag.onClickBlock();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // frag != null
                boolean fragJavaLangObjectNull_1 = false;
                // frag
                com.zenrarex.xkeeperMobile.ui.mobile.manage.block.MobileBlockVideoTab frag_1 = mFrag;



                fragJavaLangObjectNull_1 = (frag_1) != (null);
                if (fragJavaLangObjectNull_1) {


                    // Source 4, attached to the button mboundView8.
                    frag_1.onClickSave();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
