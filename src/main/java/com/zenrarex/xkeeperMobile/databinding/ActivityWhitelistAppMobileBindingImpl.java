/*
 * Binds activity_whitelist_app_mobile to a MobileWhitelistAppActivity and a title string. It
 * locates ten views with mapBindings, wires three click targets to the activity through numbered
 * callbacks, and shows or hides one container based on the size of the activity's item list.
 * Setters and a LiveData observation set bits in mDirtyFlags and schedule a rebind.
 * executeBindings takes and clears those bits, then updates only the views whose inputs changed.
 * Clicks reach _internalCallbackOnClick, which reads mAct at click time.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenrarex.xkeeperMobile.R;

/**
 * Implements the callback Listener so that each OnClickListener built with this binding and a
 * source id sends its click back to _internalCallbackOnClick with that id.
 */
public class ActivityWhitelistAppMobileBindingImpl extends ActivityWhitelistAppMobileBinding implements com.zenrarex.xkeeperMobile.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // The three id-bearing views take slots 7 to 9 of the ten-slot array. Slots 0 to 6 hold views
    // that carry binding expressions and are found through their layout tags, which the
    // constructor then clears.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 7);
    sViewsWithIds.put(R.id.recyclerView, 8);
    sViewsWithIds.put(R.id.viewStub_sidemenu_mobile, 9);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.LinearLayout mboundView2;
  @NonNull
  private final android.widget.LinearLayout mboundView4;
  @NonNull
  private final android.widget.LinearLayout mboundView5;
  @NonNull
  private final androidx.appcompat.widget.AppCompatButton mboundView6;
  // listeners
  private final android.view.View.OnClickListener mCallback104;
  private final android.view.View.OnClickListener mCallback105;
  private final android.view.View.OnClickListener mCallback103;

  public ActivityWhitelistAppMobileBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ActivityWhitelistAppMobileBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 reserves one observable slot, index 0, which executeBindings fills with act.items
    // through updateLiveDataRegistration.
    super(bindingComponent, root, 1
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
        , (androidx.appcompat.widget.Toolbar) bindings[7]
        , (android.widget.TextView) bindings[1]
        , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[9])
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.LinearLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView4 = (android.widget.LinearLayout) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.LinearLayout) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (androidx.appcompat.widget.AppCompatButton) bindings[6];
    this.mboundView6.setTag(null);
    this.swipeRefreshLayout.setTag(null);
    this.tvTitle.setTag(null);
    // Registers this binding as the parent of whatever the stub inflates, which lets
    // executeBindings run that child binding.
    this.viewStubSidemenuMobile.setContainingBinding(this);
    setRootTag(root);
    // listeners
    mCallback104 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 2);
    mCallback105 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 3);
    mCallback103 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 1);
    // Invalidating after the listeners are built means the first pass sees bit 0x8 and attaches
    // all three.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is the full-refresh bit. It falls inside every mask executeBindings tests (0xb, 0x8,
        // 0xa, 0xc), so one pass refreshes every bound view.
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
    // variable ids: 1 = act, 72 = title
    if (1 == variableId) {
      setAct((com.zenrarex.xkeeperMobile.ui.mobile.manage.MobileWhitelistAppActivity) variable);
    }
    else if (72 == variableId) {
      setTitle((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setAct(@Nullable com.zenrarex.xkeeperMobile.ui.mobile.manage.MobileWhitelistAppActivity Act) {
    // Marks bit 0x2, notifies property id 1 to property callbacks, then schedules a rebind. A new
    // act refreshes the item-based visibility and the swipe layout. The click listeners need no
    // refresh because they read mAct only when clicked.
    this.mAct = Act;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }
  @Override
  public void setTitle(@Nullable java.lang.String Title) {
    // Bit 0x4 gates only the tvTitle update, so a title change leaves the other views alone.
    this.mTitle = Title;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(72);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the act.items LiveData, is observed. Changes reported for any other slot
    // return false and request no rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeActItems((androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.zenrarex.xk.rest.param.MobileApp>>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeActItems(androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.zenrarex.xk.rest.param.MobileApp>> ActItems, int fieldId) {
    // fieldId 0 signals that the whole value changed, such as a new list being posted. It sets bit
    // 0x1 and returns true, which makes the base class schedule a rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copying and zeroing the flags under the lock means a setter running during this pass sets
    // fresh bits that trigger another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // mAct and mTitle are read once, so the whole pass uses one consistent pair even if a setter
    // replaces them meanwhile.
    com.zenrarex.xkeeperMobile.ui.mobile.manage.MobileWhitelistAppActivity act = mAct;
    java.lang.String title = mTitle;
    java.util.ArrayList<com.zenrarex.xk.rest.param.MobileApp> actItemsGetValue = null;
    boolean actItemsGetValueSizeGt0 = false;
    int actItemsGetValueSizeGt0_int_0_int_8 = 0;
    androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.zenrarex.xk.rest.param.MobileApp>> actItems = null;
    int actItemsGetValueSize = 0;

    // Mask 0xb combines items (0x1), act (0x2) and full refresh (0x8), the three inputs to the
    // visibility value.
    if ((dirtyFlags & 0xbL) != 0) {



            if (act != null) {
                // read act.items
                actItems = act.getItems();
            }
            // Re-registering on each such pass moves the observation to the current act's
            // LiveData, or drops it when act or its items are null. The LiveData is only observed
            // once a lifecycle owner is set on the binding.
            updateLiveDataRegistration(0, actItems);


            if (actItems != null) {
                // read act.items.getValue()
                actItemsGetValue = actItems.getValue();
            }


            if (actItemsGetValue != null) {
                // read act.items.getValue().size()
                actItemsGetValueSize = actItemsGetValue.size();
            }


            // read act.items.getValue().size() > 0
            actItemsGetValueSizeGt0 = (actItemsGetValueSize) > (0);
        if((dirtyFlags & 0xbL) != 0) {
            if(actItemsGetValueSizeGt0) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }


        // read act.items.getValue().size() > 0 ? View.GONE : View.VISIBLE
        actItemsGetValueSizeGt0_int_0_int_8 = ((actItemsGetValueSizeGt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    // Worked example: with a 3-item list, 3 > 0 gives View.GONE for mboundView2. With an empty
    // list, a null value, null LiveData or a null act, the size stays 0 and the view is VISIBLE.
    if ((dirtyFlags & 0xbL) != 0) {

        this.mboundView2.setVisibility(actItemsGetValueSizeGt0_int_0_int_8);
    }
    // Listeners are attached only on a full refresh, normally the first pass. A later act change
    // needs no re-attachment because each callback looks up mAct when clicked.
    if ((dirtyFlags & 0x8L) != 0) {

        this.mboundView4.setOnClickListener(mCallback103);
        this.mboundView5.setOnClickListener(mCallback104);
        this.mboundView6.setOnClickListener(mCallback105);
    }
    // Mask 0xa means act or full refresh. initWith receives the current act, which may be null.
    if ((dirtyFlags & 0xaL) != 0) {

        com.zenrarex.xkeeperMobile.BindingAdapter.initWith(this.swipeRefreshLayout, act);
    }
    // Mask 0xc means title or full refresh. TextViewBindingAdapter.setText skips the call when the
    // text is unchanged, avoiding needless relayout.
    if ((dirtyFlags & 0xcL) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, title);
    }
    // The side-menu binding exists only after the stub is inflated; once it is, its pending
    // bindings run in this same pass.
    if (this.viewStubSidemenuMobile.getBinding() != null) {
        executeBindingsOn(this.viewStubSidemenuMobile.getBinding());
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Source 1 (mboundView4) calls onClickDeleteAppAll, 2 (mboundView5) calls onClickRegistApp,
    // and 3 (mboundView6) calls onClickSave. Each case rereads mAct and drops the click when it is
    // null.
    switch(sourceId) {
        case 1: {
            com.zenrarex.xkeeperMobile.ui.mobile.manage.MobileWhitelistAppActivity act = mAct;
            if (act != null) {
                // act.onClickDeleteAppAll()
                act.onClickDeleteAppAll();
            }
            break;
        }
        case 2: {
            com.zenrarex.xkeeperMobile.ui.mobile.manage.MobileWhitelistAppActivity act = mAct;
            if (act != null) {
                // act.onClickRegistApp()
                act.onClickRegistApp();
            }
            break;
        }
        case 3: {
            com.zenrarex.xkeeperMobile.ui.mobile.manage.MobileWhitelistAppActivity act = mAct;
            if (act != null) {
                // act.onClickSave()
                act.onClickSave();
            }
            break;
        }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): act.items
        flag 1 (0x2L): act
        flag 2 (0x4L): title
        flag 3 (0x8L): null
        flag 4 (0x10L): act.items.getValue().size() > 0 ? View.GONE : View.VISIBLE
        flag 5 (0x20L): act.items.getValue().size() > 0 ? View.GONE : View.VISIBLE
    flag mapping end*/
}
