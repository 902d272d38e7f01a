package com.zenrarex.xkeeperMobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenrarex.xkeeperMobile.R;

public class ActivityScreencaptureBindingImpl extends ActivityScreencaptureBinding implements com.zenrarex.xkeeperMobile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.viewStub_sidemenu_pc, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.ProgressBar mboundView7;
    @NonNull
    private final android.widget.Button mboundView9;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ActivityScreencaptureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityScreencaptureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[11])
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        this.iv.setTag(null);
        this.tvLiveScreenDate.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.ivCamera.setTag(null);
        this.mboundView7 = (android.widget.ProgressBar) bindings[7];
        this.mboundView7.setTag(null);
        this.tvCurrentSettings.setTag(null);
        this.mboundView9 = (android.widget.Button) bindings[9];
        this.mboundView9.setTag(null);
        this.viewStubSidemenuPc.setContainingBinding(this);
        setRootTag(root);
        mCallback1 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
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
        if (72 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (1 == variableId) {
            setAct((com.zenrarex.xkeeperMobile.ui.pc.manage.screencapture.PCScreenCaptureActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    public void setAct(@Nullable com.zenrarex.xkeeperMobile.ui.pc.manage.screencapture.PCScreenCaptureActivity Act) {
        this.mAct = Act;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeActObsSnapshotPath((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeActObsSnapshotDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeActObsWaiting((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeActObsInterval((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActObsSnapshotPath(androidx.databinding.ObservableField<java.lang.String> ActObsSnapshotPath, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActObsSnapshotDate(androidx.databinding.ObservableField<java.lang.String> ActObsSnapshotDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActObsWaiting(androidx.databinding.ObservableBoolean ActObsWaiting, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActObsInterval(androidx.databinding.ObservableField<java.lang.String> ActObsInterval, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
        java.lang.String title = mTitle;
        com.zenrarex.xkeeperMobile.ui.pc.manage.screencapture.PCScreenCaptureActivity act = mAct;
        androidx.databinding.ObservableField<java.lang.String> actObsSnapshotPath = null;
        androidx.databinding.ObservableField<java.lang.String> actObsSnapshotDate = null;
        androidx.databinding.ObservableBoolean actObsWaiting = null;
        androidx.databinding.ObservableField<java.lang.String> actObsInterval = null;

        if ((dirtyFlags & 0x61L) != 0) {
            if (act != null) {
                actObsSnapshotPath = act.getObsSnapshotPath();
            }
            updateRegistration(0, actObsSnapshotPath);
        }

        if ((dirtyFlags & 0x62L) != 0) {
            if (act != null) {
                actObsSnapshotDate = act.getObsSnapshotDate();
            }
            updateRegistration(1, actObsSnapshotDate);
        }

        if ((dirtyFlags & 0x64L) != 0) {
            if (act != null) {
                actObsWaiting = act.getObsWaiting();
            }
            updateRegistration(2, actObsWaiting);
        }

        if ((dirtyFlags & 0x68L) != 0) {
            if (act != null) {
                actObsInterval = act.getObsInterval();
            }
            updateRegistration(3, actObsInterval);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, title);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.iv.setVisibility((actObsSnapshotPath != null ? actObsSnapshotPath.get() : null) == null ? android.view.View.GONE : android.view.View.VISIBLE);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            com.zenrarex.xkeeperMobile.BindingAdapter.imageFile(this.iv, actObsSnapshotPath != null ? actObsSnapshotPath.get() : null);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLiveScreenDate, actObsSnapshotDate != null ? actObsSnapshotDate.get() : null);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.tvLiveScreenDate.setVisibility((actObsSnapshotDate != null ? actObsSnapshotDate.get() : null) == null ? android.view.View.GONE : android.view.View.VISIBLE);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.mboundView4.setVisibility((actObsSnapshotPath != null ? actObsSnapshotPath.get() : null) == null ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.ivCamera.setVisibility((actObsWaiting != null && actObsWaiting.get()) ? android.view.View.GONE : android.view.View.VISIBLE);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.mboundView7.setVisibility((actObsWaiting != null && actObsWaiting.get()) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCurrentSettings, actObsInterval != null ? actObsInterval.get() : null);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            this.iv.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            this.mboundView5.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            this.mboundView9.setOnClickListener(mCallback3);
        }
        if (viewStubSidemenuPc.getBinding() != null) {
            executeBindingsOn(viewStubSidemenuPc.getBinding());
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                com.zenrarex.xkeeperMobile.ui.pc.manage.screencapture.PCScreenCaptureActivity act = mAct;
                if ((act) != (null)) {
                    act.onClickScreenCaptureDetail();
                }
                break;
            }
            case 2: {
                com.zenrarex.xkeeperMobile.ui.pc.manage.screencapture.PCScreenCaptureActivity act = mAct;
                if ((act) != (null)) {
                    act.onClickScreenCapture();
                }
                break;
            }
            case 3: {
                com.zenrarex.xkeeperMobile.ui.pc.manage.screencapture.PCScreenCaptureActivity act = mAct;
                if ((act) != (null)) {
                    act.onClickSettings();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): act.getObsSnapshotPath()
        flag 1 (0x2L): act.getObsSnapshotDate()
        flag 2 (0x4L): act.getObsWaiting()
        flag 3 (0x8L): act.getObsInterval()
        flag 4 (0x10L): title
        flag 5 (0x20L): act
        flag 6 (0x40L): null
    flag mapping end*/
}
