/*
 * Keeps the address-search views in step with a SearchAddressVM and a SearchAddressFragment.
 * Setting vm or frag, or a change in the vm's query or searchResult LiveData, ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits and updates
 * only the views whose inputs changed. The query box is two-way: an inverse listener pushes typed
 * text into vm.query, and that change flows back through executeBindings.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenrarex.xkeeperMobile.R;

public class LayoutSearchAddressBindingImpl extends LayoutSearchAddressBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only these two ids need explicit slots; editQuery, the swipe layout and the inner panel
        // fill slots 1 to 3 through tags that the constructor clears.
        sViewsWithIds.put(R.id.editLabel, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener editQueryandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change in editQuery and drops the text when vm or its query LiveData
        // is null. setValue sets flag 0x1, and the following rebind calls setText with the same
        // string, which the adapter skips because the text already matches, so the round trip does
        // not loop.
        @Override
        public void onChange() {
            // Inverse of vm.query
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editQuery);
            // localize variables for thread safety
            com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.SearchAddressVM vm = mVm;
            // vm != null
            boolean vmQueryJavaLangObjectNull = false;
            vmQueryJavaLangObjectNull = (vm) != (null);
            // vm.query
            androidx.lifecycle.MutableLiveData<java.lang.String> vmQuery = null;
            if (vmQueryJavaLangObjectNull) {
                vmQuery = vm.get_query();

                if (vmQuery != null) {
                    // read vm.query.setValue(callbackArg_0)
                    vmQuery.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public LayoutSearchAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutSearchAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves local field id 0 for vm.query and id 1 for vm.searchResult, which are the
        // ids onFieldChange switches on.
        super(bindingComponent, root, 2
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            );
        this.editQuery.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-invalidate bit. Every mask in executeBindings includes it, so
                // one pass after this rewrites every view, and it is the only bit that installs
                // the text watcher.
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
        // These ids are the same ones setVm and setFrag pass to notifyPropertyChanged; any other
        // id returns false and changes nothing.
        if (78 == variableId) {
            setVm((com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.SearchAddressVM) variable);
        }
        else if (18 == variableId) {
            setFrag((com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.SearchAddressFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.SearchAddressVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 falls inside masks 0x15 and 0x16, so a new vm makes the next pass re-read both
            // LiveData fields and re-register on the new instances, but the swipe layout is not
            // reinitialised.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    public void setFrag(@Nullable com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.SearchAddressFragment Frag) {
        this.mFrag = Frag;
        synchronized(this) {
            // 0x8 appears only in mask 0x18, so a new fragment affects only the initWith call.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmQuery((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmSearchResult((androidx.lifecycle.MutableLiveData<java.util.TreeSet<com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.PlaceInfo>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmQuery(androidx.lifecycle.MutableLiveData<java.lang.String> VmQuery, int fieldId) {
        // fieldId 0 is the whole-object change that LiveData observers report. Other ids return
        // false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSearchResult(androidx.lifecycle.MutableLiveData<java.util.TreeSet<com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.PlaceInfo>> VmSearchResult, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that lands during this pass sets
            // fresh bits and gets another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmQueryGet = null;
        int vmSearchResultGetValueJavaLangObjectNullViewVISIBLEViewGONE = 0;
        com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.SearchAddressVM vm = mVm;
        com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.SearchAddressFragment frag = mFrag;
        java.util.TreeSet<com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.PlaceInfo> vmSearchResultGetValue = null;
        boolean vmSearchResultGetValueJavaLangObjectNull = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmQuery = null;
        androidx.lifecycle.MutableLiveData<java.util.TreeSet<com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.PlaceInfo>> vmSearchResult = null;

        // 0x17 covers every input the two LiveData reads depend on; a frag-only change (0x8) skips
        // this block.
        if ((dirtyFlags & 0x17L) != 0) {


            if ((dirtyFlags & 0x15L) != 0) {

                if (vm != null) {
                    // read vm.query
                    vmQuery = vm.get_query();
                }
                // When vm or its query LiveData is null, passing null here drops the observer on
                // any previously registered LiveData.
                updateLiveDataRegistration(0, vmQuery);

                if (vmQuery != null) {
                    // read vm.query.getValue()
                    vmQueryGet = vmQuery.getValue();
                }
            }
            // Example: if only searchResult posted a new set, dirtyFlags is 0x2, so the 0x15 test
            // fails and the query text is left alone while this block recomputes visibility.
            if ((dirtyFlags & 0x16L) != 0) {

                if (vm != null) {
                    // read vm.searchResult
                    vmSearchResult = vm.get_searchResult();
                }
                updateLiveDataRegistration(1, vmSearchResult);

                if (vmSearchResult != null) {
                    // read vm.searchResult.getValue()
                    vmSearchResultGetValue = vmSearchResult.getValue();
                }


                // read vm.searchResult.getValue() == null
                vmSearchResultGetValueJavaLangObjectNull = (vmSearchResultGetValue) == (null);

                if((dirtyFlags & 0x16L) != 0) {
                    if(vmSearchResultGetValueJavaLangObjectNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                // read vm.searchResult.getValue() == null ? View.VISIBLE : View.GONE
                vmSearchResultGetValueJavaLangObjectNullViewVISIBLEViewGONE = ((vmSearchResultGetValueJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editQuery, vmQueryGet);
        }
        // The watcher is installed only on full invalidation; it reads mVm when the text changes,
        // so a later setVm needs no reinstall.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editQuery, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editQueryandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // The panel is VISIBLE while there is no result set, including when vm or its
            // searchResult LiveData is null. It becomes GONE once any set is posted, even an empty
            // one.
            this.mboundView3.setVisibility(vmSearchResultGetValueJavaLangObjectNullViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Runs when frag changes or on full invalidation; a null frag is passed on as it is.
            com.zenrarex.xkeeperMobile.BindingAdapter.initWith(this.swipeRefreshLayout, frag);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.query
        flag 1 (0x2L): vm.searchResult
        flag 2 (0x4L): vm
        flag 3 (0x8L): frag
        flag 4 (0x10L): null
        flag 5 (0x20L): vm.searchResult.getValue() == null ? View.VISIBLE : View.GONE
        flag 6 (0x40L): vm.searchResult.getValue() == null ? View.VISIBLE : View.GONE
    flag mapping end*/
}
