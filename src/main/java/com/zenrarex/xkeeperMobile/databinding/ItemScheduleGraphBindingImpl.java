/*
 * Shows or hides six child LinearLayouts of a row according to six Boolean slots, mapping time10
 * to the first child and time60 to the sixth. Each setter stores its value, raises its bit in
 * mDirtyFlags under the lock, notifies listeners and requests a rebind. executeBindings then takes
 * and clears the bits and recomputes visibility only for slots whose bit, or the full-refresh bit
 * 0x40, is set. Bit order follows the setter order, not the slot order: time30 is bit 0 and time10
 * is bit 5. A null slot unboxes to false, so its view becomes INVISIBLE.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemScheduleGraphBindingImpl extends ItemScheduleGraphBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;

    public ItemScheduleGraphBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 7 bound views: index 0 is the root LinearLayout and indexes 1 to 6 are the
        // slot layouts. There are no includes and no views looked up only by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemScheduleGraphBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        // Attaches this binding to the root, so later binding lookups on that view find this
        // instance.
        setRootTag(root);
        // The first pass must run with the full-refresh bit so every slot gets a visibility even
        // if no setter is ever called. With all slots null, all six views start INVISIBLE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is assigned, not OR-ed: 0x40 alone is enough, since every mask in
                // executeBindings includes it.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, even 0x40 alone, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The ids map to the slots in order, 66 for time10 through 71 for time60. The tests run in
        // a different order, which does not change the result since each id matches only one
        // branch. An unknown id returns false, and a value that is not a Boolean fails the cast.
        boolean variableSet = true;
        if (68 == variableId) {
            setTime30((Boolean) variable);
        }
        else if (67 == variableId) {
            setTime20((Boolean) variable);
        }
        else if (70 == variableId) {
            setTime50((Boolean) variable);
        }
        else if (69 == variableId) {
            setTime40((Boolean) variable);
        }
        else if (71 == variableId) {
            setTime60((Boolean) variable);
        }
        else if (66 == variableId) {
            setTime10((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTime30(@Nullable Boolean Time30) {
        this.mTime30 = Time30;
        synchronized(this) {
            // time30 owns bit 0x1; together with 0x40 it forms mask 0x41, which gates the third
            // child.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    public void setTime20(@Nullable Boolean Time20) {
        this.mTime20 = Time20;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    public void setTime50(@Nullable Boolean Time50) {
        this.mTime50 = Time50;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    public void setTime40(@Nullable Boolean Time40) {
        this.mTime40 = Time40;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }
    public void setTime60(@Nullable Boolean Time60) {
        this.mTime60 = Time60;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    public void setTime10(@Nullable Boolean Time10) {
        this.mTime10 = Time10;
        synchronized(this) {
            // time10 owns the highest slot bit, 0x20, so its mask is 0x60 even though it drives
            // the first child.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the binding watches no observable fields; changes arrive only
        // through the setters.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear happen in one locked step, so a setter running during the pass
            // raises a fresh bit and triggers another pass.
            mDirtyFlags = 0;
        }
        // The fields are read after the lock is released. Each setter writes its field before
        // taking the lock, so any bit seen in the snapshot has its value visible here.
        java.lang.Boolean time30 = mTime30;
        java.lang.Boolean time20 = mTime20;
        java.lang.Boolean time50 = mTime50;
        java.lang.Boolean time40 = mTime40;
        java.lang.Boolean time60 = mTime60;
        java.lang.Boolean time10 = mTime10;

        // each slot is VISIBLE when its flag is set, INVISIBLE otherwise
        int androidxDatabindingViewDataBindingSafeUnboxTime30ViewVISIBLEViewINVISIBLE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxTime20ViewVISIBLEViewINVISIBLE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxTime50ViewVISIBLEViewINVISIBLE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxTime40ViewVISIBLEViewINVISIBLE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxTime60ViewVISIBLEViewINVISIBLE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxTime10ViewVISIBLEViewINVISIBLE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxTime30 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxTime20 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxTime50 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxTime40 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxTime60 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxTime10 = false;

        // For example, after setTime30(true) alone the flags are 0x1. Since 0x1 & 0x41 is nonzero,
        // time30 unboxes to true and the third child gets VISIBLE, while every other mask gives
        // zero and those views are left as they were.
        if ((dirtyFlags & 0x41L) != 0) {
            // safeUnbox turns a null Boolean into false instead of throwing NullPointerException.
            androidxDatabindingViewDataBindingSafeUnboxTime30 = androidx.databinding.ViewDataBinding.safeUnbox(time30);
            if((dirtyFlags & 0x41L) != 0) {
                // These extra bits are set only on the local copy, so they never reach
                // mDirtyFlags.
                if(androidxDatabindingViewDataBindingSafeUnboxTime30) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }


            // INVISIBLE rather than GONE keeps the hidden slot's space, so the remaining slots
            // stay at their positions in the row.
            androidxDatabindingViewDataBindingSafeUnboxTime30ViewVISIBLEViewINVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxTime30) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0x42L) != 0) {
            androidxDatabindingViewDataBindingSafeUnboxTime20 = androidx.databinding.ViewDataBinding.safeUnbox(time20);
            if((dirtyFlags & 0x42L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxTime20) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }


            androidxDatabindingViewDataBindingSafeUnboxTime20ViewVISIBLEViewINVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxTime20) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // time50 uses bit 0x4 and mask 0x44, and it drives the fifth child.
        if ((dirtyFlags & 0x44L) != 0) {
            androidxDatabindingViewDataBindingSafeUnboxTime50 = androidx.databinding.ViewDataBinding.safeUnbox(time50);
            if((dirtyFlags & 0x44L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxTime50) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


            androidxDatabindingViewDataBindingSafeUnboxTime50ViewVISIBLEViewINVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxTime50) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // time40 uses bit 0x8 and mask 0x48, and it drives the fourth child.
        if ((dirtyFlags & 0x48L) != 0) {
            androidxDatabindingViewDataBindingSafeUnboxTime40 = androidx.databinding.ViewDataBinding.safeUnbox(time40);
            if((dirtyFlags & 0x48L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxTime40) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


            androidxDatabindingViewDataBindingSafeUnboxTime40ViewVISIBLEViewINVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxTime40) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0x50L) != 0) {
            androidxDatabindingViewDataBindingSafeUnboxTime60 = androidx.databinding.ViewDataBinding.safeUnbox(time60);
            if((dirtyFlags & 0x50L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxTime60) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


            androidxDatabindingViewDataBindingSafeUnboxTime60ViewVISIBLEViewINVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxTime60) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0x60L) != 0) {
            androidxDatabindingViewDataBindingSafeUnboxTime10 = androidx.databinding.ViewDataBinding.safeUnbox(time10);
            if((dirtyFlags & 0x60L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxTime10) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


            androidxDatabindingViewDataBindingSafeUnboxTime10ViewVISIBLEViewINVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxTime10) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // Each view is written only under the same mask that computed its value. The locals'
        // default of 0, which equals View.VISIBLE, is therefore never applied to a slot that was
        // not recomputed.
        if ((dirtyFlags & 0x60L) != 0) {
            this.mboundView1.setVisibility(androidxDatabindingViewDataBindingSafeUnboxTime10ViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            this.mboundView2.setVisibility(androidxDatabindingViewDataBindingSafeUnboxTime20ViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            this.mboundView3.setVisibility(androidxDatabindingViewDataBindingSafeUnboxTime30ViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.mboundView4.setVisibility(androidxDatabindingViewDataBindingSafeUnboxTime40ViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            this.mboundView5.setVisibility(androidxDatabindingViewDataBindingSafeUnboxTime50ViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // The sixth child follows time60 under mask 0x50, which is bit 0x10 plus the
            // full-refresh bit.
            this.mboundView6.setVisibility(androidxDatabindingViewDataBindingSafeUnboxTime60ViewVISIBLEViewINVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): time30
        flag 1 (0x2L): time20
        flag 2 (0x4L): time50
        flag 3 (0x8L): time40
        flag 4 (0x10L): time60
        flag 5 (0x20L): time10
        flag 6 (0x40L): null
    flag mapping end*/
}
