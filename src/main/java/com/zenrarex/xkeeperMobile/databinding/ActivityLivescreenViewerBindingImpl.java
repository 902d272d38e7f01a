/*
 * A concrete binding for activity_livescreen_viewer that shows the title and the activity's
 * current image title, and routes the two arrow buttons to the activity. Setters record a dirty
 * bit and request a rebind. executeBindings takes and clears the mask and reads
 * act.obsCurrentImageTitle. It registers that ObservableField as local field 0, so later changes
 * set bit 0 through onFieldChange, and it updates only the affected text views. The two click
 * listeners are created once in the constructor and attached during a full refresh. Each click
 * reads mAct at that moment, so the buttons do nothing until an activity is set.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenrarex.xkeeperMobile.R;

public class ActivityLivescreenViewerBindingImpl extends ActivityLivescreenViewerBinding implements com.zenrarex.xkeeperMobile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the toolbar and the view pager are found by id, in slots 5 and 6. Slots 0 to 4 hold
        // the bound views, giving the 7 slots passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.viewPager, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Shared listeners that call back into _internalCallbackOnClick with source id 1 or 2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback96;
    @Nullable
    private final android.view.View.OnClickListener mCallback97;

    public ActivityLivescreenViewerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityLivescreenViewerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is the next button and slot 2 the previous one; the order must match the base
        // constructor's parameters.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (com.zenrarex.xkeeperMobile.ui.widget.PhotoViewPager) bindings[6]
            );
        this.ibtnLiveScreenNext.setTag(null);
        this.ibtnLiveScreenPrev.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvLiveScreenDetailDate.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback96 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 1);
        mCallback97 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 belongs to no variable and is part of every mask. It forces all updates,
                // and it is the only bit that attaches the listeners.
                mDirtyFlags = 0x8L;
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
        // Ids match those the setters pass to notifyPropertyChanged; any other id returns false.
        if (1 == variableId) {
            setAct((com.zenrarex.xkeeperMobile.ui.pc.report.livescreen.PCLiveScreenViewerActivity) variable);
        }
        else if (72 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAct(@Nullable com.zenrarex.xkeeperMobile.ui.pc.report.livescreen.PCLiveScreenViewerActivity Act) {
        this.mAct = Act;
        synchronized(this) {
            // Bit 0x2 is in mask 0xb, so a new activity makes the detail date re-read its
            // observable field and move the registration.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Bit 0x4 combines with 0x8 only in mask 0xc, so a new title refreshes just tvTitle.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeActObsCurrentImageTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActObsCurrentImageTitle(androidx.databinding.ObservableField<java.lang.String> ActObsCurrentImageTitle, int fieldId) {
        // ObservableField reports a value change with property id 0; returning true asks the base
        // class to rebind.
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
            // Taking and zeroing the mask under the lock lets setters called during this pass mark
            // bits for the next pass.
            mDirtyFlags = 0;
        }
        com.zenrarex.xkeeperMobile.ui.pc.report.livescreen.PCLiveScreenViewerActivity act = mAct;
        java.lang.String title = mTitle;
        java.lang.String actObsCurrentImageTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> actObsCurrentImageTitle = null;

        if ((dirtyFlags & 0xbL) != 0) {



                if (act != null) {
                    // read act.obsCurrentImageTitle
                    actObsCurrentImageTitle = act.getObsCurrentImageTitle();
                }
                // Registering null when there is no activity removes the listener on an earlier
                // activity's field.
                updateRegistration(0, actObsCurrentImageTitle);


                if (actObsCurrentImageTitle != null) {
                    // read act.obsCurrentImageTitle.get()
                    actObsCurrentImageTitleGet = actObsCurrentImageTitle.get();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only on a full refresh, since the callbacks look up mAct each time they
            // fire and need no re-attach when the activity changes.
            this.ibtnLiveScreenNext.setOnClickListener(mCallback97);
            this.ibtnLiveScreenPrev.setOnClickListener(mCallback96);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Example: with act null the text is set to null, which clears the date line.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLiveScreenDetailDate, actObsCurrentImageTitleGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, title);
        }
    }
    // callback impls: 1 is the previous button, 2 the next button
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Clicks that arrive before setAct, or after the activity is set to null, fall through
        // without any call.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // act
                com.zenrarex.xkeeperMobile.ui.pc.report.livescreen.PCLiveScreenViewerActivity act = mAct;
                // act != null
                boolean actJavaLangObjectNull = false;



                actJavaLangObjectNull = (act) != (null);
                if (actJavaLangObjectNull) {




                    act.onClickPrev();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // act
                com.zenrarex.xkeeperMobile.ui.pc.report.livescreen.PCLiveScreenViewerActivity act = mAct;
                // act != null
                boolean actJavaLangObjectNull = false;



                actJavaLangObjectNull = (act) != (null);
                if (actJavaLangObjectNull) {




                    act.onClickNext();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): act.obsCurrentImageTitle
        flag 1 (0x2L): act
        flag 2 (0x4L): Title
        flag 3 (0x8L): null
    flag mapping end*/
}
