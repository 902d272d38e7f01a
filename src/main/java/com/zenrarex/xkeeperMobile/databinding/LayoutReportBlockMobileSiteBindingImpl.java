/*
 * Keeps the site report block views in step with a count string, a from-date string and a
 * MobileBlockReportSiteTab. Setters store a value, set its dirty flag under the lock and request a
 * rebind. executeBindings then takes and clears the flags and updates only the views whose mask
 * meets them. The tab's ObservableArrayList of items is observed as local field 0, so list changes
 * raise flag 0x1 and decide whether the empty-state block is shown. The image button's clicks come
 * back through _internalCallbackOnClick to the tab's onClickDelete.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrarex.xkeeperMobile.R;
import com.zenrarex.xkeeperMobile.generated.callback.OnClickListener;

public class LayoutReportBlockMobileSiteBindingImpl extends LayoutReportBlockMobileSiteBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the recycler view is found by id, into slot 6; the constructor reads slots 0 to 5.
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
    private OnClickListener mCallback154;

    public LayoutReportBlockMobileSiteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutReportBlockMobileSiteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for the tab's item list.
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
        // Slot 5 is the swipe layout passed to the superclass, and its tag is cleared like those
        // of the private views.
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback154 = new OnClickListener(this, 1);
        // Field initialization set all flags; invalidateAll narrows them to 0x10, which is in
        // every mask, so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Ids 56, 18 and 57 go to the count, tab and date setters; other ids return false.
        if (56 == variableId) {
            setStrCount((java.lang.String) variable);
        }
        else if (18 == variableId) {
            setFrag((com.zenrarex.xkeeperMobile.ui.mobile.report.block.MobileBlockReportSiteTab) variable);
        }
        else if (57 == variableId) {
            setStrFromDate((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStrCount(@Nullable java.lang.String StrCount) {
        this.mStrCount = StrCount;
        synchronized(this) {
            // 0x2 is only in mask 0x12, so only the count text updates.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    public void setFrag(@Nullable com.zenrarex.xkeeperMobile.ui.mobile.report.block.MobileBlockReportSiteTab Frag) {
        this.mFrag = Frag;
        synchronized(this) {
            // 0x4 is in masks 0x15 and 0x14, so a new tab re-reads and re-registers its item list,
            // recomputes the empty block and re-runs initWith.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public void setStrFromDate(@Nullable java.lang.String StrFromDate) {
        this.mStrFromDate = StrFromDate;
        synchronized(this) {
            // 0x8 is only in mask 0x18, so only the date text updates.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the tab's item list, is registered.
        switch (localFieldId) {
            case 0 :
                return onChangeFragObsItems((androidx.databinding.ObservableArrayList<com.zenrarex.xkeeperMobile.ui.report.block.BlockReportSiteTab.Item>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFragObsItems(androidx.databinding.ObservableArrayList<com.zenrarex.xkeeperMobile.ui.report.block.BlockReportSiteTab.Item> FragObsItems, int fieldId) {
        // Returning true makes the change trigger a rebind; executeBindings re-reads the list from
        // the tab rather than using this argument.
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
            // Copying and clearing under the lock keeps changes made during this pass for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String strCount = mStrCount;
        com.zenrarex.xkeeperMobile.ui.mobile.report.block.MobileBlockReportSiteTab frag = mFrag;
        java.lang.String strFromDate = mStrFromDate;
        androidx.databinding.ObservableArrayList<com.zenrarex.xkeeperMobile.ui.report.block.BlockReportSiteTab.Item> fragObsItems = null;
        int fragObsItemsSizeI0J0I1 = 0;
        int fragObsItemsSizeI0J0I1Java0I1 = 0;

        long dirtyFlagsOr0x15L = dirtyFlags & 0x15L;
        // Example: a list change sets 0x1; 0x1 & 0x15 is nonzero, so the size is re-read, while
        // 0x1 & 0x18 is zero, so the date text is left alone.
        if (dirtyFlagsOr0x15L != 0) {

                if (frag != null) {
                    // read frag.obsItems
                    fragObsItems = frag.getObsItems();
                }
                // Called even with a null list, so slot 0 follows the current tab rather than an
                // earlier one.
                updateRegistration(0, fragObsItems);


                // With no tab or no list the size stays 0, so the empty-state block shows.
                if (fragObsItems != null) {
                    // read frag.obsItems.size()
                    fragObsItemsSizeI0J0I1 = fragObsItems.size();
                }


                // read frag.obsItems.size() > 0
                boolean fragObsItemsSizeI0J0I1Java0I1Java0 = (fragObsItemsSizeI0J0I1) > (0);
            if((dirtyFlags & 0x15L) != 0) {
                if(fragObsItemsSizeI0J0I1Java0I1Java0) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read frag.obsItems.size() > 0 ? View.GONE : View.VISIBLE
                fragObsItemsSizeI0J0I1Java0I1 = ((fragObsItemsSizeI0J0I1Java0I1Java0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Each mask pairs one input flag with the full-rebind bit 0x10.
        long dirtyFlagsOr0x12L = dirtyFlags & 0x12L;
        long dirtyFlagsOr0x14L = dirtyFlags & 0x14L;
        long dirtyFlagsOr0x18L = dirtyFlags & 0x18L;

        if ((dirtyFlagsOr0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, strFromDate);
        }
        if ((dirtyFlagsOr0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, strCount);
        }
        // This depends on no variable, so it is set only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView2.setSelected(true);
            this.mboundView3.setOnClickListener(mCallback154);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // Example: 2 items give GONE, while 0 items or a null tab give VISIBLE.
            this.mboundView4.setVisibility(fragObsItemsSizeI0J0I1Java0I1);
        }
        if ((dirtyFlagsOr0x14L) != 0) {

            // Runs when the tab changes or on a full rebind, and passes frag along even when it is
            // null.
            com.zenrarex.xkeeperMobile.BindingAdapter.initWith(this.swipeRefreshLayout, frag);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // frag
        com.zenrarex.xkeeperMobile.ui.mobile.report.block.MobileBlockReportSiteTab frag = mFrag;

        // frag is read when the click happens; with none set the click does nothing.
        if ((frag) != (null)) {
            frag.onClickDelete();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): frag.obsItems
        flag 1 (0x2L): strCount
        flag 2 (0x4L): frag
        flag 3 (0x8L): strFromDate
        flag 4 (0x10L): null
        flag 5 (0x20L): frag.obsItems.size() > 0 ? View.GONE : View.VISIBLE
        flag 6 (0x40L): frag.obsItems.size() > 0 ? View.GONE : View.VISIBLE
    flag mapping end*/
}
