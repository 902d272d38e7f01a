/*
 * Binds a report layout to three variables: two display strings and a PCTimeReportInternetTab
 * whose obsItems list controls whether mboundView4 is shown. Each setter stores its value, sets
 * one bit in mDirtyFlags and requests a rebind, and onFieldChange sets bit 0x1 when the registered
 * obsItems list reports a change. executeBindings later takes and clears those bits in one locked
 * step and updates only the views whose bits are set. Setters can therefore be called in any
 * order, and several calls before a rebind collapse into one pass. Clicks on the image button
 * arrive in _internalCallbackOnClick and are passed to the current fragment.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrarex.xkeeperMobile.R;

public class LayoutReportTimePcInternetBindingImpl extends LayoutReportTimePcInternetBinding implements com.zenrarex.xkeeperMobile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the RecyclerView is looked up by id, and it goes into slot 6 of the array that
        // mapBindings fills. The other slots hold the tagged views read in the private
        // constructor.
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
    @Nullable
    private final android.view.View.OnClickListener mCallback267;

    public LayoutReportTimePcInternetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 7-slot array. Indexes 0 to 4 become the private
        // views, 5 the SwipeRefreshLayout and 6 the RecyclerView, matching the casts in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutReportTimePcInternetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots. Slot 0 is the obsItems list that
        // executeBindings registers.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view's binding tag is cleared once the view is captured, since mapBindings has
        // finished using it.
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
        mCallback267 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 1);
        // Overwrites the all-ones initial flag value with 0x10. Every mask in executeBindings
        // includes 0x10, so the first pass runs every block, including the one-time click listener
        // assignment.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, because 0x10 already selects every block
                // and any other pending bits add nothing.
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
        // An unknown id returns false so the caller knows the variable is not part of this layout.
        // A value of the wrong type fails the cast with a ClassCastException, while null is
        // accepted.
        if (58 == variableId) {
            setStrUsedTime((java.lang.String) variable);
        }
        else if (18 == variableId) {
            setFrag((com.zenrarex.xkeeperMobile.ui.pc.report.time.PCTimeReportInternetTab) variable);
        }
        else if (57 == variableId) {
            setStrFromDate((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setStrUsedTime(@Nullable java.lang.String StrUsedTime) {
        this.mStrUsedTime = StrUsedTime;
        synchronized(this) {
            // Bit 0x2 selects only the mboundView2 text block in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    public void setFrag(@Nullable com.zenrarex.xkeeperMobile.ui.pc.report.time.PCTimeReportInternetTab Frag) {
        this.mFrag = Frag;
        synchronized(this) {
            // Bit 0x4 reruns the visibility block, which re-registers against the new fragment's
            // list, and the SwipeRefreshLayout setup.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public void setStrFromDate(@Nullable java.lang.String StrFromDate) {
        this.mStrFromDate = StrFromDate;
        synchronized(this) {
            // Bit 0x8 selects only the mboundView1 text block.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed slot, filled by updateRegistration(0, ...). Changes from any
        // other slot report no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeFragObsItems((androidx.databinding.ObservableArrayList<com.zenrarex.xkeeperMobile.ui.pc.report.time.PCTimeReportInternetTab.Item>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFragObsItems(androidx.databinding.ObservableArrayList<com.zenrarex.xkeeperMobile.ui.pc.report.time.PCTimeReportInternetTab.Item> FragObsItems, int fieldId) {
        // Only fieldId 0 marks the list dirty. Returning true tells the base class that a rebind
        // is needed.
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
        // Flags are copied and cleared under the lock, so a setter called while binding runs sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String strUsedTime = mStrUsedTime;
        com.zenrarex.xkeeperMobile.ui.pc.report.time.PCTimeReportInternetTab frag = mFrag;
        boolean fragObsItemsSizeInt0 = false;
        androidx.databinding.ObservableArrayList<com.zenrarex.xkeeperMobile.ui.pc.report.time.PCTimeReportInternetTab.Item> fragObsItems = null;
        java.lang.String strFromDate = mStrFromDate;
        int fragObsItemsSizeInt0GoneViewVISIBLE = 0;

        // 0x15 combines list change 0x1, fragment change 0x4 and full invalidation 0x10.
        if ((dirtyFlags & 0x15L) != 0) {


                if (frag != null) {
                    // read frag.obsItems
                    fragObsItems = frag.getObsItems();
                }
                // Registering null stops watching the previous list. With a fragment, its current
                // list is watched so that its changes raise bit 0x1.
                updateRegistration(0, fragObsItems);


                // read frag.obsItems.size() > 0
                fragObsItemsSizeInt0 = (fragObsItems != null ? fragObsItems.size() : 0) > (0);
            if((dirtyFlags & 0x15L) != 0) {
                // For example, a fragment holding 3 items gives 3 > 0, so mboundView4 becomes
                // GONE. A null fragment or an empty list counts as 0, so it becomes VISIBLE. The
                // 0x40 and 0x20 bits only mark the chosen branch in the local copy.
                if(fragObsItemsSizeInt0) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read frag.obsItems.size() > 0 ? View.GONE : View.VISIBLE
                fragObsItemsSizeInt0GoneViewVISIBLE = fragObsItemsSizeInt0? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }

        // 0x18 is strFromDate (0x8) or full invalidation (0x10).
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, strFromDate);
        }
        // 0x12 is strUsedTime (0x2) or full invalidation (0x10).
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, strUsedTime);
        }
        // Only invalidateAll raises 0x10 alone, so the fixed listener is attached once rather than
        // on every change.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView3.setOnClickListener(mCallback267);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.mboundView4.setVisibility(fragObsItemsSizeInt0GoneViewVISIBLE);
        }
        // 0x14 reruns initWith when the fragment changes, passing the current value even if it is
        // null.
        if ((dirtyFlags & 0x14L) != 0) {

            com.zenrarex.xkeeperMobile.BindingAdapter.initWith(this.swipeRefreshLayout, frag);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // frag
        com.zenrarex.xkeeperMobile.ui.pc.report.time.PCTimeReportInternetTab frag = mFrag;
        // frag != null
        boolean fragJavaLangObjectNull = false;



        // mFrag is read once into a local, so a setFrag(null) from another thread between the
        // check and the call cannot cause a NullPointerException. A click with no fragment does
        // nothing. sourceId is not checked because the only callback uses id 1.
        fragJavaLangObjectNull = (frag) != (null);
        if (fragJavaLangObjectNull) {



            frag.onClickDelete();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
