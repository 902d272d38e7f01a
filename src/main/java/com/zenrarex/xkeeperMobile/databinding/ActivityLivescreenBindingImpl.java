/*
 * Binds the live screen layout to a PCLiveScreenActivity and three strings: title fills tvTitle,
 * strFromDate and strCount fill two text views, and the size of the activity's observable item
 * list decides whether mboundView5 is shown. Each setter sets its own bit in mDirtyFlags, notifies
 * its property id and requests a rebind. Changes to the observed list come back through
 * onFieldChange as bit 0x1. executeBindings snapshots and clears the bits, recomputes only what
 * the set bits affect, and passes act to BindingAdapter.initWith whenever act changes. Finally it
 * forwards the pass to the side-menu stub's binding once that binding exists.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenrarex.xkeeperMobile.R;

public class ActivityLivescreenBindingImpl extends ActivityLivescreenBinding implements com.zenrarex.xkeeperMobile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 7-9 come from these ids; slots 0-6 hold the views with bound expressions, which
        // are found by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
        sViewsWithIds.put(R.id.viewStub_sidemenu_pc, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.ImageButton mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityLivescreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 0 is the root, 1 the title, 2-3 the text views, 4 the ImageButton, 5 a
        // LinearLayout, 6 the SwipeRefreshLayout, and 7-9 the toolbar, RecyclerView and ViewStub.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityLivescreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot, used for act.obsItems.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (android.widget.TextView) bindings[1]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[9])
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        this.tvTitle.setTag(null);
        // Lets the stub's layout, once inflated, bind with this binding as its containing binding.
        this.viewStubSidemenuPc.setContainingBinding(this);
        setRootTag(root);
        // listeners
        mCallback1 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full bit, and it is part of every mask in executeBindings, including
                // the one that attaches the click listener.
                mDirtyFlags = 0x20L;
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
        // Ids map to setters: 1 to act, 72 to title, 56 to strCount and 57 to strFromDate; any
        // other id returns false.
        if (1 == variableId) {
            setAct((com.zenrarex.xkeeperMobile.ui.pc.report.livescreen.PCLiveScreenActivity) variable);
        }
        else if (72 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (56 == variableId) {
            setStrCount((java.lang.String) variable);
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
    public void setAct(@Nullable com.zenrarex.xkeeperMobile.ui.pc.report.livescreen.PCLiveScreenActivity Act) {
        this.mAct = Act;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read obsItems (mask 0x23) and call initWith again
            // (mask 0x22).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    @Override
    public void setStrCount(@Nullable java.lang.String StrCount) {
        this.mStrCount = StrCount;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    public void setStrFromDate(@Nullable java.lang.String StrFromDate) {
        this.mStrFromDate = StrFromDate;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only slot; any other slot id reports no change.
                return onChangeActObsItems((androidx.databinding.ObservableArrayList<com.zenrarex.xk.rest.response.PCScreenshotResponse.Item>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActObsItems(androidx.databinding.ObservableArrayList<com.zenrarex.xk.rest.response.PCScreenshotResponse.Item> ActObsItems, int fieldId) {
        // Only fieldId 0 sets bit 0x1, which makes the next pass re-read the list size.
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
        com.zenrarex.xkeeperMobile.ui.pc.report.livescreen.PCLiveScreenActivity act = mAct;
        java.lang.String title = mTitle;
        java.lang.String strCount = mStrCount;
        boolean actObsItemsSizeInt0 = false;
        int actObsItemsIntSize = 0;
        java.lang.String strFromDate = mStrFromDate;
        androidx.databinding.ObservableArrayList<com.zenrarex.xk.rest.response.PCScreenshotResponse.Item> actObsItems = null;
        int actObsItemsSizeInt0Int8Int0 = 0;

        // 0x23 is the full bit 0x20, the act bit 0x2 and the list bit 0x1 combined, so changing
        // the title or either string skips the list work.
        if ((dirtyFlags & 0x23L) != 0) {

                if (act != null) {
                    // read act.obsItems
                    actObsItems = act.getObsItems();
                }
                // Slot 0 is re-registered on the current list so that later list changes come back
                // through onFieldChange. A null act leaves actObsItems null and the size at 0.
                updateRegistration(0, actObsItems);


                if (actObsItems != null) {
                    // read act.obsItems.size()
                    actObsItemsIntSize = actObsItems.size();
                }


                // read act.obsItems.size() > 0
                actObsItemsSizeInt0 = (actObsItemsIntSize) > (0);


            if((dirtyFlags & 0x23L) != 0) {
                if(actObsItemsSizeInt0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read act.obsItems.size() > 0 ? 8 : 0
                actObsItemsSizeInt0Int8Int0 = ((actObsItemsSizeInt0) ? (8) : (0));
        }
        if ((dirtyFlags & 0x30L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, strFromDate);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, strCount);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The listener is attached only on a full invalidate; because it reads mAct at click
            // time, later setAct calls need no re-attach.
            this.mboundView4.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            // 8 is View.GONE and 0 is View.VISIBLE. For example, with 3 items the size test is
            // true and mboundView5 is hidden; with an empty list or a null act it is shown.
            this.mboundView5.setVisibility(actObsItemsSizeInt0Int8Int0);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // Runs on a full pass and whenever act changes, passing the current act, which may be
            // null.
            com.zenrarex.xkeeperMobile.BindingAdapter.initWith(this.swipeRefreshLayout, act);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, title);
        }
        // The side-menu stub has a binding only after it is inflated; from then on it is executed
        // as part of this pass.
        if (viewStubSidemenuPc.getBinding() != null) {
            executeBindingsOn(viewStubSidemenuPc.getBinding());
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.zenrarex.xkeeperMobile.ui.pc.report.livescreen.PCLiveScreenActivity act = mAct;
        // act != null
        boolean actJavaLangObjectNull = false;



        // sourceId is not checked. A click that happens before setAct, or after act has been set
        // to null, does nothing.
        actJavaLangObjectNull = (act) != (null);
        if (actJavaLangObjectNull) {



            act.onClickDelete();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): act.obsItems
        flag 1 (0x2L): act
        flag 2 (0x4L): title
        flag 3 (0x8L): strCount
        flag 4 (0x10L): strFromDate
        flag 5 (0x20L): null
        flag 6 (0x40L): act.obsItems.size() > 0 ? 8 : 0 == false
        flag 7 (0x80L): act.obsItems.size() > 0 ? 8 : 0 == true
    flag mapping end*/
}
