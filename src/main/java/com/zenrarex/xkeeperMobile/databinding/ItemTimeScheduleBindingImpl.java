package com.zenrarex.xkeeperMobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenrarex.xkeeperMobile.R;

/**
 * Dirty bits are 0x1 model.isDeletable, 0x2 model, 0x4 title, 0x8 time; 0x10 means rebind
 * everything.
 */
public class ItemTimeScheduleBindingImpl extends ItemTimeScheduleBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvDayOfWeek, 4);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  @NonNull
  private final android.widget.TextView mboundView1;

  @NonNull
  private final android.widget.TextView mboundView2;

  private long mDirtyFlags = -1L;

  public ItemTimeScheduleBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Slots: 0 root, 1 title, 2 time, 3 delete button, 4 weekdays.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ItemTimeScheduleBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One LiveData slot: model.isDeletable in slot 0.
    super(bindingComponent, root, 1
        , (androidx.appcompat.widget.AppCompatButton) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    this.btnDelete.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (43 == variableId) {
      setModel((com.zenrarex.xkeeperMobile.model.TimeTableModel) variable);
    }
    else if (72 == variableId) {
      setTitle((String) variable);
    }
    else if (65 == variableId) {
      setTime((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable com.zenrarex.xkeeperMobile.model.TimeTableModel Model) {
    this.mModel = Model;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(43);
    super.requestRebind();
  }

  @Override
  public void setTitle(@Nullable String Title) {
    this.mTitle = Title;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(72);
    super.requestRebind();
  }

  @Override
  public void setTime(@Nullable String Time) {
    this.mTime = Time;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(65);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeModelIsDeletable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeModelIsDeletable(androidx.lifecycle.LiveData<java.lang.Boolean> ModelIsDeletable, int fieldId) {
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
    com.zenrarex.xkeeperMobile.model.TimeTableModel model = mModel;
    java.lang.String title = mTitle;
    java.lang.String time = mTime;
    int deleteVisibility = 0;

    // The delete button shows only while the list is in delete mode.
    if ((dirtyFlags & 0x13L) != 0) {
        androidx.lifecycle.LiveData<java.lang.Boolean> modelIsDeletable = null;
        if (model != null) {
            modelIsDeletable = model.isDeletable();
        }
        updateLiveDataRegistration(0, modelIsDeletable);
        boolean deletable = androidx.databinding.ViewDataBinding.safeUnbox(modelIsDeletable != null ? modelIsDeletable.getValue() : null);
        deleteVisibility = deletable ? android.view.View.VISIBLE : android.view.View.GONE;
    }
    if ((dirtyFlags & 0x13L) != 0) {
        this.btnDelete.setVisibility(deleteVisibility);
    }
    if ((dirtyFlags & 0x14L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, title);
    }
    if ((dirtyFlags & 0x18L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, time);
    }
  }
}
