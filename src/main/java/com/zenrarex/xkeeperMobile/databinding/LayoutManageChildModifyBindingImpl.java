/*
 * Keeps the child edit dialog's views in step with a name string and a ManageChildModifyDialog,
 * and sends five clicks back to that dialog. Setters and observable-change handlers only set bits
 * in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under the
 * lock and updates just the views whose bits are set. The dialog's three ObservableFields are
 * watched through local field ids 0, 1 and 2, and are re-registered whenever the dialog changes.
 * Each click listener carries a source id that _internalCallbackOnClick maps to a dialog method,
 * reading mFrag at click time.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenrarex.xkeeperMobile.R;
import com.zenrarex.xkeeperMobile.generated.callback.OnClickListener;

public class LayoutManageChildModifyBindingImpl extends LayoutManageChildModifyBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots after the bound ones:
        // the title layout lands in slot 12 and the title text in slot 13 of the 14-slot array
        // that mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_title, 12);
        sViewsWithIds.put(R.id.tv_Dialog_Title, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slots 10 and 11 hold the two layouts that get the cancel (source id 4) and confirm (source
     * id 5) listeners; they have no public field, so only this class reaches them.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback94;
    @Nullable
    private final android.view.View.OnClickListener mCallback92;
    @Nullable
    private final android.view.View.OnClickListener mCallback95;
    @Nullable
    private final android.view.View.OnClickListener mCallback93;
    @Nullable
    private final android.view.View.OnClickListener mCallback91;

    public LayoutManageChildModifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 14-entry array: bound views at indices 0
        // to 11, and the id-only views at the slots set in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private LayoutManageChildModifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable local fields this binding can register (obsExpand,
        // obsYear, obsIsMale); the other arguments hand array slots to the parent's public view
        // fields.
        super(bindingComponent, root, 3
            , (android.widget.EditText) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            );
        // Clearing the tags that marked bound views during mapping frees getTag for other code;
        // setRootTag then stores this binding on the root so it can be found from that view.
        this.editName.setTag(null);
        this.layoutChildInfoYearsLine.setTag(null);
        this.layoutFemale.setTag(null);
        this.layoutMale.setTag(null);
        this.layoutYear.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.radioFemale.setTag(null);
        this.radioMale.setTag(null);
        this.recyclerView.setTag(null);
        this.tvChildInfoYears.setTag(null);
        setRootTag(root);
        // listeners
        mCallback94 = new OnClickListener(this, 4);
        mCallback92 = new OnClickListener(this, 2);
        mCallback95 = new OnClickListener(this, 5);
        mCallback93 = new OnClickListener(this, 3);
        mCallback91 = new OnClickListener(this, 1);
        // This runs last, after the listeners exist, because the first executeBindings attaches
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 alone redraws everything, since every mask tested in executeBindings
                // (0x37, 0x31, 0x32, 0x34, 0x28, 0x20) includes it; assigning rather than OR-ing
                // also replaces the initial all-ones value.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means a setter or observable change has not yet reached the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 44 and 18 are the same ones these setters pass to notifyPropertyChanged; any other
        // id leaves state untouched and returns false, telling the caller this layout has no such
        // variable.
        if (44 == variableId) {
            setName((java.lang.String) variable);
        }
        else if (18 == variableId) {
            setFrag((com.zenrarex.xkeeperMobile.ui.select.settings.ManageChildModifyDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setName(@Nullable java.lang.String Name) {
        this.mName = Name;
        synchronized(this) {
            // Bit 0x8 only matches the 0x28 check, so a new name updates editName's text and
            // nothing else.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public void setFrag(@Nullable com.zenrarex.xkeeperMobile.ui.select.settings.ManageChildModifyDialog Frag) {
        this.mFrag = Frag;
        synchronized(this) {
            // Bit 0x10 lies inside the 0x31, 0x32 and 0x34 masks, so a new dialog makes
            // executeBindings re-read all three observables and move the registrations to them; a
            // null dialog clears them.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for obsExpand, 1 for obsYear, 2
        // for obsIsMale. Any other slot returns false, so no rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeFragObsExpand((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeFragObsYear((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeFragObsIsMale((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFragObsExpand(androidx.databinding.ObservableField<java.lang.Boolean> FragObsExpand, int fieldId) {
        // fieldId 0 stands for a change of the whole field value; returning true tells the base
        // class to schedule a rebind for the bit just set.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragObsYear(androidx.databinding.ObservableField<java.lang.Integer> FragObsYear, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragObsIsMale(androidx.databinding.ObservableField<java.lang.Boolean> FragObsIsMale, int fieldId) {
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
        synchronized(this) {
            // Copying and then zeroing the flags under the lock means a setter that runs while
            // views are updating sets fresh bits and causes another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String name = mName;
        com.zenrarex.xkeeperMobile.ui.select.settings.ManageChildModifyDialog frag = mFrag;
        java.lang.Boolean fragObsExpandGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> fragObsExpand = null;
        boolean fragObsIsMaleRadioMale = false;
        int fragObsExpandRecyclerViewAndroidVisibilityVISIBLEViewVISIBLEGONE = 0;
        boolean fragObsIsMaleInvRadioFemale = false;
        java.lang.String fragObsYearGetString = null;
        androidx.databinding.ObservableField<java.lang.Boolean> fragObsIsMale = null;
        int fragObsExpandLayoutChildInfoYearsLineAndroidVisibilityVISIBLEViewVISIBLEGONE = 0;
        androidx.databinding.ObservableField<java.lang.Integer> fragObsYear = null;
        java.lang.Integer fragObsYearGet = null;
        java.lang.Boolean fragObsIsMaleGet = null;
        java.lang.Boolean fragObsExpandGet_0 = null;

        // 0x37 covers the three observables, the dialog and the invalidate bit; dialog values are
        // read only when one of these is set.
        if ((dirtyFlags & 0x37L) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (frag != null) {
                        // read frag.obsExpand
                        fragObsExpand = frag.getObsExpand();
                    }
                    // Registration runs even when fragObsExpand is null, which drops any listener
                    // left on a previous dialog's field.
                    updateRegistration(0, fragObsExpand);
                    if (fragObsExpand != null) {
                        // read frag.obsExpand.get()
                        fragObsExpandGet = fragObsExpand.get();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(frag.obsExpand.get())
                    fragObsExpandGet_0 = androidx.databinding.ViewDataBinding.safeUnbox(fragObsExpandGet);
                if((dirtyFlags & 0x31L) != 0) {
                    if(androidx.databinding.ViewDataBinding.safeUnbox(fragObsExpandGet_0)) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(frag.obsExpand.get()) ? View.VISIBLE : View.GONE
                    fragObsExpandLayoutChildInfoYearsLineAndroidVisibilityVISIBLEViewVISIBLEGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(fragObsExpandGet_0)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(frag.obsExpand.get()) ? View.VISIBLE : View.GONE
                    fragObsExpandRecyclerViewAndroidVisibilityVISIBLEViewVISIBLEGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(fragObsExpandGet_0)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Example: obsYear holding 7 gives tvChildInfoYears the text "7"; a null dialog, field
            // or value leaves the text null.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (frag != null) {
                        // read frag.obsYear
                        fragObsYear = frag.getObsYear();
                    }
                    updateRegistration(1, fragObsYear);
                    if (fragObsYear != null) {
                        // read frag.obsYear.get()
                        fragObsYearGet = fragObsYear.get();
                    }


                    if (fragObsYearGet != null) {
                        // read frag.obsYear.get().toString()
                        fragObsYearGetString = (fragObsYearGet).toString();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (frag != null) {
                        // read frag.obsIsMale
                        fragObsIsMale = frag.getObsIsMale();
                    }
                    updateRegistration(2, fragObsIsMale);
                    if (fragObsIsMale != null) {
                        // read frag.obsIsMale.get()
                        fragObsIsMaleGet = fragObsIsMale.get();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(frag.obsIsMale.get())
                    fragObsIsMaleRadioMale = androidx.databinding.ViewDataBinding.safeUnbox(fragObsIsMaleGet);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(frag.obsIsMale.get()))
                    fragObsIsMaleInvRadioFemale = androidx.databinding.ViewDataBinding.safeUnbox(!fragObsIsMaleRadioMale);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x28L) != 0) {

            // Only a new name or a full invalidation reaches here; text later typed into editName
            // is not read back by this class.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editName, name);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.layoutChildInfoYearsLine.setVisibility(fragObsExpandLayoutChildInfoYearsLineAndroidVisibilityVISIBLEViewVISIBLEGONE);
            this.recyclerView.setVisibility(fragObsExpandRecyclerViewAndroidVisibilityVISIBLEViewVISIBLEGONE);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Listeners are attached only on a full invalidation; setFrag does not reattach them,
            // since each callback reads mFrag when clicked.
            this.layoutFemale.setOnClickListener(mCallback93);
            this.layoutMale.setOnClickListener(mCallback92);
            this.layoutYear.setOnClickListener(mCallback91);
            this.mboundView10.setOnClickListener(mCallback94);
            this.mboundView11.setOnClickListener(mCallback95);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioFemale, fragObsIsMaleInvRadioFemale);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioMale, fragObsIsMaleRadioMale);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvChildInfoYears, fragObsYearGetString);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mFrag into a local before the null check, so the call uses the same
        // reference it tested; clicks with no dialog set do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // frag
                com.zenrarex.xkeeperMobile.ui.select.settings.ManageChildModifyDialog frag = mFrag;
                // frag != null
                boolean fragJavaLangObjectNull = false;

                fragJavaLangObjectNull = (frag) != (null);
                if (fragJavaLangObjectNull) {

                    // Source 1 comes from layoutYear's listener.
                    frag.onClickSpinner();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // frag
                com.zenrarex.xkeeperMobile.ui.select.settings.ManageChildModifyDialog frag = mFrag;
                // frag != null
                boolean fragJavaLangObjectNull = false;

                fragJavaLangObjectNull = (frag) != (null);
                if (fragJavaLangObjectNull) {

                    // Source 2 comes from layoutMale.
                    frag.onClickMale();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // frag
                com.zenrarex.xkeeperMobile.ui.select.settings.ManageChildModifyDialog frag = mFrag;
                // frag != null
                boolean fragJavaLangObjectNull = false;

                fragJavaLangObjectNull = (frag) != (null);
                if (fragJavaLangObjectNull) {

                    // Source 3 comes from layoutFemale.
                    frag.onClickFemale();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // frag
                com.zenrarex.xkeeperMobile.ui.select.settings.ManageChildModifyDialog frag = mFrag;
                // frag != null
                boolean fragJavaLangObjectNull = false;

                fragJavaLangObjectNull = (frag) != (null);
                if (fragJavaLangObjectNull) {

                    // Source 4 comes from mboundView10.
                    frag.onClickCancel();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // frag
                com.zenrarex.xkeeperMobile.ui.select.settings.ManageChildModifyDialog frag = mFrag;
                // frag != null
                boolean fragJavaLangObjectNull = false;

                fragJavaLangObjectNull = (frag) != (null);
                if (fragJavaLangObjectNull) {

                    // Source 5 comes from mboundView11.
                    frag.onClickConfirm();
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
// flag mapping
//   flag 0 (0x1L): frag.obsExpand
//   flag 1 (0x2L): frag.obsYear
//   flag 2 (0x4L): frag.obsIsMale
//   flag 3 (0x8L): name
//   flag 4 (0x10L): frag
//   flag 5 (0x20L): null
//   flag 6 (0x40L): androidx.databinding.ViewDataBinding.safeUnbox(frag.obsExpand.get()) ? View.VISIBLE : View.GONE
//   flag 7 (0x80L): androidx.databinding.ViewDataBinding.safeUnbox(frag.obsExpand.get()) ? View.VISIBLE : View.GONE
// flag mapping end
