/*
 * Binds one report layout to a view model, a tab object and two strings, and keeps the views in
 * step through a bit set of dirty flags. Each setter stores its value, sets its own flag under the
 * object lock and asks for a rebind. executeBindings then takes and clears all flags in one step
 * and touches only the views whose inputs changed. The view model's report-item LiveData is
 * observed as local field 0, so a new item set raises flag 0x1 and recomputes whether the
 * empty-state block is shown. Clicks on the image button come back through
 * _internalCallbackOnClick, which forwards them to the tab read at click time.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrarex.xkeeperMobile.R;
import com.zenrarex.xkeeperMobile.generated.callback.OnClickListener;

/**
 * Implementing OnClickListener.Listener lets the click wrapper built in the constructor call back
 * into this binding.
 */
public class LayoutReportBlockMobileIapBindingImpl extends LayoutReportBlockMobileIapBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the recycler view is found by id, into slot 6; the constructor reads slots 0 to 5
        // as the other bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageButton mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    // listeners
    private OnClickListener mCallback86;

    public LayoutReportBlockMobileIapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots match indices 0 to 6 read in the private constructor, and no included
        // layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutReportBlockMobileIapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, which reserves observer slot 0 for the report-item
        // LiveData; slots 6 and 5 become the inherited recyclerView and swipeRefreshLayout.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each mapped view has its tag cleared once it is held in a field, and setRootTag then
        // records this binding on the root.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback86 = new OnClickListener(this, 1);
        // The field initializer has already set every bit; invalidateAll narrows that to 0x20,
        // which every view step in executeBindings tests, so the first pass fills all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops other pending bits, which is harmless because
                // 0x20 is part of every mask.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from a setter or field change until the next executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id not listed returns false and the value is ignored; a value of the wrong type
        // fails the cast with ClassCastException, while null passes through.
        if (78 == variableId) {
            setVm((com.zenrarex.xkeeperMobile.ui.mobile.report.block.MobileBlockReportIAPVM) variable);
        }
        else if (56 == variableId) {
            setStrCount((java.lang.String) variable);
        }
        else if (18 == variableId) {
            setFrag((com.zenrarex.xkeeperMobile.ui.mobile.report.block.MobileBlockReportIAPTab) variable);
        }
        else if (57 == variableId) {
            setStrFromDate((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.zenrarex.xkeeperMobile.ui.mobile.report.block.MobileBlockReportIAPVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Flag 0x2 is in mask 0x23, so a new view model makes executeBindings re-read its
            // report items, move the observer and recompute the empty-state visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    public void setStrCount(@Nullable java.lang.String StrCount) {
        this.mStrCount = StrCount;
        synchronized(this) {
            // Flag 0x4 only meets mask 0x24, so a new count updates mboundView2's text and nothing
            // else.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    public void setFrag(@Nullable com.zenrarex.xkeeperMobile.ui.mobile.report.block.MobileBlockReportIAPTab Frag) {
        this.mFrag = Frag;
        synchronized(this) {
            // Flag 0x8 only meets mask 0x28, re-running initWith on the swipe layout; the click
            // handler reads mFrag directly and needs no rebind.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public void setStrFromDate(@Nullable java.lang.String StrFromDate) {
        this.mStrFromDate = StrFromDate;
        synchronized(this) {
            // Flag 0x10 only meets mask 0x30, so only the date text in mboundView1 is rewritten.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the report-item LiveData, is registered, so any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmReportItems((androidx.lifecycle.LiveData<java.util.TreeSet<com.zenrarex.xkeeperMobile.ui.mobile.report.block.MobileBlockReportIAPVM.ReportItem>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmReportItems(androidx.lifecycle.LiveData<java.util.TreeSet<com.zenrarex.xkeeperMobile.ui.mobile.report.block.MobileBlockReportIAPVM.ReportItem>> VmReportItems, int fieldId) {
        // Returning true makes the base class schedule a rebind; the new value itself is re-read
        // in executeBindings, not taken from the argument.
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
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setter that runs during this pass
            // sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.util.TreeSet<com.zenrarex.xkeeperMobile.ui.mobile.report.block.MobileBlockReportIAPVM.ReportItem>> vmReportItemsGetValueInt0 = null;
        com.zenrarex.xkeeperMobile.ui.mobile.report.block.MobileBlockReportIAPVM vm = mVm;
        int vmReportItemsGetValueSizeI0J0I1 = 0;
        int vmReportItemsVisibility = 0;
        com.zenrarex.xkeeperMobile.ui.mobile.report.block.MobileBlockReportIAPTab frag = mFrag;
        java.lang.String strFromDate = mStrFromDate;
        java.lang.String strCount = mStrCount;

        long dirtyFlagsOr0x23L = dirtyFlags & 0x23L;
        // Example: after setVm alone dirtyFlags is 0x2, and 0x2 & 0x23 is nonzero, so this block
        // runs; after setStrCount alone (0x4) it is skipped and the visibility stays as last set.
        if (dirtyFlagsOr0x23L != 0) {

                if (vm != null) {
                    // read vm.reportItems
                    vmReportItemsGetValueInt0 = vm.getReportItems();
                }
                // Called even when the LiveData is null, so slot 0 follows the current view model
                // rather than an earlier one.
                updateLiveDataRegistration(0, vmReportItemsGetValueInt0);


                // A null view model, null LiveData or null set all leave the size at 0, which
                // makes the empty-state block VISIBLE; 3 items would give GONE.
                if (vmReportItemsGetValueInt0 != null) {
                    // read vm.reportItems.getValue()
                    java.util.TreeSet<com.zenrarex.xkeeperMobile.ui.mobile.report.block.MobileBlockReportIAPVM.ReportItem> vmReportItemsGetValue = vmReportItemsGetValueInt0.getValue();


                    if (vmReportItemsGetValue != null) {
                        // read vm.reportItems.getValue().size()
                        vmReportItemsGetValueSizeI0J0I1 = vmReportItemsGetValue.size();
                    }
                }


                // read vm.reportItems.getValue().size() > 0
                boolean vmReportItemsGetValueSizeI0J0I1Java0I1 = (vmReportItemsGetValueSizeI0J0I1) > (0);
            if((dirtyFlags & 0x23L) != 0) {
                if(vmReportItemsGetValueSizeI0J0I1Java0I1) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read vm.reportItems.getValue().size() > 0 ? View.GONE : View.VISIBLE
                vmReportItemsVisibility = ((vmReportItemsGetValueSizeI0J0I1Java0I1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Each mask pairs one input flag with 0x20, so a full rebind sets every view while a
        // single setter reaches only its own views.
        long dirtyFlagsOr0x24L = dirtyFlags & 0x24L;
        long dirtyFlagsOr0x28L = dirtyFlags & 0x28L;
        long dirtyFlagsOr0x30L = dirtyFlags & 0x30L;

        if ((dirtyFlagsOr0x30L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, strFromDate);
        }
        if ((dirtyFlagsOr0x24L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, strCount);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The selected state and the click listener depend on no variable, so they are applied
            // only when 0x20 marks a full rebind.
            this.mboundView2.setSelected(true);
            this.mboundView3.setOnClickListener(mCallback86);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            // The empty-state block is shown only while the item set is empty, and is updated when
            // the view model, its LiveData value or everything is invalidated.
            this.mboundView4.setVisibility(vmReportItemsVisibility);
        }
        if ((dirtyFlagsOr0x28L) != 0) {

            // Runs when frag changes or on a full rebind, and passes frag along even when it is
            // null.
            com.zenrarex.xkeeperMobile.BindingAdapter.initWith(this.swipeRefreshLayout, frag);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // frag
        com.zenrarex.xkeeperMobile.ui.mobile.report.block.MobileBlockReportIAPTab frag = mFrag;

        // The tab is read when the click happens, so a tab set after binding is used; with none
        // set the click is ignored.
        if ((frag) != (null)) {
            frag.onClickDelete();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.reportItems
        flag 1 (0x2L): vm
        flag 2 (0x4L): strCount
        flag 3 (0x8L): frag
        flag 4 (0x10L): strFromDate
        flag 5 (0x20L): null
        flag 6 (0x40L): vm.reportItems.getValue().size() > 0 ? View.GONE : View.VISIBLE
        flag 7 (0x80L): vm.reportItems.getValue().size() > 0 ? View.GONE : View.VISIBLE
    flag mapping end*/
}
