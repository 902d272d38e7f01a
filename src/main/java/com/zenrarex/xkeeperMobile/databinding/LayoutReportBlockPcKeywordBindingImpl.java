/*
 * Concrete binding that drives the PC keyword report block from its three variables. Setters store
 * a value, raise one dirty bit (0x2 count, 0x4 tab, 0x8 date) and request a rebind; changes in the
 * tab's observable item list raise 0x1, and invalidateAll raises 0x10. executeBindings copies and
 * clears the bits under the lock, then updates only the views whose masks match: the two text
 * views, the visibility of the empty-list panel, and the refresh layout through
 * BindingAdapter.initWith. The image button's click goes through _internalCallbackOnClick to the
 * tab's onClickDelete.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenrarex.xkeeperMobile.BindingAdapter;
import com.zenrarex.xkeeperMobile.R;

public class LayoutReportBlockPcKeywordBindingImpl extends LayoutReportBlockPcKeywordBinding implements com.zenrarex.xkeeperMobile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The RecyclerView has an id and no expression, so it is found by id into slot 6;
        // mapBindings fills slots 0 to 5 from the views that carry bindings.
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
    @NonNull
    private final android.view.View.OnClickListener mCallback;
    // dirty flag
    private long mDirtyFlags = -1L;

    public LayoutReportBlockPcKeywordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings traverses the root once and yields 7 views whose positions match the casts
        // in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutReportBlockPcKeywordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single local field is slot 0, later pointed at the tab's item list by
        // updateRegistration.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the lookup tag once the view is mapped; the root is tagged separately by
        // setRootTag.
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
        mCallback = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 1);
        // Must follow every assignment above, because it schedules a pass that touches all bound
        // views and the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x10 alone; every mask in executeBindings includes
                // 0x10, so this bit alone forces a full refresh.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags mean some change has not yet reached the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Maps bindable ids 56, 18 and 57 to the three setters; an unknown id changes nothing and
        // yields false.
        boolean variableSet = true;
        // ids: 56 = strCount, 18 = frag, 57 = strFromDate
        if (56 == variableId) {
            setStrCount((String) variable);
        }
        else if (18 == variableId) {
            setFrag((com.zenrarex.xkeeperMobile.ui.pc.report.block.PCBlockReportKeywordTab) variable);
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
        // Storing before setting bit 0x2 ensures that the pass which clears the bit reads this
        // value; listeners of id 56 are then notified.
        this.mStrCount = StrCount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    public void setFrag(@Nullable com.zenrarex.xkeeperMobile.ui.pc.report.block.PCBlockReportKeywordTab Frag) {
        this.mFrag = Frag;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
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
        // Only local field 0, the item list, is tracked; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeFragObsItems((androidx.databinding.ObservableArrayList<com.zenrarex.xkeeperMobile.ui.pc.report.block.PCBlockReportKeywordTab.Item>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFragObsItems(androidx.databinding.ObservableArrayList<com.zenrarex.xkeeperMobile.ui.pc.report.block.PCBlockReportKeywordTab.Item> FragObsItems, int fieldId) {
        // 0 = any property changed
        if (fieldId == 0) {
            // Field id 0 signals any change to the list, so bit 0x1 marks the visibility check
            // stale and the true result prompts a rebind.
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
            // Taking and zeroing the flags in one locked step means a setter racing with this pass
            // leaves its bit for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String strCount = mStrCount;
        com.zenrarex.xkeeperMobile.ui.pc.report.block.PCBlockReportKeywordTab frag = mFrag;
        java.lang.String strFromDate = mStrFromDate;
        int fragObsItemsSizeInt0 = 0;
        androidx.databinding.ObservableArrayList<com.zenrarex.xkeeperMobile.ui.pc.report.block.PCBlockReportKeywordTab.Item> fragObsItems = null;
        int fragObsItemsSizeInt02Int8 = 0;
        int fragObsItemsSize0 = 0;

        // Mask 0x15 covers the list bit, the tab bit and full invalidation, each of which can
        // change the item count.
        if ((dirtyFlags & 0x15L) != 0) {


                if (frag != null) {
                    // read frag.obsItems
                    fragObsItems = frag.getObsItems();
                }
                // Also runs with null, which unregisters any list the previous tab provided.
                updateRegistration(0, fragObsItems);


                // Without a tab or a list the size stays 0.
                if (fragObsItems != null) {
                    // read frag.obsItems.size()
                    fragObsItemsSize0 = fragObsItems.size();
                }


                // read frag.obsItems.size() > 0
                fragObsItemsSizeInt0 = (fragObsItemsSize0) > (0) ? 1 : 0;
            if((dirtyFlags & 0x15L) != 0) {
                if(fragObsItemsSizeInt0 != 0) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read (frag.obsItems.size() > 0) ? View.GONE : View.VISIBLE
                fragObsItemsSizeInt02Int8 = ((fragObsItemsSizeInt0 != 0) ? (View.GONE) : (View.VISIBLE));
        }
        if ((0x15L & dirtyFlags) != 0) {

            // Example: 5 keyword items give GONE, hiding the panel; 0 items, a null list or no tab
            // give VISIBLE.
            mboundView4.setVisibility(fragObsItemsSizeInt02Int8);
        }
        // Bit 0x10 is set only by invalidateAll, so the selected state and the click listener are
        // applied on the first pass and after full invalidations.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView2.setSelected(true);
            this.mboundView3.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Runs for a date change (0x8) or full invalidation; a null date string goes to the
            // adapter as is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, strFromDate);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // Runs for a count change (0x2) or full invalidation.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, strCount);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // Reruns whenever the tab is replaced, so the refresh layout always receives the
            // current tab, which may be null.
            BindingAdapter.initWith(this.swipeRefreshLayout, frag);
        }
    }
    /**
     * mFrag is copied to a local before the null check so the check and the call use the same tab;
     * a click with no tab set does nothing, and sourceId is ignored since only id 1 exists.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // frag != null
        boolean fragJavaLangObjectNull = false;
        // frag
        com.zenrarex.xkeeperMobile.ui.pc.report.block.PCBlockReportKeywordTab frag = mFrag;



        fragJavaLangObjectNull = (frag) != (null);
        if (fragJavaLangObjectNull) {




            frag.onClickDelete();
        }
    }
}
