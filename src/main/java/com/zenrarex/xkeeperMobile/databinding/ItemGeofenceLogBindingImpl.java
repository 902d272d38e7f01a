/*
 * Concrete binding for the geofence log row: it maps the inflated views, records which bindable
 * values changed in a bit mask, and updates only the affected views when the binding framework
 * calls executeBindings. Each setter stores its value, sets its own bit (content 0x1, iconRes 0x2,
 * tagRes 0x4, at 0x8, label 0x10), notifies property listeners and asks for a rebind.
 * invalidateAll sets bit 0x20, which every view check also includes, so the first pass after
 * construction refreshes all five bound views. The mask is read and cleared under the instance
 * lock, so a setter on another thread cannot lose its bit.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenrarex.xkeeperMobile.R;

public class ItemGeofenceLogBindingImpl extends ItemGeofenceLogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // layoutHead and ivArrow have no expressions, so they are located by id; the numbers are their
    // slots in the bindings array.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layoutHead, 6);
    sViewsWithIds.put(R.id.ivArrow, 7);
  }

  /**
   * Replaced with 0x20 by invalidateAll in the constructor; while it is nonzero,
   * hasPendingBindings reports true.
   */
  private long mDirtyFlags = -1L;

  public ItemGeofenceLogBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills an array of 8 views: slot 0 is the root, 1 to 5 the views with
    // expressions, 6 and 7 the id-mapped ones.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ItemGeofenceLogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        );
    // Only the views reached through binding expressions have their tags reset; layoutHead and
    // ivArrow were located by id and keep theirs.
    this.ivIcon.setTag(null);
    this.ivTag.setTag(null);
    this.layoutRoot.setTag(null);
    this.tvContent.setTag(null);
    this.tvLabel.setTag(null);
    this.tvTimeStamp.setTag(null);
    setRootTag(root);
    // Forces a full first pass so every view reflects the initial null values.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x20L;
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

  /**
   * Returns false for unknown ids so the caller can tell the variable does not belong to this
   * layout; a value of the wrong type throws ClassCastException at the cast.
   */
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (9 == variableId) {
      setContent((String) variable);
    }
    else if (27 == variableId) {
      setIconRes((Integer) variable);
    }
    else if (60 == variableId) {
      setTagRes((Integer) variable);
    }
    else if (5 == variableId) {
      setAt((String) variable);
    }
    else if (38 == variableId) {
      setLabel((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setContent(@Nullable String Content) {
    this.mContent = Content;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }
  @Override
  public void setIconRes(@Nullable Integer IconRes) {
    this.mIconRes = IconRes;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(27);
    super.requestRebind();
  }
  @Override
  public void setTagRes(@Nullable Integer TagRes) {
    this.mTagRes = TagRes;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(60);
    super.requestRebind();
  }
  @Override
  public void setAt(@Nullable String At) {
    this.mAt = At;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }
  @Override
  public void setLabel(@Nullable String Label) {
    this.mLabel = Label;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(38);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // Example: after setLabel alone the mask is 0x10; 0x10 & 0x30 is nonzero so tvLabel is
    // updated, while 0x10 & 0x21, 0x22, 0x24 and 0x28 are all zero, so the other views are
    // untouched.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String content = mContent;
    java.lang.Integer iconRes = mIconRes;
    java.lang.Integer tagRes = mTagRes;
    java.lang.String at = mAt;
    java.lang.String label = mLabel;

    int androidxDatabindingViewDataBindingSafeUnboxIconRes = 0;
    int androidxDatabindingViewDataBindingSafeUnboxTagRes = 0;
    boolean iconResNull = false;
    boolean tagResNull = false;
    int iconResNullViewGONEViewVISIBLE = 0;
    int tagResNullViewGONEViewVISIBLE = 0;

    // Runs when iconRes changed (0x2) or on a full rebind (0x20); safeUnbox turns a null resource
    // into 0.
    if ((dirtyFlags & 0x22L) != 0) {
      iconResNull = (iconRes) == (null);
      androidxDatabindingViewDataBindingSafeUnboxIconRes = androidx.databinding.ViewDataBinding.safeUnbox(iconRes);
    if((dirtyFlags & 0x22L) != 0) {
        if(iconResNull) {
                dirtyFlags |= 0x200L;
        }
        else {
                dirtyFlags |= 0x100L;
        }
    }

        // hidden when no icon resource is set
        iconResNullViewGONEViewVISIBLE = ((iconResNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    // Same as the icon branch, keyed on tagRes (0x4) or a full rebind.
    if ((dirtyFlags & 0x24L) != 0) {
      androidxDatabindingViewDataBindingSafeUnboxTagRes = androidx.databinding.ViewDataBinding.safeUnbox(tagRes);
      tagResNull = (tagRes) == (null);
    if((dirtyFlags & 0x24L) != 0) {
        if(tagResNull) {
                dirtyFlags |= 0x80L;
        }
        else {
                dirtyFlags |= 0x40L;
        }
    }

        // hidden when no tag resource is set
        tagResNullViewGONEViewVISIBLE = ((tagResNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
        if ((dirtyFlags & 0x22L) != 0) {
            this.ivIcon.setVisibility(iconResNullViewGONEViewVISIBLE);
            // Visibility is applied first, so a null icon is already hidden when 0 is passed on to
            // the adapter.
            com.zenrarex.xkeeperMobile.BindingAdapter.src(this.ivIcon, androidxDatabindingViewDataBindingSafeUnboxIconRes);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.ivTag.setVisibility(tagResNullViewGONEViewVISIBLE);
            com.zenrarex.xkeeperMobile.BindingAdapter.src(this.ivTag, androidxDatabindingViewDataBindingSafeUnboxTagRes);
        }
        // Null text is passed through unchanged; TextViewBindingAdapter.setText skips the update
        // when the new text equals what the view already shows.
        if ((dirtyFlags & 0x21L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, content);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabel, label);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimeStamp, at);
        }
    }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observable fields are tracked and there is never a field
    // change to react to.
    return false;
  }
}
