/*
 * Binds the video block-report layout to a video-tab fragment with an observable item list and a
 * delete action, plus two strings for a date and a count. Setters and the item-list listener each
 * set one bit in mDirtyFlags and request a rebind. executeBindings takes a snapshot of the bits
 * under a lock, clears them and updates only the views those bits select. The empty-state panel
 * tracks whether the list has items, and the delete button calls the fragment through a numbered
 * click callback.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zenrarex.xkeeperMobile.BindingAdapter;
import com.zenrarex.xkeeperMobile.R;
import com.zenrarex.xkeeperMobile.generated.callback.OnClickListener;
import com.zenrarex.xkeeperMobile.ui.pc.report.block.PCBlockReportVideoTab;

/**
 * Acts as the target of its own click callback, so button clicks reach _internalCallbackOnClick
 * with source id 1.
 */
public class LayoutReportBlockPcVideoBindingImpl extends LayoutReportBlockPcVideoBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The recycler view is the only view found by id and goes into slot 6; the other slots
        // come from the layout's binding tags.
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
    @Nullable
    private final android.view.View.OnClickListener mCallback290;

    public LayoutReportBlockPcVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects all seven bound views in one pass over the inflated tree before the private
        // constructor assigns them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutReportBlockPcVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved, which executeBindings uses for the tab's item list.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag only marked this view for mapBindings, so it is cleared once the view is stored.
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
        // Links this binding to the root view so it can be retrieved from it later.
        setRootTag(root);
        // listeners
        mCallback290 = new OnClickListener(this, 1);
        // Starts with only the initial-bind bit set, so the first executeBindings fills every
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is shared with the setters and the list listener, so every access happens
        // under this lock.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero value means at least one recorded change has not yet reached the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each numeric id is routed to its setter, and the cast assumes a value of the matching
        // type.
        if (56 == variableId) {
            setStrCount((java.lang.String) variable);
        }
        else if (18 == variableId) {
            setFrag((PCBlockReportVideoTab) variable);
        }
        else if (57 == variableId) {
            setStrFromDate((java.lang.String) variable);
        }
        else {
            // Unknown ids are reported as not set rather than raising an error.
            variableSet = false;
        }
            return variableSet;
    }

    public void setStrCount(@Nullable java.lang.String StrCount) {
        this.mStrCount = StrCount;
        synchronized(this) {
            // Example: only strCount changes, so flags become 0x2, and executeBindings then runs
            // only the 0x12 block.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding, then schedules executeBindings to apply the new
        // value.
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    public void setFrag(@Nullable PCBlockReportVideoTab Frag) {
        this.mFrag = Frag;
        synchronized(this) {
            // A new frag sets 0x4, so the list is re-read and observed again and the swipe layout
            // is set up with it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public void setStrFromDate(@Nullable java.lang.String StrFromDate) {
        this.mStrFromDate = StrFromDate;
        synchronized(this) {
            // Sets the bit read by mask 0x18, which refreshes only the date text.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the item list, is observed; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeFragObsItems((androidx.databinding.ObservableArrayList<PCBlockReportVideoTab.Item>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFragObsItems(androidx.databinding.ObservableArrayList<PCBlockReportVideoTab.Item> FragObsItems, int fieldId) {
        // Any fieldId other than 0 is ignored; a match marks the list dirty and returns true so a
        // rebind follows.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock makes a change that arrives mid-pass set new
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int ViewRecycledAdapterIsempty = 0;
        int androidxDatabindingViewDataBindingSafeUnboxFragObsItemsSize0 = 0;
        java.lang.String strCount = mStrCount;
        PCBlockReportVideoTab frag = mFrag;
        androidx.databinding.ObservableArrayList<PCBlockReportVideoTab.Item> fragObsItems = null;
        java.lang.String strFromDate = mStrFromDate;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewRecycledAdapterIsempty = false;

        // Mask 0x15 is matched by the initial bind, a replaced frag or a changed list, each of
        // which can change the item count.
        if ((dirtyFlags & 0x15L) != 0) {



                // A null frag leaves the list null, so the count below stays 0.
                if (frag != null) {
                    // read frag.obsItems
                    fragObsItems = frag.getObsItems();
                }
                // Observes the current list in slot 0 and stops observing any list it replaced; a
                // null list means nothing is observed.
                updateRegistration(0, fragObsItems);


                // Example: 5 items give size 5, which is above 0, so the panel gets GONE; 0 items
                // give VISIBLE.
                if (fragObsItems != null) {
                    // read frag.obsItems.size()
                    androidxDatabindingViewDataBindingSafeUnboxFragObsItemsSize0 = fragObsItems.size();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(frag.obsItems.size()) > 0
                androidxDatabindingViewDataBindingSafeUnboxViewRecycledAdapterIsempty = (androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxFragObsItemsSize0) > 0);
            if((dirtyFlags & 0x15L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewRecycledAdapterIsempty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(frag.obsItems.size()) > 0 ? View.GONE : View.VISIBLE
                ViewRecycledAdapterIsempty = ((androidxDatabindingViewDataBindingSafeUnboxViewRecycledAdapterIsempty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The first bind or a new date string sets the first text view.
        if ((dirtyFlags & 0x18L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, strFromDate);
        }
        // The first bind or a new count string sets the second text view.
        if ((dirtyFlags & 0x12L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, strCount);
        }
        // One-time setup on the first bind: selects the count text and attaches the click
        // listener, which persists afterwards.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView2.setSelected(true);
            this.mboundView3.setOnClickListener(mCallback290);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // Applies the visibility computed from the item count above.
            this.mboundView4.setVisibility(ViewRecycledAdapterIsempty);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // Passes the current frag, possibly null, to the swipe layout helper on the first bind
            // and after each frag change.
            BindingAdapter.initWith(this.swipeRefreshLayout, frag);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // frag != null
        boolean fragJavaLangObjectNull = false;
        // frag
        PCBlockReportVideoTab frag = mFrag;



        // The frag is copied into a local before the null check so a concurrent setFrag cannot
        // null it before the call; without a frag nothing happens.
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
        flag 4 (0x10L): initial bind
        flag 5 (0x20L): frag.obsItems.size() > 0 ? View.GONE : View.VISIBLE
        flag 6 (0x40L): frag.obsItems.size() > 0 ? View.GONE : View.VISIBLE
    flag mapping end*/
}
