/*
 * Keeps the PC keyword report layout in step with its inputs, using a bit mask to track which
 * inputs changed and refreshing only the views that depend on them. Each setter, and each change
 * reported by the tab's obsItems list, sets a bit in mDirtyFlags under the instance lock.
 * executeBindings copies and clears that mask, rewrites the from-date and count texts, shows a
 * container only while the list is empty, and passes the tab to the swipe-refresh setup. Clicks on
 * the image button call the tab's onClickDelete. invalidateAll at the end of construction
 * guarantees a complete first pass.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrarex.xkeeperMobile.R;

public class LayoutReportUsePcKeywordBindingImpl extends LayoutReportUsePcKeywordBinding implements com.zenrarex.xkeeperMobile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The RecyclerView is found by id and stored in slot 6; the other bound views fill slots 0
        // to 5 of the same seven-entry array.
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
    private final android.view.View.OnClickListener mCallback218;

    public LayoutReportUsePcKeywordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A single walk of the view tree yields all seven views, which the private constructor
        // unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutReportUsePcKeywordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0, is reserved for the obsItems list; slots 6 and 5 supply the
        // RecyclerView and SwipeRefreshLayout.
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
        mCallback218 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 1);
        // Sets the mask to 0x10, which every test in executeBindings includes, so the first pass
        // writes all texts, the visibility, the listener and the swipe-refresh setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough: 0x10 alone covers every update, so dropping other
                // bits loses nothing.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the setters' lock so bits set from another thread are visible.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by variable id to the matching setter; ids are the same ones the setters
        // report to notifyPropertyChanged. An unknown id yields false, and a value of the wrong
        // type throws ClassCastException at the cast.
        if (56 == variableId) {
            setStrCount((java.lang.String) variable);
        }
        else if (18 == variableId) {
            setFrag((com.zenrarex.xkeeperMobile.ui.pc.report.use.PCUseReportKeywordTab) variable);
        }
        else if (57 == variableId) {
            setStrFromDate((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only mask 0x12 contains 0x2, so a new count rewrites just the count text on the next pass.
     */
    public void setStrCount(@Nullable java.lang.String StrCount) {
        this.mStrCount = StrCount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    /**
     * Bit 0x4 sits in masks 0x15 and 0x14: a new tab re-reads obsItems, recomputes the container
     * visibility and redoes the swipe-refresh setup.
     */
    public void setFrag(@Nullable com.zenrarex.xkeeperMobile.ui.pc.report.use.PCUseReportKeywordTab Frag) {
        this.mFrag = Frag;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    /**
     * Bit 0x8 is tested only by mask 0x18, the from-date text.
     */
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
        // Only slot 0, the obsItems list, is observed; other slots return false and cause no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeFragObsItems((androidx.databinding.ObservableArrayList<com.zenrarex.xkeeperMobile.ui.pc.report.use.PCUseReportKeywordTab.Item>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFragObsItems(androidx.databinding.ObservableArrayList<com.zenrarex.xkeeperMobile.ui.pc.report.use.PCUseReportKeywordTab.Item> FragObsItems, int fieldId) {
        // A change with field id 0 sets bit 0x1 and returns true, prompting a rebind that re-reads
        // the list size through mask 0x15.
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
        int fragObsItemsSizeInt0 = 0;
        long dirtyFlags = 0;
        int fragObsItemsGone = 0;
        boolean fragObsItemsSizeInt01 = false;
        androidx.databinding.ObservableArrayList<com.zenrarex.xkeeperMobile.ui.pc.report.use.PCUseReportKeywordTab.Item> fragObsItems = null;

        // Copying and clearing under the lock means bits set by a setter during this pass survive
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies keep the pass consistent if a setter changes a field meanwhile.
        java.lang.String strCount = mStrCount;
        com.zenrarex.xkeeperMobile.ui.pc.report.use.PCUseReportKeywordTab frag = mFrag;
        java.lang.String strFromDate = mStrFromDate;
        if ((dirtyFlags & 0x15L) != 0) {


                if (frag != null) {
                    // read frag.obsItems
                    fragObsItems = frag.getObsItems();
                }
            // Points the slot-0 listener at the current list so a replaced list no longer triggers
            // rebinds; with no tab, null is registered.
            updateRegistration(0, fragObsItems);


                // No tab or no list is treated as size 0.
                if (fragObsItems != null) {
                    // read frag.obsItems.size()
                    fragObsItemsSizeInt0 = fragObsItems.size();
                }


                // read frag.obsItems.size() > 0
                fragObsItemsSizeInt01 = ((fragObsItemsSizeInt0) > (0));
            if((dirtyFlags & 0x15L) != 0) {
                if(fragObsItemsSizeInt01) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read frag.obsItems.size() > 0 ? View.GONE : View.VISIBLE
                fragObsItemsGone = ((fragObsItemsSizeInt01) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((0x18L & dirtyFlags) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, strFromDate);
        }
        if ((0x12L & dirtyFlags) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, strCount);
        }
        // Only invalidateAll sets 0x10, so the selected state and click listener are applied on
        // the first pass and on full invalidation only.
        if ((0x10L & dirtyFlags) != 0) {
            this.mboundView2.setSelected(true);
                this.mboundView3.setOnClickListener(mCallback218);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // Example: 5 items gives size > 0 true and GONE; an empty list or missing tab gives
            // VISIBLE.
            this.mboundView4.setVisibility(fragObsItemsGone);
        }
        if ((dirtyFlags & 0x14L) != 0) {

                // Runs on a tab change or full invalidation, and passes null if no tab is set.
                com.zenrarex.xkeeperMobile.BindingAdapter.initWith(this.swipeRefreshLayout, frag);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // frag != null
        boolean fragJavaLangObjectNull = false;
        // frag
        com.zenrarex.xkeeperMobile.ui.pc.report.use.PCUseReportKeywordTab frag = mFrag;



        // A single read of mFrag into a local means the null check and the call see the same
        // object; with no tab set, the click is ignored.
        fragJavaLangObjectNull = (frag) != (null);
        if (fragJavaLangObjectNull) {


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
        flag 4 (0x10L): invalidateAll
        flag 5 (0x20L): frag.obsItems.size() > 0 is false
        flag 6 (0x40L): frag.obsItems.size() > 0 is true
    flag mapping end*/
}
