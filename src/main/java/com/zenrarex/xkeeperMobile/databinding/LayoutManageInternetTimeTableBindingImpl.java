/*
 * Keeps the internet time-table screen in step with its view model and fragment. The screen has a
 * row of eight day buttons, an empty-list panel, a swipe-refresh container, and delete, table-view
 * and add controls. Setters and LiveData observers only set bits in mDirtyFlags and ask for a
 * rebind; executeBindings later takes and clears those bits and updates just the views tied to
 * them. Clicks come back through numbered OnClickListener callbacks into _internalCallbackOnClick,
 * which forwards each one to the view model or fragment held at that moment. setVm and setFrag may
 * be called in any order, because each bind pass and each click reads the latest field.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zenrarex.xkeeperMobile.R;
import com.zenrarex.xkeeperMobile.model.TimeTableModel;

import java.util.ArrayList;

/**
 * Implements the abstract binding for this layout and serves as the single listener target for all
 * eleven click callbacks, telling them apart by the source id each was built with.
 */
public class LayoutManageInternetTimeTableBindingImpl extends LayoutManageInternetTimeTableBinding implements com.zenrarex.xkeeperMobile.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout pulls in no included layouts that need binding of their own.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that have ids but no binding expressions, with the slot each takes in the
     * bindings array: the coordinator layout at 14 and the recycler view at 15.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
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
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    @NonNull
    private final android.widget.ImageButton mboundView13;
    // listeners
    private final View.OnClickListener mCallback79;
    /**
     * Each field wraps this object and a source id from 1 to 11. The number in the field name does
     * not match that id: mCallback75 carries id 1 (clear filter) and mCallback85 carries id 11
     * (add).
     */
    private final View.OnClickListener mCallback82;
    private final View.OnClickListener mCallback76;
    private final View.OnClickListener mCallback75;
    private final View.OnClickListener mCallback83;
    private final View.OnClickListener mCallback77;
    private final View.OnClickListener mCallback84;
    private final View.OnClickListener mCallback80;
    private final View.OnClickListener mCallback78;
    private final View.OnClickListener mCallback85;
    private final View.OnClickListener mCallback81;

    /**
     * Maps the 16 views of the inflated root into an array indexed by binding slot and hands it to
     * the private constructor.
     */
    public LayoutManageInternetTimeTableBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 2 as the local field count so the base class keeps one LiveData observer slot per
     * watched value: slot 0 for the filtered list and slot 1 for the selected day. Slots 10, 11,
     * 14 and 15 fill the base class's public view fields; the rest become the private mboundView
     * fields here.
     */
    private LayoutManageInternetTimeTableBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.ImageButton) bindings[11]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[10]
            );
        // Clears the tag each bound view carried from the layout, now that the view is held in a
        // field.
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
        // Stores this binding on the root view's tag so it can be found again from the root.
        setRootTag(root);
        // listeners
        mCallback79 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 5);
        // Listeners are built before invalidateAll, so the first executeBindings pass has them
        // ready to attach.
        mCallback82 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 8);
        mCallback76 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 2);
        mCallback75 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 1);
        mCallback83 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 9);
        mCallback77 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 3);
        mCallback84 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 10);
        mCallback80 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 6);
        mCallback78 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 4);
        mCallback85 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 11);
        mCallback81 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 7);
        // Leaves only the full-refresh bit 0x10 set, replacing the all-ones starting value of
        // mDirtyFlags. Because 0x10 is part of every mask in executeBindings, the first pass binds
        // every view.
        invalidateAll();
    }

    /**
     * Forces a complete rebind. requestRebind schedules executeBindings; it does not run it during
     * this call.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit, including one set by an observer, has not yet been
     * consumed by executeBindings.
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
     * Routes a variable by its id: 78 goes to setVm and 18 goes to setFrag. Any other id leaves
     * the binding unchanged and returns false, so the caller can tell that the layout does not
     * declare that variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (78 == variableId) {
            setVm((com.zenrarex.xkeeperMobile.ui.pc.manage.internet.PCInternetTableVM) variable);
        }
        else if (18 == variableId) {
            setFrag((com.zenrarex.xkeeperMobile.ui.pc.manage.internet.PCInternetTableTab) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x4, which falls in both the list mask 0x15 and the day mask 0x16. The next pass
     * therefore re-reads both LiveData values and moves both observers to the new model's
     * LiveData.
     */
    @Override
    public void setVm(@Nullable com.zenrarex.xkeeperMobile.ui.pc.manage.internet.PCInternetTableVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    /**
     * Sets bit 0x8, which only the swipe-refresh mask 0x18 tests. Click handlers need no rebind,
     * because they read mFrag at the moment of the click.
     */
    @Override
    public void setFrag(@Nullable com.zenrarex.xkeeperMobile.ui.pc.manage.internet.PCInternetTableTab Frag) {
        this.mFrag = Frag;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData emits. Slot 0 is the filtered list and slot 1 is the
     * selected day; any other slot returns false, so no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmTimeScheduleFilteredItems((androidx.lifecycle.LiveData<java.util.ArrayList<com.zenrarex.xkeeperMobile.model.TimeTableModel>>) object, fieldId);
            case 1 :
                return onChangeVmSelectedDay((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, the whole value, counts as a change. It sets bit 0x1 and returns true,
     * which makes the base class schedule a rebind.
     */
    private boolean onChangeVmTimeScheduleFilteredItems(androidx.lifecycle.LiveData<java.util.ArrayList<com.zenrarex.xkeeperMobile.model.TimeTableModel>> VmTimeScheduleFilteredItems, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Works like the list handler but sets bit 0x2 for the selected day.
     */
    private boolean onChangeVmSelectedDay(androidx.lifecycle.LiveData<java.lang.Integer> VmSelectedDay, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Copies and clears mDirtyFlags under the lock. A change that arrives while views are being
     * updated therefore sets fresh bits and triggers another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenrarex.xkeeperMobile.ui.pc.manage.internet.PCInternetTableVM vm = mVm;
        com.zenrarex.xkeeperMobile.ui.pc.manage.internet.PCInternetTableTab frag = mFrag;
        LiveData<ArrayList<TimeTableModel>> vmTimeScheduleFilteredItems = null;
        ArrayList<TimeTableModel> vmTimeScheduleFilteredItemsValue = null;
        boolean vmTimeScheduleFilteredItemsSizeInt0 = false;
        int vmTimeScheduleFilteredItemsVisibility = 0;
        LiveData<Integer> vmSelectedDay = null;
        int vmSelectedDayUnboxed = 0;
        boolean vmSelectedDayEqualsNegativeOne = false;
        boolean vmSelectedDayEqualsOne = false;
        boolean vmSelectedDayEqualsTwo = false;
        boolean vmSelectedDayEqualsThree = false;
        boolean vmSelectedDayEqualsFour = false;
        boolean vmSelectedDayEqualsFive = false;
        boolean vmSelectedDayEqualsSix = false;
        boolean vmSelectedDayEqualsSeven = false;

        // 0x17 covers the list, the day, a new vm and a full refresh, the only cases that require
        // reading values from the view model.
        if ((dirtyFlags & 0x17L) != 0) {


            // Reruns when the list emits, when the vm is replaced, or when everything is
            // invalidated.
            if ((dirtyFlags & 0x15L) != 0) {

                    if (vm != null) {
                        // read vm.timeScheduleFilteredItems
                        vmTimeScheduleFilteredItems = vm.getTimeScheduleFilteredItems();
                    }
                    // Points the slot-0 observer at the LiveData just read, which is null when no
                    // vm is set.
                    updateLiveDataRegistration(0, vmTimeScheduleFilteredItems);


                    if (vmTimeScheduleFilteredItems != null) {
                        // read vm.timeScheduleFilteredItems.getValue()
                        vmTimeScheduleFilteredItemsValue = vmTimeScheduleFilteredItems.getValue();
                    }

                        // read vm.timeScheduleFilteredItems.size() == 0; a missing list counts as empty
                        vmTimeScheduleFilteredItemsSizeInt0 = (vmTimeScheduleFilteredItemsValue != null ? vmTimeScheduleFilteredItemsValue.size() : 0) == 0;
                    if((dirtyFlags & 0x15L) != 0) {
                        if(vmTimeScheduleFilteredItemsSizeInt0) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
                    // Example: an empty or missing list gives 0x0 (View.VISIBLE), so the
                    // empty-state panel shows. A list of three items gives 0x8 (View.GONE), so the
                    // panel is hidden.
                    if(vmTimeScheduleFilteredItemsSizeInt0) {
                            vmTimeScheduleFilteredItemsVisibility = 0x0;
                    }
                    else {
                            vmTimeScheduleFilteredItemsVisibility = 0x8;
                    }
            }
            // Reruns when the selected day emits, when the vm is replaced, or when everything is
            // invalidated.
            if ((dirtyFlags & 0x16L) != 0) {

                    if (vm != null) {
                        // read vm.selectedDay
                        vmSelectedDay = vm.getSelectedDay();
                    }
                    // The slot-1 observer follows the selected-day LiveData. Its value goes
                    // through safeUnbox, so a missing vm, LiveData or value reads as 0, which
                    // matches no button and leaves every day unselected.
                    updateLiveDataRegistration(1, vmSelectedDay);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.selectedDay)
                    vmSelectedDayUnboxed = ViewDataBinding.safeUnbox(vmSelectedDay != null ? vmSelectedDay.getValue() : null);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.selectedDay) == 4
                    vmSelectedDayEqualsFour = vmSelectedDayUnboxed == 4;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.selectedDay) == 5
                    vmSelectedDayEqualsFive = vmSelectedDayUnboxed == 5;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.selectedDay) == -1
                    vmSelectedDayEqualsNegativeOne = vmSelectedDayUnboxed == -1;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.selectedDay) == 3
                    vmSelectedDayEqualsThree = vmSelectedDayUnboxed == 3;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.selectedDay) == 6
                    vmSelectedDayEqualsSix = vmSelectedDayUnboxed == 6;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.selectedDay) == 7
                    vmSelectedDayEqualsSeven = vmSelectedDayUnboxed == 7;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.selectedDay) == 1
                    vmSelectedDayEqualsOne = vmSelectedDayUnboxed == 1;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.selectedDay) == 2
                    vmSelectedDayEqualsTwo = vmSelectedDayUnboxed == 2;
            }
        }
        // Listeners are attached only on a full refresh, because they never change; each one looks
        // up mVm or mFrag when clicked.
        if ((dirtyFlags & 0x10L) != 0) {

            this.btnDelete.setOnClickListener(mCallback83);
            this.mboundView1.setOnClickListener(mCallback75);
            this.mboundView12.setOnClickListener(mCallback84);
            this.mboundView13.setOnClickListener(mCallback85);
            this.mboundView2.setOnClickListener(mCallback76);
            this.mboundView3.setOnClickListener(mCallback77);
            this.mboundView4.setOnClickListener(mCallback78);
            this.mboundView5.setOnClickListener(mCallback79);
            this.mboundView6.setOnClickListener(mCallback80);
            this.mboundView7.setOnClickListener(mCallback81);
            this.mboundView8.setOnClickListener(mCallback82);
        }
        // For the values -1 and 1 to 7, exactly one of the eight buttons is selected; any other
        // value selects none. Each button lights at the value paired with its own click:
        // mboundView1 (filterClear) at -1, mboundView2 (filterMonday) at 2 through mboundView7
        // (filterSaturday) at 7, and mboundView8 (filterSunday) at 1.
        if ((dirtyFlags & 0x16L) != 0) {

            this.mboundView1.setSelected(vmSelectedDayEqualsNegativeOne);
            this.mboundView2.setSelected(vmSelectedDayEqualsTwo);
            this.mboundView3.setSelected(vmSelectedDayEqualsThree);
            this.mboundView4.setSelected(vmSelectedDayEqualsFour);
            this.mboundView5.setSelected(vmSelectedDayEqualsFive);
            this.mboundView6.setSelected(vmSelectedDayEqualsSix);
            this.mboundView7.setSelected(vmSelectedDayEqualsSeven);
            this.mboundView8.setSelected(vmSelectedDayEqualsOne);
        }
        // Shows the empty-state panel only when the list is empty or missing.
        if ((dirtyFlags & 0x15L) != 0) {

            this.mboundView9.setVisibility(vmTimeScheduleFilteredItemsVisibility);
        }
        // Re-initialises the swipe-refresh layout with the current fragment, which may be null,
        // whenever the fragment changes or on a full refresh.
        if ((dirtyFlags & 0x18L) != 0) {

            com.zenrarex.xkeeperMobile.BindingAdapter.initWith(this.swipeRefreshLayout, frag);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches on the source id given when each listener was built. Ids 1 to 8 call the day
        // filters on the view model, and ids 9 to 11 call delete, table-view and add on the
        // fragment. A null target makes the click do nothing.
        switch(sourceId) {
            // Id 1 comes from mboundView1, the button shown as selected when the day is -1.
            case 1: {
                // vm.filterClear()
                com.zenrarex.xkeeperMobile.ui.pc.manage.internet.PCInternetTableVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.filterClear();
                }
                break;
            }
            case 2: {
                // vm.filterMonday()
                com.zenrarex.xkeeperMobile.ui.pc.manage.internet.PCInternetTableVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.filterMonday();
                }
                break;
            }
            case 3: {
                // vm.filterTuesday()
                com.zenrarex.xkeeperMobile.ui.pc.manage.internet.PCInternetTableVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.filterTuesday();
                }
                break;
            }
            case 4: {
                // vm.filterWednesday()
                com.zenrarex.xkeeperMobile.ui.pc.manage.internet.PCInternetTableVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.filterWednesday();
                }
                break;
            }
            case 5: {
                // vm.filterThursday()
                com.zenrarex.xkeeperMobile.ui.pc.manage.internet.PCInternetTableVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.filterThursday();
                }
                break;
            }
            case 6: {
                // vm.filterFriday()
                com.zenrarex.xkeeperMobile.ui.pc.manage.internet.PCInternetTableVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.filterFriday();
                }
                break;
            }
            case 7: {
                // vm.filterSaturday()
                com.zenrarex.xkeeperMobile.ui.pc.manage.internet.PCInternetTableVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.filterSaturday();
                }
                break;
            }
            case 8: {
                // vm.filterSunday()
                com.zenrarex.xkeeperMobile.ui.pc.manage.internet.PCInternetTableVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.filterSunday();
                }
                break;
            }
            // Ids 9, 10 and 11 come from btnDelete, mboundView12 and mboundView13, in that order.
            case 9: {
                // frag.onClickDelete()
                com.zenrarex.xkeeperMobile.ui.pc.manage.internet.PCInternetTableTab frag = mFrag;
                // frag != null
                boolean fragJavaLangObjectNull = false;

                fragJavaLangObjectNull = (frag) != (null);
                if (fragJavaLangObjectNull) {
                    frag.onClickDelete();
                }
                break;
            }
            case 10: {
                // frag.onClickTableView()
                com.zenrarex.xkeeperMobile.ui.pc.manage.internet.PCInternetTableTab frag = mFrag;
                // frag != null
                boolean fragJavaLangObjectNull = false;

                fragJavaLangObjectNull = (frag) != (null);
                if (fragJavaLangObjectNull) {
                    frag.onClickTableView();
                }
                break;
            }
            case 11: {
                // frag.onClickAdd()
                com.zenrarex.xkeeperMobile.ui.pc.manage.internet.PCInternetTableTab frag = mFrag;
                // frag != null
                boolean fragJavaLangObjectNull = false;

                fragJavaLangObjectNull = (frag) != (null);
                if (fragJavaLangObjectNull) {
                    frag.onClickAdd();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.timeScheduleFilteredItems
        flag 1 (0x2L): vm.selectedDay
        flag 2 (0x4L): vm
        flag 3 (0x8L): frag
        flag 4 (0x10L): null
        flag 5 (0x20L): vm.timeScheduleFilteredItems.size() == 0 ? View.VISIBLE : View.GONE
        flag 6 (0x40L): vm.timeScheduleFilteredItems.size() == 0 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
