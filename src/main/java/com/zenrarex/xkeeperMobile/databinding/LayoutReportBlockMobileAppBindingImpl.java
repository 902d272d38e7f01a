/*
 * Binds the layout_report_block_mobile_app views to a MobileBlockReportAppVM, a
 * MobileBlockReportAppTab and two strings. It shows a LinearLayout only while the VM's report
 * items LiveData holds no items. Each setter stores its value, sets its own bit in mDirtyFlags,
 * announces the change and schedules a rebind. executeBindings then snapshots the bits and updates
 * only the views those bits cover. The LiveData is observed through local field slot 0, so each
 * emission comes back through onFieldChange as bit 0x1. A click on the ImageButton reaches the
 * fragment's onClickDelete through _internalCallbackOnClick.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrarex.xkeeperMobile.R;

public class LayoutReportBlockMobileAppBindingImpl extends LayoutReportBlockMobileAppBinding implements com.zenrarex.xkeeperMobile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the RecyclerView is found by id, at slot 6; slots 0 to 5 are tagged views, with the
        // SwipeRefreshLayout at slot 5.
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
    @Nullable
    private final android.view.View.OnClickListener mCallback60;

    public LayoutReportBlockMobileAppBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    @SuppressLint("VisibleForTests")
    private LayoutReportBlockMobileAppBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved for the observed report items LiveData.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        // The SwipeRefreshLayout is also a tagged view, so its tag is cleared like the others.
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback60 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x20. Every mask in executeBindings (0x23, 0x24, 0x20, 0x28, 0x30)
                // contains it, so a full invalidation refreshes every view.
                mDirtyFlags = 0x20L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 78, 56, 18 and 57 map to vm, strCount, frag and strFromDate, in that order; an
        // unknown id returns false and changes nothing.
        if (78 == variableId) {
            setVm((com.zenrarex.xkeeperMobile.ui.mobile.report.block.MobileBlockReportAppVM) variable);
        }
        else if (56 == variableId) {
            setStrCount((java.lang.String) variable);
        }
        else if (18 == variableId) {
            setFrag((com.zenrarex.xkeeperMobile.ui.mobile.report.block.MobileBlockReportAppTab) variable);
        }
        else if (57 == variableId) {
            setStrFromDate((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.zenrarex.xkeeperMobile.ui.mobile.report.block.MobileBlockReportAppVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 makes the next pass fetch the VM's report items LiveData again and move the
            // observer onto it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    public void setStrCount(@Nullable java.lang.String StrCount) {
        this.mStrCount = StrCount;
        synchronized(this) {
            // Bit 0x4 only rewrites the count text on mboundView2.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    public void setFrag(@Nullable com.zenrarex.xkeeperMobile.ui.mobile.report.block.MobileBlockReportAppTab Frag) {
        this.mFrag = Frag;
        synchronized(this) {
            // Bit 0x8 reruns initWith on the SwipeRefreshLayout with the new fragment; the delete
            // click reads mFrag at click time anyway.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public void setStrFromDate(@Nullable java.lang.String StrFromDate) {
        this.mStrFromDate = StrFromDate;
        synchronized(this) {
            // Bit 0x10 only rewrites the from-date text on mboundView1.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the LiveData registered in executeBindings, so this cast matches what
                // was registered there.
                return onChangeVmReportItems((androidx.lifecycle.LiveData<java.util.TreeSet<com.zenrarex.xkeeperMobile.ui.mobile.report.block.MobileBlockReportAppVM.ReportItem>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmReportItems(androidx.lifecycle.LiveData<java.util.TreeSet<com.zenrarex.xkeeperMobile.ui.mobile.report.block.MobileBlockReportAppVM.ReportItem>> VmReportItems, int fieldId) {
        // A LiveData emission arrives as BR._all. Marking bit 0x1 and returning true makes the
        // base class schedule a rebind that reads the set's size again.
        if (fieldId == com.zenrarex.xkeeperMobile.BR._all) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // vm
        com.zenrarex.xkeeperMobile.ui.mobile.report.block.MobileBlockReportAppVM vm = mVm;
        // java.util.TreeSet<com.zenrarex.xkeeperMobile.ui.mobile.report.block.MobileBlockReportAppVM.ReportItem>
        java.util.TreeSet<com.zenrarex.xkeeperMobile.ui.mobile.report.block.MobileBlockReportAppVM.ReportItem> vmReportItems = null;
        // strCount
        java.lang.String strCount = mStrCount;
        // frag
        com.zenrarex.xkeeperMobile.ui.mobile.report.block.MobileBlockReportAppTab frag = mFrag;
        // vmReportItems.size() > 0
        boolean vmReportItemsSizeGt0 = false;
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm.ReportItems
        androidx.lifecycle.LiveData<java.util.TreeSet<com.zenrarex.xkeeperMobile.ui.mobile.report.block.MobileBlockReportAppVM.ReportItem>> vmReportItems2 = null;
        // vmReportItems.size()
        int vmReportItemsSize = 0;
        // strFromDate
        java.lang.String strFromDate = mStrFromDate;
        // vmReportItems.size() > 0 ? View.GONE : View.VISIBLE
        int vmReportItemsSizeGt0ViewGONEViewVISIBLE = 0;

        // Runs when the VM, its LiveData or everything was invalidated. A null vm, a null LiveData
        // or a null value each leave the size at 0.
        if ((dirtyFlags & 0x23L) != 0) {

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    // read vm.ReportItems
                    vmReportItems2 = vm.getReportItems();
                }
                // Registers the current LiveData, possibly null, in slot 0, so a replaced VM stops
                // driving this view and the new one takes over.
                updateLiveDataRegistration(0, vmReportItems2);


                if (vmReportItems2 != null) {
                    // read vm.ReportItems.getValue()
                    vmReportItems = vmReportItems2.getValue();
                }


                if (vmReportItems != null) {
                    // read vmReportItems.size()
                    vmReportItemsSize = vmReportItems.size();
                }


                // read vmReportItems.size() > 0
                vmReportItemsSizeGt0 = (vmReportItemsSize) > (0);
            if((dirtyFlags & 0x23L) != 0) {
                if(vmReportItemsSizeGt0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read vmReportItems.size() > 0 ? View.GONE : View.VISIBLE
                vmReportItemsSizeGt0ViewGONEViewVISIBLE = ((vmReportItemsSizeGt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        if ((dirtyFlags & 0x24L) != 0) {

            // Runs on bit 0x4 or on the initial 0x20.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, strCount);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Done on the initial pass only: mboundView2 is marked selected and the ImageButton
            // gets mCallback60.
            this.mboundView2.setSelected(true);
            this.mboundView3.setOnClickListener(mCallback60);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            this.mboundView4.setVisibility(vmReportItemsSizeGt0ViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // Reruns whenever frag changes (bit 0x8) and passes frag even when it is null.
            com.zenrarex.xkeeperMobile.BindingAdapter.initWith(this.swipeRefreshLayout, frag);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, strFromDate);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // frag
        com.zenrarex.xkeeperMobile.ui.mobile.report.block.MobileBlockReportAppTab frag = mFrag;
        // frag != null
        boolean fragJavaLangObjectNull = false;


        // Only one callback exists, so sourceId is never checked; while no frag is set the click
        // is ignored.
        fragJavaLangObjectNull = (frag) != (null);
        if (fragJavaLangObjectNull) {


            frag.onClickDelete();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.ReportItems
        flag 1 (0x2L): vm
        flag 2 (0x4L): strCount
        flag 3 (0x8L): frag
        flag 4 (0x10L): strFromDate
        flag 5 (0x20L): null
        flag 6 (0x40L): vmReportItems.size() > 0 ? View.GONE : View.VISIBLE == View.VISIBLE
        flag 7 (0x80L): vmReportItems.size() > 0 ? View.GONE : View.VISIBLE == View.GONE
    flag mapping end*/
}
