/*
 * Implements the _kor statistics binding, tracking dirty bits for the vm's two LiveData values,
 * the vm itself, the frag and a full invalidate. executeBindings reads vm.isSelectAll and
 * vm.getStatistics and subscribes to both. The emptiness of the statistics map switches between
 * the list views and the empty-state views. The select-all value goes to the button through
 * BindingAdapter.selected, and the button's click calls the frag's showAll. LiveData changes are
 * observed through the binding's lifecycle owner, so without one only setter calls refresh the
 * views.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrarex.xkeeperMobile.BindingAdapter;
import com.zenrarex.xkeeperMobile.R;
import com.zenrarex.xkeeperMobile.generated.callback.OnClickListener;
import com.zenrarex.xkeeperMobile.ui.mobile.manage.location.LocationStat;
import com.zenrarex.xkeeperMobile.ui.mobile.manage.location.MobileLocationStatKorTab;
import com.zenrarex.xkeeperMobile.ui.mobile.manage.location.MobileLocationStatVM;
import com.kakao.vectormap.MapView;

import java.util.HashMap;
import java.util.HashSet;

public class LayoutLocationMobileStatisticsKorBindingImpl extends LayoutLocationMobileStatisticsKorBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layoutMap, 6);
    // The container and the map view have ids but no expressions, so they take slots 6 and 7 after
    // the tagged views in 0 to 5.
    sViewsWithIds.put(R.id.kakao_map_view, 7);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  @NonNull
  private final AppCompatButton mboundView3;

  @NonNull
  private final ImageView mboundView4;

  @NonNull
  private final TextView mboundView5;

  @Nullable
  private final View.OnClickListener mCallback49;
  /**
   * Bits: 0x1 isSelectAll changed, 0x2 statistics changed, 0x4 vm replaced, 0x8 frag replaced,
   * 0x10 full invalidate.
   */
  private long mDirtyFlags = -1L;

  public LayoutLocationMobileStatisticsKorBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private LayoutLocationMobileStatisticsKorBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Two observed fields: slot 0 holds isSelectAll and slot 1 holds statistics.
    super(bindingComponent, root, 2
        , (MapView) bindings[7]
        , (LinearLayout) bindings[6]
        , (RecyclerView) bindings[2]
        , (TextView) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (AppCompatButton) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (ImageView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.recyclerView.setTag(null);
    this.tvViewPagerTitle.setTag(null);
    setRootTag(root);
    // listeners
    mCallback49 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 lies in every mask executeBindings tests (0x17, 0x15, 0x16 and the listener check),
        // so this one bit refreshes everything.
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Unknown ids return false; a value of the wrong type for a known id throws
    // ClassCastException.
    boolean variableSet = true;
    // 78: vm, 18: frag
    if (78 == variableId) {
      setVm((MobileLocationStatVM) variable);
    }
    else if (18 == variableId) {
      setFrag((MobileLocationStatKorTab) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable MobileLocationStatVM Vm) {
    this.mVm = Vm;
    synchronized(this) {
      // 0x4 lies in both 0x15 and 0x16, so a new vm rereads both LiveData values and moves both
      // subscriptions.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(78);
    super.requestRebind();
  }
  @Override
  public void setFrag(@Nullable MobileLocationStatKorTab Frag) {
    this.mFrag = Frag;
    synchronized(this) {
      // 0x8 is in none of the executeBindings masks, so a new frag alone changes no view; it only
      // matters when the button is clicked.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(18);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            // These casts match because slot 0 is only registered with vm.isSelectAll and slot 1
            // with vm.getStatistics.
            return onChangeVmIsSelectAll((LiveData<Boolean>) object, fieldId);
        case 1 :
            return onChangeVmStatistics((LiveData<HashMap<Integer, HashSet<LocationStat>>>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVmIsSelectAll(LiveData<Boolean> VmIsSelectAll, int fieldId) {
    // 0: any property
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmStatistics(LiveData<HashMap<Integer, HashSet<LocationStat>>> VmStatistics, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        // Sets only the visibility bit; the select-all state is not recomputed.
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the bits together keeps changes arriving mid-pass for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LiveData<HashMap<Integer, HashSet<LocationStat>>> vmStatistics = null;
    MobileLocationStatVM vm = mVm;
    int VmStatisticsGetVisibilityVisibility = 0;
    HashMap<Integer, HashSet<LocationStat>> vmStatisticsGetValue = null;
    Boolean vmIsSelectAllGetValue = null;
    boolean vmStatisticsGetValueIsEmpty = false;
    LiveData<Boolean> vmIsSelectAll = null;
    int VmStatisticsGetVisibilityVisibilityInt0Int1 = 0;

    if ((dirtyFlags & 0x17L) != 0) {
        if ((dirtyFlags & 0x15L) != 0) {
            if (vm != null) {
                // read vm.isSelectAll
                vmIsSelectAll = vm.isSelectAll();
            }
            // Rebinds slot 0 to the current LiveData, or drops the observer when vm or its
            // LiveData is null.
            updateLiveDataRegistration(0, vmIsSelectAll);

            if (vmIsSelectAll != null) {
                // read vm.isSelectAll.getValue()
                vmIsSelectAllGetValue = vmIsSelectAll.getValue();
            }
        }
        if ((dirtyFlags & 0x16L) != 0) {
            if (vm != null) {
                // read vm.statistics
                vmStatistics = vm.getStatistics();
            }
            updateLiveDataRegistration(1, vmStatistics);

            if (vmStatistics != null) {
                // read vm.statistics.getValue()
                vmStatisticsGetValue = vmStatistics.getValue();
            }

            // A null vm, LiveData or map leaves the empty flag false, so a missing map counts as
            // non-empty and the list views stay visible.
            if (vmStatisticsGetValue != null) {
                // read vm.statistics.getValue().isEmpty()
                vmStatisticsGetValueIsEmpty = vmStatisticsGetValue.isEmpty();
            }
            if(vmStatisticsGetValueIsEmpty) {
                    // 0x140 and 0xa0 only record the chosen branch; nothing below tests them.
                    dirtyFlags |= 0x140L;
            }
            else {
                    dirtyFlags |= 0xa0L;
            }

            // list and button: GONE when empty, empty-state views: VISIBLE only when empty
            VmStatisticsGetVisibilityVisibility = vmStatisticsGetValueIsEmpty ? View.GONE : View.VISIBLE;
            // Example: a map with 2 keys gives false, so the button, list and title are VISIBLE
            // and the image and text GONE; an empty map reverses all five.
            VmStatisticsGetVisibilityVisibilityInt0Int1 = vmStatisticsGetValueIsEmpty ? View.VISIBLE : View.GONE;
        }
    }
    if ((dirtyFlags & 0x10L) != 0) {
        // Attached only on a full invalidate, since the listener object never changes.
        this.mboundView3.setOnClickListener(mCallback49);
    }
    if ((dirtyFlags & 0x16L) != 0) {
        // All five visibility updates share mask 0x16, so they always change together.
        this.mboundView3.setVisibility(VmStatisticsGetVisibilityVisibility);
        this.mboundView4.setVisibility(VmStatisticsGetVisibilityVisibilityInt0Int1);
        this.mboundView5.setVisibility(VmStatisticsGetVisibilityVisibilityInt0Int1);
        this.recyclerView.setVisibility(VmStatisticsGetVisibilityVisibility);
        this.tvViewPagerTitle.setVisibility(VmStatisticsGetVisibilityVisibility);
    }
    if ((dirtyFlags & 0x15L) != 0) {
        // Receives null when the vm, its LiveData or its current value is null.
        BindingAdapter.selected(this.mboundView3, vmIsSelectAllGetValue);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // localize variables for thread safety
    // frag != null
    boolean fragJavaLangObjectNull = false;
    // frag
    MobileLocationStatKorTab frag = mFrag;

    // The frag is read at click time, which is why a frag change needs no rebind; with no frag set
    // the click does nothing.
    fragJavaLangObjectNull = (frag) != (null);
    if (fragJavaLangObjectNull) {
        frag.showAll();
    }
  }
}
