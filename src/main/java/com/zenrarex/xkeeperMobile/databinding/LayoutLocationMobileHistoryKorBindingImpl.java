/*
 * Keeps the location history screen's views in step with its fragment and view model. Setting vm
 * or frag, or a change in one of five watched LiveData values, sets a bit in a shared dirty mask
 * and schedules a rebind. executeBindings then takes and clears the mask under the lock, re-reads
 * only the values whose bits are set, re-registers the LiveData it read and writes the views.
 * Clicks on four views go through numbered listener objects into _internalCallbackOnClick, which
 * forwards them to the fragment or view model current at click time.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrarex.xkeeperMobile.R;

/**
 * Implements the callback Listener interface so the four numbered listener objects can route
 * clicks back into _internalCallbackOnClick.
 */
public class LayoutLocationMobileHistoryKorBindingImpl extends LayoutLocationMobileHistoryKorBinding implements com.zenrarex.xkeeperMobile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views that carry an id but no binding expression to slots 14 through 18 of the
        // bindings array; the library finds slots 0 to 13 from the layout itself.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutMap, 14);
        sViewsWithIds.put(R.id.kakao_map_view, 15);
        sViewsWithIds.put(R.id.layoutBottomHandle, 16);
        sViewsWithIds.put(R.id.layoutHandleBackground, 17);
        sViewsWithIds.put(R.id.ll_Divider, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Each mboundView field holds a view without an id that an expression or listener still
     * touches; the number is its slot in the bindings array.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView10;
    @NonNull
    private final android.widget.ImageView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback120;
    /**
     * One listener per clickable view, created once and kept for the binding's lifetime.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback121;
    @Nullable
    private final android.view.View.OnClickListener mCallback122;
    @Nullable
    private final android.view.View.OnClickListener mCallback123;

    public LayoutLocationMobileHistoryKorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the size of the bindings array, one slot for each index 0 through 18 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private LayoutLocationMobileHistoryKorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed LiveData slots, 0 to 4, matching the onFieldChange cases and
        // the updateLiveDataRegistration calls; each cast takes the view from the slot the layout
        // gave it.
        super(bindingComponent, root, 5
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[5]
            , (com.kakao.vectormap.MapView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            );
        // Clearing the tags releases them once mapBindings has located the views.
        this.btnHandle.setTag(null);
        this.btnLabel.setTag(null);
        this.circularProgress.setTag(null);
        this.layoutBottomList.setTag(null);
        this.layoutBtnAsc.setTag(null);
        this.layoutBtnDesc.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.widget.ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.recyclerView.setTag(null);
        // Ties the root view to this binding, so a later lookup of the binding for that view finds
        // this instance.
        setRootTag(root);
        // listeners
        mCallback120 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 1);
        mCallback121 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 2);
        mCallback122 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 3);
        mCallback123 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 4);
        // Runs last, after the listeners exist, so the first pass can attach them; it replaces the
        // all-ones start value of mDirtyFlags with 0x80.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-refresh bit; every mask tested in executeBindings includes it,
                // so one pass rewrites every bound view.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including bits set by the setters before the scheduled
        // pass has run.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (78 == variableId) {
            setVm((com.zenrarex.xkeeperMobile.ui.mobile.manage.location.MobileLocationHistoryVM) variable);
        }
        else if (18 == variableId) {
            setFrag((com.zenrarex.xkeeperMobile.ui.mobile.manage.location.MobileLocationHistoryKorTab) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.zenrarex.xkeeperMobile.ui.mobile.manage.location.MobileLocationHistoryVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x20 marks vm as replaced; every vm-dependent read tests a mask that includes it, so
            // each vm value is re-read and re-registered.
            mDirtyFlags |= 0x20L;
        }
        // Notifies property listeners with the same id that setVariable uses for vm.
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    public void setFrag(@Nullable com.zenrarex.xkeeperMobile.ui.mobile.manage.location.MobileLocationHistoryKorTab Frag) {
        this.mFrag = Frag;
        synchronized(this) {
            // 0x40 marks frag as replaced and drives the frag-dependent reads in executeBindings.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFragIsRunningRequest((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmIsSortAsc((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmLocationHistoryItems((androidx.lifecycle.LiveData<java.util.ArrayList<com.zenrarex.xkeeperMobile.ui.mobile.manage.location.LocationHistory>>) object, fieldId);
            case 3 :
                return onChangeFragIsShowingHistory((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeVmIsSortDesc((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFragIsRunningRequest(androidx.lifecycle.MutableLiveData<java.lang.Boolean> FragIsRunningRequest, int fieldId) {
        // fieldId 0 means the whole value changed; any other id is ignored and reported as no
        // change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsSortAsc(androidx.lifecycle.LiveData<java.lang.Boolean> VmIsSortAsc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLocationHistoryItems(androidx.lifecycle.LiveData<java.util.ArrayList<com.zenrarex.xkeeperMobile.ui.mobile.manage.location.LocationHistory>> VmLocationHistoryItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragIsShowingHistory(androidx.lifecycle.MutableLiveData<java.lang.Boolean> FragIsShowingHistory, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsSortDesc(androidx.lifecycle.LiveData<java.lang.Boolean> VmIsSortDesc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenrarex.xkeeperMobile.ui.mobile.manage.location.MobileLocationHistoryVM Vm = mVm;
        com.zenrarex.xkeeperMobile.ui.mobile.manage.location.MobileLocationHistoryKorTab Frag = mFrag;

        boolean vmIsSortAscGetValue = false;
        boolean vmIsSortDescGetValue = false;
        int recyclerViewVisibility = 0;
        int emptyViewVisibility = 0;
        java.lang.String btnLabelText = null;
        int circularProgressVisibility = 0;
        int mboundView4Visibility = 0;
        int layoutBottomListVisibility = 0;

        // 0xb6 combines the bits that depend on vm (0x80, 0x20, 0x10, 0x4, 0x2), so this block is
        // skipped when only frag-side values changed.
        if ((dirtyFlags & 0xb6L) != 0) {

            // 0xa2 covers a full refresh, a new vm or an isSortAsc change; for example setVm sets
            // 0x20, and 0x20 & 0xa2 is nonzero, so the ascending flag is re-read from the new view
            // model.
            if ((dirtyFlags & 0xa2L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> VmIsSortAsc = null;
                if (Vm != null) {
                    // read vm.isSortAsc
                    VmIsSortAsc = Vm.isSortAsc();
                }
                // Re-registering slot 1 moves the observer to the LiveData the current vm returns,
                // and null stops observing the old one; a null vm or a null value unboxes to
                // false.
                updateLiveDataRegistration(1, VmIsSortAsc);

                // read vm.isSortAsc.getValue()
                vmIsSortAscGetValue = safeUnbox(VmIsSortAsc != null ? VmIsSortAsc.getValue() : null);
            }
            // Runs on 0xa4: a full refresh, a new vm or a change to the history list.
            if ((dirtyFlags & 0xa4L) != 0) {
                androidx.lifecycle.LiveData<java.util.ArrayList<com.zenrarex.xkeeperMobile.ui.mobile.manage.location.LocationHistory>> VmLocationHistoryItems = null;
                java.util.ArrayList<com.zenrarex.xkeeperMobile.ui.mobile.manage.location.LocationHistory> VmLocationHistoryItemsGetValue = null;
                boolean vmLocationHistoryItemsGetValueIsEmpty = false;

                if (Vm != null) {
                    // read vm.locationHistoryItems
                    VmLocationHistoryItems = Vm.getLocationHistoryItems();
                }
                updateLiveDataRegistration(2, VmLocationHistoryItems);

                if (VmLocationHistoryItems != null) {
                    // read vm.locationHistoryItems.getValue()
                    VmLocationHistoryItemsGetValue = VmLocationHistoryItems.getValue();
                }

                // A null list leaves isEmpty false, so while there is no data the recycler view
                // stays visible and the empty-state views are hidden; only a non-null empty list
                // shows the empty state.
                if (VmLocationHistoryItemsGetValue != null) {
                    // read vm.locationHistoryItems.getValue().isEmpty()
                    vmLocationHistoryItemsGetValueIsEmpty = VmLocationHistoryItemsGetValue.isEmpty();
                }
                if((dirtyFlags & 0xa4L) != 0) {
                    if(vmLocationHistoryItemsGetValueIsEmpty) {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                    }
                }
                // the list and the empty-state views are shown alternately
                recyclerViewVisibility = (vmLocationHistoryItemsGetValueIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                // Example: an empty list gives recyclerView GONE and both empty-state views,
                // mboundView1 and mboundView2, VISIBLE.
                emptyViewVisibility = (vmLocationHistoryItemsGetValueIsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
            // hasNowLocation is a plain method, not LiveData, so the label is recomputed only when
            // vm is replaced or everything is invalidated; a later change in its answer does not
            // reach btnLabel by itself.
            if ((dirtyFlags & 0xa0L) != 0) {
                boolean vmHasNowLocation = false;
                if (Vm != null) {
                    // read vm.hasNowLocation()
                    vmHasNowLocation = Vm.hasNowLocation();
                }
                if((dirtyFlags & 0xa0L) != 0) {
                    if(vmHasNowLocation) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                // Picks Location_Find_Retry when a current location exists and Location_Find
                // otherwise.
                btnLabelText = btnLabel.getResources().getString((vmHasNowLocation) ? (R.string.Location_Find_Retry) : (R.string.Location_Find));
            }
            // Runs on 0xb0: a full refresh, a new vm or an isSortDesc change; slot 4 is the
            // descending observer.
            if ((dirtyFlags & 0xb0L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> VmIsSortDesc = null;
                if (Vm != null) {
                    // read vm.isSortDesc
                    VmIsSortDesc = Vm.isSortDesc();
                }
                updateLiveDataRegistration(4, VmIsSortDesc);

                // read vm.isSortDesc.getValue()
                vmIsSortDescGetValue = safeUnbox(VmIsSortDesc != null ? VmIsSortDesc.getValue() : null);
            }
        }
        // 0xc9 groups the frag-dependent bits (0x80, 0x40, 0x8, 0x1), mirroring the vm block
        // above.
        if ((dirtyFlags & 0xc9L) != 0) {

            // Runs on 0xc1; slot 0 follows frag.isRunningRequest, and a null frag or a null value
            // counts as not running.
            if ((dirtyFlags & 0xc1L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> fragIsRunningRequest = null;
                if (Frag != null) {
                    // read frag.isRunningRequest
                    fragIsRunningRequest = Frag.isRunningRequest();
                }
                updateLiveDataRegistration(0, fragIsRunningRequest);

                // read frag.isRunningRequest.getValue()
                boolean fragIsRunningRequestGetValue = safeUnbox(fragIsRunningRequest != null ? fragIsRunningRequest.getValue() : null);
                if((dirtyFlags & 0xc1L) != 0) {
                    if(fragIsRunningRequestGetValue) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                }
                // while a request runs the progress indicator replaces the icon
                mboundView4Visibility = (fragIsRunningRequestGetValue) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE);
                // INVISIBLE rather than GONE keeps both views' space reserved, so the layout does
                // not shift when a request starts or ends.
                circularProgressVisibility = (fragIsRunningRequestGetValue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE);
            }
            // Runs on 0xc8; slot 3 follows frag.isShowingHistory, where true shows the bottom list
            // and false or null removes it with GONE.
            if ((dirtyFlags & 0xc8L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> fragIsShowingHistory = null;
                if (Frag != null) {
                    // read frag.isShowingHistory
                    fragIsShowingHistory = Frag.isShowingHistory();
                }
                updateLiveDataRegistration(3, fragIsShowingHistory);

                // read frag.isShowingHistory.getValue()
                boolean fragIsShowingHistoryGetValue = safeUnbox(fragIsShowingHistory != null ? fragIsShowingHistory.getValue() : null);
                if((dirtyFlags & 0xc8L) != 0) {
                    if(fragIsShowingHistoryGetValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                layoutBottomListVisibility = (fragIsShowingHistoryGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
        }
        // Listeners are attached only on a full refresh (0x80); each one reads mFrag or mVm at
        // click time, so replacing those needs no rebinding here.
        if ((dirtyFlags & 0x80L) != 0) {
            this.btnHandle.setOnClickListener(this.mCallback121);
            this.layoutBtnAsc.setOnClickListener(this.mCallback123);
            this.layoutBtnDesc.setOnClickListener(this.mCallback122);
            this.mboundView3.setOnClickListener(this.mCallback120);
        }
        // The writes below use the same masks as the reads above, so a view is touched only when a
        // value it depends on was recomputed in this pass.
        if ((dirtyFlags & 0xa0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnLabel, btnLabelText);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.circularProgress.setVisibility(circularProgressVisibility);
            this.mboundView4.setVisibility(mboundView4Visibility);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            this.layoutBottomList.setVisibility(layoutBottomListVisibility);
        }
        // mboundView1 and mboundView2 share one visibility and form the empty-state pair, always
        // the opposite of recyclerView.
        if ((dirtyFlags & 0xa4L) != 0) {
            this.mboundView1.setVisibility(emptyViewVisibility);
            this.mboundView2.setVisibility(emptyViewVisibility);
            this.recyclerView.setVisibility(recyclerViewVisibility);
        }
        // mboundView10 reflects the descending flag and mboundView12 the ascending one, both
        // through the app's selected adapter.
        if ((dirtyFlags & 0xb0L) != 0) {
            com.zenrarex.xkeeperMobile.BindingAdapter.selected(mboundView10, vmIsSortDescGetValue);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            com.zenrarex.xkeeperMobile.BindingAdapter.selected(mboundView12, vmIsSortAscGetValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            // Reading mFrag into a local once means the null check and the call see the same
            // object, even if setFrag runs on another thread in between.
            case 1: {
                // localize variables for thread safety
                // frag
                com.zenrarex.xkeeperMobile.ui.mobile.manage.location.MobileLocationHistoryKorTab frag = mFrag;
                // frag.onClickRequestLocation()

                if (frag != null) {
                    frag.onClickRequestLocation();
                }
                break;
            }
            // Listener 4 on layoutBtnAsc; a null vm makes the click do nothing.
            case 4: {
                // localize variables for thread safety
                // vm
                com.zenrarex.xkeeperMobile.ui.mobile.manage.location.MobileLocationHistoryVM vm = mVm;
                // vm.setSortAsc()

                if (vm != null) {
                    vm.setSortAsc();
                }
                break;
            }
            // Listener 3 on layoutBtnDesc; a null vm makes the click do nothing.
            case 3: {
                // localize variables for thread safety
                // vm
                com.zenrarex.xkeeperMobile.ui.mobile.manage.location.MobileLocationHistoryVM vm = mVm;
                // vm.setSortDesc()

                if (vm != null) {
                    vm.setSortDesc();
                }
                break;
            }
            // Listener 2 on btnHandle asks the fragment to show the history; a null frag makes the
            // click do nothing.
            case 2: {
                // localize variables for thread safety
                // frag
                com.zenrarex.xkeeperMobile.ui.mobile.manage.location.MobileLocationHistoryKorTab frag = mFrag;
                // frag.onClickShowHistory()

                if (frag != null) {
                    frag.onClickShowHistory();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
