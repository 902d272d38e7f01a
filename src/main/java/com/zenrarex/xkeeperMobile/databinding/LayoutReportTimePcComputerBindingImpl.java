/*
 * Binds the computer time-report layout. A start-date string and a used-time string go to two text
 * views, and a button click calls the tab's onClickDelete. The tab is also passed to the
 * swipe-refresh view, and a container is shown only while the tab's obsItems list is empty. The
 * list is observed: updateRegistration watches the ObservableArrayList, and a change to it sets
 * dirty bit 0x1 through onFieldChange so the visibility is recomputed. executeBindings clears
 * mDirtyFlags under the lock and touches only views whose masks match; 0x10 refreshes all of them.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenrarex.xkeeperMobile.R;
import com.zenrarex.xkeeperMobile.generated.callback.OnClickListener;

public class LayoutReportTimePcComputerBindingImpl extends LayoutReportTimePcComputerBinding implements com.zenrarex.xkeeperMobile.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the RecyclerView is looked up by id, in slot 6; slots 0 to 5 come from the layout's
        // bound views.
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
    private final View.OnClickListener mCallback229;

    public LayoutReportTimePcComputerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutReportTimePcComputerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observation slot 0, which is used for the tab's
        // obsItems list.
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
        mCallback229 = new OnClickListener(this, 1);
        // Called last so the first full pass can attach the already built mCallback229.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone is enough, because every mask in executeBindings contains it.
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
        // Dispatches by numeric id. An unknown id returns false, and a value of the wrong type
        // throws ClassCastException.
        if (58 == variableId) {
            setStrUsedTime((String) variable);
        }
        else if (18 == variableId) {
            setFrag((com.zenrarex.xkeeperMobile.ui.pc.report.time.PCTimeReportComputerTab) variable);
        }
        else if (57 == variableId) {
            setStrFromDate((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets 0x2, which only mask 0x12 contains, so only mboundView2 is rewritten.
     */
    public void setStrUsedTime(@Nullable String StrUsedTime) {
        this.mStrUsedTime = StrUsedTime;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    /**
     * Sets 0x4, which falls in masks 0x15 and 0x14, so the list registration, the container
     * visibility and the swipe-refresh setup are all redone for the new tab.
     */
    public void setFrag(@Nullable com.zenrarex.xkeeperMobile.ui.pc.report.time.PCTimeReportComputerTab Frag) {
        this.mFrag = Frag;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    /**
     * Sets 0x8, which only mask 0x18 contains, so only mboundView1 is rewritten.
     */
    public void setStrFromDate(@Nullable String StrFromDate) {
        this.mStrFromDate = StrFromDate;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the obsItems list; changes reported for any other slot are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeFragObsItems((androidx.databinding.ObservableArrayList<com.zenrarex.xkeeperMobile.ui.pc.report.time.PCTimeReportComputerTab.Item>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFragObsItems(androidx.databinding.ObservableArrayList<com.zenrarex.xkeeperMobile.ui.pc.report.time.PCTimeReportComputerTab.Item> FragObsItems, int fieldId) {
        // Only fieldId 0 counts as a change: it sets 0x1 and returns true, which the base class
        // takes as a reason to rebind. Any other id returns false.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String strUsedTime = mStrUsedTime;
        com.zenrarex.xkeeperMobile.ui.pc.report.time.PCTimeReportComputerTab frag = mFrag;
        java.lang.String strFromDate = mStrFromDate;
        int fragObsItemsSize = 0;
        boolean fragObsItemsSizeGreaterThan0 = false;
        int fragObsItemsSizeGreaterThan0GONEVISIBLE = 0;
        androidx.databinding.ObservableArrayList<com.zenrarex.xkeeperMobile.ui.pc.report.time.PCTimeReportComputerTab.Item> fragObsItems = null;

        // Runs after a list change, a new tab or a full pass. Without a tab, fragObsItems stays
        // null, and registering null in slot 0 drops any list observed before.
        if ((dirtyFlags & 0x15L) != 0) {


                if (frag != null) {
                    // read frag.obsItems
                    fragObsItems = frag.getObsItems();
                }
            // Registering on each such pass makes the current tab's list, not a previous tab's,
            // the one being observed.
            updateRegistration(0, fragObsItems);


                // read frag.obsItems.size()
                fragObsItemsSize = fragObsItems != null ? fragObsItems.size() : 0;
                // read frag.obsItems.size() > 0
                fragObsItemsSizeGreaterThan0 = fragObsItemsSize > 0;
            if((dirtyFlags & 0x15L) != 0) {
                if(fragObsItemsSizeGreaterThan0) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read frag.obsItems.size() > 0 ? View.GONE : View.VISIBLE
                fragObsItemsSizeGreaterThan0GONEVISIBLE = ((fragObsItemsSizeGreaterThan0) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, strFromDate);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, strUsedTime);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Attached only on a full pass, since the listener object never changes.
            this.mboundView3.setOnClickListener(mCallback229);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // Example: a list of 3 items gives size 3 > 0 and View.GONE, while an empty list or no
            // tab gives size 0 and View.VISIBLE, so the container shows only when nothing is
            // listed.
            this.mboundView4.setVisibility(fragObsItemsSizeGreaterThan0GONEVISIBLE);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // Masked by 0x4 and 0x10 only, so a list change alone does not call
            // BindingAdapter.initWith again.
            com.zenrarex.xkeeperMobile.BindingAdapter.initWith(this.swipeRefreshLayout, frag);
        }
    }
    /**
     * sourceId is not examined. mFrag is read once into a local, and the click calls onClickDelete
     * only when a tab is set.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // frag
        com.zenrarex.xkeeperMobile.ui.pc.report.time.PCTimeReportComputerTab frag = mFrag;
        // frag != null
        boolean fragJavaLangObjectNull = false;



        fragJavaLangObjectNull = (frag) != (null);
        if (fragJavaLangObjectNull) {




            frag.onClickDelete();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): frag.obsItems
        flag 1 (0x2L): strUsedTime
        flag 2 (0x4L): frag
        flag 3 (0x8L): strFromDate
        flag 4 (0x10L): all
        flag 5 (0x20L): frag.obsItems.size() > 0 is false
        flag 6 (0x40L): frag.obsItems.size() > 0 is true
    flag mapping end*/
}
