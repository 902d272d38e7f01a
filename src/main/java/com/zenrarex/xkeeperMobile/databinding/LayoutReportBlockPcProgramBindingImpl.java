/*
 * Binds the program-tab report layout to three variables: two strings shown in text views, and a
 * PCBlockReportProgramTab whose observable item list controls an empty-state section and whose
 * onClickDelete runs when the image button is pressed. Setters and list changes OR bits into
 * mDirtyFlags under the binding's lock and request a rebind. executeBindings later takes and
 * clears those bits in one step and touches only the views whose mask matches. updateRegistration
 * ties the list to local field 0, so adding or removing items reaches onFieldChange and sets bit
 * 0x1.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrarex.xkeeperMobile.R;

public class LayoutReportBlockPcProgramBindingImpl extends LayoutReportBlockPcProgramBinding implements com.zenrarex.xkeeperMobile.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts. sViewsWithIds sends the recyclerView id to slot 6 of the
     * bindings array, so mapBindings puts it where the super constructor expects it.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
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

    public LayoutReportBlockPcProgramBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into an array of 7 slots, 0 to 6, and the private
        // constructor casts each slot into its typed view field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutReportBlockPcProgramBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 matches the single observable tracked here, frag.obsItems at id
        // 0. Slot 6 is the recycler view and slot 5 the swipe refresh layout.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each setTag(null) clears the tag that was used to locate the view during mapBindings.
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
        // setRootTag links this binding to its root view before the first rebind is queued.
        setRootTag(root);
        // listeners
        mCallback169 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 1);
        // Overwrites the all-ones starting flags with 0x10 and requests a rebind, so the first
        // pass runs every branch of executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 falls inside every mask tested in executeBindings (0x10, 0x18, 0x12, 0x14,
                // 0x15). One invalidation therefore rewrites every view and re-reads the list.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any flag is set, that is, from a setter or list change until the
            // executeBindings pass that clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids map to setters: 56 to strCount, 18 to frag, 57 to strFromDate. Any other id returns
        // false and changes nothing, and a value of the wrong type throws ClassCastException at
        // the cast.
        if (56 == variableId) {
            setStrCount((String) variable);
        }
        else if (18 == variableId) {
            setFrag((com.zenrarex.xkeeperMobile.ui.pc.report.block.PCBlockReportProgramTab) variable);
        }
        else if (57 == variableId) {
            setStrFromDate((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStrCount(@Nullable String StrCount) {
        // The value is stored before bit 0x2 is set. In executeBindings only mask 0x12 matches
        // that bit, so only the count text view is rewritten.
        this.mStrCount = StrCount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    public void setFrag(@Nullable com.zenrarex.xkeeperMobile.ui.pc.report.block.PCBlockReportProgramTab Frag) {
        // Bit 0x4 matches masks 0x14 and 0x15. A new frag therefore re-runs the swipe refresh
        // setup and re-reads its item list, which moves the listener onto the new list.
        this.mFrag = Frag;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public void setStrFromDate(@Nullable String StrFromDate) {
        // Bit 0x8 matches only mask 0x18, which rewrites the date text view.
        this.mStrFromDate = StrFromDate;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the registered item list, is tracked; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeFragObsItems((androidx.databinding.ObservableArrayList<com.zenrarex.xkeeperMobile.ui.pc.report.block.PCBlockReportProgramTab.Item>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFragObsItems(androidx.databinding.ObservableArrayList<com.zenrarex.xkeeperMobile.ui.pc.report.block.PCBlockReportProgramTab.Item> FragObsItems, int fieldId) {
        // List notifications arrive with fieldId 0. Setting 0x1 makes the next pass match mask
        // 0x15 and recompute the empty-state visibility, and returning true asks for that rebind.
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
        // The flags are copied and cleared in one locked step, so a change made while views are
        // being updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String strCount = mStrCount;
        com.zenrarex.xkeeperMobile.ui.pc.report.block.PCBlockReportProgramTab frag = mFrag;
        java.lang.String strFromDate = mStrFromDate;
        androidx.databinding.ObservableArrayList<com.zenrarex.xkeeperMobile.ui.pc.report.block.PCBlockReportProgramTab.Item> fragObsItems = null;
        boolean fragObsItemsIsEmpty1 = false;
        int fragObsItemsSize = 0;
        boolean javaLangStringFragObsItemsIsEmpty0 = false;

        // Runs when the list, the frag or a full invalidation is dirty. For example, a frag with 3
        // items gives size 3, the greater-than-zero test is true, the empty flag false, and
        // mboundView4 becomes GONE. A null frag or null list leaves size 0, which shows it.
        if ((dirtyFlags & 0x15L) != 0) {



                if (frag != null) {
                    // read frag.obsItems
                    fragObsItems = frag.getObsItems();
                }
                // Called even when fragObsItems is null, which drops the listener on any earlier
                // list so that list no longer marks this binding dirty.
                updateRegistration(0, fragObsItems);


                if (fragObsItems != null) {
                    // read frag.obsItems.size()
                    fragObsItemsSize = fragObsItems.size();
                }


            // read frag.obsItems.size() > 0
            javaLangStringFragObsItemsIsEmpty0 = (fragObsItemsSize) > (0);
            if((dirtyFlags & 0x15L) != 0) {
                if(javaLangStringFragObsItemsIsEmpty0) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read !frag.obsItems.size() > 0
                fragObsItemsIsEmpty1 = !javaLangStringFragObsItemsIsEmpty0;
        }
        // batch finished

        if ((dirtyFlags & 0x10L) != 0) {

            // Runs only on a full invalidation. These two calls depend on no variable, so the
            // count view's selected state and the button's click listener are applied once.
            this.mboundView2.setSelected(true);
            this.mboundView3.setOnClickListener(mCallback169);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, strFromDate);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, strCount);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // Passes the swipe refresh layout and the current frag, possibly null, to the app's
            // initWith adapter each time frag changes.
            com.zenrarex.xkeeperMobile.BindingAdapter.initWith(this.swipeRefreshLayout, frag);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // mboundView4 is visible only while the list is empty or absent.
            this.mboundView4.setVisibility(((fragObsItemsIsEmpty1) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
    }
    // callback impls
    private final android.view.View.OnClickListener mCallback169;
    // callback: 1
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // With no frag set, the click is ignored; otherwise the tab's onClickDelete runs. sourceId
        // is not checked because this binding builds only one callback, id 1.
        com.zenrarex.xkeeperMobile.ui.pc.report.block.PCBlockReportProgramTab frag = mFrag;
        // localize variables for thread safety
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
        flag 1 (0x2L): strCount
        flag 2 (0x4L): frag
        flag 3 (0x8L): strFromDate
        flag 4 (0x10L): null
        flag 5 (0x20L): frag.obsItems.size() > 0 is false
        flag 6 (0x40L): frag.obsItems.size() > 0 is true
    flag mapping end*/
}
