/*
 * Binds the location history layout to a MobileLocationHistoryTab and keeps five of its observable
 * values in sync with the views. The obsItems list chooses between the empty layout and the
 * RecyclerView, obsIsShowHistory shows or hides a section, and obsLatestLocation picks the find or
 * retry label. obsIsDesc feeds two sort icons, and obsIsRequest swaps an icon for a progress
 * indicator, while four buttons forward clicks to the tab. setFrag, invalidateAll and
 * onFieldChange set bits in mDirtyFlags under a lock and request a rebind. executeBindings then
 * snapshots and clears the bits, reads again only the values whose bits are set, and applies them
 * to the views that depend on them.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenrarex.xkeeperMobile.R;

public class LayoutLocationMobileHistoryBindingImpl extends LayoutLocationMobileHistoryBinding implements com.zenrarex.xkeeperMobile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only contentsLayout is found by id, and it goes into slot 13. The constructor casts
        // slots 0 to 13, so these numbers must match.
        sViewsWithIds.put(R.id.contentsLayout, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView10;
    @NonNull
    private final android.widget.ImageView mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final com.google.android.material.progressindicator.CircularProgressIndicator mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.ImageButton mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.FrameLayout mboundView8;
    @NonNull
    private final android.widget.ImageView mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback164;
    private final android.view.View.OnClickListener mCallback162;
    private final android.view.View.OnClickListener mCallback163;
    private final android.view.View.OnClickListener mCallback161;

    public LayoutLocationMobileHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the size of the bindings array, slots 0 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private LayoutLocationMobileHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 reserves local fields 0 to 4, one for each watched observable, in the order that
        // onFieldChange lists them. Slot 1 becomes layoutEmpty and slot 12 becomes the
        // RecyclerView.
        super(bindingComponent, root, 5
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            );
        this.layoutEmpty.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.FrameLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageButton) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.FrameLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback164 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 4);
        mCallback162 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 2);
        mCallback163 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 3);
        mCallback161 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 1);
        // Sets only bit 0x40, which passes every mask in executeBindings, so the first pass reads
        // all five values and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits: 0x1 is the list, 0x2 show-history, 0x4 latest location, 0x8 descending,
                // 0x10 request, 0x20 a new tab and 0x40 a full refresh. The assignment drops older
                // bits because 0x40 alone already covers them.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the 0x40 that the constructor leaves before the
            // first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the id that setFrag reports to notifyPropertyChanged is accepted. Other ids leave
        // the binding untouched and return false.
        if (18 == variableId) {
            setFrag((com.zenrarex.xkeeperMobile.ui.mobile.manage.location.MobileLocationHistoryTab) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFrag(@Nullable com.zenrarex.xkeeperMobile.ui.mobile.manage.location.MobileLocationHistoryTab Frag) {
        this.mFrag = Frag;
        synchronized(this) {
            // 0x20 is part of every per-value mask (0x61 to 0x70), so a new tab makes the next
            // pass read and register all five values again. Listeners are not reattached, because
            // clicks read mFrag when they fire.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the updateRegistration calls in executeBindings: 0 is the list, 1
        // show-history, 2 latest location, 3 descending and 4 request. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeFragObsItems((androidx.databinding.ObservableArrayList<com.zenrarex.xk.rest.param.LocationReportItem>) object, fieldId);
            case 1 :
                return onChangeFragObsIsShowHistory((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeFragObsLatestLocation((androidx.databinding.ObservableField<com.zenrarex.xk.rest.param.LocationReportItem>) object, fieldId);
            case 3 :
                return onChangeFragObsIsDesc((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeFragObsIsRequest((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each of these handlers reacts only to fieldId 0. It sets its own value's bit (0x1 here, then
     * 0x2, 0x4, 0x8 and 0x10) and returns true, while other field ids return false and leave the
     * flags alone.
     */
    private boolean onChangeFragObsItems(androidx.databinding.ObservableArrayList<com.zenrarex.xk.rest.param.LocationReportItem> FragObsItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragObsIsShowHistory(androidx.databinding.ObservableField<java.lang.Boolean> FragObsIsShowHistory, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragObsLatestLocation(androidx.databinding.ObservableField<com.zenrarex.xk.rest.param.LocationReportItem> FragObsLatestLocation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragObsIsDesc(androidx.databinding.ObservableField<java.lang.Boolean> FragObsIsDesc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragObsIsRequest(androidx.databinding.ObservableField<java.lang.Boolean> FragObsIsRequest, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that lands while the views
        // are being set adds new bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenrarex.xkeeperMobile.ui.mobile.manage.location.MobileLocationHistoryTab Frag = mFrag;
        androidx.databinding.ObservableArrayList<com.zenrarex.xk.rest.param.LocationReportItem> fragObsItems = null;
        androidx.databinding.ObservableField<java.lang.Boolean> fragObsIsShowHistory = null;
        androidx.databinding.ObservableField<com.zenrarex.xk.rest.param.LocationReportItem> fragObsLatestLocation = null;
        androidx.databinding.ObservableField<java.lang.Boolean> fragObsIsDesc = null;
        androidx.databinding.ObservableField<java.lang.Boolean> fragObsIsRequest = null;
        boolean fragObsItemsSizeInt0 = false;
        int fragObsItemsSizeInt0ViewGONEViewVISIBLE = 0;
        int fragObsItemsSizeInt0ViewVISIBLEViewGONE = 0;
        boolean fragObsIsShowHistoryGetValue = false;
        int fragObsIsShowHistoryGetValueViewVISIBLEViewGONE = 0;
        boolean fragObsLatestLocationGetValueJavaLangObjectNull = false;
        java.lang.String fragObsLatestLocationLocationFindLocationFindRetry = null;
        boolean fragObsIsDescGetValue = false;
        boolean fragObsIsDescGetValueNot = false;
        boolean fragObsIsRequestGetValue = false;
        int fragObsIsRequestGetValueViewINVISIBLEViewVISIBLE = 0;
        int fragObsIsRequestGetValueViewVISIBLEViewINVISIBLE = 0;

        // 0x7f is the union of all seven bits, and nothing below runs unless one of them is set.
        if ((dirtyFlags & 0x7fL) != 0) {

            // 0x61 means the list changed, a new tab arrived or a full refresh was asked for.
            if ((dirtyFlags & 0x61L) != 0) {
                    if (Frag != null) {
                        // read frag.obsItems
                        fragObsItems = Frag.getObsItems();
                    }
                    // Points local field 0 at the current tab's list, so after a tab swap the list
                    // changes come from the new list. A null tab or null list counts as size 0.
                    updateRegistration(0, fragObsItems);

                    // read frag.obsItems.size() > 0
                    fragObsItemsSizeInt0 = (fragObsItems != null ? fragObsItems.size() : 0) > 0;

                if((dirtyFlags & 0x61L) != 0) {
                    if(fragObsItemsSizeInt0) {
                            dirtyFlags |= 0x500L;
                    }
                    else {
                            dirtyFlags |= 0x280L;
                    }
                }
                // read frag.obsItems.size() > 0 ? View.GONE : View.VISIBLE
                fragObsItemsSizeInt0ViewGONEViewVISIBLE = ((fragObsItemsSizeInt0) ? (8) : (0));
                // read frag.obsItems.size() > 0 ? View.VISIBLE : View.GONE
                fragObsItemsSizeInt0ViewVISIBLEViewGONE = ((fragObsItemsSizeInt0) ? (0) : (8));
            }
            // A null tab, a null field and a null value all reach safeUnbox as null and come out
            // false, which hides the mboundView7 section (8, View.GONE). True shows it (0,
            // View.VISIBLE).
            if ((dirtyFlags & 0x62L) != 0) {

                        if (Frag != null) {
                            // read frag.obsIsShowHistory
                            fragObsIsShowHistory = Frag.getObsIsShowHistory();
                        }
                        updateRegistration(1, fragObsIsShowHistory);

                        // read androidx.databinding.ViewDataBinding.safeUnbox(frag.obsIsShowHistory.get())
                        fragObsIsShowHistoryGetValue = androidx.databinding.ViewDataBinding.safeUnbox(fragObsIsShowHistory != null ? fragObsIsShowHistory.get() : null);

                    if((dirtyFlags & 0x62L) != 0) {
                        if(fragObsIsShowHistoryGetValue) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(frag.obsIsShowHistory.get()) ? View.VISIBLE : View.GONE
                    fragObsIsShowHistoryGetValueViewVISIBLEViewGONE = ((fragObsIsShowHistoryGetValue) ? (0) : (8));
            }
            // With no tab, no field or a null item, the null test is true and mboundView5 gets
            // R.string.Location_Find. Once obsLatestLocation holds an item, it gets
            // Location_Find_Retry.
            if ((dirtyFlags & 0x64L) != 0) {

                        if (Frag != null) {
                            // read frag.obsLatestLocation
                            fragObsLatestLocation = Frag.getObsLatestLocation();
                        }
                        updateRegistration(2, fragObsLatestLocation);

                        // read frag.obsLatestLocation.get() == null
                        fragObsLatestLocationGetValueJavaLangObjectNull = (fragObsLatestLocation != null ? fragObsLatestLocation.get() : null) == (null);

                    if((dirtyFlags & 0x64L) != 0) {
                        if(fragObsLatestLocationGetValueJavaLangObjectNull) {
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }
                    }
                    // read frag.obsLatestLocation.get() == null ? @string/Location_Find : @string/Location_Find_Retry
                    fragObsLatestLocationLocationFindLocationFindRetry = mboundView5.getResources().getString((fragObsLatestLocationGetValueJavaLangObjectNull) ? (R.string.Location_Find) : (R.string.Location_Find_Retry));
            }
            // Both the flag and its negation are kept, so the two icons always receive opposite
            // values.
            if ((dirtyFlags & 0x68L) != 0) {

                        if (Frag != null) {
                            // read frag.obsIsDesc
                            fragObsIsDesc = Frag.getObsIsDesc();
                        }
                        updateRegistration(3, fragObsIsDesc);

                        // read androidx.databinding.ViewDataBinding.safeUnbox(frag.obsIsDesc.get())
                        fragObsIsDescGetValue = androidx.databinding.ViewDataBinding.safeUnbox(fragObsIsDesc != null ? fragObsIsDesc.get() : null);
                        // read !androidx.databinding.ViewDataBinding.safeUnbox(frag.obsIsDesc.get())
                        fragObsIsDescGetValueNot = !fragObsIsDescGetValue;
            }
            // While the flag is true, mboundView3 gets 4 (View.INVISIBLE) and the progress
            // indicator mboundView4 gets 0 (View.VISIBLE). When it is false or null, the two swap.
            // INVISIBLE keeps the hidden view's space in the layout.
            if ((dirtyFlags & 0x70L) != 0) {

                        if (Frag != null) {
                            // read frag.obsIsRequest
                            fragObsIsRequest = Frag.getObsIsRequest();
                        }
                        updateRegistration(4, fragObsIsRequest);

                        // read androidx.databinding.ViewDataBinding.safeUnbox(frag.obsIsRequest.get())
                        fragObsIsRequestGetValue = androidx.databinding.ViewDataBinding.safeUnbox(fragObsIsRequest != null ? fragObsIsRequest.get() : null);

                    if((dirtyFlags & 0x70L) != 0) {
                        if(fragObsIsRequestGetValue) {
                                dirtyFlags |= 0x5000L;
                        }
                        else {
                                dirtyFlags |= 0x2800L;
                        }
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(frag.obsIsRequest.get()) ? View.INVISIBLE : View.VISIBLE
                    fragObsIsRequestGetValueViewINVISIBLEViewVISIBLE = ((fragObsIsRequestGetValue) ? (4) : (0));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(frag.obsIsRequest.get()) ? View.VISIBLE : View.INVISIBLE
                    fragObsIsRequestGetValueViewVISIBLEViewINVISIBLE = ((fragObsIsRequestGetValue) ? (0) : (4));
            }

        }
        // Example: 2 items give layoutEmpty 8 (View.GONE) and the RecyclerView 0 (View.VISIBLE).
        // An empty or missing list gives the reverse, so exactly one of the two shows.
        if ((dirtyFlags & 0x61L) != 0) {
            this.layoutEmpty.setVisibility(fragObsItemsSizeInt0ViewGONEViewVISIBLE);
            this.recyclerView.setVisibility(fragObsItemsSizeInt0ViewVISIBLEViewGONE);
        }
        // Click listeners are attached only with the full-refresh bit, which the constructor sets
        // once.
        if ((dirtyFlags & 0x40L) != 0) {
            this.mboundView10.setOnClickListener(mCallback164);
            this.mboundView2.setOnClickListener(mCallback161);
            this.mboundView6.setOnClickListener(mCallback162);
            this.mboundView8.setOnClickListener(mCallback163);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // mboundView11 gets true when obsIsDesc is false or null, and mboundView9 gets true
            // when it is true. Both values go to BindingAdapter.selected.
            com.zenrarex.xkeeperMobile.BindingAdapter.selected(this.mboundView11, fragObsIsDescGetValueNot);
            com.zenrarex.xkeeperMobile.BindingAdapter.selected(this.mboundView9, fragObsIsDescGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            this.mboundView3.setVisibility(fragObsIsRequestGetValueViewINVISIBLEViewVISIBLE);
            this.mboundView4.setVisibility(fragObsIsRequestGetValueViewVISIBLEViewINVISIBLE);
        }
        // The string was resolved only under bits 0x4, 0x20 or 0x40, which matches this mask, so
        // the text is never set from an unread value.
        if ((dirtyFlags & 0x64L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, fragObsLatestLocationLocationFindLocationFindRetry);
        }
        // Uses the VISIBLE or GONE value computed under the same 0x62 mask.
        if ((dirtyFlags & 0x62L) != 0) {
            this.mboundView7.setVisibility(fragObsIsShowHistoryGetValueViewVISIBLEViewGONE);
        }
    }

    /**
     * Each listener calls this method with its id: 1 calls onClickRequestLocation, 2
     * onClickShowHistory, 3 onClickSortDesc and 4 onClickSortAsc. mFrag is copied to a local once,
     * so the null check and the call see the same tab. With no tab a click does nothing, and other
     * ids match no case.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // frag
        com.zenrarex.xkeeperMobile.ui.mobile.manage.location.MobileLocationHistoryTab Frag = mFrag;
        // frag != null
        boolean fragJavaLangObjectNull = false;
        // frag
        com.zenrarex.xkeeperMobile.ui.mobile.manage.location.MobileLocationHistoryTab fragRef = null;

        switch(sourceId) {
            case 1: {
                // frag != null
                fragJavaLangObjectNull = (Frag) != (null);

                    // read frag.onClickRequestLocation
                    fragRef = Frag;

                if(fragJavaLangObjectNull) {
                    fragRef.onClickRequestLocation();
                }

                break;
            }
            case 2: {
                // frag != null
                fragJavaLangObjectNull = (Frag) != (null);
                // read frag.onClickShowHistory
                fragRef = Frag;

                if(fragJavaLangObjectNull) {
                    fragRef.onClickShowHistory();
                }

                break;
            }
            case 3: {
                // frag != null
                fragJavaLangObjectNull = (Frag) != (null);

                    // read frag.onClickSortDesc
                    fragRef = Frag;

                if(fragJavaLangObjectNull) {
                    fragRef.onClickSortDesc();
                }

                break;
            }
            case 4: {
                // frag != null
                fragJavaLangObjectNull = (Frag) != (null);

                    // read frag.onClickSortAsc
                    fragRef = Frag;

                if(fragJavaLangObjectNull) {
                    fragRef.onClickSortAsc();
                }

                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
