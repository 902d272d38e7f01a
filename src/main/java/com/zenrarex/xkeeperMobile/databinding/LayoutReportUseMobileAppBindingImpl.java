/*
 * Binds a usage report layout to four variables: two strings, a MobileUseReportAppTab and a
 * MobileUseReportAppVM whose reportItems LiveData controls whether mboundView4 is shown. Each
 * setter stores its value, sets one bit in mDirtyFlags and requests a rebind. A new value in the
 * observed LiveData sets bit 0x1 through onFieldChange. executeBindings takes and clears the bits
 * under the lock and updates only the views those bits select. Clicks on the image button come
 * back through mCallback275 to _internalCallbackOnClick, which calls onClickDelete on the current
 * fragment.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrarex.xkeeperMobile.R;

public class LayoutReportUseMobileAppBindingImpl extends LayoutReportUseMobileAppBinding implements com.zenrarex.xkeeperMobile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The RecyclerView is found by id and placed in slot 6. Slots 0 to 5 are the tagged views
        // cast in the private constructor.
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
    private final android.view.View.OnClickListener mCallback275;

    public LayoutReportUseMobileAppBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutReportUseMobileAppBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is declared, slot 0, which holds the reportItems LiveData.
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
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback275 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial value with 0x20. Every mask in executeBindings includes
        // 0x20, so the first pass sets all texts, visibility, the listener and the
        // SwipeRefreshLayout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false. A value of the wrong type throws ClassCastException at the
        // cast.
        if (78 == variableId) {
            setVm((com.zenrarex.xkeeperMobile.ui.mobile.report.use.MobileUseReportAppVM) variable);
        }
        else if (56 == variableId) {
            setStrCount((java.lang.String) variable);
        }
        else if (18 == variableId) {
            setFrag((com.zenrarex.xkeeperMobile.ui.mobile.report.use.MobileUseReportAppTab) variable);
        }
        else if (57 == variableId) {
            setStrFromDate((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable com.zenrarex.xkeeperMobile.ui.mobile.report.use.MobileUseReportAppVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 reruns only the reportItems block, because a new view model means a
            // different LiveData to observe.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    public void setStrCount(@Nullable java.lang.String StrCount) {
        this.mStrCount = StrCount;
        synchronized(this) {
            // Bit 0x4 selects the mboundView2 text block.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    public void setFrag(@Nullable com.zenrarex.xkeeperMobile.ui.mobile.report.use.MobileUseReportAppTab Frag) {
        this.mFrag = Frag;
        synchronized(this) {
            // Bit 0x8 selects only the initWith call on the SwipeRefreshLayout.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public void setStrFromDate(@Nullable java.lang.String StrFromDate) {
        this.mStrFromDate = StrFromDate;
        synchronized(this) {
            // Bit 0x10 selects the mboundView1 text block.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the LiveData registered with updateLiveDataRegistration(0, ...). No
                // other slot is observed.
                return onChangeVmReportItems((androidx.lifecycle.LiveData<java.util.TreeSet<com.zenrarex.xkeeperMobile.ui.mobile.report.use.MobileUseReportAppVM.ReportItem>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmReportItems(androidx.lifecycle.LiveData<java.util.TreeSet<com.zenrarex.xkeeperMobile.ui.mobile.report.use.MobileUseReportAppVM.ReportItem>> VmReportItems, int fieldId) {
        // Only fieldId 0 raises bit 0x1. Returning true asks the base class for a rebind.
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
        // The bits are copied and zeroed atomically, so a setter or LiveData update arriving
        // mid-pass leaves new bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenrarex.xkeeperMobile.ui.mobile.report.use.MobileUseReportAppVM vm = mVm;
        java.lang.String strCount = mStrCount;
        com.zenrarex.xkeeperMobile.ui.mobile.report.use.MobileUseReportAppTab frag = mFrag;
        java.lang.String strFromDate = mStrFromDate;
        androidx.lifecycle.LiveData<java.util.TreeSet<com.zenrarex.xkeeperMobile.ui.mobile.report.use.MobileUseReportAppVM.ReportItem>> vmReportItems = null;
        int vmReportItemsValueSizeInt0GoneViewVISIBLE = 0;
        boolean vmReportItemsValueSizeInt0 = false;
        java.util.TreeSet<com.zenrarex.xkeeperMobile.ui.mobile.report.use.MobileUseReportAppVM.ReportItem> vmReportItemsValue = null;

        // 0x23 combines LiveData value change 0x1, view model change 0x2 and full invalidation
        // 0x20.
        if ((dirtyFlags & 0x23L) != 0) {



                if (vm != null) {
                    // read vm.reportItems
                    vmReportItems = vm.getReportItems();
                }
                // Passing null when vm is null stops observing the old LiveData. Otherwise the
                // binding observes the new one, and its updates set bit 0x1.
                updateLiveDataRegistration(0, vmReportItems);


                if (vmReportItems != null) {
                    // read vm.reportItems.value
                    vmReportItemsValue = vmReportItems.getValue();
                }


                // read vm.reportItems.value.size() > 0
                vmReportItemsValueSizeInt0 = (vmReportItemsValue != null ? vmReportItemsValue.size() : 0) > (0);
            if((dirtyFlags & 0x23L) != 0) {
                // For example, a TreeSet of 2 items gives 2 > 0, so mboundView4 becomes GONE. A
                // null vm, a null value or an empty set counts as 0, giving VISIBLE. The 0x80 and
                // 0x40 bits only mark the branch in the local copy.
                if(vmReportItemsValueSizeInt0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read vm.reportItems.value.size() > 0 ? View.GONE : View.VISIBLE
                vmReportItemsValueSizeInt0GoneViewVISIBLE = vmReportItemsValueSizeInt0? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }

        // 0x30 is strFromDate (0x10) or full invalidation (0x20).
        if ((dirtyFlags & 0x30L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, strFromDate);
        }
        // 0x24 is strCount (0x4) or full invalidation (0x20).
        if ((dirtyFlags & 0x24L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, strCount);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Neither line depends on a variable, so both run only when invalidateAll has set
            // 0x20.
            this.mboundView2.setSelected(true);
            this.mboundView3.setOnClickListener(mCallback275);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            this.mboundView4.setVisibility(vmReportItemsValueSizeInt0GoneViewVISIBLE);
        }
        // 0x28 passes the current fragment, possibly null, to initWith whenever the fragment
        // changes.
        if ((dirtyFlags & 0x28L) != 0) {

            com.zenrarex.xkeeperMobile.BindingAdapter.initWith(this.swipeRefreshLayout, frag);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // frag
        com.zenrarex.xkeeperMobile.ui.mobile.report.use.MobileUseReportAppTab frag = mFrag;
        // frag != null
        boolean fragJavaLangObjectNull = false;



        // mFrag is copied to a local before the null check, so a concurrent setFrag(null) cannot
        // cause a NullPointerException. With no fragment set, the click is ignored.
        fragJavaLangObjectNull = (frag) != (null);
        if (fragJavaLangObjectNull) {



            frag.onClickDelete();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
