/*
 * Keeps a report layout in step with a PCUseReportProgramTab fragment and two strings. Setters and
 * the item-list callback only record which inputs changed as bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits and writes only the affected views.
 * The size of the fragment's item list decides whether the inner LinearLayout shows, the two
 * strings fill two TextViews, and the swipe-refresh view is set up with the fragment. A click on
 * the image button comes back through _internalCallbackOnClick.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrarex.xkeeperMobile.R;

/**
 * Dirty bits used below: 0x1 item list changed, 0x2 count text, 0x4 fragment, 0x8 from-date text
 * and 0x10 full rebind. executeBindings tests them in masks; for example, 0x15 means the list, the
 * fragment or a full rebind.
 */
public class LayoutReportUsePcProgramBindingImpl extends LayoutReportUsePcProgramBinding implements com.zenrarex.xkeeperMobile.generated.callback.OnClickListener.Listener {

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
    private final android.view.View.OnClickListener mCallback153;
    // dirty flags
    private long mDirtyFlags = -1L;

    public LayoutReportUsePcProgramBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 7 slots, and the private constructor reads them this way: 0 to 4 are
        // the bound views, 5 is the swipe-refresh layout and 6 is the RecyclerView found by its
        // id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutReportUsePcProgramBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed slot, index 0, which updateRegistration and onFieldChange
        // both use for the fragment's item list.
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
        mCallback153 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 1);
        // Marks a full rebind, so the first executeBindings writes every view and installs the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting instead of OR-ing drops other pending bits, which does no harm
                // because every mask that executeBindings tests includes 0x10.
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
        // Each id matches the one the corresponding setter passes to notifyPropertyChanged. An
        // unhandled id returns false, so the caller learns the variable is not part of this
        // layout, and a value of the wrong type fails the cast.
        if (56 == variableId) {
            setStrCount((java.lang.String) variable);
        }
        else if (18 == variableId) {
            setFrag((com.zenrarex.xkeeperMobile.ui.pc.report.use.PCUseReportProgramTab) variable);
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
        // The views do not change here: the value is stored, bit 0x2 is set under the lock and a
        // rebind is requested, and executeBindings applies the value later.
        this.mStrCount = StrCount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    public void setFrag(@Nullable com.zenrarex.xkeeperMobile.ui.pc.report.use.PCUseReportProgramTab Frag) {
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
                return onChangeFragObsItems((androidx.databinding.ObservableArrayList<com.zenrarex.xkeeperMobile.ui.pc.report.use.PCUseReportProgramTab.Item>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFragObsItems(androidx.databinding.ObservableArrayList<com.zenrarex.xkeeperMobile.ui.pc.report.use.PCUseReportProgramTab.Item> FragObsItems, int fieldId) {
        // Only fieldId 0 marks the list dirty, and returning true lets the base class schedule a
        // rebind. Other ids return false and change nothing.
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
        // The flags are copied and cleared under the lock, so a setter that runs during the view
        // writes below sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String strCount = mStrCount;
        com.zenrarex.xkeeperMobile.ui.pc.report.use.PCUseReportProgramTab frag = mFrag;
        java.lang.String strFromDate = mStrFromDate;
        androidx.databinding.ObservableArrayList<com.zenrarex.xkeeperMobile.ui.pc.report.use.PCUseReportProgramTab.Item> fragObsItems = null;
        int fragObsItemsSize = 0;
        boolean fragObsItemsSizeInt0Boolean = false;
        int fragObsItemsSizeInt0BooleanViewGONEViewVISIBLE = 0;

        // Example: a fragment holding 3 items gives size 3, 3 > 0 is true, and the inner
        // LinearLayout becomes GONE. A null fragment or an empty list leaves size 0 and makes it
        // VISIBLE.
        if ((dirtyFlags & 0x15L) != 0) {


                if (frag != null) {
                    // read frag.obsItems
                    fragObsItems = frag.getObsItems();
                }
                // Points observed slot 0 at the current list, so after the fragment changes, only
                // the new list's changes reach onFieldChange. With null, no list is observed.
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
        // Runs only on a full rebind, because selecting the count TextView and attaching the
        // listener depend on no variable.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView2.setSelected(true);
            this.mboundView3.setOnClickListener(mCallback153);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            com.zenrarex.xkeeperMobile.BindingAdapter.initWith(this.swipeRefreshLayout, frag);
        }
    }

    // delete button click is forwarded to the fragment
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // mFrag is read at click time, so a fragment set after the listener was attached still
        // gets the click, and with no fragment the click is ignored. sourceId is not checked
        // because only one callback exists.
        com.zenrarex.xkeeperMobile.ui.pc.report.use.PCUseReportProgramTab frag = mFrag;
        if (frag != null) {
            frag.onClickDelete();
        }
    }

}
