/*
 * Binds the mobile use-report layout: it keeps a title and an activity reference and writes the
 * title into the title TextView. setTitle records its change as a bit in a dirty mask under a lock
 * and requests a rebind. executeBindings later takes and clears that mask and updates only the
 * views whose bits are set. The side-menu stub's binding is refreshed from the same pass once the
 * stub is inflated.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.zenrarex.xkeeperMobile.R;

public class ActivityReportUseMobileBindingImpl extends ActivityReportUseMobileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Gives mapBindings the slots for views with ids; slot 0 (root) and slot 1 (title
        // TextView) have no entry and are found by their layout tags, which the constructor then
        // clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tabLayout, 3);
        sViewsWithIds.put(R.id.viewPager, 4);
        sViewsWithIds.put(R.id.viewStub_sidemenu_mobile, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityReportUseMobileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityReportUseMobileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            , new ViewStubProxy((ViewStub) bindings[5])
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTitle.setTag(null);
        this.viewStubSidemenuMobile.setContainingBinding(this);
        setRootTag(root);
        // Sets the full-rebind bit, so the first pass writes the title even if setTitle is never
        // called.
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable ids: 1 = act, 72 = title
        if (1 == variableId) {
            setAct((com.zenrarex.xkeeperMobile.ui.mobile.report.use.MobileUseReportActivity) variable);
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
    public void setAct(@Nullable com.zenrarex.xkeeperMobile.ui.mobile.report.use.MobileUseReportActivity Act) {
        // Only stores the reference; no dirty bit is set and executeBindings never reads it.
        this.mAct = Act;
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Bit 0x2 marks the title: after setTitle alone the mask is 0x2, and 0x2 & 0x6 is
            // nonzero, so the text is set.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(72);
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
            // Taking and clearing the mask in one locked step lets a setter that runs mid-pass
            // keep its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, title);
        }
        // getBinding is null until the stub is inflated, so the side menu is rebound only after
        // that.
        if ((viewStubSidemenuMobile.getBinding()) != null) {
            executeBindingsOn(viewStubSidemenuMobile.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
