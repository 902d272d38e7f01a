/*
 * Binds a location alarm layout to a MobileLocationAlarmTab. It shows a panel only when the tab's
 * obsItems list is empty, hands the tab to BindingAdapter.initWith for the SwipeRefreshLayout, and
 * routes two button clicks to the tab's onClickDelete and onClickAdd. Changes arrive through
 * setFrag, invalidateAll or the watched list via onFieldChange, and each one sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings later reads and clears those bits and updates
 * only the views tied to them. Bit 0x1 marks a list change, 0x2 a new tab and 0x4 a full refresh,
 * and every access to mDirtyFlags is synchronized on this instance.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenrarex.xkeeperMobile.R;

public class LayoutLocationMobileAlarmBindingImpl extends LayoutLocationMobileAlarmBinding implements com.zenrarex.xkeeperMobile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views found by id land in slots 5 to 8 of the array that mapBindings fills. The
        // constructor casts slots 0 to 8, so the slot numbers here and there must stay in step.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.tvWarnMark, 6);
        sViewsWithIds.put(R.id.layoutWarn, 7);
        sViewsWithIds.put(R.id.tvWarnTitle, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageButton mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback227;
    private final android.view.View.OnClickListener mCallback226;

    public LayoutLocationMobileAlarmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array, one slot for each view index from 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutLocationMobileAlarmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, local field 0, which executeBindings fills with
        // the tab's obsItems list and onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        this.btnDelete.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback227 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 2);
        mCallback226 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 1);
        // Sets only bit 0x4, so the first executeBindings both computes the list-driven visibility
        // and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. Bit 0x4 alone already passes every mask that
                // executeBindings checks (0x7, 0x6 and 0x4), so older bits add nothing.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do, including the 0x4 that the
            // constructor sets before the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the id that setFrag also passes to notifyPropertyChanged is accepted. Any other id
        // leaves the state unchanged and returns false.
        if (18 == variableId) {
            setFrag((com.zenrarex.xkeeperMobile.ui.mobile.manage.location.MobileLocationAlarmTab) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFrag(@Nullable com.zenrarex.xkeeperMobile.ui.mobile.manage.location.MobileLocationAlarmTab Frag) {
        this.mFrag = Frag;
        synchronized(this) {
            // Bit 0x2 makes the next pass reread obsItems from the new tab and rerun initWith. It
            // does not reattach the listeners, because clicks read mFrag when they fire.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the obsItems list registered in executeBindings. Any other slot
                // is not watched here and returns false.
                return onChangeFragObsItems((androidx.databinding.ObservableArrayList<com.zenrarex.xk.rest.param.LocationScheduleSettings>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFragObsItems(androidx.databinding.ObservableArrayList<com.zenrarex.xk.rest.param.LocationScheduleSettings> FragObsItems, int fieldId) {
        // Only fieldId 0 marks the list dirty (bit 0x1) and returns true. Other field ids leave
        // the flags alone and return false.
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
        // The flags are copied and cleared under the lock, so a change that arrives while the
        // views are being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableArrayList<com.zenrarex.xk.rest.param.LocationScheduleSettings> fragObsItems = null;
        com.zenrarex.xkeeperMobile.ui.mobile.manage.location.MobileLocationAlarmTab Frag = mFrag;
        boolean fragObsItemsSizeInt0 = false;
        int fragObsItemsSizeInt0ViewGONEViewVISIBLE = 0;

        // 0x7 covers a list change, a new tab and a full refresh, and any of them needs the list
        // to be read again.
        if ((dirtyFlags & 0x7L) != 0) {

                // With no tab set the list stays null, which the size check below treats as empty.
                if (Frag != null) {
                    // read frag.obsItems
                    fragObsItems = Frag.getObsItems();
                }
                // Registering again on each pass points local field 0 at the current tab's list,
                // so after a tab swap the changes of the new list reach onFieldChange. A null tab
                // or null list counts as size 0: a list of 3 items gives true, while an empty or
                // missing list gives false.
                updateRegistration(0, fragObsItems);

                // read frag.obsItems.size() > 0
                fragObsItemsSizeInt0 = (fragObsItems != null ? fragObsItems.size() : 0) > 0;

                if((dirtyFlags & 0x7L) != 0) {
                    if(fragObsItemsSizeInt0) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                // read frag.obsItems.size() > 0 ? View.GONE : View.VISIBLE
                fragObsItemsSizeInt0ViewGONEViewVISIBLE = ((fragObsItemsSizeInt0) ? (8) : (0));
        }
        // Listeners are attached only on a full refresh (0x4), which the constructor sets once. A
        // tab change does not need this step, because clicks read mFrag when they fire.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnDelete.setOnClickListener(mCallback226);
            this.mboundView2.setOnClickListener(mCallback227);
        }
        // With 3 items the panel mboundView3 gets 8 (View.GONE). With an empty or missing list it
        // gets 0 (View.VISIBLE), so the panel shows only when there is nothing to list.
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView3.setVisibility(fragObsItemsSizeInt0ViewGONEViewVISIBLE);
        }
        // 0x6 means a new tab or a full refresh. initWith gets the current tab, possibly null, and
        // is not rerun when only the list contents change.
        if ((dirtyFlags & 0x6L) != 0) {
            com.zenrarex.xkeeperMobile.BindingAdapter.initWith(this.swipeRefreshLayout, Frag);
        }
    }

    /**
     * Both click listeners call this method with the id they were built with: 1 (btnDelete) calls
     * onClickDelete and 2 (mboundView2) calls onClickAdd. mFrag is read once into a local, so the
     * null check and the call see the same tab. With no tab set a click does nothing, and an
     * unknown id matches no case.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // frag
        com.zenrarex.xkeeperMobile.ui.mobile.manage.location.MobileLocationAlarmTab Frag = mFrag;
        // frag != null
        boolean fragJavaLangObjectNull = false;
        // frag
        com.zenrarex.xkeeperMobile.ui.mobile.manage.location.MobileLocationAlarmTab fragRef = null;

        switch(sourceId) {
            case 1: {
                // frag != null
                fragJavaLangObjectNull = (Frag) != (null);

                    // read frag.onClickDelete
                    fragRef = Frag;

                if(fragJavaLangObjectNull) {
                    fragRef.onClickDelete();
                }

                break;
            }
            case 2: {
                // frag != null
                fragJavaLangObjectNull = (Frag) != (null);
                // read frag.onClickAdd
                fragRef = Frag;

                if(fragJavaLangObjectNull) {
                    fragRef.onClickAdd();
                }

                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
