/*
 * Concrete binding for item_newsfeed that records which bindable values changed in a bit mask and
 * applies only those to the views. Each setter stores its value, sets its bit in mDirtyFlags under
 * the instance lock, notifies observers with the property id and requests a rebind.
 * executeBindings later takes and clears the mask, sets ivArrow's image from arrow, and sets
 * tvDate's text from date and its text color from color. Bit 0x1 is arrow, 0x2 is color, 0x4 is
 * date, and 0x8 marks a full invalidation.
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

public class ItemNewsfeedBindingImpl extends ItemNewsfeedBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps view ids to slots in the bindings array for views that have an id but no bound value;
    // ivArrow, tvDate and the root fill slots 1, 2 and 0 instead, found through the tags the
    // constructor clears.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivIcon, 3);
    sViewsWithIds.put(R.id.tvMessage, 4);
    sViewsWithIds.put(R.id.layoutRequest, 5);
    sViewsWithIds.put(R.id.btnRequestRefuse, 6);
    sViewsWithIds.put(R.id.btnRequestAccept, 7);
    sViewsWithIds.put(R.id.btnUpdate, 8);
    sViewsWithIds.put(R.id.btnExtra, 9);
  }

  @NonNull
  private final FrameLayout mboundView0;

  /**
   * Starts with every bit set, so hasPendingBindings already reports true before the constructor's
   * invalidateAll runs.
   */
  private long mDirtyFlags = -1L;

  public ItemNewsfeedBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root and fills a 10-slot array, whose indices the private constructor
    // reads below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ItemNewsfeedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
    // Clears the tags that mapBindings used to find the bound views, so those views carry no
    // leftover tag.
    this.ivArrow.setTag(null);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvDate.setTag(null);
    setRootTag(root);
    // Marks everything dirty, so the first pass applies all three values; null values reach the
    // adapters as 0.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 is included in every mask test below (0x9, 0xa, 0xc), so a full invalidation refreshes
      // every view.
      mDirtyFlags = 0x8L;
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
    // 4, 8 and 13 are the property ids of arrow, color and date. Any other id returns false and
    // leaves state unchanged, and a value of the wrong type throws ClassCastException at the cast.
    if (4 == variableId) {
      setArrow((Integer) variable);
    }
    else if (8 == variableId) {
      setColor((Integer) variable);
    }
    else if (13 == variableId) {
      setDate((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setArrow(@Nullable Integer Arrow) {
    this.mArrow = Arrow;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }
  @Override
  public void setColor(@Nullable Integer Color) {
    this.mColor = Color;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }
  @Override
  public void setDate(@Nullable String Date) {
    this.mDate = Date;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the mask under the lock, so a setter call made while the views are updated
    // sets a bit for the next pass instead of losing it.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Integer arrow = mArrow;
    java.lang.Integer color = mColor;
    java.lang.String date = mDate;
    int arrowRes = 0;
    int colorRes = 0;

    // 0x9 is the arrow bit or a full invalidation; safeUnbox turns a null arrow into 0.
    if ((dirtyFlags & 0x9L) != 0) {
      // read arrow 
      arrowRes = androidx.databinding.ViewDataBinding.safeUnbox(arrow);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      // read color 
      colorRes = androidx.databinding.ViewDataBinding.safeUnbox(color);
    }

    if ((dirtyFlags & 0x9L) != 0) {
      com.zenrarex.xkeeperMobile.BindingAdapter.src(this.ivArrow, arrowRes);
    }
    // 0xc is the date bit or a full invalidation; changing only the color leaves the text
    // untouched.
    if ((dirtyFlags & 0xcL) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, date);
    }
    // 0xa is the color bit or a full invalidation; for example, setColor(null) passes 0 to
    // textColor.
    if ((dirtyFlags & 0xaL) != 0) {
      com.zenrarex.xkeeperMobile.BindingAdapter.textColor(this.tvDate, colorRes);
    }
  }
}
