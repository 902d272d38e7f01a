/*
 * Pushes two variables, an activity and a title string, into the newsfeed screen's views. Each
 * setter stores its value, sets a bit in mDirtyFlags and asks for a rebind. executeBindings then
 * takes and clears those bits and updates only the views whose mask matches. The message button's
 * clicks go through one shared callback that comes back into _internalCallbackOnClick, which
 * forwards them to the activity held at that moment.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zenrarex.xkeeperMobile.R;
import com.zenrarex.xkeeperMobile.generated.callback.OnClickListener;

public class ActivityNewsfeedBindingImpl extends ActivityNewsfeedBinding implements com.zenrarex.xkeeperMobile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expression are found by id and placed in slots 4 to 6; slots 0 to
        // 3 hold the bound views, found through their layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.contentsLayout, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback13;

    public ActivityNewsfeedBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root layout, 1 the title, 2 the swipe layout, 3 the message
        // button, and 4 to 6 are the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityNewsfeedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageButton) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.ibtnNewsMessage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 has no variable behind it and means a full refresh. Every mask in
            // executeBindings contains it, so the first pass sets the listener and runs both
            // updates.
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

    /**
     * Any id other than 1 or 72 returns false, which tells the caller the variable is not part of
     * this layout.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setAct((com.zenrarex.xkeeperMobile.ui.newsfeed.NewsfeedActivity) variable);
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
    public void setAct(@Nullable com.zenrarex.xkeeperMobile.ui.newsfeed.NewsfeedActivity Act) {
        this.mAct = Act;
        synchronized(this) {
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
        // The flags are copied and cleared under the lock in one step. A setter that runs during
        // this pass sets new bits and starts another pass, so its change is kept.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenrarex.xkeeperMobile.ui.newsfeed.NewsfeedActivity act = mAct;
        String title = mTitle;
        // Example: after only setTitle, dirtyFlags is 0x2. Both 0x2 & 0x4 and 0x2 & 0x5 are zero
        // and 0x2 & 0x6 is not, so only the title text is rewritten.
        if ((dirtyFlags & 0x4L) != 0) {
            this.ibtnNewsMessage.setOnClickListener(mCallback13);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            com.zenrarex.xkeeperMobile.BindingAdapter.initWith(this.swipeRefreshLayout, act);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, title);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // act
        com.zenrarex.xkeeperMobile.ui.newsfeed.NewsfeedActivity act = mAct;
        // act != null
        boolean actJavaLangObjectNull = false;



        // mAct is read once, so the null check and the call use the same reference. A click that
        // comes before any activity is set does nothing.
        actJavaLangObjectNull = (act) != (null);
        if (actJavaLangObjectNull) {




            act.onClickSend();
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the local field count passed up is 0.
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
