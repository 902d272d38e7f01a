/*
 * Implements the PC use-report binding: views found by mapBindings are handed to the parent
 * constructor, and the title is written into tvTitle whenever it is marked dirty. A long bitmask
 * guarded by synchronized(this) tracks pending work. Setters add bits and request a rebind, and
 * executeBindings swaps the mask for zero and acts on what it held. An inflated side-menu stub is
 * rebound in the same pass.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.zenrarex.xkeeperMobile.R;

public class ActivityReportUsePcBindingImpl extends ActivityReportUsePcBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tabLayout, 3);
        sViewsWithIds.put(R.id.viewPager, 4);
        sViewsWithIds.put(R.id.viewStub_sidemenu_pc, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityReportUsePcBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 sizes the bindings array for slots 0 through 5; slots 0 and 1 hold the root
        // LinearLayout and the title TextView, which have no entry in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityReportUsePcBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            , new ViewStubProxy((ViewStub) bindings[5])
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tags that located these two views once they are captured.
        this.rootLayout.setTag(null);
        this.tvTitle.setTag(null);
        this.viewStubSidemenuPc.setContainingBinding(this);
        setRootTag(root);
        // The mask starts as all ones from its initializer and is narrowed here to 0x4, the
        // full-rebind bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first pass clears the 0x4 set by invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable ids: 1 = act, 72 = title
        if (1 == variableId) {
            setAct((com.zenrarex.xkeeperMobile.ui.pc.report.use.PCUseReportActivity) variable);
        }
        else if (72 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            // Any id other than 1 or 72 returns false and stores nothing.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAct(@Nullable com.zenrarex.xkeeperMobile.ui.pc.report.use.PCUseReportActivity Act) {
        this.mAct = Act;
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(72);
        // notifyPropertyChanged alerts callbacks watching id 72; requestRebind schedules
        // executeBindings.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        // 0x6 covers title changes (0x2) and full rebinds (0x4); setAct sets no bit, so calling it
        // alone never reaches this.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, title);
        }
        if ((viewStubSidemenuPc.getBinding()) != null) {
            executeBindingsOn(viewStubSidemenuPc.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
