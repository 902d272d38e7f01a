/*
 * A concrete binding for activity_livescreen_mobile that keeps its views in step with four
 * variables through a bit mask of dirty flags. Each setter stores its value, sets its own bit,
 * announces the property change and requests a rebind. Later executeBindings takes and clears the
 * mask under a lock and updates only the views whose bits are set. The view model's
 * liveScreenItems LiveData is registered as local field 0, so a change to that list sets bit 0
 * through onFieldChange and reruns the visibility rule for the info container. Any inflated
 * side-menu binding is refreshed at the end of every pass.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.zenrarex.xkeeperMobile.R;

public class ActivityLivescreenMobileBindingImpl extends ActivityLivescreenMobileBinding {

    /**
     * No included layouts, so mapBindings has only plain views to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array. Slots 5 to 12 come from the ids listed
        // here, and slots 0 to 4 hold the views that carry bound content. That gives the 13 slots
        // passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.layoutContainer, 7);
        sViewsWithIds.put(R.id.layoutInfo, 8);
        sViewsWithIds.put(R.id.btnDelete, 9);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 10);
        sViewsWithIds.put(R.id.recyclerView, 11);
        sViewsWithIds.put(R.id.viewStub_sidemenu_mobile, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Private handles for bound views without a public field: slot 2 shows the from-date text,
     * slot 3 the count, and slot 4 is the container whose visibility depends on the list size.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;

    public ActivityLivescreenMobileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Resolves all 13 slots from the inflated tree before the private constructor casts them
        // to their view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityLivescreenMobileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count because only the liveScreenItems LiveData is observed.
        // tvTitle comes from slot 1, and the stub in slot 12 is wrapped in a proxy.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (android.widget.ImageButton) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (android.widget.TextView) bindings[1]
            , new ViewStubProxy((ViewStub) bindings[12])
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags that mapBindings used to find each bound view frees those tags for
        // normal use.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.tvTitle.setTag(null);
        // Lets the stub proxy link a later inflated side-menu binding back to this binding.
        this.viewStubSidemenuMobile.setContainingBinding(this);
        // Stores this binding on the root view so that a later lookup from that view returns it.
        setRootTag(root);
        // Must run last, after every field is assigned, because it marks everything dirty and
        // schedules the first full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 belongs to no variable, but every mask tested in executeBindings includes
                // it, so this single bit forces every view update.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, means a binding pass is still
            // owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the same ids the setters pass to notifyPropertyChanged. Unknown ids return
        // false, and a value of the wrong type fails at the cast.
        if (72 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (56 == variableId) {
            setStrCount((java.lang.String) variable);
        }
        else if (57 == variableId) {
            setStrFromDate((java.lang.String) variable);
        }
        else if (77 == variableId) {
            setViewModel((com.zenrarex.xkeeperMobile.ui.mobile.report.livescreen.LiveScreenVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        // The value is written before the lock is taken. Bit 0x2 alone matches only the 0x22 mask,
        // so a new title refreshes just tvTitle.
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    @Override
    public void setStrCount(@Nullable String StrCount) {
        this.mStrCount = StrCount;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    public void setStrFromDate(@Nullable String StrFromDate) {
        this.mStrFromDate = StrFromDate;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.zenrarex.xkeeperMobile.ui.mobile.report.livescreen.LiveScreenVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in the 0x31 mask, so swapping the view model re-reads its list and moves
            // the LiveData observer to the new one.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the liveScreenItems LiveData, is ever registered, so any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLiveScreenItems((androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.zenrarex.xkeeperMobile.ui.mobile.report.livescreen.LiveScreenVM.LiveScreenItem>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLiveScreenItems(androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.zenrarex.xkeeperMobile.ui.mobile.report.livescreen.LiveScreenVM.LiveScreenItem>> ViewModelLiveScreenItems, int fieldId) {
        // LiveData reports its changes with field id 0; returning true tells the base class to
        // schedule a rebind.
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
            // Copying and zeroing the mask under the lock means a setter that runs during this
            // pass re-marks its bit for the next pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        java.lang.String strCount = mStrCount;
        java.lang.String strFromDate = mStrFromDate;
        com.zenrarex.xkeeperMobile.ui.mobile.report.livescreen.LiveScreenVM viewModel = mViewModel;
        boolean viewModelLiveScreenItemsGetValueSizeCompareInt0 = false;
        int viewModelLiveScreenItemsGetValueSizeCompareInt0ViewGONEViewVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.zenrarex.xkeeperMobile.ui.mobile.report.livescreen.LiveScreenVM.LiveScreenItem>> viewModelLiveScreenItems = null;
        java.util.ArrayList<com.zenrarex.xkeeperMobile.ui.mobile.report.livescreen.LiveScreenVM.LiveScreenItem> viewModelLiveScreenItemsGetValue = null;
        int viewModelLiveScreenItemsGetValueSize = 0;

        // Runs when the list changed, the view model changed, or a full refresh is pending.
        if ((dirtyFlags & 0x31L) != 0) {



                if (viewModel != null) {
                    // read viewModel.liveScreenItems
                    viewModelLiveScreenItems = viewModel.getLiveScreenItems();
                }
                // Registering even a null LiveData drops any observer left on a previous view
                // model's list.
                updateLiveDataRegistration(0, viewModelLiveScreenItems);


                if (viewModelLiveScreenItems != null) {
                    // read viewModel.liveScreenItems.getValue()
                    viewModelLiveScreenItemsGetValue = viewModelLiveScreenItems.getValue();
                }


                // read viewModel.liveScreenItems.getValue().size(), 0 when there is no list
                if (viewModelLiveScreenItemsGetValue != null) {
                    viewModelLiveScreenItemsGetValueSize = viewModelLiveScreenItemsGetValue.size();
                }
            // read viewModel.liveScreenItems.getValue().size() > 0
            viewModelLiveScreenItemsGetValueSizeCompareInt0 = (viewModelLiveScreenItemsGetValueSize) > (0);
            if((dirtyFlags & 0x31L) != 0) {
                // Example: with 3 items the test is true and the container becomes GONE. With a
                // null view model, a null LiveData or an empty list the size stays 0 and it
                // becomes VISIBLE.
                if(viewModelLiveScreenItemsGetValueSizeCompareInt0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // the info layout is hidden once there are items
            viewModelLiveScreenItemsGetValueSizeCompareInt0ViewGONEViewVISIBLE = ((viewModelLiveScreenItemsGetValueSizeCompareInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Each guard pairs a variable's own bit with the full-refresh bit 0x20: 0x28 is
        // StrFromDate, 0x24 StrCount and 0x22 Title.
        if ((0x28L & dirtyFlags) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, strFromDate);
        }
        if ((0x24L & dirtyFlags) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, strCount);
        }
        if ((0x31L & dirtyFlags) != 0) {

            this.mboundView4.setVisibility(viewModelLiveScreenItemsGetValueSizeCompareInt0ViewGONEViewVISIBLE);
        }
        if ((0x22L & dirtyFlags) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, title);
        }
        // The proxy has a binding only after the side menu has been inflated; until then there is
        // nothing to refresh.
        if (this.viewStubSidemenuMobile.getBinding() != null) {
            executeBindingsOn(this.viewStubSidemenuMobile.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.liveScreenItems
        flag 1 (0x2L): Title
        flag 2 (0x4L): StrCount
        flag 3 (0x8L): StrFromDate
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.liveScreenItems.getValue().size() > 0 ? View.GONE : View.VISIBLE
        flag 7 (0x80L): viewModel.liveScreenItems.getValue().size() > 0 ? View.GONE : View.VISIBLE
    flag mapping end*/
}
