/*
 * Binds the newsfeed send layout: it fills the title text and sends clicks on the cancel and add
 * buttons to the current activity. Setters mark bits in mDirtyFlags and request a rebind, and
 * executeBindings applies only the matching updates. Both click listeners share
 * _internalCallbackOnClick and are told apart by their source id. The constructor ends with
 * invalidateAll so the first pass attaches both listeners and sets the title.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zenrarex.xkeeperMobile.R;
import com.zenrarex.xkeeperMobile.generated.callback.OnClickListener;

public class ActivityNewsfeedSendBindingImpl extends ActivityNewsfeedSendBinding implements com.zenrarex.xkeeperMobile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        // The toolbar and message field take no binding expression, so they are found by id into
        // slots 4 and 5.
        sViewsWithIds.put(R.id.editMessage, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;

    public ActivityNewsfeedSendBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root, 1 the title, 2 the cancel button, 3 the add button, and 4 and
        // 5 are the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityNewsfeedSendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (android.widget.EditText) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.btnNewsAdd.setTag(null);
        this.btnNewsCancel.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback25 = new OnClickListener(this, 1);
        mCallback26 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the full-refresh bit and matches both masks below, so every view is set on
            // the first pass.
            mDirtyFlags = 0x4L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setAct((com.zenrarex.xkeeperMobile.ui.newsfeed.NewsfeedSendActivity) variable);
        }
        else if (72 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAct(@Nullable com.zenrarex.xkeeperMobile.ui.newsfeed.NewsfeedSendActivity Act) {
        this.mAct = Act;
        synchronized(this) {
            // No mask in executeBindings contains bit 0x1, so a new activity changes no view. The
            // click callbacks read mAct only when a click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a bit set by a concurrent setter is handled on
        // the next pass, not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = mTitle;
        // The listeners are attached only on a full refresh (0x4), because they read mAct when
        // clicked and never need rewiring.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnNewsAdd.setOnClickListener(mCallback26);
            this.btnNewsCancel.setOnClickListener(mCallback25);
        }
        // Example: setTitle leaves 0x2, and 0x2 & 0x6 is not zero, so the text is updated. setAct
        // leaves 0x1, and 0x1 & 0x6 is zero, so it is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, title);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // An unknown source id matches no case and is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // act
                com.zenrarex.xkeeperMobile.ui.newsfeed.NewsfeedSendActivity act = mAct;
                // act != null
                boolean actJavaLangObjectNull = false;



                // A click made while no activity is set does nothing.
                actJavaLangObjectNull = (act) != (null);
                if (actJavaLangObjectNull) {




                    act.onClickCancel();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // act
                com.zenrarex.xkeeperMobile.ui.newsfeed.NewsfeedSendActivity act = mAct;
                // act != null
                boolean actJavaLangObjectNull = false;



                // mAct is read again for each click, so the activity set most recently is the one
                // that receives it.
                actJavaLangObjectNull = (act) != (null);
                if (actJavaLangObjectNull) {




                    act.onClickConfirm();
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): act
        flag 1 (0x2L): title
        flag 2 (0x4L): null
    flag mapping end*/
}
