package com.zenrarex.xkeeperMobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenrarex.xkeeperMobile.R;

/**
 * Dirty bits are 0x1 item; 0x2 means rebind everything. The label and the app count come from the
 * item; rank, time and share are written by the adapter.
 */
public class ItemDashboardTop5BindingImpl extends ItemDashboardTop5Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_TopApp5_No, 3);
    sViewsWithIds.put(R.id.tv_TopApp5_UsedTime, 4);
    sViewsWithIds.put(R.id.tv_TopApp5_Rate, 5);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ItemDashboardTop5BindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Slots: 0 root, 1 label, 2 count, 3 to 5 the id-only views above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ItemDashboardTop5BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvTopApp5Count.setTag(null);
    this.tvTopApp5Label.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
    if (36 == variableId) {
      setItem((com.zenrarex.xkeeperMobile.ui.mobile.MobileMainVM.AppReportItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable com.zenrarex.xkeeperMobile.ui.mobile.MobileMainVM.AppReportItem Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(36);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.zenrarex.xkeeperMobile.ui.mobile.MobileMainVM.AppReportItem item = mItem;
    java.lang.String itemLabel = null;
    java.lang.String itemCnt = null;

    if ((dirtyFlags & 0x3L) != 0) {
        // A null item leaves both texts empty.
        if (item != null) {
            itemLabel = item.getLabel();
            itemCnt = java.lang.String.valueOf(item.getCnt());
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTopApp5Count, itemCnt);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTopApp5Label, itemLabel);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
