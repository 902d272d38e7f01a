/*
 * Concrete binding for item_newsfeed_progress that turns the isLoading flag into visibility for
 * three views. setIsLoading stores the value, sets bit 0x1 under the instance lock, notifies
 * property id 33 and requests a rebind, while invalidateAll sets 0x2 for a full refresh.
 * executeBindings takes and clears the mask, then shows either the progress bar alone or the
 * confirm button with the message, never both.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemNewsfeedProgressBindingImpl extends ItemNewsfeedProgressBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // No id map is needed, because every view in the layout is found through its tag, filling a
    // 4-slot array.
    sViewsWithIds = null;
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts with every bit set, so hasPendingBindings reports true before the constructor's
   * invalidateAll runs.
   */
  private long mDirtyFlags = -1L;

  public ItemNewsfeedProgressBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemNewsfeedProgressBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[3]
        , (android.widget.ProgressBar) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    // Clears the tags that mapBindings used to find the views.
    this.btnConfirm.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.progressBar.setTag(null);
    this.tvMessage.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is included in the 0x3 mask test, so this forces all three visibilities to be applied
      // on the next pass.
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 33 is the only property id here; any other id returns false, and a non-Boolean value throws
    // ClassCastException.
    if (33 == variableId) {
      setIsLoading((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIsLoading(@Nullable Boolean IsLoading) {
    this.mIsLoading = IsLoading;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(33);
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
      // Copies and clears the mask under the lock, so a setter call during this pass sets a bit
      // for the next one instead of losing it.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean isLoading = mIsLoading;
    boolean isLoadingBoolean = false;
    int isLoadingViewVISIBLEViewGONE = 0;
    int isLoadingBooleanViewGONEViewVISIBLE = 0;

    // safeUnbox turns a null flag into false, so null counts as not loading: button and message
    // become VISIBLE and the progress bar becomes GONE.
    if ((dirtyFlags & 0x3L) != 0) {
      // read isLoading
      isLoadingBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isLoading);
      if((dirtyFlags & 0x3L) != 0) {
        if(isLoadingBoolean) {
          dirtyFlags |= 0x8L;
        }
        else {
          dirtyFlags |= 0x4L;
        }
      }


        // read isLoading ? View.VISIBLE : View.GONE
        isLoadingViewVISIBLEViewGONE = ((isLoadingBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      if((dirtyFlags & 0x3L) != 0) {
        if(isLoadingBoolean) {
          dirtyFlags |= 0x20L;
        }
        else {
          dirtyFlags |= 0x10L;
        }
      }


        // read isLoading ? View.GONE : View.VISIBLE
        isLoadingBooleanViewGONEViewVISIBLE = ((isLoadingBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }

    // btnConfirm and tvMessage share one value, the opposite of progressBar's; for example, true
    // gives GONE, GONE and VISIBLE.
    if ((dirtyFlags & 0x3L) != 0) {
      this.btnConfirm.setVisibility(isLoadingBooleanViewGONEViewVISIBLE);
      this.progressBar.setVisibility(isLoadingViewVISIBLEViewGONE);
      this.tvMessage.setVisibility(isLoadingBooleanViewGONEViewVISIBLE);
    }
  }
}
