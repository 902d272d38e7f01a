/*
 * Binds the mobile main screen's layout to a MobileMainVM, a MobileMainActivity and a title
 * string. It keeps six status tiles, an am/pm image, a used-time label, a report list and its
 * empty placeholder in step with the view model's LiveData. The setters and the LiveData change
 * callbacks only set bits in mDirtyFlags under a lock and ask for a rebind. executeBindings later
 * takes and clears those bits, re-reads only the affected values, re-registers the LiveData it
 * reads, and writes drawables, colors, texts and visibilities into the views. Tile taps come back
 * through _internalCallbackOnClick, which forwards each one to the activity given to setAct.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.zenrarex.xkeeperMobile.BindingAdapter;
import com.zenrarex.xkeeperMobile.R;
import com.zenrarex.xkeeperMobile.ui.mobile.MobileMainActivity;
import com.zenrarex.xkeeperMobile.ui.mobile.MobileMainVM;

import java.util.List;

/**
 * Concrete binding for the mobile main layout. It also acts as the listener behind the six click
 * callbacks, so every tile tap is routed through this object and sent to mAct by source id.
 */
public class ActivityMainMobileBindingImpl extends ActivityMainMobileBinding implements com.zenrarex.xkeeperMobile.generated.callback.OnClickListener.Listener {

    /**
     * There are no included sub-layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to array slots 35 to 44. These views are found by id and have no binding
     * expressions; the private constructor casts bindings[35..44] from these slots into the
     * base-class fields.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 35);
        sViewsWithIds.put(R.id.tvSchedule, 36);
        sViewsWithIds.put(R.id.tvUsedTimeHour, 37);
        sViewsWithIds.put(R.id.tvUsedTimeMin, 38);
        sViewsWithIds.put(R.id.timeGraph, 39);
        sViewsWithIds.put(R.id.tvUsedTimeMax, 40);
        sViewsWithIds.put(R.id.chart, 41);
        sViewsWithIds.put(R.id.layoutTop5Label, 42);
        sViewsWithIds.put(R.id.listTop5, 43);
        sViewsWithIds.put(R.id.viewStub_sidemenu_mobile, 44);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Location status text. Its color follows isMonitorLocation.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * Location notice image, switched between the on and off notice drawables.
     */
    @NonNull
    private final android.widget.ImageView mboundView11;
    /**
     * Shows the am or pm image depending on vm.isMorning().
     */
    @NonNull
    private final android.widget.ImageView mboundView12;
    /**
     * Tappable frame of the in-app purchase tile. It is wired to callback id 3, which calls
     * onClickBlockIAP.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView13;
    /**
     * In-app purchase tile icon, followed by its status text (count or OFF), label and notice
     * views.
     */
    @NonNull
    private final android.widget.ImageView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.ImageView mboundView17;
    /**
     * Tappable frame of the app-block tile, wired to callback id 4 (onClickBlockApp).
     */
    @NonNull
    private final android.widget.FrameLayout mboundView18;
    /**
     * App tile icon, followed by its status text, label and notice views.
     */
    @NonNull
    private final android.widget.ImageView mboundView19;
    @NonNull
    private final android.widget.TextView mboundView20;
    @NonNull
    private final android.widget.TextView mboundView21;
    @NonNull
    private final android.widget.ImageView mboundView22;
    /**
     * Tappable frame of the site-block tile, wired to callback id 5 (onClickBlockSite).
     */
    @NonNull
    private final android.widget.FrameLayout mboundView23;
    @NonNull
    private final android.widget.ImageView mboundView24;
    @NonNull
    private final android.widget.TextView mboundView25;
    @NonNull
    private final android.widget.TextView mboundView26;
    @NonNull
    private final android.widget.ImageView mboundView27;
    /**
     * Tappable frame of the video-block tile, wired to callback id 6 (onClickBlockVideo).
     */
    @NonNull
    private final android.widget.FrameLayout mboundView28;
    @NonNull
    private final android.widget.ImageView mboundView29;
    @NonNull
    private final android.widget.TextView mboundView30;
    @NonNull
    private final android.widget.TextView mboundView31;
    @NonNull
    private final android.widget.ImageView mboundView32;
    /**
     * Container of the report list. It is shown only when the report item list is non-empty, and
     * it is the opposite of layoutEmpty.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView33;
    /**
     * Tappable frame of the walking tile, wired to callback id 1 (onClickManageWalking). The
     * walking icon, text and notice follow in slots 5 to 7.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;
    /**
     * Tappable frame of the location tile, wired to callback id 2 (onClickManageLocation). Slots 9
     * to 11 hold its icon, text and notice.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView8;
    @NonNull
    private final android.widget.ImageView mboundView9;
    /**
     * Click callbacks. Each one carries the source id it was built with, and the field number is
     * one more than that id. mCallback7 uses id 6 and is set on mboundView28.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    /**
     * Source id 4, set on mboundView18 (app tile).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    /**
     * Source id 5, set on mboundView23 (site tile).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    /**
     * Source id 1, set on mboundView4 (walking tile).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Source id 2, set on mboundView8 (location tile).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Source id 3, set on mboundView13 (in-app purchase tile).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    /**
     * mapBindings walks the root view and fills a 45-element array, slots 0 to 44, one per tagged
     * or id-mapped view. The private constructor then casts fixed slots of that array into fields.
     */
    public ActivityMainMobileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 13 to the base class as the number of LiveData observer slots. This matches
     * localFieldId 0 to 12 in onFieldChange. The side menu ViewStub in slot 44 is wrapped in a
     * ViewStubProxy so that it can be bound once it is inflated.
     */
    private ActivityMainMobileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 13
            , (com.github.mikephil.charting.charts.PieChart) bindings[41]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[42]
            , (androidx.recyclerview.widget.RecyclerView) bindings[43]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (com.zenrarex.xkeeperMobile.ui.legacy.UsedTimeGraph) bindings[39]
            , (androidx.appcompat.widget.Toolbar) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[38]
            , new ViewStubProxy((ViewStub) bindings[44])
            );
        // Each bound view's tag is cleared after capture, because the layout tag was only used to
        // locate the view during mapBindings.
        this.layoutEmpty.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.FrameLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.ImageView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.FrameLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.ImageView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.ImageView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.FrameLayout) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.ImageView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.TextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.widget.ImageView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (android.widget.FrameLayout) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (android.widget.ImageView) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView30 = (android.widget.TextView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (android.widget.TextView) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (android.widget.ImageView) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (android.widget.LinearLayout) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.FrameLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        this.tvTitle.setTag(null);
        this.tvUsedTime.setTag(null);
        // Links the side menu stub to this binding so that the binding created when the stub
        // inflates shares this binding's component. executeBindings then drives that binding
        // through getBinding().
        this.viewStubSidemenuMobile.setContainingBinding(this);
        // Marks the root view as owned by this binding.
        setRootTag(root);
        // listeners
        mCallback7 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 6);
        // The callbacks are created after every view field is set and before the first bind.
        // executeBindings attaches them when the 0x10000 bit is present.
        mCallback5 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 4);
        mCallback6 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 5);
        mCallback2 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 1);
        mCallback3 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 2);
        mCallback4 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 3);
        // Runs last, so the first rebind sees fully built view fields and callbacks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10000L;
                mDirtyFlags_1 = 0x0L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (78 == variableId) {
            setVm((com.zenrarex.xkeeperMobile.ui.mobile.MobileMainVM) variable);
        }
        else if (72 == variableId) {
            setTitle((String) variable);
        }
        else if (1 == variableId) {
            setAct((com.zenrarex.xkeeperMobile.ui.mobile.MobileMainActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model and sets bit 0x2000. Every view-model-dependent mask includes that
     * bit, so the next executeBindings re-reads all twelve LiveData values that apply and
     * re-registers each observer slot against this instance.
     */
    public void setVm(@Nullable com.zenrarex.xkeeperMobile.ui.mobile.MobileMainVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    /**
     * Bit 0x4000 only affects tvTitle (mask 0x14000). It does not trigger the view-model section,
     * because 0x13fff excludes it.
     */
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    /**
     * Bit 0x8000 only re-runs BindingAdapter.initWith on the swipe-refresh layout (mask 0x18000).
     * Click callbacks read mAct when a tap happens, so they pick up the new activity without a
     * rebind.
     */
    public void setAct(@Nullable com.zenrarex.xkeeperMobile.ui.mobile.MobileMainActivity Act) {
        this.mAct = Act;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsMonitorWalking((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmIsMonitorLocation((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmBlockIAPCnt((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeVmIsBlockSite((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeVmIsBlockIAP((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeVmAppReportItems((androidx.lifecycle.LiveData<java.util.List<com.zenrarex.xkeeperMobile.ui.mobile.MobileMainVM.AppReportItem>>) object, fieldId);
            case 6 :
                return onChangeVmIsMorning((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeVmBlockSiteCnt((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeVmIsBlockApp((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeVmIsBlockVideo((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeVmBlockAppCnt((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 11 :
                return onChangeVmUsedTime((androidx.lifecycle.LiveData<java.lang.Double>) object, fieldId);
            case 12 :
                return onChangeVmBlockVideoCnt((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, which is what a LiveData value change reports, marks the walking bit 0x1.
     * Returning true lets the base class schedule a rebind, and any other fieldId is ignored. The
     * other twelve handlers below follow the same pattern, each with its own bit.
     */
    private boolean onChangeVmIsMonitorWalking(androidx.lifecycle.LiveData<java.lang.Boolean> VmIsMonitorWalking, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsMonitorLocation(androidx.lifecycle.LiveData<java.lang.Boolean> VmIsMonitorLocation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * The in-app purchase count bit 0x4 sits only in mask 0x12014. A count change therefore
     * refreshes that tile's status text but not its icon, colors or notice, which use 0x12010.
     */
    private boolean onChangeVmBlockIAPCnt(androidx.lifecycle.LiveData<java.lang.Integer> VmBlockIAPCnt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsBlockSite(androidx.lifecycle.LiveData<java.lang.Boolean> VmIsBlockSite, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsBlockIAP(androidx.lifecycle.LiveData<java.lang.Boolean> VmIsBlockIAP, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAppReportItems(androidx.lifecycle.LiveData<java.util.List<com.zenrarex.xkeeperMobile.ui.mobile.MobileMainVM.AppReportItem>> VmAppReportItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsMorning(androidx.lifecycle.LiveData<java.lang.Boolean> VmIsMorning, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * The site count bit 0x80 feeds mask 0x12088 only, so just the site status text is recomputed.
     */
    private boolean onChangeVmBlockSiteCnt(androidx.lifecycle.LiveData<java.lang.Integer> VmBlockSiteCnt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsBlockApp(androidx.lifecycle.LiveData<java.lang.Boolean> VmIsBlockApp, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsBlockVideo(androidx.lifecycle.LiveData<java.lang.Boolean> VmIsBlockVideo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * The app count bit 0x400 feeds mask 0x12500 only, so just the app status text is recomputed.
     */
    private boolean onChangeVmBlockAppCnt(androidx.lifecycle.LiveData<java.lang.Integer> VmBlockAppCnt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * The used time bit 0x800 feeds mask 0x12800, which reformats tvUsedTime.
     */
    private boolean onChangeVmUsedTime(androidx.lifecycle.LiveData<java.lang.Double> VmUsedTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * The video count bit 0x1000 feeds mask 0x13200 only, so just the video status text is
     * recomputed.
     */
    private boolean onChangeVmBlockVideoCnt(androidx.lifecycle.LiveData<java.lang.Integer> VmBlockVideoCnt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock. A change that arrives during this
        // pass sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            mDirtyFlags_1 = 0;
        }
        // The variables are read once into locals, so one pass uses a single consistent vm, title
        // and act even if a setter runs at the same time.
        MobileMainVM vm = mVm;
        String title = mTitle;
        MobileMainActivity act = mAct;
        String videoStatusText = null;
        Drawable walkingIcon = null;
        Drawable walkingNotice = null;
        int walkingTextColor = 0;
        Drawable locationIcon = null;
        Drawable locationNotice = null;
        int locationTextColor = 0;
        boolean isBlockSite = false;
        Drawable siteIcon = null;
        Drawable siteNotice = null;
        int siteStatusColor = 0;
        int siteLabelColor = 0;
        boolean isBlockIAP = false;
        Drawable iapIcon = null;
        Drawable iapNotice = null;
        int iapStatusColor = 0;
        int iapLabelColor = 0;
        int listVisibility = 0;
        int emptyVisibility = 0;
        Drawable morningDrawable = null;
        boolean isBlockApp = false;
        Drawable appIcon = null;
        Drawable appNotice = null;
        int appStatusColor = 0;
        int appLabelColor = 0;
        boolean isBlockVideo = false;
        Drawable videoIcon = null;
        Drawable videoNotice = null;
        int videoStatusColor = 0;
        int videoLabelColor = 0;
        Double usedTime = null;

        // 0x13fff covers the thirteen view-model and LiveData bits plus full rebind. A pass
        // started only by setTitle or setAct skips the view-model reads entirely.
        if ((dirtyFlags & 0x13fffL) != 0) {
            // Example: a walking change sets 0x1, so 0x12001 matches. A new vm (0x2000) or a full
            // rebind (0x10000) would match as well.
            if ((dirtyFlags & 0x12001L) != 0) {
                LiveData<Boolean> vmIsMonitorWalking = null;
                if (vm != null) {
                    vmIsMonitorWalking = vm.isMonitorWalking();
                }
                // Registers slot 0 on the current vm's LiveData, so that later changes arrive
                // through onFieldChange as slot 0.
                updateLiveDataRegistration(0, vmIsMonitorWalking);
                // A missing vm, a missing LiveData or a null value all unbox to false. The tile
                // then shows its off state.
                boolean isMonitorWalking = ViewDataBinding.safeUnbox(vmIsMonitorWalking != null ? vmIsMonitorWalking.getValue() : null);
                if ((dirtyFlags & 0x12001L) != 0) {
                    dirtyFlags |= isMonitorWalking ? 4398113619968L : 2199056809984L;
                }
                // Each drawable is loaded through its own target view's context, so theme
                // attributes resolve the way that view would resolve them.
                walkingIcon = AppCompatResources.getDrawable(mboundView5.getContext(),
                        isMonitorWalking ? R.drawable.main_icon01_walkingblock_on : R.drawable.main_icon01_walkingblock_off);
                walkingNotice = AppCompatResources.getDrawable(mboundView7.getContext(),
                        isMonitorWalking ? R.drawable.main_notice_on : R.drawable.main_notice_off);
                walkingTextColor = getColorFromResource(mboundView6,
                        isMonitorWalking ? R.color.Main_Module_Status_Txt_ON : R.color.Main_Module_Status_Txt_OFF);
            }
            // The location tile follows the walking pattern with slot 1 and bit 0x2, updating the
            // icon in slot 9, the text color in slot 10 and the notice in slot 11.
            if ((dirtyFlags & 0x12002L) != 0) {
                LiveData<Boolean> vmIsMonitorLocation = null;
                if (vm != null) {
                    vmIsMonitorLocation = vm.isMonitorLocation();
                }
                updateLiveDataRegistration(1, vmIsMonitorLocation);
                boolean isMonitorLocation = ViewDataBinding.safeUnbox(vmIsMonitorLocation != null ? vmIsMonitorLocation.getValue() : null);
                if ((dirtyFlags & 0x12002L) != 0) {
                    dirtyFlags |= isMonitorLocation ? 274878955520L : 137439477760L;
                }
                locationTextColor = getColorFromResource(mboundView10,
                        isMonitorLocation ? R.color.Main_Module_Status_Txt_ON : R.color.Main_Module_Status_Txt_OFF);
                locationNotice = AppCompatResources.getDrawable(mboundView11.getContext(),
                        isMonitorLocation ? R.drawable.main_notice_on : R.drawable.main_notice_off);
                locationIcon = AppCompatResources.getDrawable(mboundView9.getContext(),
                        isMonitorLocation ? R.drawable.main_icon02_location_on : R.drawable.main_icon02_location_off);
            }
            // Mask 0x12088 includes the site count bit 0x80, so a count change still reads
            // isBlockSite. The switch decides whether the count or OFF is shown.
            if ((dirtyFlags & 0x12088L) != 0) {
                LiveData<Boolean> vmIsBlockSite = null;
                if (vm != null) {
                    vmIsBlockSite = vm.isBlockSite();
                }
                updateLiveDataRegistration(3, vmIsBlockSite);
                isBlockSite = ViewDataBinding.safeUnbox(vmIsBlockSite != null ? vmIsBlockSite.getValue() : null);
                // 0x12008 leaves out the count bit. When only the count changes, the icon, colors
                // and notice below are not reloaded and keep their current values.
                if ((dirtyFlags & 0x12008L) != 0) {
                    dirtyFlags |= isBlockSite ? 288231492843208704L : 144115746421604352L;
                }
                if ((dirtyFlags & 0x12088L) != 0) {
                    // selects whether the site count text is read below
                    dirtyFlags |= isBlockSite ? 0x400000000000L : 0x200000000000L;
                }
                if ((dirtyFlags & 0x12008L) != 0) {
                    siteNotice = AppCompatResources.getDrawable(mboundView27.getContext(),
                            isBlockSite ? R.drawable.main_notice_on : R.drawable.main_notice_off);
                    siteIcon = AppCompatResources.getDrawable(mboundView24.getContext(),
                            isBlockSite ? R.drawable.main_icon05_siteblock_on : R.drawable.main_icon05_siteblock_off);
                    siteStatusColor = getColorFromResource(mboundView25,
                            isBlockSite ? R.color.Main_Module_Status_Txt_ON : R.color.Main_Module_Status_Txt_OFF);
                    siteLabelColor = getColorFromResource(mboundView26,
                            isBlockSite ? R.color.Main_Module_Status_Txt_ON : R.color.Main_Module_Status_Txt_OFF);
                }
            }
            // Mask 0x12014 combines the in-app purchase switch bit 0x10 and its count bit 0x4.
            // Icons and colors use the narrower 0x12010.
            if ((dirtyFlags & 0x12014L) != 0) {
                LiveData<Boolean> vmIsBlockIAP = null;
                if (vm != null) {
                    vmIsBlockIAP = vm.isBlockIAP();
                }
                updateLiveDataRegistration(4, vmIsBlockIAP);
                isBlockIAP = ViewDataBinding.safeUnbox(vmIsBlockIAP != null ? vmIsBlockIAP.getValue() : null);
                if ((dirtyFlags & 0x12010L) != 0) {
                    dirtyFlags |= isBlockIAP ? 17592458936320L : 8796229468160L;
                }
                if ((dirtyFlags & 0x12014L) != 0) {
                    // selects whether the in-app purchase count text is read below
                    dirtyFlags |= isBlockIAP ? 0x10000000000000L : 0x8000000000000L;
                }
                if ((dirtyFlags & 0x12010L) != 0) {
                    iapIcon = AppCompatResources.getDrawable(mboundView14.getContext(),
                            isBlockIAP ? R.drawable.main_icon03_payblock_on : R.drawable.main_icon03_payblock_off);
                    iapLabelColor = getColorFromResource(mboundView16,
                            isBlockIAP ? R.color.Main_Module_Status_Txt_ON : R.color.Main_Module_Status_Txt_OFF);
                    iapNotice = AppCompatResources.getDrawable(mboundView17.getContext(),
                            isBlockIAP ? R.drawable.main_notice_on : R.drawable.main_notice_off);
                    iapStatusColor = getColorFromResource(mboundView15,
                            isBlockIAP ? R.color.Main_Module_Status_Txt_ON : R.color.Main_Module_Status_Txt_OFF);
                }
            }
            // Slot 5 observes the report item list. Only its size matters here.
            if ((dirtyFlags & 0x12020L) != 0) {
                LiveData<List<MobileMainVM.AppReportItem>> vmAppReportItems = null;
                if (vm != null) {
                    vmAppReportItems = vm.getAppReportItems();
                }
                updateLiveDataRegistration(5, vmAppReportItems);
                List<MobileMainVM.AppReportItem> appReportItems = null;
                if (vmAppReportItems != null) {
                    appReportItems = vmAppReportItems.getValue();
                }
                int appReportItemsSize = 0;
                if (appReportItems != null) {
                    appReportItemsSize = appReportItems.size();
                }
                // Example: 3 items give the list container VISIBLE and layoutEmpty GONE. A null
                // LiveData, a null list or an empty list all give size 0, so the empty layout is
                // shown and the list is hidden.
                boolean hasAppReportItems = appReportItemsSize > 0;
                boolean noAppReportItems = appReportItemsSize == 0;
                if ((dirtyFlags & 0x12020L) != 0) {
                    dirtyFlags |= hasAppReportItems ? 18014398509481984L : 9007199254740992L;
                }
                if ((dirtyFlags & 0x12020L) != 0) {
                    dirtyFlags |= noAppReportItems ? 1125899906842624L : 562949953421312L;
                }
                listVisibility = hasAppReportItems ? View.VISIBLE : View.GONE;
                emptyVisibility = noAppReportItems ? View.VISIBLE : View.GONE;
            }
            // Slot 6 picks the am or pm image for mboundView12. A null value counts as false,
            // which shows the pm image.
            if ((dirtyFlags & 0x12040L) != 0) {
                LiveData<Boolean> vmIsMorning = null;
                if (vm != null) {
                    vmIsMorning = vm.isMorning();
                }
                updateLiveDataRegistration(6, vmIsMorning);
                boolean isMorning = ViewDataBinding.safeUnbox(vmIsMorning != null ? vmIsMorning.getValue() : null);
                if ((dirtyFlags & 0x12040L) != 0) {
                    dirtyFlags |= isMorning ? 4611686018427387904L : 2305843009213693952L;
                }
                morningDrawable = AppCompatResources.getDrawable(mboundView12.getContext(),
                        isMorning ? R.drawable.main_am_img : R.drawable.main_pm_img);
            }
            // Mask 0x12500 combines the app switch bit 0x100 and the app count bit 0x400. The
            // icon, colors and notice use 0x12100 without the count.
            if ((dirtyFlags & 0x12500L) != 0) {
                LiveData<Boolean> vmIsBlockApp = null;
                if (vm != null) {
                    vmIsBlockApp = vm.isBlockApp();
                }
                updateLiveDataRegistration(8, vmIsBlockApp);
                isBlockApp = ViewDataBinding.safeUnbox(vmIsBlockApp != null ? vmIsBlockApp.getValue() : null);
                if ((dirtyFlags & 0x12100L) != 0) {
                    dirtyFlags |= isBlockApp ? 72057599406637056L : 36028799703318528L;
                }
                if ((dirtyFlags & 0x12500L) != 0) {
                    // selects whether the app count text is read below
                    dirtyFlags |= isBlockApp ? 0x1000000000L : 0x800000000L;
                }
                if ((dirtyFlags & 0x12100L) != 0) {
                    appStatusColor = getColorFromResource(mboundView20,
                            isBlockApp ? R.color.Main_Module_Status_Txt_ON : R.color.Main_Module_Status_Txt_OFF);
                    appNotice = AppCompatResources.getDrawable(mboundView22.getContext(),
                            isBlockApp ? R.drawable.main_notice_on : R.drawable.main_notice_off);
                    appLabelColor = getColorFromResource(mboundView21,
                            isBlockApp ? R.color.Main_Module_Status_Txt_ON : R.color.Main_Module_Status_Txt_OFF);
                    appIcon = AppCompatResources.getDrawable(mboundView19.getContext(),
                            isBlockApp ? R.drawable.main_icon04_appblock_on : R.drawable.main_icon04_appblock_off);
                }
            }
            // Mask 0x13200 combines the video switch bit 0x200 and the video count bit 0x1000. The
            // icon, colors and notice use 0x12200 without the count.
            if ((dirtyFlags & 0x13200L) != 0) {
                LiveData<Boolean> vmIsBlockVideo = null;
                if (vm != null) {
                    vmIsBlockVideo = vm.isBlockVideo();
                }
                updateLiveDataRegistration(9, vmIsBlockVideo);
                isBlockVideo = ViewDataBinding.safeUnbox(vmIsBlockVideo != null ? vmIsBlockVideo.getValue() : null);
                if ((dirtyFlags & 0x12200L) != 0) {
                    dirtyFlags |= isBlockVideo ? 281474993487872L : -9223231299358031872L;
                }
                if ((dirtyFlags & 0x13200L) != 0) {
                    // selects whether the video count text is read below
                    dirtyFlags |= isBlockVideo ? 0x1000000000000000L : 0x800000000000000L;
                }
                if ((dirtyFlags & 0x12200L) != 0) {
                    videoNotice = AppCompatResources.getDrawable(mboundView32.getContext(),
                            isBlockVideo ? R.drawable.main_notice_on : R.drawable.main_notice_off);
                    videoIcon = AppCompatResources.getDrawable(mboundView29.getContext(),
                            isBlockVideo ? R.drawable.main_icon06_aviblock_on : R.drawable.main_icon06_aviblock_off);
                    videoStatusColor = getColorFromResource(mboundView30,
                            isBlockVideo ? R.color.Main_Module_Status_Txt_ON : R.color.Main_Module_Status_Txt_OFF);
                    videoLabelColor = getColorFromResource(mboundView31,
                            isBlockVideo ? R.color.Main_Module_Status_Txt_ON : R.color.Main_Module_Status_Txt_OFF);
                }
            }
            // usedTime stays null when there is no vm or LiveData, and it is passed to
            // setHHmmFromSec as it is.
            if ((dirtyFlags & 0x12800L) != 0) {
                LiveData<Double> vmUsedTime = null;
                if (vm != null) {
                    vmUsedTime = vm.getUsedTime();
                }
                updateLiveDataRegistration(11, vmUsedTime);
                if (vmUsedTime != null) {
                    usedTime = vmUsedTime.getValue();
                }
            }
        }

        // The in-app purchase count is read and observed in slot 2 only when the switch read above
        // was true. Otherwise the status text becomes OFF a few steps later.
        String iapStatusText = null;
        if ((dirtyFlags & 0x10000000000000L) != 0) {
            LiveData<Integer> vmBlockIAPCnt = null;
            if (vm != null) {
                vmBlockIAPCnt = vm.getBlockIAPCnt();
            }
            updateLiveDataRegistration(2, vmBlockIAPCnt);
            Integer iapCount = vmBlockIAPCnt != null ? vmBlockIAPCnt.getValue() : null;
            // The count is formatted with the shared status count format string, using the
            // resources of the view that will display the text.
            iapStatusText = mboundView15.getResources().getString(R.string.Mobile_Main_Status_Count_Format, iapCount);
        }
        String siteCountText = null;
        // The site count is read in slot 7 only when isBlockSite was true.
        if ((dirtyFlags & 0x400000000000L) != 0) {
            LiveData<Integer> vmBlockSiteCnt = null;
            if (vm != null) {
                vmBlockSiteCnt = vm.getBlockSiteCnt();
            }
            updateLiveDataRegistration(7, vmBlockSiteCnt);
            Integer siteCount = vmBlockSiteCnt != null ? vmBlockSiteCnt.getValue() : null;
            siteCountText = mboundView25.getResources().getString(R.string.Mobile_Main_Status_Count_Format, siteCount);
        }
        String appStatusText = null;
        // The app count is read in slot 10 only when isBlockApp was true.
        if ((dirtyFlags & 0x1000000000L) != 0) {
            LiveData<Integer> vmBlockAppCnt = null;
            if (vm != null) {
                vmBlockAppCnt = vm.getBlockAppCnt();
            }
            updateLiveDataRegistration(10, vmBlockAppCnt);
            Integer appCount = vmBlockAppCnt != null ? vmBlockAppCnt.getValue() : null;
            appStatusText = mboundView20.getResources().getString(R.string.Mobile_Main_Status_Count_Format, appCount);
        }
        String videoCountText = null;
        // The video count is read in slot 12 only when isBlockVideo was true.
        if ((dirtyFlags & 0x1000000000000000L) != 0) {
            LiveData<Integer> vmBlockVideoCnt = null;
            if (vm != null) {
                vmBlockVideoCnt = vm.getBlockVideoCnt();
            }
            updateLiveDataRegistration(12, vmBlockVideoCnt);
            Integer videoCount = vmBlockVideoCnt != null ? vmBlockVideoCnt.getValue() : null;
            videoCountText = mboundView30.getResources().getString(R.string.Mobile_Main_Status_Count_Format, videoCount);
        }

        // When the app block is off, OFF replaces the text. When it is on, the count text
        // formatted above is kept.
        if ((dirtyFlags & 0x12500L) != 0) {
            if (!isBlockApp) {
                appStatusText = mboundView20.getResources().getString(R.string.OFF);
            }
        }
        else {
            // setText for mboundView20 runs only under this same mask, so this null is never
            // written to the view.
            appStatusText = null;
        }
        String siteStatusText = null;
        // Example: a site count change with isBlockSite false gives the OFF string. With it true,
        // the count text formatted above is used.
        if ((dirtyFlags & 0x12088L) != 0) {
            siteStatusText = !isBlockSite ? mboundView25.getResources().getString(R.string.OFF) : siteCountText;
        }
        // Same rule as the app tile: OFF when the block is off, otherwise the formatted in-app
        // purchase count.
        if ((dirtyFlags & 0x12014L) != 0) {
            if (!isBlockIAP) {
                iapStatusText = mboundView15.getResources().getString(R.string.OFF);
            }
        }
        else {
            iapStatusText = null;
        }
        // The video tile picks between the count text and OFF in a single expression.
        if ((dirtyFlags & 0x13200L) != 0) {
            videoStatusText = isBlockVideo ? videoCountText : mboundView30.getResources().getString(R.string.OFF);
        }

        // The two visibilities are always written together, so exactly one of the list and the
        // empty layout shows.
        if ((dirtyFlags & 0x12020L) != 0) {
            this.layoutEmpty.setVisibility(emptyVisibility);
            this.mboundView33.setVisibility(listVisibility);
        }
        if ((dirtyFlags & 0x12002L) != 0) {
            this.mboundView10.setTextColor(locationTextColor);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView11, locationNotice);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView9, locationIcon);
        }
        if ((dirtyFlags & 0x12040L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView12, morningDrawable);
        }
        // Listeners are attached only on a full rebind. The callbacks read mAct at tap time, so
        // later setAct calls need no re-attach.
        if ((dirtyFlags & 0x10000L) != 0) {
            this.mboundView13.setOnClickListener(mCallback4);
            this.mboundView18.setOnClickListener(mCallback5);
            this.mboundView23.setOnClickListener(mCallback6);
            this.mboundView28.setOnClickListener(mCallback7);
            this.mboundView4.setOnClickListener(mCallback2);
            this.mboundView8.setOnClickListener(mCallback3);
        }
        // The in-app purchase icon, both text colors and the notice change only with the switch,
        // not with the count.
        if ((dirtyFlags & 0x12010L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView14, iapIcon);
            this.mboundView15.setTextColor(iapStatusColor);
            this.mboundView16.setTextColor(iapLabelColor);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView17, iapNotice);
        }
        // The status text uses the wider mask, so a count change alone still updates it.
        if ((dirtyFlags & 0x12014L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView15, iapStatusText);
        }
        if ((dirtyFlags & 0x12100L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView19, appIcon);
            this.mboundView20.setTextColor(appStatusColor);
            this.mboundView21.setTextColor(appLabelColor);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView22, appNotice);
        }
        if ((dirtyFlags & 0x12500L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView20, appStatusText);
        }
        // The site tile is written in the same two steps: visuals on 0x12008, then text on the
        // wider 0x12088.
        if ((dirtyFlags & 0x12008L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView24, siteIcon);
            this.mboundView25.setTextColor(siteStatusColor);
            this.mboundView26.setTextColor(siteLabelColor);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView27, siteNotice);
        }
        if ((dirtyFlags & 0x12088L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView25, siteStatusText);
        }
        // The video tile: visuals on 0x12200, then text on the wider 0x13200.
        if ((dirtyFlags & 0x12200L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView29, videoIcon);
            this.mboundView30.setTextColor(videoStatusColor);
            this.mboundView31.setTextColor(videoLabelColor);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView32, videoNotice);
        }
        if ((dirtyFlags & 0x13200L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView30, videoStatusText);
        }
        if ((dirtyFlags & 0x12001L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView5, walkingIcon);
            this.mboundView6.setTextColor(walkingTextColor);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView7, walkingNotice);
        }
        // Runs on a new activity or a full rebind, handing the activity to the swipe-refresh
        // setup.
        if ((dirtyFlags & 0x18000L) != 0) {
            BindingAdapter.initWith(this.swipeRefreshLayout, act);
        }
        if ((dirtyFlags & 0x14000L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, title);
        }
        // Converts the used time value through BindingAdapter.setHHmmFromSec on every used time
        // change or vm change.
        if ((dirtyFlags & 0x12800L) != 0) {
            BindingAdapter.setHHmmFromSec(this.tvUsedTime, usedTime);
        }
        // The side menu binding exists only after the stub inflates. Once it does, it is bound in
        // the same pass as this layout.
        if (viewStubSidemenuMobile.getBinding() != null) {
            executeBindingsOn(viewStubSidemenuMobile.getBinding());
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each callback was built with in the constructor. An id outside 1 to 6
        // does nothing.
        switch(sourceId) {
            // Id 6 comes from the video tile frame.
            case 6: {
                // localize variables for thread safety
                // act
                com.zenrarex.xkeeperMobile.ui.mobile.MobileMainActivity act = mAct;
                // act != null
                boolean actJavaLangObjectNull = false;

                // A tap before setAct, or after it was set to null, is silently dropped.
                actJavaLangObjectNull = (act) != (null);
                if (actJavaLangObjectNull) {



                    act.onClickBlockVideo();
                }
                break;
            }
            // Id 4 comes from the app tile frame.
            case 4: {
                // localize variables for thread safety
                // act
                com.zenrarex.xkeeperMobile.ui.mobile.MobileMainActivity act = mAct;
                // act != null
                boolean actJavaLangObjectNull = false;

                actJavaLangObjectNull = (act) != (null);
                if (actJavaLangObjectNull) {



                    act.onClickBlockApp();
                }
                break;
            }
            // Id 5 comes from the site tile frame.
            case 5: {
                // localize variables for thread safety
                // act
                com.zenrarex.xkeeperMobile.ui.mobile.MobileMainActivity act = mAct;
                // act != null
                boolean actJavaLangObjectNull = false;

                actJavaLangObjectNull = (act) != (null);
                if (actJavaLangObjectNull) {



                    act.onClickBlockSite();
                }
                break;
            }
            // Id 2 comes from the location tile frame.
            case 2: {
                // localize variables for thread safety
                // act
                com.zenrarex.xkeeperMobile.ui.mobile.MobileMainActivity act = mAct;
                // act != null
                boolean actJavaLangObjectNull = false;

                actJavaLangObjectNull = (act) != (null);
                if (actJavaLangObjectNull) {



                    act.onClickManageLocation();
                }
                break;
            }
            // Id 3 comes from the in-app purchase tile frame.
            case 3: {
                // localize variables for thread safety
                // act
                com.zenrarex.xkeeperMobile.ui.mobile.MobileMainActivity act = mAct;
                // act != null
                boolean actJavaLangObjectNull = false;

                actJavaLangObjectNull = (act) != (null);
                if (actJavaLangObjectNull) {



                    act.onClickBlockIAP();
                }
                break;
            }
            // Id 1 comes from the walking tile frame.
            case 1: {
                // localize variables for thread safety
                // act
                com.zenrarex.xkeeperMobile.ui.mobile.MobileMainActivity act = mAct;
                // act != null
                boolean actJavaLangObjectNull = false;

                actJavaLangObjectNull = (act) != (null);
                if (actJavaLangObjectNull) {



                    act.onClickManageWalking();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Second flag word. It is zeroed by invalidateAll and executeBindings and checked by
     * hasPendingBindings, but no setter or change callback sets bits in it. The all-ones start
     * values of both words are replaced by the constructor's invalidateAll.
     */
    private  long mDirtyFlags_1 = 0xffffffffffffffffL;
}
