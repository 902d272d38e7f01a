/*
 * Connects the time table layout to its vm and frag variables. It observes two LiveData sources
 * read from vm, the filtered schedule list in local field slot 0 and the selected day in slot 1,
 * and pushes their values into the views. Every change, whether from setVm, setFrag, a LiveData
 * update or invalidateAll, only sets bits in mDirtyFlags and asks for a rebind. executeBindings
 * later takes and clears those bits under the object lock and updates only the views whose inputs
 * changed. Eleven click listeners, each carrying a source id, route clicks into
 * _internalCallbackOnClick, which reads the current vm or frag at click time and calls the
 * matching method.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenrarex.xkeeperMobile.R;

public class LayoutManageComputerTimeTableBindingImpl extends LayoutManageComputerTimeTableBinding implements com.zenrarex.xkeeperMobile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the two views that carry an id but no binding tag to their slots in the 16-entry
     * bindings array: coordinatorLayout to 14 and recyclerView to 15, matching the casts in the
     * private constructor.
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
    /**
     * Slot 1 is selected when the day unboxes to -1, and a click on it calls vm.filterClear.
     */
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
    /**
     * Slot 8 is selected when the day value is 1, and a click on it calls vm.filterSunday.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView8;
    /**
     * Shown with VISIBLE while the filtered schedule list is empty or null, and set to GONE
     * otherwise.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    /**
     * A click on it calls frag.onClickTableView.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    /**
     * A click on it calls frag.onClickAdd.
     */
    @NonNull
    private final android.widget.ImageButton mboundView13;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * Collects the root's views into a 16-slot array, by binding tag or, for the two entries in
     * sViewsWithIds, by id, and hands the array to the private constructor.
     */
    public LayoutManageComputerTimeTableBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private LayoutManageComputerTimeTableBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares two observable local fields, slot 0 for the schedule LiveData and slot 1 for
        // the day LiveData. It also passes slots 11, 14, 15 and 10 as btnDelete,
        // coordinatorLayout, recyclerView and swipeRefreshLayout.
        super(bindingComponent, root, 2
            , (android.widget.ImageButton) bindings[11]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[10]
            );
        // Clears the binding tags that were used to find each view during mapping, now that the
        // views are held in fields.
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
        // Links the root view to this binding instance so the binding can be looked up from the
        // view.
        setRootTag(root);
        // listeners
        mCallback11 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 10);
        // Each listener carries the source id that _internalCallbackOnClick switches on, and that
        // id is one less than the number in the field name. For example, mCallback6 carries 5 and
        // leads to vm.filterThursday.
        mCallback6 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 5);
        mCallback2 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 1);
        mCallback12 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 11);
        mCallback9 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 8);
        mCallback5 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 4);
        mCallback8 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 7);
        mCallback4 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 3);
        mCallback10 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 9);
        mCallback7 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 6);
        mCallback3 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 2);
        // Replaces the initial all-ones flags with bit 0x10 and schedules the first pass, which
        // also attaches every click listener.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs the flags, because 0x10 alone reaches every branch of
     * executeBindings: the masks 0x15, 0x16, 0x10 and 0x18 all include it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is still waiting for executeBindings; it reads under the same lock
     * the writers use.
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
     * Routes a variable by id: 78 goes to setVm and 18 to setFrag. Any other id returns false and
     * leaves the binding unchanged, and an object of the wrong type fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (78 == variableId) {
            setVm((com.zenrarex.xkeeperMobile.ui.pc.manage.time.PCTimeTableVM) variable);
        }
        else if (18 == variableId) {
            setFrag((com.zenrarex.xkeeperMobile.ui.pc.manage.time.PCTimeTableTab) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x4, which both LiveData blocks in executeBindings test, so the next pass re-reads
     * and re-registers both sources against the new vm. Passing null registers null in both slots,
     * which leaves the list view VISIBLE and no day view selected.
     */
    public void setVm(@Nullable com.zenrarex.xkeeperMobile.ui.pc.manage.time.PCTimeTableVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    /**
     * Bit 0x8 is tested only by the swipeRefreshLayout step. The click handlers need no rebind for
     * a new frag because they read mFrag when a click arrives.
     */
    public void setFrag(@Nullable com.zenrarex.xkeeperMobile.ui.pc.manage.time.PCTimeTableTab Frag) {
        this.mFrag = Frag;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData emits. Slot 0 maps to bit 0x1 and slot 1 to bit 0x2, and
     * any other slot returns false.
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
     * Only fieldId 0, a change of the whole value, marks bit 0x1, and the true result tells the
     * caller a rebind is needed.
     */
    private boolean onChangeVmTimeScheduleFilteredItems(androidx.lifecycle.LiveData<java.util.ArrayList<com.zenrarex.xkeeperMobile.model.TimeTableModel>> VmTimeScheduleFilteredItems, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    /**
     * Follows the same rule as the list handler but marks bit 0x2, which drives the day views.
     */
    private boolean onChangeVmSelectedDay(androidx.lifecycle.LiveData<java.lang.Integer> VmSelectedDay, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a change that arrives while the views
        // are being written sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenrarex.xkeeperMobile.ui.pc.manage.time.PCTimeTableVM vm = mVm;
        com.zenrarex.xkeeperMobile.ui.pc.manage.time.PCTimeTableTab frag = mFrag;
        int vmTimeScheduleFilteredItemsSize = 0;
        boolean vmTimeScheduleFilteredItemsEmpty = false;
        int vmTimeListLayoutVisibility = 0;
        androidx.lifecycle.LiveData<java.util.ArrayList<com.zenrarex.xkeeperMobile.model.TimeTableModel>> vmTimeScheduleFilteredItems = null;
        java.util.ArrayList<com.zenrarex.xkeeperMobile.model.TimeTableModel> vmTimeScheduleFilteredItemsValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> vmSelectedDay = null;
        java.lang.Integer vmSelectedDayValue = null;
        int vmSelectedDayUnboxed = 0;
        boolean vmSelectedDayEqualsM1 = false;
        boolean vmSelectedDayEquals1 = false;
        boolean vmSelectedDayEquals2 = false;
        boolean vmSelectedDayEquals3 = false;
        boolean vmSelectedDayEquals4 = false;
        boolean vmSelectedDayEquals5 = false;
        boolean vmSelectedDayEquals6 = false;
        boolean vmSelectedDayEquals7 = false;

        // Mask 0x15 covers a list emission (0x1), a new vm (0x4) and invalidateAll (0x10).
        if ((dirtyFlags & 0x15L) != 0) {

                if (vm != null) {
                    // read vm.timeScheduleFilteredItems
                    vmTimeScheduleFilteredItems = vm.getTimeScheduleFilteredItems();
                }
                // Registers slot 0 again on each such pass, so a replaced vm or LiveData is
                // observed in place of the old one.
                updateLiveDataRegistration(0, vmTimeScheduleFilteredItems);

                if (vmTimeScheduleFilteredItems != null) {
                    // read vm.timeScheduleFilteredItems.getValue()
                    vmTimeScheduleFilteredItemsValue = vmTimeScheduleFilteredItems.getValue();
                }

                // A null LiveData or a null value leaves the size at 0, so both count as empty.
                // Example: a list of 3 items gives size 3, empty false and visibility GONE.
                if (vmTimeScheduleFilteredItemsValue != null) {
                    // read vm.timeScheduleFilteredItems.getValue().size()
                    vmTimeScheduleFilteredItemsSize = vmTimeScheduleFilteredItemsValue.size();
                }

                // read vm.timeScheduleFilteredItems.getValue().size() == 0
                vmTimeScheduleFilteredItemsEmpty = vmTimeScheduleFilteredItemsSize == 0;
            if ((dirtyFlags & 0x15L) != 0) {
                if(vmTimeScheduleFilteredItemsEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read vm.timeScheduleFilteredItems.getValue().size() == 0 ? View.VISIBLE : View.GONE
                vmTimeListLayoutVisibility = vmTimeScheduleFilteredItemsEmpty ? View.VISIBLE : View.GONE;
        }
        // Mask 0x16 covers a day emission (0x2), a new vm (0x4) and invalidateAll (0x10).
        if ((dirtyFlags & 0x16L) != 0) {

                if (vm != null) {
                    // read vm.selectedDay
                    vmSelectedDay = vm.getSelectedDay();
                }
                updateLiveDataRegistration(1, vmSelectedDay);

                if (vmSelectedDay != null) {
                    // read vm.selectedDay.getValue()
                    vmSelectedDayValue = vmSelectedDay.getValue();
                }

                // read safeUnbox(vm.selectedDay.getValue())
                vmSelectedDayUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(vmSelectedDayValue);
                // safeUnbox turns a null day into 0, which matches none of the compared values, so
                // no day view ends up selected.
                vmSelectedDayEqualsM1 = vmSelectedDayUnboxed == -1;
                vmSelectedDayEquals1 = vmSelectedDayUnboxed == 1;
                vmSelectedDayEquals2 = vmSelectedDayUnboxed == 2;
                vmSelectedDayEquals3 = vmSelectedDayUnboxed == 3;
                vmSelectedDayEquals4 = vmSelectedDayUnboxed == 4;
                vmSelectedDayEquals5 = vmSelectedDayUnboxed == 5;
                vmSelectedDayEquals6 = vmSelectedDayUnboxed == 6;
                vmSelectedDayEquals7 = vmSelectedDayUnboxed == 7;
        }
        // batch finished
        if ((dirtyFlags & 0x15L) != 0) {

            this.mboundView9.setVisibility(vmTimeListLayoutVisibility);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // Exactly one view is selected for -1 and for each value from 1 to 7, but the mapping
            // is shifted. Value 1 selects mboundView8, the Sunday view, and values 2 to 7 select
            // mboundView2 to mboundView7, the Monday to Saturday views. Example: day 4 selects
            // only mboundView4, whose click calls filterWednesday.
            this.mboundView1.setSelected(vmSelectedDayEqualsM1);
            this.mboundView2.setSelected(vmSelectedDayEquals2);
            this.mboundView3.setSelected(vmSelectedDayEquals3);
            this.mboundView4.setSelected(vmSelectedDayEquals4);
            this.mboundView5.setSelected(vmSelectedDayEquals5);
            this.mboundView6.setSelected(vmSelectedDayEquals6);
            this.mboundView7.setSelected(vmSelectedDayEquals7);
            this.mboundView8.setSelected(vmSelectedDayEquals1);
        }
        // The listeners are fixed objects, so they are attached only when bit 0x10 is set, which
        // the constructor does once and any later invalidateAll repeats.
        if ((dirtyFlags & 0x10L) != 0) {

            this.btnDelete.setOnClickListener(mCallback10);
            this.mboundView1.setOnClickListener(mCallback2);
            this.mboundView12.setOnClickListener(mCallback11);
            this.mboundView13.setOnClickListener(mCallback12);
            this.mboundView2.setOnClickListener(mCallback3);
            this.mboundView3.setOnClickListener(mCallback4);
            this.mboundView4.setOnClickListener(mCallback5);
            this.mboundView5.setOnClickListener(mCallback6);
            this.mboundView6.setOnClickListener(mCallback7);
            this.mboundView7.setOnClickListener(mCallback8);
            this.mboundView8.setOnClickListener(mCallback9);
        }
        // Mask 0x18 runs initWith whenever frag is set (0x8) or on invalidateAll, passing frag
        // even when it is null.
        if ((dirtyFlags & 0x18L) != 0) {

            com.zenrarex.xkeeperMobile.BindingAdapter.initWith(this.swipeRefreshLayout, frag);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // frag
        com.zenrarex.xkeeperMobile.ui.pc.manage.time.PCTimeTableTab frag = mFrag;
        // vm
        com.zenrarex.xkeeperMobile.ui.pc.manage.time.PCTimeTableVM vm = mVm;

        // mFrag and mVm were copied into locals above, so a set on another thread cannot swap them
        // between the null check and the call. Ids 1 to 8 call vm filter methods and ids 9 to 11
        // call frag actions; a null target or an unknown id makes the click do nothing.
        switch(sourceId) {
            case 1: {
                if (vm != null) {
                    vm.filterClear();
                }
                break;
            }
            case 2: {
                if (vm != null) {
                    vm.filterMonday();
                }
                break;
            }
            case 3: {
                if (vm != null) {
                    vm.filterTuesday();
                }
                break;
            }
            case 4: {
                if (vm != null) {
                    vm.filterWednesday();
                }
                break;
            }
            case 5: {
                if (vm != null) {
                    vm.filterThursday();
                }
                break;
            }
            case 6: {
                if (vm != null) {
                    vm.filterFriday();
                }
                break;
            }
            case 7: {
                if (vm != null) {
                    vm.filterSaturday();
                }
                break;
            }
            case 8: {
                if (vm != null) {
                    vm.filterSunday();
                }
                break;
            }
            // Id 9 comes from btnDelete.
            case 9: {
                if (frag != null) {
                    frag.onClickDelete();
                }
                break;
            }
            // Id 10 comes from mboundView12.
            case 10: {
                if (frag != null) {
                    frag.onClickTableView();
                }
                break;
            }
            // Id 11 comes from mboundView13.
            case 11: {
                if (frag != null) {
                    frag.onClickAdd();
                }
                break;
            }
            default: {
                // nothing
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
