/*
 * Binds the geofence log detail layout to a detail view model and to three plain values: a content
 * string, an icon resource and a tag resource. Each setter, and each change on the view model's
 * two observed LiveData fields, ORs a bit into mDirtyFlags and requests a rebind. executeBindings
 * then takes and clears those bits under the object lock and updates only the views whose bits are
 * set. Bit 0x80 means a full refresh and is part of every mask, so invalidateAll redraws all five
 * bound views.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrarex.xkeeperMobile.R;

/**
 * Local slot 0 observes the view model's log item LiveData and slot 1 its event-time LiveData. The
 * same numbers are used in updateLiveDataRegistration and in onFieldChange.
 */
public class LayoutGeofenceLogDetailBindingImpl extends LayoutGeofenceLogDetailBinding  {

    /**
     * No included layouts are merged into this binding, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression get fixed slots 6 to 10 of the bindings
     * array. Slots 0 to 5 hold the root and the five views that receive values.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layoutMap, 6);
        sViewsWithIds.put(R.id.kakao_map_view, 7);
        sViewsWithIds.put(R.id.layoutGoogleMap, 8);
        sViewsWithIds.put(R.id.layoutRoot, 9);
        sViewsWithIds.put(R.id.layoutHead, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutGeofenceLogDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills an array of 11 slots, one more than the
        // highest slot used, 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutGeofenceLogDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observable fields this binding tracks, matching local ids 0 and 1.
        // The casts pair each slot with the parent's view fields, so slot numbers and view types
        // must stay in step with sViewsWithIds and the layout.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (com.kakao.vectormap.MapView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // Each view taken from slots 0 to 5 has its tag reset to null once it is stored, so none
        // of them keeps a leftover binding tag.
        this.ivIcon.setTag(null);
        this.ivTag.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvContent.setTag(null);
        this.tvLabel.setTag(null);
        this.tvTimeStamp.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll then queues the first
        // full pass with bit 0x80.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This assigns rather than ORs: any pending bits are replaced by 0x80, and since every
        // mask in executeBindings contains 0x80, one pass rewrites every bound view.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // A non-zero value means executeBindings still has work to do. The lock keeps this read
        // consistent with setters that OR in bits under the same lock.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Maps a numeric variable id to its setter and returns false for any id this layout does
        // not declare. A value of the wrong type for a known id fails with ClassCastException at
        // the cast.
        boolean variableSet = true;
        if (9 == variableId) {
            setContent((java.lang.String) variable);
        }
        else if (27 == variableId) {
            setIconRes((java.lang.Integer) variable);
        }
        else if (60 == variableId) {
            setTagRes((java.lang.Integer) variable);
        }
        else if (78 == variableId) {
            setVm((com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.log.MobileGeofenceLogDetailVM) variable);
        }
        else if (18 == variableId) {
            setFrag((com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.log.MobileGeofenceLogDetailFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 appears only in mask 0x84, so on its own it makes the next pass rewrite just
     * tvContent. notifyPropertyChanged uses the same id, 9, that setVariable maps to this setter.
     */
    public void setContent(@Nullable String Content) {
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    /**
     * Bit 0x8 drives both the visibility and the image of ivIcon through mask 0x88.
     */
    public void setIconRes(@Nullable Integer IconRes) {
        this.mIconRes = IconRes;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    /**
     * Bit 0x10 drives both the visibility and the image of ivTag through mask 0x90.
     */
    public void setTagRes(@Nullable Integer TagRes) {
        this.mTagRes = TagRes;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    /**
     * Bit 0x20 is in both LiveData masks, so a new view model re-reads the label and time stamp
     * and moves both observers to the new model's LiveData.
     */
    public void setVm(@Nullable com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.log.MobileGeofenceLogDetailVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    /**
     * Only stores the fragment. executeBindings never reads mFrag, so no dirty bit is set and no
     * rebind is requested.
     */
    public void setFrag(@Nullable com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.log.MobileGeofenceLogDetailFragment Frag) {
        this.mFrag = Frag;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration. Any other slot is
        // ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmGeofenceLogItem((androidx.lifecycle.LiveData<com.zenrarex.xk.rest.response.GeofenceLogResponse.Item>) object, fieldId);
            case 1 :
                return onChangeVmGeofenceLogEventAt((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmGeofenceLogItem(androidx.lifecycle.LiveData<com.zenrarex.xk.rest.response.GeofenceLogResponse.Item> VmGeofenceLogItem, int fieldId) {
        // Only fieldId 0, a change of the whole LiveData value, sets bit 0x1. Returning true tells
        // the caller a rebind is needed, while false leaves the flags untouched.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmGeofenceLogEventAt(androidx.lifecycle.LiveData<java.lang.String> VmGeofenceLogEventAt, int fieldId) {
        // Follows the same rule as the item field, but with bit 0x2, so only tvTimeStamp is
        // refreshed.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed inside the lock. A setter called while this pass runs
        // therefore keeps its bit for the next pass instead of having it wiped after the views are
        // written.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String content = mContent;
        java.lang.Integer iconRes = mIconRes;
        androidx.lifecycle.LiveData<com.zenrarex.xk.rest.response.GeofenceLogResponse.Item> vmGeofenceLogItem = null;
        androidx.lifecycle.LiveData<java.lang.String> vmGeofenceLogEventAt = null;
        boolean tagResJavaLangObjectNull = false;
        int tagRes = 0;
        java.lang.Integer tagRes1 = mTagRes;
        com.zenrarex.xk.rest.response.GeofenceLogResponse.Item vmGeofenceLogItemGet = null;
        boolean iconResJavaLangObjectNull = false;
        int androidxDatabindingViewDataBindingSafeUnboxIconRes = 0;
        java.lang.String vmGeofenceLogEventAtGet = null;
        int androidxDatabindingViewDataBindingSafeUnboxTagRes = 0;
        int iconRes1 = 0;
        com.zenrarex.xk.rest.response.GeofenceLogResponse.Place vmGeofenceLogItemGetPlace = null;
        com.zenrarex.xkeeperMobile.ui.mobile.manage.location.geofence.log.MobileGeofenceLogDetailVM vm = mVm;
        java.lang.String vmGeofenceLogItemGetPlaceLabel = null;

        // Mask 0x88 is the iconRes bit plus the full-refresh bit. Worked case: a null iconRes
        // gives GONE, and safeUnbox returns 0, so src receives 0. An iconRes of 12 gives VISIBLE,
        // and src receives 12.
        if ((dirtyFlags & 0x88L) != 0) {



                    // read iconRes == null
                    iconResJavaLangObjectNull = (iconRes) == (null);
                if((dirtyFlags & 0x88L) != 0) {
                    if(iconResJavaLangObjectNull) {
                            // These extra bits change only the local copy, dirtyFlags, and are
                            // never written back to mDirtyFlags.
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(iconRes)
                    androidxDatabindingViewDataBindingSafeUnboxIconRes = androidx.databinding.ViewDataBinding.safeUnbox(iconRes);


                    // read iconRes == null ? View.GONE : View.VISIBLE
                    iconRes1 = ((iconResJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // tagRes follows the same pattern under mask 0x90: null hides ivTag with GONE and passes 0
        // to src.
        if ((dirtyFlags & 0x90L) != 0) {



                    // read tagRes == null
                    tagResJavaLangObjectNull = (tagRes1) == (null);
                if((dirtyFlags & 0x90L) != 0) {
                    if(tagResJavaLangObjectNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(tagRes)
                    androidxDatabindingViewDataBindingSafeUnboxTagRes = androidx.databinding.ViewDataBinding.safeUnbox(tagRes1);


                    // read tagRes == null ? View.GONE : View.VISIBLE
                    tagRes = ((tagResJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Mask 0xa3 combines the full-refresh bit, the view model bit 0x20 and the two LiveData
        // bits. The view model is therefore read only when the label or the time stamp may have
        // changed.
        if ((dirtyFlags & 0xa3L) != 0) {


            if ((dirtyFlags & 0xa1L) != 0) {

                        // Without a view model the LiveData stays null. Registering null in slot 0
                        // drops any earlier observation, so later values from an old model no
                        // longer set bit 0x1.
                        if (vm != null) {
                            // read vm.geofenceLogItem
                            vmGeofenceLogItem = vm.getGeofenceLogItem();
                        }
                        updateLiveDataRegistration(0, vmGeofenceLogItem);


                        // Each link of vm.geofenceLogItem.value.place.label is null-checked. A
                        // null at any link leaves the label null, and tvLabel is then set with
                        // null.
                        if (vmGeofenceLogItem != null) {
                            // read vm.geofenceLogItem.value
                            vmGeofenceLogItemGet = vmGeofenceLogItem.getValue();
                        }


                        if (vmGeofenceLogItemGet != null) {
                            // read vm.geofenceLogItem.value.place
                            vmGeofenceLogItemGetPlace = vmGeofenceLogItemGet.getPlace();
                        }


                        if (vmGeofenceLogItemGetPlace != null) {
                            // read vm.geofenceLogItem.value.place.label
                            vmGeofenceLogItemGetPlaceLabel = vmGeofenceLogItemGetPlace.getLabel();
                        }
            }
            // Mask 0xa2 covers a full refresh, a view model change or an event-time change.
            if ((dirtyFlags & 0xa2L) != 0) {

                        if (vm != null) {
                            // read vm.geofenceLogEventAt
                            vmGeofenceLogEventAt = vm.getGeofenceLogEventAt();
                        }
                        // Slot 1 matches case 1 in onFieldChange, so a new event-time value sets
                        // bit 0x2.
                        updateLiveDataRegistration(1, vmGeofenceLogEventAt);


                        if (vmGeofenceLogEventAt != null) {
                            // read vm.geofenceLogEventAt.value
                            vmGeofenceLogEventAtGet = vmGeofenceLogEventAt.getValue();
                        }
            }
        }
        // The view writes below use the same masks as the reads above, so a view is touched only
        // when the values it uses were recomputed in this pass.
        if ((dirtyFlags & 0x88L) != 0) {

            this.ivIcon.setVisibility(iconRes1);
            com.zenrarex.xkeeperMobile.BindingAdapter.src(this.ivIcon, androidxDatabindingViewDataBindingSafeUnboxIconRes);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            this.ivTag.setVisibility(tagRes);
            com.zenrarex.xkeeperMobile.BindingAdapter.src(this.ivTag, androidxDatabindingViewDataBindingSafeUnboxTagRes);
        }
        if ((dirtyFlags & 0x84L) != 0) {

            // tvContent reads mContent directly, so bit 0x4 or a full refresh is enough and no
            // view model is needed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, content);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabel, vmGeofenceLogItemGetPlaceLabel);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimeStamp, vmGeofenceLogEventAtGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
