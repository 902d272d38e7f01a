/*
 * Concrete number-picker binding that records which bound values changed in a bit mask and, on
 * each rebind pass, applies only the matching view updates. Each setter stores its value, sets its
 * bit under the instance lock, fires notifyPropertyChanged and requests a rebind. executeBindings
 * takes a snapshot of the mask, clears it and updates tvValue. Bits: 0x1 text size, 0x4 text
 * color, 0x8 full invalidate.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemNumberPickerBindingImpl extends ItemNumberPickerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Starts with every bit set; the constructor's invalidateAll narrows it to the single
   * full-invalidate bit.
   */
  private long mDirtyFlags = -1L;

  public ItemNumberPickerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the root's view tree and fills a 2-slot array: slot 0 is the LinearLayout
    // root and slot 1 is the TextView. There are no included layouts and no views located by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ItemNumberPickerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local observable fields, so onFieldChange has nothing to handle and returns false.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tags that were used to locate these views, because the binding now holds direct
    // references.
    this.mboundView0.setTag(null);
    this.tvValue.setTag(null);
    setRootTag(root);
    // Schedules the first pass, so both the color and the size bindings run once even if no setter
    // is called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 8 is the full-invalidate bit, which every update mask in executeBindings includes.
      mDirtyFlags = 8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, including the initial 8, counts as pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Maps library variable ids to setters, for example 64 to setTextSize. An unknown id returns
    // false, and a variable of the wrong type makes the cast throw ClassCastException.
    if (64 == variableId) {
      setTextSize((Float) variable);
    }
    else if (76 == variableId) {
      setValue((Integer) variable);
    }
    else if (63 == variableId) {
      setTextColorRes((Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTextSize(@Nullable Float textSize) {
    this.mTextSize = textSize;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Fires the property-change event for id 64 before the rebind is requested.
    notifyPropertyChanged(64);
    super.requestRebind();
  }
  @Override
  public void setValue(@Nullable Integer value) {
    this.mValue = value;
  }
  @Override
  public void setTextColorRes(@Nullable Integer textColorRes) {
    this.mTextColorRes = textColorRes;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(63);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The mask is copied and cleared in one locked step, so a setter running after this point sets
    // a fresh bit and is not lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Float textSize = mTextSize;
    java.lang.Integer textColorRes = mTextColorRes;
    // 0xc is 0x4 | 0x8, so this runs on a color change or a full invalidate. safeUnbox turns null
    // into 0, and setTextColor receives the raw integer.
    if ((dirtyFlags & 0xcL) != 0) {
      this.tvValue.setTextColor(androidx.databinding.ViewDataBinding.safeUnbox(textColorRes));
    }
    // 0x9 is 0x1 | 0x8. A null size unboxes to 0f; for example, setTextSize(18f) gives mask 0x1,
    // and 0x1 & 0x9 is nonzero, so the size is applied.
    if ((dirtyFlags & 0x9L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.tvValue, androidx.databinding.ViewDataBinding.safeUnbox(textSize));
    }
  }
}
