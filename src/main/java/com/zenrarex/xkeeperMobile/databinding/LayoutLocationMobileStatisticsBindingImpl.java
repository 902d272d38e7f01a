/*
 * Implements the location statistics binding with a bit set of pending changes. Setter calls and
 * observable-change callbacks only set bits and request a rebind. executeBindings then reads the
 * frag's obsIsSelectAll and obsItemMap, subscribes to both and pushes the results into the views.
 * The map's size decides whether the empty-state frame shows, and the select-all flag goes to the
 * button through BindingAdapter.selected. A click on that button is routed back to the frag's
 * onClickAll.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayMap;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.zenrarex.xkeeperMobile.BindingAdapter;
import com.zenrarex.xkeeperMobile.R;
import com.zenrarex.xkeeperMobile.generated.callback.OnClickListener;
import com.zenrarex.xkeeperMobile.ui.mobile.manage.location.MobileLocationStatTab;

import java.util.ArrayList;

public class LayoutLocationMobileStatisticsBindingImpl extends LayoutLocationMobileStatisticsBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // viewPager has an id but no expression, so it is found by id into slot 3; the tagged views
    // fill slots 0 to 2.
    sViewsWithIds.put(R.id.viewPager, 3);
  }

  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final AppCompatButton mboundView1;

  /**
   * Created once in the constructor and attached only on the full-invalidate pass; source id 1
   * comes back in _internalCallbackOnClick.
   */
  @Nullable
  private final View.OnClickListener mCallback119;
  /**
   * Bits: 0x1 obsIsSelectAll changed, 0x2 obsItemMap changed, 0x4 frag replaced, 0x8 full
   * invalidate. The -1 start value is overwritten by invalidateAll in the constructor.
   */
  private long mDirtyFlags = -1L;

  public LayoutLocationMobileStatisticsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private LayoutLocationMobileStatisticsBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // 2 is the count of observables this binding subscribes to, matching local field ids 0 and 1
    // in onFieldChange.
    super(bindingComponent, root, 2
        , (FrameLayout) bindings[2]
        , (ViewPager) bindings[3]
        );
    this.layoutEmpty.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (AppCompatButton) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // listeners
    mCallback119 = new OnClickListener(this, 1);
    // Marks everything dirty so the first pass binds every view, including the click listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, since 0x8 alone is inside every mask tested in executeBindings.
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
    // 18: frag
    if (18 == variableId) {
      // A value of the wrong type throws ClassCastException; any other id is not handled and false
      // is returned.
      setFrag((MobileLocationStatTab) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFrag(@Nullable MobileLocationStatTab Frag) {
    this.mFrag = Frag;
    synchronized(this) {
      // 0x4 lies in both masks 0xd and 0xe, so a new frag rereads both observables and moves both
      // subscriptions.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(18);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            // These unchecked casts match because slot 0 is only registered with
            // getObsIsSelectAll's field and slot 1 with getObsItemMap's map.
            return onChangeFragObsIsSelectAll((ObservableField<Boolean>) object, fieldId);
        case 1 :
            return onChangeFragObsItemMap((ObservableArrayMap<Integer, ArrayList<MobileLocationStatTab.Statistics>>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeFragObsIsSelectAll(ObservableField<Boolean> FragObsIsSelectAll, int fieldId) {
    // 0: any property
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeFragObsItemMap(ObservableArrayMap<Integer, ArrayList<MobileLocationStatTab.Statistics>> FragObsItemMap, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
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
      // Copying and clearing under the lock means changes arriving during this pass set fresh bits
      // for a later pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Boolean fragObsIsSelectAllGet = null;
    MobileLocationStatTab frag = mFrag;
    ObservableArrayMap<Integer, ArrayList<MobileLocationStatTab.Statistics>> fragObsItemMap = null;
    int fragObsItemMapSizeInt0 = 0;
    ObservableField<Boolean> fragObsIsSelectAll = null;
    int layoutEmptyVisibility = 0;
    boolean fragObsItemMapSizeInt0Int1 = false;

    if ((dirtyFlags & 0xfL) != 0) {
        if ((dirtyFlags & 0xdL) != 0) {
            if (frag != null) {
                // read frag.obsIsSelectAll
                fragObsIsSelectAll = frag.getObsIsSelectAll();
            }
            // Moves the slot 0 subscription to the current field, or drops it when frag or the
            // field is null, so the old field's changes are ignored.
            updateRegistration(0, fragObsIsSelectAll);

            if (fragObsIsSelectAll != null) {
                // read frag.obsIsSelectAll.get()
                fragObsIsSelectAllGet = fragObsIsSelectAll.get();
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            if (frag != null) {
                // read frag.obsItemMap
                fragObsItemMap = frag.getObsItemMap();
            }
            updateRegistration(1, fragObsItemMap);

            // A null frag or map leaves the size at 0, so the empty frame is shown.
            if (fragObsItemMap != null) {
                // read frag.obsItemMap.size()
                fragObsItemMapSizeInt0 = fragObsItemMap.size();
            }

            // read (frag.obsItemMap.size())>(0)
            fragObsItemMapSizeInt0Int1 = (fragObsItemMapSizeInt0) > (0);
            // 0x20 and 0x10 only record which branch was taken; nothing below tests them.
            if(fragObsItemMapSizeInt0Int1) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }

            // read ((frag.obsItemMap.size())>(0)) ? (View.GONE) : (View.VISIBLE)
            layoutEmptyVisibility = fragObsItemMapSizeInt0Int1 ? View.GONE : View.VISIBLE;
        }
    }
    if ((dirtyFlags & 0xeL) != 0) {
        this.layoutEmpty.setVisibility(layoutEmptyVisibility);
    }
    if ((dirtyFlags & 0x8L) != 0) {
        this.mboundView1.setOnClickListener(mCallback119);
    }
    if ((dirtyFlags & 0xdL) != 0) {
        // Receives null when frag or its obsIsSelectAll field is null.
        BindingAdapter.selected(this.mboundView1, fragObsIsSelectAllGet);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // localize variables for thread safety
    // frag
    MobileLocationStatTab frag = mFrag;
    // frag != null
    boolean fragJavaLangObjectNull = false;

    // sourceId is not checked because the button is the only view given this callback; a click
    // with no frag set does nothing.
    fragJavaLangObjectNull = (frag) != (null);
    if (fragJavaLangObjectNull) {
        frag.onClickAll();
    }
  }
}
