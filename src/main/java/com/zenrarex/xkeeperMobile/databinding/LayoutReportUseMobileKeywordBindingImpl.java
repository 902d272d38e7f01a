/*
 * Keeps the keyword usage report layout in step with a UseReportKeywordVM and two strings. The
 * from-date and count strings fill text views, and the value of the view model's reports LiveData
 * decides whether contentLayout is shown. Setters store a value, set a bit in mDirtyFlags and
 * request a rebind, and a new LiveData value arrives through onFieldChange as bit 0x1.
 * executeBindings takes and clears the bits under the object lock and touches only the views they
 * cover; invalidateAll sets the bit every mask shares, so the first pass updates all of them.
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
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenrarex.xkeeperMobile.R;
import com.zenrarex.xkeeperMobile.ui.mobile.report.use.UseReportKeywordVM;

import java.util.List;

public class LayoutReportUseMobileKeywordBindingImpl extends LayoutReportUseMobileKeywordBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // btnDeleteAll, swipeRefreshLayout and recyclerView are found by id into slots 4, 5 and 6; the
    // constructor takes the remaining views from slots 0 to 3.
    sViewsWithIds.put(R.id.btnDeleteAll, 4);
    sViewsWithIds.put(R.id.swipeRefreshLayout, 5);
    sViewsWithIds.put(R.id.recyclerView, 6);
  }

  // views
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  private final android.widget.TextView fromDateText;
  @NonNull
  private final android.widget.TextView countText;
  @NonNull
  private final android.widget.LinearLayout contentLayout;

  // holder for activeField ids
  private long mDirtyFlags = -1L;

  public LayoutReportUseMobileKeywordBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private LayoutReportUseMobileKeywordBindingImpl(@Nullable DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // One observed local field: slot 0, the reports LiveData.
    super(bindingComponent, root, 1

        , (ImageButton) bindings[4]
        , (RecyclerView) bindings[6]
        , (SwipeRefreshLayout) bindings[5]
    );
    // initialize views
    rootLayout = (LinearLayout) bindings[0];
    rootLayout.setTag(null);
    fromDateText = (TextView) bindings[1];
    fromDateText.setTag(null);
    countText = (TextView) bindings[2];
    countText.setTag(null);
    contentLayout = (LinearLayout) bindings[3];
    contentLayout.setTag(null);
    setRootTag(root);
    // Runs after every view field is assigned, since the first pass writes to them.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x10 is part of every mask in executeBindings, so this single bit forces a full pass.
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
    // Ids 78, 56 and 57 match the ids the setters send to notifyPropertyChanged; any other id
    // returns false.
    if (78 == variableId) {
      setVm((UseReportKeywordVM) variable);
    } else if (56 == variableId) {
      setStrCount((String) variable);
    } else if (57 == variableId) {
      setStrFromDate((String) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable UseReportKeywordVM vm) {
    this.mVm = vm;
    synchronized (this) {
      // Bit 0x2 marks the view model stale; 0x4 marks the count text and 0x8 the from-date text.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(78);
    super.requestRebind();
  }

  @Override
  public void setStrCount(@Nullable String StrCount) {
    this.mStrCount = StrCount;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(56);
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
        // Field 0 is the LiveData registered in executeBindings through
        // updateLiveDataRegistration.
        return onChangeVmReports((MutableLiveData<List<UseReportKeywordVM.ReportItem>>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeVmReports(
      MutableLiveData<List<UseReportKeywordVM.ReportItem>> VmReports,
      int fieldId) {
    // A change reported with fieldId 0 sets bit 0x1, and returning true makes the base class
    // schedule a rebind.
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
      // Bits that a setter sets while this pass runs survive for the next pass, because the field
      // is cleared before the values are read.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    UseReportKeywordVM vm = mVm;
    java.lang.String strCount = mStrCount;
    java.lang.String strFromDate = mStrFromDate;
    MutableLiveData<List<UseReportKeywordVM.ReportItem>> vmReports = null;
    List vmReportsValue = null;
    boolean vmReportsSizeInt0 = false;
    int vmReportsSizeInt0ViewGONEViewVISIBLE = 0;

    // 0x13 joins full invalidation, a new view model (0x2) and a new reports value (0x1); a change
    // to only the strings skips the list lookup.
    if ((dirtyFlags & 0x13L) != 0) {


      if (vm != null) {
        // read vm.reports
        vmReports = vm.getReports();
      }
      // Moves the observer to the current view model's LiveData; a null vm passes null and leaves
      // nothing observed.
      updateLiveDataRegistration(0, vmReports);


      // getValue may return null before any value is set; that case and a null vm both count as
      // size 0 below.
      if (vmReports != null) {
        // read vm.reports.getValue()
        vmReportsValue = vmReports.getValue();
      }


      // read vm.reports.getValue().size() > 0
      vmReportsSizeInt0 = ((vmReportsValue != null) ? vmReportsValue.size() : 0) > 0;
      if ((dirtyFlags & 0x13L) != 0) {
        if (vmReportsSizeInt0) {
          dirtyFlags |= 0x40L;
        } else {
          dirtyFlags |= 0x20L;
        }
      }


      // read vm.reports.getValue().size() > 0 ? View.GONE : View.VISIBLE
      vmReportsSizeInt0ViewGONEViewVISIBLE = vmReportsSizeInt0 ? View.GONE : View.VISIBLE;
    }
    if ((dirtyFlags & 0x18L) != 0) {
      TextViewBindingAdapter.setText(this.fromDateText, strFromDate);
    }
    // Runs on bit 0x4 or full invalidation.
    if ((dirtyFlags & 0x14L) != 0) {
      TextViewBindingAdapter.setText(this.countText, strCount);
    }
    if ((dirtyFlags & 0x10L) != 0) {
      // The selected state is set on full invalidation only and is never cleared here.
      this.countText.setSelected(true);
    }
    if ((dirtyFlags & 0x13L) != 0) {
      // Two report items hide contentLayout with GONE; an empty or missing list shows it.
      contentLayout.setVisibility(vmReportsSizeInt0ViewGONEViewVISIBLE);
    }
  }
}
