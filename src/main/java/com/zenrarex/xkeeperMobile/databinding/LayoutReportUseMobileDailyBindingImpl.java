/*
 * Binds the daily mobile-use report layout to two strings and a MobileUseReportDailyTab. The
 * from-date and used-time strings fill two text views, the tab's observable item list decides
 * whether contentLayout is shown, and deleteButton forwards clicks to the tab. Each setter stores
 * its value, sets one bit in mDirtyFlags and requests a rebind, while list changes arrive through
 * onFieldChange as bit 0x1. executeBindings then takes and clears those bits under the object lock
 * and updates only the views they cover.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenrarex.xkeeperMobile.BindingAdapter;
import com.zenrarex.xkeeperMobile.R;
import com.zenrarex.xkeeperMobile.generated.callback.OnClickListener;
import com.zenrarex.xkeeperMobile.ui.mobile.report.use.MobileUseReportDailyTab;

public class LayoutReportUseMobileDailyBindingImpl extends LayoutReportUseMobileDailyBinding implements
    OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Only recyclerView is found by id, into slot 6; the constructor reads the other views from
    // slots 0 to 5.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recyclerView, 6);
  }

  // views
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  private final android.widget.TextView fromDateText;
  @NonNull
  private final android.widget.TextView usedTimeText;
  @NonNull
  private final android.widget.ImageButton deleteButton;
  @NonNull
  private final android.widget.LinearLayout contentLayout;

  // OnClickListener
  @Nullable
  private final android.view.View.OnClickListener mCallback;
  // holder for activeField ids
  private long mDirtyFlags = -1L;

  public LayoutReportUseMobileDailyBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 7 is the size of the array mapBindings fills, slots 0 to 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private LayoutReportUseMobileDailyBindingImpl(@Nullable DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The 1 is the number of observed local fields; only field 0, the tab's item list, is
    // registered in executeBindings.
    super(bindingComponent, root, 1

        , (RecyclerView) bindings[6]
        , (SwipeRefreshLayout) bindings[5]
    );
    // initialize views
    rootLayout = (LinearLayout) bindings[0];
    // Each view's tag is cleared once mapBindings has used it to find the view.
    rootLayout.setTag(null);
    fromDateText = (TextView) bindings[1];
    fromDateText.setTag(null);
    usedTimeText = (TextView) bindings[2];
    usedTimeText.setTag(null);
    deleteButton = (ImageButton) bindings[3];
    deleteButton.setTag(null);
    contentLayout = (LinearLayout) bindings[4];
    contentLayout.setTag(null);
    swipeRefreshLayout.setTag(null);
    setRootTag(root);
    // listeners
    mCallback = new OnClickListener(this, 1);
    // Runs last, after mCallback exists, so the first pass can attach the listener to
    // deleteButton.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, so only 0x10 remains; every mask tested in executeBindings
      // contains 0x10, so one full pass refreshes every view.
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Each id matches the one its setter passes to notifyPropertyChanged; any other id returns
    // false so the caller knows the variable was not taken.
    if (58 == variableId) {
      setStrUsedTime((String) variable);
    } else if (18 == variableId) {
      setFrag((MobileUseReportDailyTab) variable);
    } else if (57 == variableId) {
      setStrFromDate((String) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setStrUsedTime(@Nullable String StrUsedTime) {
    this.mStrUsedTime = StrUsedTime;
    synchronized (this) {
      // Bit 0x2 marks the used-time text stale; 0x4 below marks the tab and 0x8 the from-date
      // text.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(58);
    super.requestRebind();
  }

  @Override
  public void setFrag(@Nullable MobileUseReportDailyTab Frag) {
    this.mFrag = Frag;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(18);
    super.requestRebind();
  }

  @Override
  public void setStrFromDate(@Nullable String StrFromDate) {
    this.mStrFromDate = StrFromDate;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(57);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        // Local field 0 is the list registered by updateRegistration(0, ...) in executeBindings;
        // any other id reports no change.
        return onChangeFragObsItems((ObservableArrayList<MobileUseReportDailyTab.Item>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeFragObsItems(
      ObservableArrayList<MobileUseReportDailyTab.Item> FragObsItems,
      int fieldId) {
    // Setting bit 0x1 and returning true lets the base class schedule a rebind that re-reads the
    // list size.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Clearing the field inside the lock means a setter running during this pass sets fresh bits
      // for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String strUsedTime = mStrUsedTime;
    MobileUseReportDailyTab frag = mFrag;
    java.lang.String strFromDate = mStrFromDate;
    ObservableArrayList<MobileUseReportDailyTab.Item> fragObsItems = null;
    boolean fragObsItemsSizeInt0 = false;
    int fragObsItemsSizeInt0ViewGONEViewVISIBLE = 0;

    // 0x15 joins full invalidation, a new tab (0x4) and a list change (0x1). Example: after
    // setFrag alone the flags are 0x4, so this block and the swipe-refresh step run while both
    // text steps are skipped.
    if ((dirtyFlags & 0x15L) != 0) {


      if (frag != null) {
        // read frag.obsItems
        fragObsItems = frag.getObsItems();
      }
      // Re-registering each pass moves the listener to the current tab's list; a null tab
      // registers null, so the old list stops triggering rebinds.
      updateRegistration(0, fragObsItems);


      // read frag.obsItems.size() > 0
      fragObsItemsSizeInt0 = ((fragObsItems != null) ? fragObsItems.size() : 0) > 0;
      if ((dirtyFlags & 0x15L) != 0) {
        if (fragObsItemsSizeInt0) {
          dirtyFlags |= 0x40L;
        } else {
          dirtyFlags |= 0x20L;
        }
      }


      // read frag.obsItems.size() > 0 ? View.GONE : View.VISIBLE
      fragObsItemsSizeInt0ViewGONEViewVISIBLE = fragObsItemsSizeInt0 ? View.GONE : View.VISIBLE;
    }
    // Runs on bit 0x8 or full invalidation.
    if ((dirtyFlags & 0x18L) != 0) {
      TextViewBindingAdapter.setText(this.fromDateText, strFromDate);
    }
    if ((dirtyFlags & 0x12L) != 0) {
      TextViewBindingAdapter.setText(this.usedTimeText, strUsedTime);
    }
    // mCallback never changes, so the listener is attached only on full invalidation.
    if ((dirtyFlags & 0x10L) != 0) {
      this.deleteButton.setOnClickListener(mCallback);
    }
    if ((dirtyFlags & 0x15L) != 0) {
      // A list of three items hides contentLayout with GONE; an empty list, or no tab, counts as
      // size 0 and shows it.
      contentLayout.setVisibility(fragObsItemsSizeInt0ViewGONEViewVISIBLE);
    }
    if ((dirtyFlags & 0x14L) != 0) {
      // Runs on a new tab or full invalidation, and passes null when no tab is set.
      BindingAdapter.initWith(swipeRefreshLayout, frag);
    }
  }

  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    // localize variables for thread safety
    MobileUseReportDailyTab frag = mFrag;
    // frag != null
    boolean fragJavaLangObjectNull = false;


    // mFrag is read once into a local so a concurrent setFrag cannot null it between check and
    // call; sourceId goes unchecked because deleteButton is the only view given mCallback, and
    // with no tab the click is dropped.
    fragJavaLangObjectNull = (frag) != (null);
    if (fragJavaLangObjectNull) {


      frag.onClickDelete();
    }
  }
}
