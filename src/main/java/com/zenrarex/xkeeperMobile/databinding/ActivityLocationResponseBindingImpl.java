package com.zenrarex.xkeeperMobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenrarex.xkeeperMobile.R;

/**
 * Binds act.obsTitle, act.obsAddress and act.obsTime to three text views, watching each field.
 * Dirty bits: 0x1 obsTitle, 0x2 obsAddress, 0x4 obsTime, 0x8 act, 0x10 full rebind.
 */
public class ActivityLocationResponseBindingImpl extends ActivityLocationResponseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ActivityLocationResponseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityLocationResponseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (1 == variableId) {
            setAct((com.zenrarex.xkeeperMobile.ui.LocationResponseActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAct(@Nullable com.zenrarex.xkeeperMobile.ui.LocationResponseActivity Act) {
        this.mAct = Act;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeActObsTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeActObsAddress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeActObsTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActObsTitle(androidx.databinding.ObservableField<java.lang.String> ActObsTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActObsAddress(androidx.databinding.ObservableField<java.lang.String> ActObsAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActObsTime(androidx.databinding.ObservableField<java.lang.String> ActObsTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        androidx.databinding.ObservableField<java.lang.String> actObsTitle = null;
        java.lang.String actObsTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> actObsAddress = null;
        java.lang.String actObsAddressGet = null;
        androidx.databinding.ObservableField<java.lang.String> actObsTime = null;
        java.lang.String actObsTimeGet = null;
        com.zenrarex.xkeeperMobile.ui.LocationResponseActivity act = mAct;

        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {
                    if (act != null) {
                        // read act.obsTitle
                        actObsTitle = act.getObsTitle();
                    }
                    updateRegistration(0, actObsTitle);

                    if (actObsTitle != null) {
                        // read act.obsTitle.get()
                        actObsTitleGet = actObsTitle.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (act != null) {
                        // read act.obsAddress
                        actObsAddress = act.getObsAddress();
                    }
                    updateRegistration(1, actObsAddress);

                    if (actObsAddress != null) {
                        // read act.obsAddress.get()
                        actObsAddressGet = actObsAddress.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (act != null) {
                        // read act.obsTime
                        actObsTime = act.getObsTime();
                    }
                    updateRegistration(2, actObsTime);

                    if (actObsTime != null) {
                        // read act.obsTime.get()
                        actObsTimeGet = actObsTime.get();
                    }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, actObsTitleGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, actObsAddressGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, actObsTimeGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): act.obsTitle
        flag 1 (0x2L): act.obsAddress
        flag 2 (0x4L): act.obsTime
        flag 3 (0x8L): act
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
