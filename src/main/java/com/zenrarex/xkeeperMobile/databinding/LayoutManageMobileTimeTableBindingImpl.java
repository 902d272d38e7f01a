/*
 * Binds the time-table screen to a MobileTimeTableVM and a MobileTimeTableTab. Eight filter tiles
 * show which one matches the view model's selectedDay, and an empty-state panel appears when the
 * filtered list is empty. Eleven click targets forward to filter methods on the view model or to
 * actions on the tab. Setters and LiveData change notices mark bits in mDirtyFlags, and
 * executeBindings snapshots those bits, re-registers observers on the two LiveData and writes only
 * the affected views. Click callbacks read mVm or mFrag at click time, so listeners attached once
 * keep working after either variable is replaced.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenrarex.xkeeperMobile.R;

/**
 * Implements the callback Listener so each of the eleven OnClickListener objects, tagged with ids
 * 1 to 11, calls back into _internalCallbackOnClick.
 */
public class LayoutManageMobileTimeTableBindingImpl extends LayoutManageMobileTimeTableBinding implements com.zenrarex.xkeeperMobile.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The coordinator and recycler views carry ids but no binding expressions. mapBindings finds
     * them by id and puts them in array slots 14 and 15, after the tagged slots 0 to 13.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.coordinatorLayout, 14);
        sViewsWithIds.put(R.id.recyclerView, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    @NonNull
    private final android.widget.ImageButton mboundView13;
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    @NonNull
    private final android.widget.FrameLayout mboundView3;
    @NonNull
    private final android.widget.FrameLayout mboundView4;
    @NonNull
    private final android.widget.FrameLayout mboundView5;
    @NonNull
    private final android.widget.FrameLayout mboundView6;
    @NonNull
    private final android.widget.FrameLayout mboundView7;
    @NonNull
    private final android.widget.FrameLayout mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    // dirty flags
    private long mDirtyFlags = -1L;

    // holder for activity method
    private final android.view.View.OnClickListener mCallback322;
    /**
     * The field numbers differ from the source ids by 314: mCallback315 carries id 1 up through
     * mCallback325 with id 11, as set in the constructor.
     */
    private final android.view.View.OnClickListener mCallback318;
    private final android.view.View.OnClickListener mCallback315;

    private final android.view.View.OnClickListener mCallback323;
    private final android.view.View.OnClickListener mCallback319;

    private final android.view.View.OnClickListener mCallback324;
    private final android.view.View.OnClickListener mCallback316;

    private final android.view.View.OnClickListener mCallback320;

    private final android.view.View.OnClickListener mCallback325;
    private final android.view.View.OnClickListener mCallback321;

    private final android.view.View.OnClickListener mCallback317;

    public LayoutManageMobileTimeTableBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 sizes the array to hold slots 0 to 15, covering the tagged views and the two id-only
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private LayoutManageMobileTimeTableBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields are reserved: slot 0 holds timeScheduleFilteredItems and slot 1
        // holds selectedDay, matching updateLiveDataRegistration and the onFieldChange switch.
        // Array slots 11 and 10 become btnDelete and swipeRefreshLayout on the base class.
        super(bindingComponent, root, 2
            , (android.widget.ImageButton) bindings[11]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[10]
            );
        // Clears the tags mapBindings used to find each view; the coordinator and recycler views
        // are not touched because they were found by id.
        this.btnDelete.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.ImageButton) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.FrameLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.FrameLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback322 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 8);
        // Source ids map to click targets: 1 is mboundView1, 2 to 8 are mboundView2 to
        // mboundView8, 9 is btnDelete, 10 is mboundView12 and 11 is mboundView13, as wired in
        // executeBindings.
        mCallback318 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 4);
        mCallback315 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 1);
        mCallback323 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 9);
        mCallback319 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 5);
        mCallback324 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 10);
        mCallback316 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 2);
        mCallback320 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 6);
        mCallback325 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 11);
        mCallback321 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 7);
        mCallback317 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 3);
        // First full pass, so listeners and initial states are written even before setVm or
        // setFrag is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 marks a filtered-items change, 0x2 a selectedDay change, 0x4 a new vm,
                // 0x8 a new frag and 0x10 a full rebind. Assigning 0x10 alone is enough because
                // every mask in executeBindings includes it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // Dispatches by numeric id: 78 goes to setVm and 18 to setFrag. Any other id returns false
        // so callers can tell the variable is not part of this layout.
        if (78 == variableId) {
            setVm((com.zenrarex.xkeeperMobile.ui.mobile.manage.time.MobileTimeTableVM) variable);
        }
        else if (18 == variableId) {
            setFrag((com.zenrarex.xkeeperMobile.ui.mobile.manage.time.MobileTimeTableTab) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.zenrarex.xkeeperMobile.ui.mobile.manage.time.MobileTimeTableVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Marking 0x4 makes the next pass re-read both LiveData from the new view model and
            // move the observers to them.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    @Override
    public void setFrag(@Nullable com.zenrarex.xkeeperMobile.ui.mobile.manage.time.MobileTimeTableTab Frag) {
        this.mFrag = Frag;
        synchronized(this) {
            // A frag change re-runs only the swipeRefreshLayout setup (mask 0x18); the click
            // handlers pick up the new tab on their own.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when a registered LiveData emits. localFieldId is the slot it was registered
        // under, and returning true asks the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmTimeScheduleFilteredItems((androidx.lifecycle.LiveData<java.util.ArrayList<com.zenrarex.xkeeperMobile.model.TimeTableModel>>) object, fieldId);
            case 1 :
                return onChangeVmSelectedDay((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmTimeScheduleFilteredItems(androidx.lifecycle.LiveData<java.util.ArrayList<com.zenrarex.xkeeperMobile.model.TimeTableModel>> VmTimeScheduleFilteredItems, int fieldId) {
        // Only a fieldId of 0 sets the bit and requests a rebind; any other id returns false and
        // changes nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSelectedDay(androidx.lifecycle.LiveData<java.lang.Integer> VmSelectedDay, int fieldId) {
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
        // Snapshot and clear under the lock, so a change during this pass queues a new pass rather
        // than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.util.ArrayList<com.zenrarex.xkeeperMobile.model.TimeTableModel>> vmTimeScheduleFilteredItems = null;
        int vmTimeScheduleFilteredItemsSize = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> vmSelectedDay = null;
        java.lang.Integer mVmSelectedDayGetValue = null;
        // vm and frag are read once into locals, so one pass works with a single pair even if
        // setters run meanwhile.
        com.zenrarex.xkeeperMobile.ui.mobile.manage.time.MobileTimeTableVM vm = mVm;
        com.zenrarex.xkeeperMobile.ui.mobile.manage.time.MobileTimeTableTab frag = mFrag;
        boolean vmSelectedDayInt7 = false;
        boolean vmSelectedDayInt2 = false;
        boolean vmSelectedDayInt3 = false;
        boolean vmSelectedDayInt41 = false;
        boolean vmSelectedDayInt51 = false;
        java.util.ArrayList<com.zenrarex.xkeeperMobile.model.TimeTableModel> vmTimeScheduleFilteredItemsGetValue = null;
        boolean vmSelectedDayInt8 = false;
        boolean vmTimeScheduleFilteredItemsSizeInt0 = false;
        boolean vmSelectedDayInt0 = false;
        boolean vmSelectedDayInt1 = false;
        int mboundView90AndroidVisibilityVISIBLEAndroidVisibilityGONE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxMVmSelectedDay2 = 0;

        // 0x17 covers every reason to read the view model; a frag-only change skips both LiveData
        // blocks.
        if ((dirtyFlags & 0x17L) != 0) {


            if ((dirtyFlags & 0x15L) != 0) {

                    if (vm != null) {
                        // read Vm.timeScheduleFilteredItems
                        vmTimeScheduleFilteredItems = vm.getTimeScheduleFilteredItems();
                    }
                    // Runs even when vmTimeScheduleFilteredItems is null, which clears slot 0 so a
                    // replaced view model's list stops driving this binding.
                    updateLiveDataRegistration(0, vmTimeScheduleFilteredItems);


                    if (vmTimeScheduleFilteredItems != null) {
                        // read Vm.timeScheduleFilteredItems.getValue()
                        vmTimeScheduleFilteredItemsGetValue = vmTimeScheduleFilteredItems.getValue();
                    }


                    // A null view model, null LiveData or null list each leave the size at 0. A
                    // null or empty list gives View.VISIBLE for mboundView9, while a list of 3
                    // gives View.GONE.
                    if (vmTimeScheduleFilteredItemsGetValue != null) {
                        // read Vm.timeScheduleFilteredItems.getValue().size()
                        vmTimeScheduleFilteredItemsSize = vmTimeScheduleFilteredItemsGetValue.size();
                    }


                    // read Vm.timeScheduleFilteredItems.getValue().size() == 0
                    vmTimeScheduleFilteredItemsSizeInt0 = (vmTimeScheduleFilteredItemsSize) == (0);
                if((dirtyFlags & 0x15L) != 0) {
                    if(vmTimeScheduleFilteredItemsSizeInt0) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read Vm.timeScheduleFilteredItems.getValue().size() == 0 ? View.VISIBLE : View.GONE
                    mboundView90AndroidVisibilityVISIBLEAndroidVisibilityGONE = ((vmTimeScheduleFilteredItemsSizeInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // 0x16 covers a selectedDay change, a new view model or a full rebind.
            if ((dirtyFlags & 0x16L) != 0) {

                    if (vm != null) {
                        // read Vm.selectedDay
                        vmSelectedDay = vm.getSelectedDay();
                    }
                    // Same re-registration as slot 0: it points slot 1 at the current selectedDay
                    // LiveData, or clears it when there is none.
                    updateLiveDataRegistration(1, vmSelectedDay);


                    // safeUnbox maps a null day to 0, which matches none of the eight tests, so no
                    // tile is selected. The local names do not follow the compared values:
                    // vmSelectedDayInt2 holds the -1 test, vmSelectedDayInt3 the 1 test,
                    // vmSelectedDayInt1 the 3 test and vmSelectedDayInt0 the 7 test.
                    if (vmSelectedDay != null) {
                        // read Vm.selectedDay.getValue()
                        mVmSelectedDayGetValue = vmSelectedDay.getValue();
                    }


                    // read (Vm.selectedDay.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxMVmSelectedDay2 = androidx.databinding.ViewDataBinding.safeUnbox(mVmSelectedDayGetValue);
                    // read ((Vm.selectedDay.getValue()) == -1)
                    vmSelectedDayInt2 = (androidxDatabindingViewDataBindingSafeUnboxMVmSelectedDay2) == (-1);
                    // read ((Vm.selectedDay.getValue()) == 1)
                    vmSelectedDayInt3 = (androidxDatabindingViewDataBindingSafeUnboxMVmSelectedDay2) == (1);
                    // read ((Vm.selectedDay.getValue()) == 2)
                    vmSelectedDayInt7 = (androidxDatabindingViewDataBindingSafeUnboxMVmSelectedDay2) == (2);
                    // read ((Vm.selectedDay.getValue()) == 3)
                    vmSelectedDayInt1 = (androidxDatabindingViewDataBindingSafeUnboxMVmSelectedDay2) == (3);
                    // read ((Vm.selectedDay.getValue()) == 4)
                    vmSelectedDayInt41 = (androidxDatabindingViewDataBindingSafeUnboxMVmSelectedDay2) == (4);
                    // read ((Vm.selectedDay.getValue()) == 5)
                    vmSelectedDayInt51 = (androidxDatabindingViewDataBindingSafeUnboxMVmSelectedDay2) == (5);
                    // read ((Vm.selectedDay.getValue()) == 6)
                    vmSelectedDayInt8 = (androidxDatabindingViewDataBindingSafeUnboxMVmSelectedDay2) == (6);
                    // read ((Vm.selectedDay.getValue()) == 7)
                    vmSelectedDayInt0 = (androidxDatabindingViewDataBindingSafeUnboxMVmSelectedDay2) == (7);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {

            // Listeners are attached only on a full rebind. Because the callbacks look up mVm and
            // mFrag when clicked, later setter calls need no re-attach.
            this.btnDelete.setOnClickListener(mCallback323);
            this.mboundView1.setOnClickListener(mCallback315);
            this.mboundView12.setOnClickListener(mCallback324);
            this.mboundView13.setOnClickListener(mCallback325);
            this.mboundView2.setOnClickListener(mCallback316);
            this.mboundView3.setOnClickListener(mCallback317);
            this.mboundView4.setOnClickListener(mCallback318);
            this.mboundView5.setOnClickListener(mCallback319);
            this.mboundView6.setOnClickListener(mCallback320);
            this.mboundView7.setOnClickListener(mCallback321);
            this.mboundView8.setOnClickListener(mCallback322);
        }
        if ((dirtyFlags & 0x16L) != 0) {



                // Tiles mboundView1 to mboundView8 are selected for day values -1, 2, 3, 4, 5, 6,
                // 7 and 1 respectively. Since the day is a single int, at most one tile is
                // selected. For example, selectedDay 1 selects only mboundView8, whose click calls
                // filterSunday.
                this.mboundView1.setSelected(vmSelectedDayInt2);
                this.mboundView2.setSelected(vmSelectedDayInt7);
                this.mboundView3.setSelected(vmSelectedDayInt1);
                this.mboundView4.setSelected(vmSelectedDayInt41);
                this.mboundView5.setSelected(vmSelectedDayInt51);
                this.mboundView6.setSelected(vmSelectedDayInt8);
                this.mboundView7.setSelected(vmSelectedDayInt0);
                this.mboundView8.setSelected(vmSelectedDayInt3);
        }
        if ((dirtyFlags & 0x15L) != 0) {

                // The empty-state panel's visibility depends only on the list size, not on the
                // selected day.
                this.mboundView9.setVisibility(mboundView90AndroidVisibilityVISIBLEAndroidVisibilityGONE);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Re-runs when frag changes or on a full rebind, and is still called when frag is
            // null.
            com.zenrarex.xkeeperMobile.BindingAdapter.initWith(this.swipeRefreshLayout, frag);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch(sourceId) {
            // Each case copies mVm or mFrag to a local before checking it for null, so a click
            // with no view model or tab set is ignored. Ids 1 to 8 call view-model filters, and 9
            // to 11 call tab actions.
            case 1: {
                // localize variables for thread safety
                // Vm != null
                boolean vmJavaLangObjectNull = false;
                // Vm
                com.zenrarex.xkeeperMobile.ui.mobile.manage.time.MobileTimeTableVM vm = mVm;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // Id 1 comes from mboundView1, the tile that is selected when selectedDay is
                    // -1.
                    vm.filterClear();
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                // frag
                com.zenrarex.xkeeperMobile.ui.mobile.manage.time.MobileTimeTableTab frag = mFrag;
                // frag != null
                boolean fragJavaLangObjectNull = false;



                fragJavaLangObjectNull = (frag) != (null);
                if (fragJavaLangObjectNull) {



                    // Id 10 comes from mboundView12.
                    frag.onClickTableView();
                }
                break;
            }
            case 11: {
                // localize variables for thread safety
                // frag != null
                boolean fragJavaLangObjectNull = false;
                // frag
                com.zenrarex.xkeeperMobile.ui.mobile.manage.time.MobileTimeTableTab frag = mFrag;



                fragJavaLangObjectNull = (frag) != (null);
                if (fragJavaLangObjectNull) {



                    // Id 11 comes from mboundView13.
                    frag.onClickAdd();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // Vm
                com.zenrarex.xkeeperMobile.ui.mobile.manage.time.MobileTimeTableVM vm = mVm;
                // Vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.filterMonday();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // Vm != null
                boolean vmJavaLangObjectNull = false;
                // Vm
                com.zenrarex.xkeeperMobile.ui.mobile.manage.time.MobileTimeTableVM vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.filterTuesday();
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // frag
                com.zenrarex.xkeeperMobile.ui.mobile.manage.time.MobileTimeTableTab frag = mFrag;
                // frag != null
                boolean fragJavaLangObjectNull = false;



                fragJavaLangObjectNull = (frag) != (null);
                if (fragJavaLangObjectNull) {



                    // Id 9 comes from btnDelete, which is set as a base-class field rather than as
                    // one of the tiles.
                    frag.onClickDelete();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // Vm != null
                boolean vmJavaLangObjectNull = false;
                // Vm
                com.zenrarex.xkeeperMobile.ui.mobile.manage.time.MobileTimeTableVM vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.filterFriday();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // Vm != null
                boolean vmJavaLangObjectNull = false;
                // Vm
                com.zenrarex.xkeeperMobile.ui.mobile.manage.time.MobileTimeTableVM vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.filterSaturday();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // Vm
                com.zenrarex.xkeeperMobile.ui.mobile.manage.time.MobileTimeTableVM vm = mVm;
                // Vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.filterWednesday();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // Vm != null
                boolean vmJavaLangObjectNull = false;
                // Vm
                com.zenrarex.xkeeperMobile.ui.mobile.manage.time.MobileTimeTableVM vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.filterSunday();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // Vm != null
                boolean vmJavaLangObjectNull = false;
                // Vm
                com.zenrarex.xkeeperMobile.ui.mobile.manage.time.MobileTimeTableVM vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.filterThursday();
                }
                break;
            }
        }
    }
}
