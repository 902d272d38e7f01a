/*
 * Keeps date, title and message shown in three text views under a LinearLayout root, using a dirty
 * mask: 0x1 date, 0x2 title, 0x4 message, 0x8 full invalidate. Each setter stores its string, ORs
 * in its bit, fires notifyPropertyChanged and requests a rebind. executeBindings then rewrites
 * only the text views whose bits are set. Bits build up until a pass clears them, so several
 * setter calls before one pass are applied together.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemPolicyLogBindingImpl extends ItemPolicyLogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final TextView mboundView1;

  @NonNull
  private final TextView mboundView2;

  @NonNull
  private final TextView mboundView3;

  /**
   * -1 sets every bit until the constructor calls invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public ItemPolicyLogBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Fills 4 slots: slot 0 is the root, and slots 1 to 3 are the date, title and message text
    // views, in the order executeBindings uses them.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemPolicyLogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // No observable fields are tracked and no view references are passed up; the text views stay
    // private.
    super(bindingComponent, root, 0
    );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tags used to find each view now that direct references are held.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    // Sets the full-invalidate bit so that all three texts are written on the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Ids 13, 72 and 41 route to date, title and message. Any other id returns false, and a
    // non-String value makes the cast throw.
    if (13 == variableId) {
      setDate((String) variable);
    }
    else if (72 == variableId) {
      setTitle((String) variable);
    }
    else if (41 == variableId) {
      setMessage((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDate(@Nullable String date) {
    this.mDate = date;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(13);
    // Requests a rebind after flagging, so the next pass sees bit 0x1.
    super.requestRebind();
  }
  @Override
  public void setTitle(@Nullable String title) {
    this.mTitle = title;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(72);
    super.requestRebind();
  }
  @Override
  public void setMessage(@Nullable String message) {
    this.mMessage = message;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(41);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the mask under the same lock the setters use, so a change made during this
    // pass sets a new bit and triggers another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String date = mDate;
    java.lang.String title = mTitle;
    java.lang.String message = mMessage;
    // Each mask includes 8 so that a full invalidate rewrites everything. For example, after only
    // setTitle the mask is 0x2: 0x2 & 0x9 is 0, 0x2 & 0xa is 2 and 0x2 & 0xc is 0, so only
    // mboundView2 is rewritten.
    if ((dirtyFlags & 0x9L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, date);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, title);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      // 0xc is 0x4 | 0x8, so the message is written on a message change or a full invalidate; a
      // null message is passed on as null.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, message);
    }
  }
}
