/*
 * Binds the block-app management layout to a MobileBlockAppTab held in mFrag. The constructor maps
 * sixteen view slots, creates seven click callbacks and schedules a full bind. Changes to the
 * tab's three ObservableField<Boolean> values and its appItems LiveData arrive through
 * onFieldChange, which sets one bit of mDirtyFlags per source, and setFrag sets the bit for the
 * tab itself. executeBindings takes and clears those bits under the lock, rereads only the sources
 * whose bits are set, and pushes the results into enabled states, checked states and visibilities.
 * Clicks come back through _internalCallbackOnClick, which forwards each one to a tab method
 * chosen by callback id.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrarex.xkeeperMobile.R;
import com.zenrarex.xkeeperMobile.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so that every OnClickListener created with this binding as
 * its listener reports back to _internalCallbackOnClick with its own id.
 */
public class LayoutManageMobileBlockAppBindingImpl extends LayoutManageMobileBlockAppBinding implements com.zenrarex.xkeeperMobile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // recyclerView is found by its id and stored in slot 15 of the bindings array, which the
        // constructor passes to the superclass; no expression in this binding writes to it.
        sViewsWithIds.put(R.id.recyclerView, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout blockAdultLayout;
    @NonNull
    private final android.widget.LinearLayout blockOffLayout;
    @NonNull
    private final android.widget.RadioButton radioBlockOff;
    @NonNull
    private final android.widget.LinearLayout blockOnLayout;
    @NonNull
    private final android.widget.RadioButton radioBlockOn;
    @NonNull
    private final android.widget.LinearLayout blockRegistLayout;
    @NonNull
    private final android.widget.CheckBox cbBlockRegist;
    @NonNull
    private final android.view.View divider;
    @NonNull
    private final android.widget.LinearLayout appListLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton btnSave;
    // listeners
    private OnClickListener mCallback13;
    private OnClickListener mCallback11;
    private OnClickListener mCallback9;
    private OnClickListener mCallback7;
    private OnClickListener mCallback14;
    private OnClickListener mCallback12;
    private OnClickListener mCallback10;

    public LayoutManageMobileBlockAppBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 16-entry array, slots 0 to 15, from the root view; the private
        // constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private LayoutManageMobileBlockAppBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 passed to the superclass is the number of observable slots, matching registrations
        // 0 to 3 in executeBindings and the four cases in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.CheckBox) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            );
        // Each mapped view has its tag cleared once it has been looked up; setRootTag then ties
        // the root view to this binding.
        this.btnDeleteAll.setTag(null);
        this.btnRegist.setTag(null);
        this.cbBlockAdult.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.divider = (android.view.View) bindings[10];
        this.divider.setTag(null);
        this.appListLayout = (android.widget.LinearLayout) bindings[11];
        this.appListLayout.setTag(null);
        this.btnSave = (androidx.appcompat.widget.AppCompatButton) bindings[14];
        this.btnSave.setTag(null);
        this.blockOffLayout = (android.widget.LinearLayout) bindings[2];
        this.blockOffLayout.setTag(null);
        this.radioBlockOff = (android.widget.RadioButton) bindings[3];
        this.radioBlockOff.setTag(null);
        this.blockOnLayout = (android.widget.LinearLayout) bindings[4];
        this.blockOnLayout.setTag(null);
        this.radioBlockOn = (android.widget.RadioButton) bindings[5];
        this.radioBlockOn.setTag(null);
        this.blockAdultLayout = (android.widget.LinearLayout) bindings[6];
        this.blockAdultLayout.setTag(null);
        this.blockRegistLayout = (android.widget.LinearLayout) bindings[8];
        this.blockRegistLayout.setTag(null);
        this.cbBlockRegist = (android.widget.CheckBox) bindings[9];
        this.cbBlockRegist.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new OnClickListener(this, 7);
        mCallback11 = new OnClickListener(this, 5);
        mCallback9 = new OnClickListener(this, 3);
        mCallback7 = new OnClickListener(this, 1);
        mCallback14 = new OnClickListener(this, 6);
        mCallback12 = new OnClickListener(this, 4);
        mCallback10 = new OnClickListener(this, 2);
        // Schedules the first bind, which attaches the click listeners and reads every source,
        // even before any tab is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x20 is set, yet every mask tested in executeBindings (0x31, 0x32,
                // 0x34, 0x38, 0x30) includes it, so a full invalidation rereads all sources and
                // also reattaches the click listeners, which only 0x20 does.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bits from field changes that have not been
            // bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 18 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (18 == variableId) {
            setFrag((com.zenrarex.xkeeperMobile.ui.mobile.manage.block.MobileBlockAppTab) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFrag(@Nullable com.zenrarex.xkeeperMobile.ui.mobile.manage.block.MobileBlockAppTab Frag) {
        this.mFrag = Frag;
        synchronized(this) {
            // Bit 0x10 is in every value mask, so a new tab has all four observables reregistered
            // against it and read again; the listeners, guarded by 0x20, are not reattached.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration or
        // updateLiveDataRegistration in executeBindings; an unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeFragObsIsBlockRegist((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeFragObsIsBlockAdult((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeFragObsUseBlock((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeFragAppItems((androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.zenrarex.xk.rest.param.MobileApp>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFragObsIsBlockRegist(androidx.databinding.ObservableField<java.lang.Boolean> FragObsIsBlockRegist, int fieldId) {
        // Only fieldId 0, meaning the whole value changed, marks the bit; any other property id
        // returns false and no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    // Returning true after setting bit 0x1 lets the superclass schedule a rebind;
                    // this bit reaches only the checked state of cbBlockRegist.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragObsIsBlockAdult(androidx.databinding.ObservableField<java.lang.Boolean> FragObsIsBlockAdult, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 reaches only the checked state of cbBlockAdult.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragObsUseBlock(androidx.databinding.ObservableField<java.lang.Boolean> FragObsUseBlock, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 reaches the enabled states of both buttons and both checkboxes, both
                    // radio buttons and the divider's visibility.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragAppItems(androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.zenrarex.xk.rest.param.MobileApp>> FragAppItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 reaches only the visibility of appListLayout.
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
            // The flags are copied and cleared inside the lock, so a change that arrives while
            // views are being updated sets fresh bits and triggers another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean fragUseBlock = false;
        // mFrag is read once into a local, so a concurrent setFrag cannot switch tabs partway
        // through one pass.
        com.zenrarex.xkeeperMobile.ui.mobile.manage.block.MobileBlockAppTab frag = mFrag;
        androidx.databinding.ObservableField<java.lang.Boolean> fragObsUseBlock = null;
        androidx.databinding.ObservableField<java.lang.Boolean> fragObsIsBlockRegist = null;
        androidx.databinding.ObservableField<java.lang.Boolean> fragObsIsBlockAdult = null;
        androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.zenrarex.xk.rest.param.MobileApp>> fragAppItems = null;
        boolean fragAppItemsGetValueSize0 = false;
        boolean fragObsIsBlockRegistGet = false;
        java.util.ArrayList<com.zenrarex.xk.rest.param.MobileApp> fragAppItemsGetValue = null;
        boolean fragObsIsBlockAdultGet = false;
        int appListLayoutVisibility = 0;
        int dividerVisibility = 0;
        boolean fragUseBlock1 = false;

        // 0x3f covers bits 0 to 5. Each inner test pairs one source bit with 0x10 (new tab) and
        // 0x20 (full invalidation). Example: a change to obsUseBlock alone sets 0x4, so only the
        // 0x34 branch runs and the checkboxes' checked states are left as they are.
        if (((dirtyFlags & 0x3fL) != 0)) {
            if((dirtyFlags & 0x31L) != 0) {
                if (frag != null) {
                    // read frag.obsIsBlockRegist
                    fragObsIsBlockRegist = frag.getObsIsBlockRegist();
                }
                // Slot 0 is registered even when the field is null, so onFieldChange case 0 always
                // follows the current tab's field and not an earlier one.
                updateRegistration(0, fragObsIsBlockRegist);

                // read frag.obsIsBlockRegist.get()
                fragObsIsBlockRegistGet = androidx.databinding.ViewDataBinding.safeUnbox(fragObsIsBlockRegist != null ? fragObsIsBlockRegist.get() : null);
            }
            if((dirtyFlags & 0x32L) != 0) {
                if (frag != null) {
                    // read frag.obsIsBlockAdult
                    fragObsIsBlockAdult = frag.getObsIsBlockAdult();
                }
                updateRegistration(1, fragObsIsBlockAdult);

                // read frag.obsIsBlockAdult.get()
                fragObsIsBlockAdultGet = androidx.databinding.ViewDataBinding.safeUnbox(fragObsIsBlockAdult != null ? fragObsIsBlockAdult.get() : null);
            }
            if((dirtyFlags & 0x34L) != 0) {
                if (frag != null) {
                    // read frag.obsUseBlock
                    fragObsUseBlock = frag.getObsUseBlock();
                }
                updateRegistration(2, fragObsUseBlock);

                // read frag.obsUseBlock.get()
                fragUseBlock = androidx.databinding.ViewDataBinding.safeUnbox(fragObsUseBlock != null ? fragObsUseBlock.get() : null);
                // With no tab, or a null value, safeUnbox gives false. Blocking then shows as off:
                // radioBlockOff is checked, the buttons and checkboxes are disabled and the
                // divider is visible.
                if(fragUseBlock) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
                // read frag.obsUseBlock ? View.GONE : View.VISIBLE
                dividerVisibility = ((fragUseBlock) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read !frag.obsUseBlock
                fragUseBlock1 = !fragUseBlock;
            }
            if((dirtyFlags & 0x38L) != 0) {
                if (frag != null) {
                    // read frag.appItems
                    fragAppItems = frag.getAppItems();
                }
                // The LiveData goes into slot 3 through updateLiveDataRegistration, so its updates
                // come in as onFieldChange case 3.
                updateLiveDataRegistration(3, fragAppItems);


                if (fragAppItems != null) {
                    // read frag.appItems.getValue()
                    fragAppItemsGetValue = fragAppItems.getValue();
                }


                // A null LiveData or a null list leaves the size test false, the same as an empty
                // list.
                if (fragAppItemsGetValue != null) {
                    // read frag.appItems.getValue().size()
                    fragAppItemsGetValueSize0 = fragAppItemsGetValue.size() > 0;
                }
                // Example: three apps make the test true and hide appListLayout; zero apps, or no
                // list at all, leave it visible.
                if(fragAppItemsGetValueSize0) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
                // read frag.appItems.getValue().size() > 0 ? View.GONE : View.VISIBLE
                appListLayoutVisibility = ((fragAppItemsGetValueSize0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // Each view write uses the same mask as the read that computed its value, so values still
        // holding their defaults are written only when their source bits were set.
        if ((dirtyFlags & 0x34L) != 0) {
            this.btnDeleteAll.setEnabled(fragUseBlock);
            this.btnRegist.setEnabled(fragUseBlock);
            this.cbBlockAdult.setEnabled(fragUseBlock);
            this.divider.setVisibility(dividerVisibility);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioBlockOff, fragUseBlock1);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioBlockOn, fragUseBlock);
            this.cbBlockRegist.setEnabled(fragUseBlock);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Listeners are attached only on a full invalidation; the click handler reads mFrag at
            // click time, so the listeners need no replacing when the tab changes.
            this.btnDeleteAll.setOnClickListener(mCallback11);
            this.btnRegist.setOnClickListener(mCallback14);
            this.btnSave.setOnClickListener(mCallback13);
            this.blockOffLayout.setOnClickListener(mCallback7);
            this.blockOnLayout.setOnClickListener(mCallback10);
            this.blockAdultLayout.setOnClickListener(mCallback9);
            this.blockRegistLayout.setOnClickListener(mCallback12);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbBlockAdult, fragObsIsBlockAdultGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.appListLayout.setVisibility(appListLayoutVisibility);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbBlockRegist, fragObsIsBlockRegistGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // initWith runs on every tab change and full invalidation, and is passed null when no
            // tab is set.
            com.zenrarex.xkeeperMobile.BindingAdapter.initWith(this.swipeRefreshLayout, frag);
        }
    }
    /**
     * sourceId is the id given to each OnClickListener in the constructor; an id not listed here
     * does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // frag
                com.zenrarex.xkeeperMobile.ui.mobile.manage.block.MobileBlockAppTab frag = mFrag;
                // frag != null
                boolean fragJavaLangObjectNull = false;



                // The click is dropped when no tab is set; the same check guards every case below.
                fragJavaLangObjectNull = (frag) != (null);
                if (fragJavaLangObjectNull) {




                    // blockOffLayout (id 1) passes false here, and blockOnLayout (id 2) passes
                    // true to the same method.
                    frag.onClickBlock(false);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // frag
                com.zenrarex.xkeeperMobile.ui.mobile.manage.block.MobileBlockAppTab frag = mFrag;
                // frag != null
                boolean fragJavaLangObjectNull = false;



                fragJavaLangObjectNull = (frag) != (null);
                if (fragJavaLangObjectNull) {




                    frag.onClickSave();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // frag
                com.zenrarex.xkeeperMobile.ui.mobile.manage.block.MobileBlockAppTab frag = mFrag;
                // frag != null
                boolean fragJavaLangObjectNull = false;



                fragJavaLangObjectNull = (frag) != (null);
                if (fragJavaLangObjectNull) {




                    frag.onClickBlock(true);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // frag
                com.zenrarex.xkeeperMobile.ui.mobile.manage.block.MobileBlockAppTab frag = mFrag;
                // frag != null
                boolean fragJavaLangObjectNull = false;



                fragJavaLangObjectNull = (frag) != (null);
                if (fragJavaLangObjectNull) {




                    frag.onClickDeleteAppAll();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // frag
                com.zenrarex.xkeeperMobile.ui.mobile.manage.block.MobileBlockAppTab frag = mFrag;
                // frag != null
                boolean fragJavaLangObjectNull = false;



                fragJavaLangObjectNull = (frag) != (null);
                if (fragJavaLangObjectNull) {




                    frag.onClickBlockAdult();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // frag
                com.zenrarex.xkeeperMobile.ui.mobile.manage.block.MobileBlockAppTab frag = mFrag;
                // frag != null
                boolean fragJavaLangObjectNull = false;



                fragJavaLangObjectNull = (frag) != (null);
                if (fragJavaLangObjectNull) {




                    frag.onClickRegistApp();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // frag
                com.zenrarex.xkeeperMobile.ui.mobile.manage.block.MobileBlockAppTab frag = mFrag;
                // frag != null
                boolean fragJavaLangObjectNull = false;



                fragJavaLangObjectNull = (frag) != (null);
                if (fragJavaLangObjectNull) {




                    frag.onClickBlockRegist();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): frag.obsIsBlockRegist
        flag 1 (0x2L): frag.obsIsBlockAdult
        flag 2 (0x4L): frag.obsUseBlock
        flag 3 (0x8L): frag.appItems
        flag 4 (0x10L): frag
        flag 5 (0x20L): null
        flag 6 (0x40L): frag.obsUseBlock is false
        flag 7 (0x80L): frag.obsUseBlock is true
        flag 8 (0x100L): frag.appItems.getValue().size() > 0 is false
        flag 9 (0x200L): frag.appItems.getValue().size() > 0 is true
    flag mapping end*/
}
