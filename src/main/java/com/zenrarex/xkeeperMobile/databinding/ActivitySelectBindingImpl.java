/*
 * Binds the select screen layout to a SelectVM and a SelectActivity. Setting either variable, a
 * change in the view model's productItems LiveData, or a full invalidation raises a bit in
 * mDirtyFlags and requests a rebind. executeBindings then reads and clears those bits, works out
 * visibility and subtitle text from whether the product list is null or empty, and pushes them
 * onto the views. Eight click listeners, each built with a numeric source id, all route back into
 * _internalCallbackOnClick. That method calls the matching activity method only while an activity
 * is set.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenrarex.xk.rest.param.Product;
import com.zenrarex.xkeeperMobile.BindingAdapter;
import com.zenrarex.xkeeperMobile.R;
import com.zenrarex.xkeeperMobile.generated.callback.OnClickListener;
import com.zenrarex.xkeeperMobile.ui.select.SelectActivity;
import com.zenrarex.xkeeperMobile.ui.select.SelectVM;

import java.util.ArrayList;

public class ActivitySelectBindingImpl extends ActivitySelectBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. Views looked up by id get fixed slots 13 to 16 in the
        // 17-slot bindings array that mapBindings fills.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout, 13);
        sViewsWithIds.put(R.id.recyclerView, 14);
        sViewsWithIds.put(R.id.layoutBanner, 15);
        sViewsWithIds.put(R.id.coordinator, 16);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final LinearLayout mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final AppCompatButton mboundView7;
    @NonNull
    private final AppCompatButton mboundView9;
    // listeners
    private final View.OnClickListener mCallback148;
    private final View.OnClickListener mCallback146;
    private final View.OnClickListener mCallback144;
    private final View.OnClickListener mCallback150;
    private final View.OnClickListener mCallback149;
    private final View.OnClickListener mCallback147;
    private final View.OnClickListener mCallback145;
    private final View.OnClickListener mCallback143;

    /**
     * mapBindings walks the root view and collects 17 views into an array, which the private
     * constructor then unpacks by slot index.
     */
    public ActivitySelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivitySelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, matching the single LiveData slot 0 used by
        // updateLiveDataRegistration and onFieldChange. The other arguments pass the id-bearing
        // views to the base class by slot index.
        super(bindingComponent, root, 1
            , (AppCompatButton) bindings[10]
            , (CoordinatorLayout) bindings[16]
            , (ImageView) bindings[12]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[13]
            , (RecyclerView) bindings[14]
            , (SwipeRefreshLayout) bindings[11]
            );
        // Clearing each tag removes the marker used while mapping that view.
        this.appCompatButton.setTag(null);
        this.ivBanner.setTag(null);
        this.layoutEmptyMobile2.setTag(null);
        this.layoutEmptyPC2.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (AppCompatButton) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (AppCompatButton) bindings[9];
        this.mboundView9.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        // Ties this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback148 = new OnClickListener(this, 6);
        mCallback146 = new OnClickListener(this, 4);
        mCallback144 = new OnClickListener(this, 2);
        mCallback150 = new OnClickListener(this, 8);
        mCallback149 = new OnClickListener(this, 7);
        mCallback147 = new OnClickListener(this, 5);
        mCallback145 = new OnClickListener(this, 3);
        mCallback143 = new OnClickListener(this, 1);
        // Sets the full-invalidation bit so the first executeBindings also attaches the click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x8 is the full-invalidation bit, and every mask
                // in executeBindings that writes to views (0xb, 0xc, 0x8) includes it, so one pass
                // refreshes all bound state.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 78 (view model) and 1 (activity) are recognized. Any other id returns false, so
        // the caller learns this layout has no such variable.
        if (78 == variableId) {
            setVm((com.zenrarex.xkeeperMobile.ui.select.SelectVM) variable);
        }
        else if (1 == variableId) {
            setAct((com.zenrarex.xkeeperMobile.ui.select.SelectActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.zenrarex.xkeeperMobile.ui.select.SelectVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x2 marks the view model as changed. Under mask 0xb, executeBindings then re-reads
            // its productItems and re-registers the LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    @Override
    public void setAct(@Nullable com.zenrarex.xkeeperMobile.ui.select.SelectActivity Act) {
        this.mAct = Act;
        synchronized(this) {
            // 0x4 marks the activity as changed, which under mask 0xc re-runs
            // BindingAdapter.initWith on the refresh layout. The click handlers read mAct at click
            // time, so they need no rebind.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the productItems LiveData registered in executeBindings. No other local
        // field is tracked, so any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmProductItems((androidx.lifecycle.LiveData<java.util.ArrayList<com.zenrarex.xk.rest.param.Product>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmProductItems(androidx.lifecycle.LiveData<java.util.ArrayList<com.zenrarex.xk.rest.param.Product>> VmProductItems, int fieldId) {
        // Only fieldId 0 sets 0x1, which is part of mask 0xb, so a new list value recomputes
        // visibility and subtitle on the next pass.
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
        // Flags are copied and cleared under the lock, so bits set while this pass runs stay in
        // mDirtyFlags for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SelectVM vm = mVm;
        SelectActivity act = mAct;
        String subTitleText = null;
        String subTitleTextNotNull = null;
        int emptyViewVisibility = 0;
        int emptyViewVisibilityNotNull = 0;
        int swipeRefreshLayoutVisibility = 0;
        LiveData<ArrayList<Product>> vmProductItems = null;
        ArrayList<Product> vmProductItemsGetValue = null;
        boolean vmProductItemsGetValueNull = false;
        boolean vmProductItemsGetValueEmpty = false;
        int vmProductItemsGetValueSize = 0;

        // 0xb combines the LiveData-changed (0x1), view-model (0x2) and full-invalidation (0x8)
        // bits, so any of them recomputes the list-derived values.
        if ((dirtyFlags & 0xbL) != 0) {


                if (vm != null) {
                    // read vm.productItems
                    vmProductItems = vm.getProductItems();
                }
            // Registers the current LiveData, possibly null when vm is null, as local field 0.
            // Later value changes then arrive through onFieldChange.
            updateLiveDataRegistration(0, vmProductItems);


                if (vmProductItems != null) {
                    // read vm.productItems.getValue()
                    vmProductItemsGetValue = vmProductItems.getValue();
                }


                // A null list leaves the size at 0, so it also counts as empty below.
                if (vmProductItemsGetValue != null) {
                    // read vm.productItems.getValue().size()
                    vmProductItemsGetValueSize = vmProductItemsGetValue.size();
                }


                // read vm.productItems.getValue() == null
                vmProductItemsGetValueNull = (vmProductItemsGetValue) == (null);
            // These high bits record which branch later conditions take. 0x40 and 0x100 mean the
            // list is non-null, and 0x80 and 0x200 mean it is null, so the non-null-only values
            // below are computed only when needed.
            if((dirtyFlags & 0xbL) != 0) {
                if(vmProductItemsGetValueNull) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }


                // read vm.productItems.getValue().size() == 0
                vmProductItemsGetValueEmpty = (vmProductItemsGetValueSize) == (0);
            // 0x20 marks an empty list and 0x10 a non-empty one; the next two blocks repeat this
            // split inside the non-null branches.
            if((dirtyFlags & 0xbL) != 0) {
                if(vmProductItemsGetValueEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x40L) != 0) {
                if(vmProductItemsGetValueEmpty) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x100L) != 0) {
                if(vmProductItemsGetValueEmpty) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // read (vm.productItems.getValue().size() == 0) ? View.INVISIBLE : View.VISIBLE
                swipeRefreshLayoutVisibility = ((vmProductItemsGetValueEmpty) ? (View.INVISIBLE) : (View.VISIBLE));
        }
        // Runs only on the non-null branch. An empty list shows the empty-state views (VISIBLE),
        // and a non-empty one hides them (GONE).
        if ((dirtyFlags & 0x40L) != 0) {
                // read (vm.productItems.getValue().size() == 0) ? View.VISIBLE : View.GONE
                emptyViewVisibilityNotNull = ((vmProductItemsGetValueEmpty) ? (View.VISIBLE) : (View.GONE));
        }
        // Also runs only on the non-null branch. The string is resolved through the subtitle
        // TextView's own resources.
        if ((dirtyFlags & 0x100L) != 0) {
                // read (vm.productItems.getValue().size() == 0) ? @string/Select_SubTitle_NonProduct : @string/Select_Product_SubTitle
                subTitleTextNotNull = mboundView5.getResources().getString((vmProductItemsGetValueEmpty) ? (R.string.Select_SubTitle_NonProduct) : (R.string.Select_Product_SubTitle));
        }
        // Worked cases: a null list gives GONE empty views, the @string/empty subtitle and an
        // INVISIBLE refresh layout. An empty list gives VISIBLE empty views,
        // Select_SubTitle_NonProduct and INVISIBLE. A list of 3 products gives GONE empty views,
        // Select_Product_SubTitle and VISIBLE.
        if ((dirtyFlags & 0xbL) != 0) {
                // read (vm.productItems.getValue() == null) ? View.GONE : emptyViewVisibilityNotNull
                emptyViewVisibility = ((vmProductItemsGetValueNull) ? (View.GONE) : (emptyViewVisibilityNotNull));
                // read (vm.productItems.getValue() == null) ? @string/empty : subTitleTextNotNull
                subTitleText = ((vmProductItemsGetValueNull) ? (mboundView5.getResources().getString(R.string.empty)) : (subTitleTextNotNull));
        }

        // The listeners never change, so they are attached only on a full invalidation (0x8),
        // which the constructor triggers once.
        if ((dirtyFlags & 0x8L) != 0) {

            this.appCompatButton.setOnClickListener(mCallback149);
            this.ivBanner.setOnClickListener(mCallback150);
            this.mboundView1.setOnClickListener(mCallback143);
            this.mboundView2.setOnClickListener(mCallback144);
            this.mboundView3.setOnClickListener(mCallback145);
            this.mboundView4.setOnClickListener(mCallback146);
            this.mboundView7.setOnClickListener(mCallback147);
            this.mboundView9.setOnClickListener(mCallback148);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // appCompatButton shares the empty-state visibility with both empty layouts, so it
            // shows only when a non-null list is empty.
            this.appCompatButton.setVisibility(emptyViewVisibility);
            this.layoutEmptyMobile2.setVisibility(emptyViewVisibility);
            this.layoutEmptyPC2.setVisibility(emptyViewVisibility);
            TextViewBindingAdapter.setText(this.mboundView5, subTitleText);
            this.swipeRefreshLayout.setVisibility(swipeRefreshLayoutVisibility);
        }
        // 0xc is the activity bit (0x4) plus full invalidation. initWith receives act as it
        // stands, including null before setAct.
        if ((dirtyFlags & 0xcL) != 0) {

            BindingAdapter.initWith(this.swipeRefreshLayout, act);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the integer each OnClickListener was built with. Every case reads mAct at
        // click time and skips the call when no activity is set, so clicks before setAct are
        // ignored.
        switch(sourceId) {
            // Ids 1 to 4 come from the linear layouts mboundView1 to mboundView4, 5 and 6 from the
            // buttons mboundView7 and mboundView9, 7 from appCompatButton and 8 from ivBanner.
            case 1: {
                // act != null
                boolean actJavaLangObjectNull = false;
                // act
                com.zenrarex.xkeeperMobile.ui.select.SelectActivity act = mAct;



                actJavaLangObjectNull = (act) != (null);
                if (actJavaLangObjectNull) {


                    act.onClickFavorite();
                }
                break;
            }
            case 2: {
                // act != null
                boolean actJavaLangObjectNull = false;
                // act
                com.zenrarex.xkeeperMobile.ui.select.SelectActivity act = mAct;



                actJavaLangObjectNull = (act) != (null);
                if (actJavaLangObjectNull) {


                    act.onClickCustomer();
                }
                break;
            }
            case 3: {
                // act != null
                boolean actJavaLangObjectNull = false;
                // act
                com.zenrarex.xkeeperMobile.ui.select.SelectActivity act = mAct;



                actJavaLangObjectNull = (act) != (null);
                if (actJavaLangObjectNull) {


                    act.onClickNotice();
                }
                break;
            }
            case 4: {
                // act != null
                boolean actJavaLangObjectNull = false;
                // act
                com.zenrarex.xkeeperMobile.ui.select.SelectActivity act = mAct;



                actJavaLangObjectNull = (act) != (null);
                if (actJavaLangObjectNull) {


                    act.onClickSettings();
                }
                break;
            }
            case 5: {
                // act != null
                boolean actJavaLangObjectNull = false;
                // act
                com.zenrarex.xkeeperMobile.ui.select.SelectActivity act = mAct;



                actJavaLangObjectNull = (act) != (null);
                if (actJavaLangObjectNull) {


                    act.onClickPurchasePC();
                }
                break;
            }
            case 6: {
                // act != null
                boolean actJavaLangObjectNull = false;
                // act
                com.zenrarex.xkeeperMobile.ui.select.SelectActivity act = mAct;



                actJavaLangObjectNull = (act) != (null);
                if (actJavaLangObjectNull) {


                    act.onClickPurchaseMobile();
                }
                break;
            }
            case 7: {
                // act != null
                boolean actJavaLangObjectNull = false;
                // act
                com.zenrarex.xkeeperMobile.ui.select.SelectActivity act = mAct;



                actJavaLangObjectNull = (act) != (null);
                if (actJavaLangObjectNull) {


                    act.onClickVoucher();
                }
                break;
            }
            case 8: {
                // act != null
                boolean actJavaLangObjectNull = false;
                // act
                com.zenrarex.xkeeperMobile.ui.select.SelectActivity act = mAct;



                actJavaLangObjectNull = (act) != (null);
                if (actJavaLangObjectNull) {


                    act.onClickBanner();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
