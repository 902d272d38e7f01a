package com.zenrarex.xkeeperMobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Dirty bits are 0x1 item.obsIsSelected, 0x2 item; 0x4 means rebind everything.
 */
public class ItemListProgramSelectBindingImpl extends ItemListProgramSelectBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  @NonNull
  private final android.widget.TextView mboundView1;

  @NonNull
  private final android.widget.CheckBox mboundView2;

  private long mDirtyFlags = -1L;

  public ItemListProgramSelectBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Slots: 0 root, 1 program name, 2 check box.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemListProgramSelectBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One observable field: item.obsIsSelected in slot 0.
    super(bindingComponent, root, 1);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.CheckBox) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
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
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (36 == variableId) {
      setItem((com.zenrarex.xkeeperMobile.ui.pc.manage.block.SelectProgramDialog.ProgramItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable com.zenrarex.xkeeperMobile.ui.pc.manage.block.SelectProgramDialog.ProgramItem Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(36);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeItemObsIsSelected((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeItemObsIsSelected(androidx.databinding.ObservableField<java.lang.Boolean> ItemObsIsSelected, int fieldId) {
    if (fieldId == com.zenrarex.xkeeperMobile.BR._all) {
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
      mDirtyFlags = 0;
    }
    com.zenrarex.xkeeperMobile.ui.pc.manage.block.SelectProgramDialog.ProgramItem item = mItem;
    androidx.databinding.ObservableField<java.lang.Boolean> itemObsIsSelected = null;
    boolean isSelected = false;
    java.lang.String name = null;

    if ((dirtyFlags & 0x7L) != 0) {
        if (item != null) {
            itemObsIsSelected = item.getObsIsSelected();
        }
        updateRegistration(0, itemObsIsSelected);
        isSelected = androidx.databinding.ViewDataBinding.safeUnbox(itemObsIsSelected != null ? itemObsIsSelected.get() : null);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        if (item != null && item.getItem() != null) {
            name = item.getItem().getName();
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, name);
    }
    if ((dirtyFlags & 0x7L) != 0) {
        androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView2, isSelected);
    }
  }
}
