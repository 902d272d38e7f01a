/*
 * Fills the abstract binding's view fields from the inflated layout and copies the title variable
 * into the title text view. The static id table, together with mapBindings, fills a seven-slot
 * array: slot 0 is the root, slot 1 the title view, and slots 2 to 6 are matched by id. Setters OR
 * a bit into mDirtyFlags and request a rebind. executeBindings then takes and clears the flags
 * under a lock and applies only the parts that changed. The constructor ends with invalidateAll so
 * the first pass applies everything.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zenrarex.xkeeperMobile.R;
import com.zenrarex.xkeeperMobile.ui.pc.manage.block.PCBlockManageActivity;

public class ActivityManagePcBlockBindingImpl extends ActivityManagePcBlockBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views without bound expressions are listed here by id. Slots 0 and 1 (root and
        // title) are located through their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tabLayout, 3);
        sViewsWithIds.put(R.id.viewPager, 4);
        sViewsWithIds.put(R.id.layoutOff, 5);
        sViewsWithIds.put(R.id.viewStub_sidemenu_pc, 6);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityManagePcBlockBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityManagePcBlockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields because nothing observable is bound; onFieldChange therefore never has
        // work to do.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[5]
            , (TabLayout) bindings[3]
            , (Toolbar) bindings[2]
            , (TextView) bindings[1]
            , (ViewPager2) bindings[4]
            , new ViewStubProxy((ViewStub) bindings[6])
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tags only served as markers for mapBindings, so they are cleared once the views are
        // found.
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        // Makes the side menu binding, once inflated, a child of this one so its bindings run with
        // this binding's.
        this.viewStubSidemenuPc.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 stands for a full invalidation. executeBindings tests 0x6, so 0x4 & 0x6
                // = 0x4 and the title is set on the first pass even if it is still null.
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
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 routes to setAct and 72 to setTitle; any other id returns false, meaning
        // this layout has no such variable.
        if (1 == variableId) {
            setAct((PCBlockManageActivity) variable);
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
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Bit 0x2 marks title as changed; OR keeps any bits already pending.
            mDirtyFlags |= 0x2L;
        }
        // Informs property observers of this binding that the title changed, before scheduling the
        // rebind.
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    @Override
    public void setAct(@Nullable PCBlockManageActivity Act) {
        // Only stored: no dirty bit and no rebind, because nothing in executeBindings reads act.
        this.mAct = Act;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setter that runs afterwards
            // sets a fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;

        // For example, after only setTitle the flags are 0x2, and 0x2 & 0x6 is nonzero, so the
        // text is updated.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, title);
        }
        // Bindings inside the inflated side menu are executed too; before inflation getBinding is
        // null and this is skipped.
        if (viewStubSidemenuPc.getBinding() != null) {
            executeBindingsOn(viewStubSidemenuPc.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): title
        flag 2 (0x4L): android.databinding.multiFieldsChanged
    flag mapping end*/
}
