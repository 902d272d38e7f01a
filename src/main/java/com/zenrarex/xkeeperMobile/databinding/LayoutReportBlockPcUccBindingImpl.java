/*
 * Binds a block-report tab layout to three values: a fragment object that exposes an observable
 * item list and a delete action, plus two strings for a date and a count. Each setter stores its
 * value, sets a bit in mDirtyFlags and requests a rebind. executeBindings later copies and clears
 * those bits under a lock and updates only the views whose bits are set. A listener on the item
 * list sets its own bit on every change, so the empty-state panel is re-evaluated, and the delete
 * button forwards clicks to the fragment through a numbered callback.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenrarex.xkeeperMobile.BindingAdapter;
import com.zenrarex.xkeeperMobile.R;
import com.zenrarex.xkeeperMobile.generated.callback.OnClickListener;

/**
 * Implements the listener interface so that clicks routed through mCallback27 arrive at
 * _internalCallbackOnClick on this instance.
 */
public class LayoutReportBlockPcUccBindingImpl extends LayoutReportBlockPcUccBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the recycler view is looked up by id; mapBindings puts it in slot 6 of the
        // seven-slot array, and the other slots are found through the layout's binding tags.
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
    private final android.view.View.OnClickListener mCallback27;

    public LayoutReportBlockPcUccBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the inflated tree once to collect the seven bound views into an array, which the
        // private constructor then casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutReportBlockPcUccBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observable slot, which executeBindings uses for
        // the fragment's item list.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view's tag held only the marker mapBindings used to find it, so the tag is cleared
        // once the view has been captured.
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
        // Attaches this binding to the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback27 = new OnClickListener(this, 1);
        // Leaves only the initial-bind bit (0x10) set and schedules the first executeBindings,
        // whose masks all include that bit, so every view is filled once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which the setters, the list listener and executeBindings
        // all read or write.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change has been recorded but not yet applied to the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The numeric id chooses which setter receives the value; each cast assumes the caller
        // passes the matching type.
        if (56 == variableId) {
            setStrCount((java.lang.String) variable);
        }
        else if (18 == variableId) {
            setFrag((com.zenrarex.xkeeperMobile.ui.pc.report.block.PCBlockReportUCCTab) variable);
        }
        else if (57 == variableId) {
            setStrFromDate((java.lang.String) variable);
        }
        else {
            // Returning false tells the caller that this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    public void setStrCount(@Nullable java.lang.String StrCount) {
        this.mStrCount = StrCount;
        synchronized(this) {
            // Bit 0x2 is matched only by mask 0x12, so only the count text is refreshed.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that the property changed, then schedules
        // executeBindings.
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    public void setFrag(@Nullable com.zenrarex.xkeeperMobile.ui.pc.report.block.PCBlockReportUCCTab Frag) {
        this.mFrag = Frag;
        synchronized(this) {
            // Bit 0x4 is matched by mask 0x15 (re-read the list) and mask 0x14 (set up the swipe
            // layout again).
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public void setStrFromDate(@Nullable java.lang.String StrFromDate) {
        this.mStrFromDate = StrFromDate;
        synchronized(this) {
            // Bit 0x8 is matched only by mask 0x18, so only the date text is refreshed.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the item list registered in executeBindings; other ids are not observed
        // here.
        switch (localFieldId) {
            case 0 :
                return onChangeFragObsItems((androidx.databinding.ObservableArrayList<com.zenrarex.xkeeperMobile.ui.pc.report.block.PCBlockReportUCCTab.Item>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFragObsItems(androidx.databinding.ObservableArrayList<com.zenrarex.xkeeperMobile.ui.pc.report.block.PCBlockReportUCCTab.Item> FragObsItems, int fieldId) {
        // Only fieldId 0 marks the list dirty; returning true asks the base class to rebind, and
        // false ignores the notification.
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
        // Taking and zeroing the flags in one locked step means a change made during the rest of
        // this pass sets fresh bits and is applied on the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int ViewRecycledAdapterIsempty = 0;
        int androidxDatabindingViewDataBindingSafeUnboxFragObsItemsSize0 = 0;
        java.lang.String strCount = mStrCount;
        com.zenrarex.xkeeperMobile.ui.pc.report.block.PCBlockReportUCCTab frag = mFrag;
        androidx.databinding.ObservableArrayList<com.zenrarex.xkeeperMobile.ui.pc.report.block.PCBlockReportUCCTab.Item> fragObsItems = null;
        java.lang.String strFromDate = mStrFromDate;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewRecycledAdapterIsempty = false;

        // Mask 0x15 covers the initial bind, a new frag and a list change, the three cases that
        // can change the item count.
        if ((dirtyFlags & 0x15L) != 0) {



                // With no frag the list stays null and its size stays 0.
                if (frag != null) {
                    // read frag.obsItems
                    fragObsItems = frag.getObsItems();
                }
                // Moves the slot-0 observer to the current list, so a list that has been replaced
                // no longer triggers onFieldChange; passing null stops observing.
                updateRegistration(0, fragObsItems);


                // Example: a list of 3 items gives size 3, so the panel below becomes GONE; an
                // empty or null list gives 0 and VISIBLE.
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
        // Mask 0x18: the first bind or a new date string sets the first text view.
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, strFromDate);
        }
        // Mask 0x12: the first bind or a new count string sets the second text view.
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, strCount);
        }
        // Runs only on the first bind: the count text is marked selected and the button gets its
        // click listener, which stays attached for later passes.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView2.setSelected(true);
            this.mboundView3.setOnClickListener(mCallback27);
        }
        // Applies the visibility computed above, showing the panel while the list is empty and
        // hiding it once it has items.
        if ((dirtyFlags & 0x15L) != 0) {

            this.mboundView4.setVisibility(ViewRecycledAdapterIsempty);
        }
        // Runs on the first bind and whenever frag is replaced, handing the current frag, possibly
        // null, to the swipe layout helper.
        if ((dirtyFlags & 0x14L) != 0) {

            BindingAdapter.initWith(this.swipeRefreshLayout, frag);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // frag != null
        boolean fragJavaLangObjectNull = false;
        // frag
        com.zenrarex.xkeeperMobile.ui.pc.report.block.PCBlockReportUCCTab frag = mFrag;



        // mFrag is read once into a local so a concurrent setFrag cannot make it null between the
        // check and the call; with no frag the click is dropped.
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
