/*
 * Concrete binding for item_newsfeed_location that records changed values in a bit mask and later
 * applies only the affected views. Bits are 0x1 date, 0x2 icon, 0x4 arrow, 0x8 message and 0x10
 * color, and 0x20 marks a full invalidation that every mask test includes. Each setter stores its
 * value, sets its bit under the instance lock, notifies the property id and requests a rebind.
 * executeBindings clears the mask, then sets the two images, the icon's visibility and tvDate's
 * and tvMessage's text, as well as tvDate's color.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenrarex.xkeeperMobile.R;

public class ItemNewsfeedLocationBindingImpl extends ItemNewsfeedLocationBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Only layoutRequest and the four buttons are listed here; ivArrow, ivIcon, tvDate, tvMessage
    // and the root are found through the tags the constructor clears.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layoutRequest, 5);
    sViewsWithIds.put(R.id.btnRequestRefuse, 6);
    sViewsWithIds.put(R.id.btnRequestAccept, 7);
    sViewsWithIds.put(R.id.btnUpdate, 8);
    sViewsWithIds.put(R.id.btnExtra, 9);
  }

  @NonNull
  private final FrameLayout mboundView0;

  /**
   * Starts with every bit set, so hasPendingBindings reports true before the constructor's
   * invalidateAll runs.
   */
  private long mDirtyFlags = -1L;

  public ItemNewsfeedLocationBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ItemNewsfeedLocationBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatButton) bindings[9]
        , (androidx.appcompat.widget.AppCompatButton) bindings[7]
        , (androidx.appcompat.widget.AppCompatButton) bindings[6]
        , (androidx.appcompat.widget.AppCompatButton) bindings[8]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        );
    // Clears the tags mapBindings used to find each bound view before the first pass.
    this.ivArrow.setTag(null);
    this.ivIcon.setTag(null);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvDate.setTag(null);
    this.tvMessage.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x20 appears in every mask test (0x21, 0x22, 0x24, 0x28, 0x30), so this refreshes all
      // views on the next pass.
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Property ids: 13 date, 26 icon, 4 arrow, 41 message and 8 color. Any other id returns false,
    // and a value of the wrong type throws ClassCastException.
    if (13 == variableId) {
      setDate((String) variable);
    }
    else if (26 == variableId) {
      setIcon((Integer) variable);
    }
    else if (4 == variableId) {
      setArrow((Integer) variable);
    }
    else if (41 == variableId) {
      setMessage((String) variable);
    }
    else if (8 == variableId) {
      setColor((Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDate(@Nullable String Date) {
    this.mDate = Date;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }
  @Override
  public void setIcon(@Nullable Integer Icon) {
    this.mIcon = Icon;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(26);
    super.requestRebind();
  }
  @Override
  public void setArrow(@Nullable Integer Arrow) {
    this.mArrow = Arrow;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }
  @Override
  public void setMessage(@Nullable String Message) {
    this.mMessage = Message;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(41);
    super.requestRebind();
  }
  @Override
  public void setColor(@Nullable Integer Color) {
    this.mColor = Color;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the mask under the lock, so a setter that runs during this pass sets a bit
    // for the next pass instead of losing it.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String date = mDate;
    java.lang.Integer icon = mIcon;
    java.lang.Integer arrow = mArrow;
    java.lang.String message = mMessage;
    java.lang.Integer color = mColor;
    int iconRes = 0;
    boolean iconIsNullBoolean = false;
    int iconIVISIBLEIconGONEViewGONEViewVISIBLE = 0;
    int arrowRes = 0;
    int colorRes = 0;

    // 0x22 is the icon bit or a full invalidation. A null icon gives iconRes 0 and hides ivIcon
    // with GONE, while any non-null value makes it VISIBLE.
    if ((dirtyFlags & 0x22L) != 0) {
      // read icon 
      iconRes = androidx.databinding.ViewDataBinding.safeUnbox(icon);
      // read icon == null
      iconIsNullBoolean = icon == null;
      if((dirtyFlags & 0x22L) != 0) {
        if(iconIsNullBoolean) {
          dirtyFlags |= 0x80L;
        }
        else {
          dirtyFlags |= 0x40L;
        }
      }


        // read icon == null ? View.GONE : View.VISIBLE
        iconIVISIBLEIconGONEViewGONEViewVISIBLE = ((iconIsNullBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    // 0x24 is the arrow bit or a full invalidation; a null arrow unboxes to 0.
    if ((dirtyFlags & 0x24L) != 0) {
      // read arrow 
      arrowRes = androidx.databinding.ViewDataBinding.safeUnbox(arrow);
    }
    if ((dirtyFlags & 0x30L) != 0) {
      // read color 
      colorRes = androidx.databinding.ViewDataBinding.safeUnbox(color);
    }

    if ((dirtyFlags & 0x24L) != 0) {
      com.zenrarex.xkeeperMobile.BindingAdapter.src(this.ivArrow, arrowRes);
    }
    // Visibility and image source are always set together, so a hidden icon still gets 0 as its
    // source.
    if ((dirtyFlags & 0x22L) != 0) {
      this.ivIcon.setVisibility(iconIVISIBLEIconGONEViewGONEViewVISIBLE);
      com.zenrarex.xkeeperMobile.BindingAdapter.src(this.ivIcon, iconRes);
    }
    // tvDate's text (0x21) and color (0x30) are applied under separate bits, so changing only one
    // of them leaves the other as it was.
    if ((dirtyFlags & 0x21L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, date);
    }
    if ((dirtyFlags & 0x30L) != 0) {
      com.zenrarex.xkeeperMobile.BindingAdapter.textColor(this.tvDate, colorRes);
    }
    // 0x28 is the message bit or a full invalidation; a null message is passed to setText
    // unchanged.
    if ((dirtyFlags & 0x28L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMessage, message);
    }
  }
}
