/*
 * Switches the progress item between a loading state and an idle state from one Boolean. In the
 * idle state the confirm button and the message are visible and the progress bar is hidden; in the
 * loading state the progress bar is visible and the other two are hidden. Bit 0x1 marks a change
 * to isLoading and 0x2 a full invalidate. executeBindings recomputes all three visibilities
 * whenever either bit is set.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemPolicyLogProgressBindingImpl extends ItemPolicyLogProgressBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ItemPolicyLogProgressBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Fills 4 slots: 0 is the ConstraintLayout root, 1 the progress bar, 2 the message and 3 the
    // button.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemPolicyLogProgressBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The slots are passed to the base class in the order button, progress bar, message, which is
    // not their index order.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[3]
        , (android.widget.ProgressBar) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.btnConfirm.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.progressBar.setTag(null);
    this.tvMessage.setTag(null);
    setRootTag(root);
    // Sets the full-invalidate bit, so the first pass applies the visibilities even if
    // setIsLoading is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only one variable exists, so 2 is the full-invalidate bit here.
      mDirtyFlags = 2L;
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
    // Only id 33 is accepted; any other id returns false.
    if (33 == variableId) {
      setIsLoading((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIsLoading(@Nullable Boolean isLoading) {
    this.mIsLoading = isLoading;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(33);
    // Flag, notify, then request the rebind, so the pass that runs sees bit 0x1.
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
      // Copying and clearing the mask under the lock keeps a concurrent setIsLoading from being
      // lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Both visibility values start at 0 (VISIBLE), but they are only used when the same mask test
    // below has passed and set them.
    int isLoadingViewVISIBLEViewGONE = 0;
    int isLoadingViewGONEViewVISIBLE = 0;
    java.lang.Boolean isLoading = mIsLoading;
    boolean safeUnboxIsLoading = false;

    if ((dirtyFlags & 0x3L) != 0) {
        // A null isLoading unboxes to false, so an unset flag gives the idle state.
        safeUnboxIsLoading = androidx.databinding.ViewDataBinding.safeUnbox(isLoading);
      if((dirtyFlags & 0x3L) != 0) {
        if(safeUnboxIsLoading) {
            dirtyFlags |= 0x28L;
        }
        else {
            dirtyFlags |= 0x14L;
        }
      }

        // while loading only the progress bar is shown
        isLoadingViewGONEViewVISIBLE = ((safeUnboxIsLoading) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        // Example: with isLoading true, the button and the message get GONE and the progress bar
        // gets VISIBLE; with null or false the states are reversed.
        isLoadingViewVISIBLEViewGONE = ((safeUnboxIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // All three views are updated in the same pass, so the button and message never show a state
      // different from the progress bar's.
      this.btnConfirm.setVisibility(isLoadingViewGONEViewVISIBLE);
      this.progressBar.setVisibility(isLoadingViewVISIBLEViewGONE);
      this.tvMessage.setVisibility(isLoadingViewGONEViewVISIBLE);
    }
  }
}
