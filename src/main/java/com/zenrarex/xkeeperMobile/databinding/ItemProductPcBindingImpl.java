package com.zenrarex.xkeeperMobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenrarex.xkeeperMobile.R;

/**
 * Dirty bits are productId 0x1, name 0x2, expireDate 0x8 and full rebind 0x10. The view masks are
 * name 0x12, productId 0x11 and expireDate 0x18.
 */
public class ItemProductPcBindingImpl extends ItemProductPcBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * btn and tvUsedTime are found by view id rather than by binding tag. Slots 4 and 5 must match
   * bindings[4] and bindings[5] in the constructor.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvUsedTime, 4);
    sViewsWithIds.put(R.id.btn, 5);
  }
  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final TextView mboundView1;

  @NonNull
  private final TextView mboundView2;

  @NonNull
  private final TextView mboundView3;

  private long mDirtyFlags = -1L;

  public ItemProductPcBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // There are six slots: 0 is the root, 1 to 3 are the name, productId and expireDate TextViews,
    // 4 is tvUsedTime and 5 is btn.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ItemProductPcBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatButton) bindings[5]
        , (android.widget.TextView) bindings[4]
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
      // 0x10 sits above every variable bit and is part of all three view masks.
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
    // Each id matches the one its setter passes to notifyPropertyChanged. Unknown ids return
    // false.
    if (50 == variableId) {
      setProductId((String) variable);
    }
    else if (44 == variableId) {
      setName((String) variable);
    }
    else if (75 == variableId) {
      setUsedTime((String) variable);
    }
    else if (16 == variableId) {
      setExpireDate((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setProductId(@Nullable String productId) {
    this.mProductId = productId;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(50);
    super.requestRebind();
  }
  @Override
  public void setName(@Nullable String name) {
    this.mName = name;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(44);
    super.requestRebind();
  }
  @Override
  public void setUsedTime(@Nullable String usedTime) {
    this.mUsedTime = usedTime;
  }
  @Override
  public void setExpireDate(@Nullable String expireDate) {
    this.mExpireDate = expireDate;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock, so changes made during the pass are kept for the next
    // one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String productId = mProductId;
    java.lang.String name = mName;
    java.lang.String expireDate = mExpireDate;
    // Example: setName followed by setExpireDate before a pass leaves 0xa. That matches 0x12 and
    // 0x18 but not 0x11, so the productId view is untouched.
    if ((dirtyFlags & 0x12L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, name);
    }
    if ((dirtyFlags & 0x11L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, productId);
    }
    if ((dirtyFlags & 0x18L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, expireDate);
    }
  }
}
