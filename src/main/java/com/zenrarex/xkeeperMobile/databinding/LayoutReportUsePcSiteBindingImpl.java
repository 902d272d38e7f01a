/*
 * Drives the site-tab report layout from a PCUseReportSiteTab fragment, a count string and a
 * from-date string. Each setter stores its value, flags it in mDirtyFlags and requests a rebind.
 * executeBindings then consumes the flags and updates only the matching views. The fragment's item
 * list is observed so that adding or removing items toggles the inner LinearLayout. The image
 * button's clicks are routed back into _internalCallbackOnClick and on to the fragment.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrarex.xkeeperMobile.R;

/**
 * Bit meanings: 0x1 item list, 0x2 count string, 0x4 fragment, 0x8 from-date string and 0x10
 * everything. Each mask below combines the bits its views depend on with 0x10.
 */
public class LayoutReportUsePcSiteBindingImpl extends LayoutReportUsePcSiteBinding implements com.zenrarex.xkeeperMobile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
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
    private final android.view.View.OnClickListener mCallback87;
    // dirty flags
    private long mDirtyFlags = -1L;

    public LayoutReportUsePcSiteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 slots returned by mapBindings are read as follows: indices 0 to 4 are the bound
        // views, 5 is the swipe-refresh layout, and 6 is the RecyclerView located through
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutReportUsePcSiteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves a single observed slot, index 0, for the fragment's item list.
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
        mCallback87 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 1);
        // Starting with a full rebind means the first pass sets every text, visibility and
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x10 is enough, since every view update in executeBindings fires on
                // that bit.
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
        // An id handled here matches the id its setter passes to notifyPropertyChanged. Other ids
        // return false, meaning this layout does not take that variable.
        if (56 == variableId) {
            setStrCount((java.lang.String) variable);
        }
        else if (18 == variableId) {
            setFrag((com.zenrarex.xkeeperMobile.ui.pc.report.use.PCUseReportSiteTab) variable);
        }
        else if (57 == variableId) {
            setStrFromDate((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStrCount(@Nullable java.lang.String StrCount) {
        this.mStrCount = StrCount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    public void setFrag(@Nullable com.zenrarex.xkeeperMobile.ui.pc.report.use.PCUseReportSiteTab Frag) {
        // Bit 0x4 reaches both the list visibility and the swipe-refresh setup, so replacing the
        // fragment refreshes both on the next pass.
        this.mFrag = Frag;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setStrFromDate(@Nullable java.lang.String StrFromDate) {
        this.mStrFromDate = StrFromDate;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFragObsItems((androidx.databinding.ObservableArrayList<com.zenrarex.xkeeperMobile.ui.report.use.UseReportSiteTab.Item>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFragObsItems(androidx.databinding.ObservableArrayList<com.zenrarex.xkeeperMobile.ui.report.use.UseReportSiteTab.Item> FragObsItems, int fieldId) {
        // Only a change reported with fieldId 0 sets bit 0x1 and asks for a rebind. Any other
        // fieldId returns false.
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
        // Taking a snapshot and zeroing under the lock lets setters keep running: any bits they
        // set during this pass stay pending for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String strCount = mStrCount;
        com.zenrarex.xkeeperMobile.ui.pc.report.use.PCUseReportSiteTab frag = mFrag;
        java.lang.String strFromDate = mStrFromDate;
        androidx.databinding.ObservableArrayList<com.zenrarex.xkeeperMobile.ui.report.use.UseReportSiteTab.Item> fragObsItems = null;
        int fragObsItemsSize = 0;
        boolean fragObsItemsSizeInt0Boolean = false;
        int fragObsItemsSizeInt0BooleanViewGONEViewVISIBLE = 0;

        // Recomputed when the list, the fragment or a full rebind is flagged. With 5 items, 5 > 0
        // gives GONE for the inner LinearLayout. With no fragment or no items, size stays 0 and it
        // is VISIBLE.
        if ((dirtyFlags & 0x15L) != 0) {


                if (frag != null) {
                    // read frag.obsItems
                    fragObsItems = frag.getObsItems();
                }
                // Moves observation of slot 0 to whichever list the current fragment returns, or
                // to none when it is null.
                updateRegistration(0, fragObsItems);


                if (fragObsItems != null) {
                    // read frag.obsItems.size()
                    fragObsItemsSize = fragObsItems.size();
                }


                // read frag.obsItems.size() > 0
                fragObsItemsSizeInt0Boolean = (fragObsItemsSize) > (0);
            if((dirtyFlags & 0x15L) != 0) {
                if(fragObsItemsSizeInt0Boolean) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read frag.obsItems.size() > 0 ? View.GONE : View.VISIBLE
                fragObsItemsSizeInt0BooleanViewGONEViewVISIBLE = ((fragObsItemsSizeInt0Boolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        if ((dirtyFlags & 0x15L) != 0) {

            this.mboundView4.setVisibility(fragObsItemsSizeInt0BooleanViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, strFromDate);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, strCount);
        }
        // Neither the selected state nor the click listener depends on a variable, so both are set
        // only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView2.setSelected(true);
            this.mboundView3.setOnClickListener(mCallback87);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // initWith also runs when setFrag was given null, so it receives whatever fragment is
            // current.
            com.zenrarex.xkeeperMobile.BindingAdapter.initWith(this.swipeRefreshLayout, frag);
        }
    }

    // delete button click is forwarded to the fragment
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // The fragment is looked up when the click happens rather than when the listener is made,
        // so a later setFrag is honoured. If it is null, nothing happens.
        com.zenrarex.xkeeperMobile.ui.pc.report.use.PCUseReportSiteTab frag = mFrag;
        if (frag != null) {
            frag.onClickDelete();
        }
    }

}
