/*
 * Binds a PC status screen's views to a view model, a title string and an activity, and rewrites
 * only what has changed. Setters and LiveData change hooks OR bits into a dirty mask under the
 * object's lock. executeBindings then takes and clears that mask in one locked step and uses its
 * bits to choose which LiveData to read, which drawables and colors to look up and which views to
 * write. Six clickable frames send taps through numbered click listeners to the activity. For each
 * of four block toggles, the status text shows a formatted count while the toggle is on and an OFF
 * string while it is off, and the count is read only while the toggle is on.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.zenrarex.xkeeperMobile.BindingAdapter;
import com.zenrarex.xkeeperMobile.R;
import com.zenrarex.xkeeperMobile.ui.pc.PCMainActivity;
import com.zenrarex.xkeeperMobile.ui.pc.PCMainVM;

/**
 * Implements the callback listener interface so that _internalCallbackOnClick alone serves all six
 * tap targets, switching on a source id. The mboundViewN fields are the layout's unnamed views,
 * and N is each view's slot in the bindings array that the private constructor receives.
 */
public class ActivityMainPcBindingImpl extends ActivityMainPcBinding implements com.zenrarex.xkeeperMobile.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts; it is passed unchanged to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps resource ids to bindings slots 36 to 43 for views that are found by id rather than by
     * tag. Each slot number must match the cast in the private constructor: R.id.toolbar goes to
     * slot 36 and is cast to Toolbar, and slot 43 is cast to ViewStub.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 36);
        sViewsWithIds.put(R.id.computerTimeGraph, 37);
        sViewsWithIds.put(R.id.ivPCBlockStatus, 38);
        sViewsWithIds.put(R.id.tvPCBlockStatus, 39);
        sViewsWithIds.put(R.id.internetTimeGraph, 40);
        sViewsWithIds.put(R.id.ivInternetBlockStatus, 41);
        sViewsWithIds.put(R.id.tvInternetBlockStatus, 42);
        // The side-menu ViewStub in slot 43 is wrapped in a ViewStubProxy, so its content is not
        // inflated when the screen is built, and its binding exists only once it has been
        // inflated.
        sViewsWithIds.put(R.id.viewStub_sidemenu_pc, 43);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView10;
    /**
     * mboundView11 to mboundView14 make up the child-mode row: 11 is the tap target, 12 the icon,
     * 13 the recolored text and 14 the notice image. All of them except 11 follow flag 10, and 15
     * is the morning image that follows flag 11.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView11;
    @NonNull
    private final android.widget.ImageView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.ImageView mboundView14;
    @NonNull
    private final android.widget.ImageView mboundView15;
    /**
     * mboundView16 to mboundView20 make up the site row: 16 is tapped, 17 is the icon, 18 the
     * status text, which takes both color and text, 19 the sub text and 20 the notice image. The
     * video row (21 to 25), the UCC row (26 to 30) and the keyword row (31 to 35) follow the same
     * order.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView16;
    @NonNull
    private final android.widget.ImageView mboundView17;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final android.widget.TextView mboundView19;
    @NonNull
    private final android.widget.ImageView mboundView20;
    @NonNull
    private final android.widget.FrameLayout mboundView21;
    @NonNull
    private final android.widget.ImageView mboundView22;
    @NonNull
    private final android.widget.TextView mboundView23;
    @NonNull
    private final android.widget.TextView mboundView24;
    @NonNull
    private final android.widget.ImageView mboundView25;
    @NonNull
    private final android.widget.FrameLayout mboundView26;
    @NonNull
    private final android.widget.ImageView mboundView27;
    @NonNull
    private final android.widget.TextView mboundView28;
    @NonNull
    private final android.widget.TextView mboundView29;
    @NonNull
    private final android.widget.ImageView mboundView30;
    @NonNull
    private final android.widget.FrameLayout mboundView31;
    @NonNull
    private final android.widget.ImageView mboundView32;
    @NonNull
    private final android.widget.TextView mboundView33;
    @NonNull
    private final android.widget.TextView mboundView34;
    @NonNull
    private final android.widget.ImageView mboundView35;
    /**
     * mboundView7 to mboundView10 make up the monitor row: 7 is the tap target, 8 the icon, 9 the
     * text, whose color alone is set, and 10 the notice image. Views 8 to 10 change only when flag
     * 5, flag 15 or flag 18 is dirty.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView7;
    @NonNull
    private final android.widget.ImageView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback108;
    /**
     * Each click listener is built in the constructor with this binding and one source id from 1
     * to 6. Only the full-invalidate branch of executeBindings attaches the listeners to their
     * frames.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback109;
    @NonNull
    private final android.view.View.OnClickListener mCallback106;
    @NonNull
    private final android.view.View.OnClickListener mCallback110;
    @NonNull
    private final android.view.View.OnClickListener mCallback107;
    @NonNull
    private final android.view.View.OnClickListener mCallback111;

    /**
     * mapBindings walks the root view and fills an array of 44 slots: slots 0 to 35 are bound
     * views, and slots 36 to 43 are the id-only views listed in sViewsWithIds. The private
     * constructor then takes the views out of those slots.
     */
    public ActivityMainPcBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    private ActivityMainPcBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 15 tells the parent binding how many observable local fields exist. It matches the
        // cases 0 to 14 in onFieldChange and the ids passed to updateLiveDataRegistration. Slot 2
        // is the SwipeRefreshLayout, and slots 1 and 3 to 6 are the title text and the four time
        // texts.
        super(bindingComponent, root, 15
            , (com.zenrarex.xkeeperMobile.ui.legacy.UsedTimeGraph) bindings[37]
            , (com.zenrarex.xkeeperMobile.ui.legacy.UsedTimeGraph) bindings[40]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[38]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[36]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[43])
            );
        // Each unnamed view is cast from its slot and then has its tag cleared once the lookup is
        // done. A wrong cast here, for example a layout change that makes slot 0 something other
        // than a LinearLayout, fails with a ClassCastException when the screen is built.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.FrameLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.ImageView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.FrameLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.ImageView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (android.widget.ImageView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.FrameLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.ImageView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.ImageView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.FrameLayout) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.widget.ImageView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (android.widget.TextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (android.widget.TextView) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView30 = (android.widget.ImageView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (android.widget.FrameLayout) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (android.widget.ImageView) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (android.widget.TextView) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView34 = (android.widget.TextView) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView35 = (android.widget.ImageView) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView7 = (android.widget.FrameLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // The named views the parent holds get their tags cleared in the same way. The stub proxy
        // is tied to this binding before any inflation, so its later binding can be driven from
        // the end of executeBindings.
        this.swipeRefreshLayout.setTag(null);
        this.tvTitle.setTag(null);
        this.tvUsedTimeComputer.setTag(null);
        this.tvUsedTimeComputerMax.setTag(null);
        this.tvUsedTimeInternet.setTag(null);
        this.tvUsedTimeInternetMax.setTag(null);
        this.viewStubSidemenuPc.setContainingBinding(this);
        setRootTag(root);
        // listeners
        mCallback108 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 3);
        mCallback109 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 4);
        mCallback106 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 1);
        mCallback110 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 5);
        mCallback107 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 2);
        mCallback111 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 6);
        // Called last, so the first executeBindings sees flag 18, which every mask contains, and
        // writes every view and attaches all six click listeners in one pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: only flag 18 (0x40000) is left, and the second mask is zeroed,
        // which also replaces the all-ones starting values of both fields. Because every mask
        // tested in executeBindings includes 0x40000, this one bit is enough to rebind everything.
        synchronized(this) {
                mDirtyFlags = 0x40000L;
                mDirtyFlags_1 = 0x0L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work when either mask has any bit set. It reads the masks under the same
        // lock the setters and change hooks use, so a bit set on another thread is seen.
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
        // Routes a value by variable id: 78 goes to setVm, 72 to setTitle and 1 to setAct. These
        // are the same ids each setter passes to notifyPropertyChanged. Any other id returns false
        // so the caller knows the value was not taken, and a value of the wrong type throws at the
        // cast.
        boolean variableSet = true;
        if (78 == variableId) {
            setVm((com.zenrarex.xkeeperMobile.ui.pc.PCMainVM) variable);
        }
        else if (72 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (1 == variableId) {
            setAct((com.zenrarex.xkeeperMobile.ui.pc.PCMainActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.zenrarex.xkeeperMobile.ui.pc.PCMainVM Vm) {
        // The field is stored before flag 15 (0x8000) is set. Every view-model mask contains
        // 0x8000, so a new vm is read again in every branch, and observers move to its LiveData.
        // For example, setVm(null) reads all toggles as false, which gives off icons and the OFF
        // string in all four status texts.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        // Sets flag 16 (0x10000), which only the title mask 0x50000 contains. A new title
        // therefore skips the whole view-model block, because 0x10000 & 0x4ffff is 0, and it
        // rewrites tvTitle alone.
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    @Override
    public void setAct(@Nullable com.zenrarex.xkeeperMobile.ui.pc.PCMainActivity Act) {
        // Sets flag 17 (0x20000), which only the swipe-refresh mask 0x60000 contains. The click
        // handlers read mAct at tap time, so they pick up the new activity without any rebind.
        this.mAct = Act;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmUsedTimeForComputer((androidx.lifecycle.LiveData<java.lang.Double>) object, fieldId);
            case 1 :
                return onChangeVmIsBlockUCC((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmReservedTimeForInternet((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmBlockKeywordCnt((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeVmReservedTimeForComputer((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmIsMonitorLiveScreen((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeVmIsBlockKeyword((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeVmUsedTimeForInternet((androidx.lifecycle.LiveData<java.lang.Double>) object, fieldId);
            case 8 :
                return onChangeVmIsBlockSite((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeVmBlockUCCCnt((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeVmIsChildMode((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeVmIsMorning((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeVmBlockSiteCnt((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 13 :
                return onChangeVmIsBlockVideo((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onChangeVmBlockVideoCnt((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Each change hook reacts only to fieldId 0 and returns false otherwise. Flag 0 (0x1) falls
     * only under mask 0x48001, so a new computer time reads the Double again and passes it to
     * setHHmmFromSec for tvUsedTimeComputer.
     */
    private boolean onChangeVmUsedTimeForComputer(androidx.lifecycle.LiveData<java.lang.Double> VmUsedTimeForComputer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 1 (0x2) is in both 0x48002 and 0x48202. A toggle change therefore recomputes the UCC
     * icon, notice and both colors, and it also rebuilds the status text from the count or the OFF
     * string.
     */
    private boolean onChangeVmIsBlockUCC(androidx.lifecycle.LiveData<java.lang.Boolean> VmIsBlockUCC, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 2 (0x4) is only in 0x48004. The internet limit string is read again and written to
     * tvUsedTimeInternetMax, and nothing else changes.
     */
    private boolean onChangeVmReservedTimeForInternet(androidx.lifecycle.LiveData<java.lang.String> VmReservedTimeForInternet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 3 (0x8) is in 0x48048 but not in 0x48040. A keyword-count change reads isBlockKeyword
     * again to choose between the count and OFF, but it does not recompute the keyword colors or
     * drawables.
     */
    private boolean onChangeVmBlockKeywordCnt(androidx.lifecycle.LiveData<java.lang.Integer> VmBlockKeywordCnt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 4 (0x10) is only in 0x48010. The computer limit string is read again and written to
     * tvUsedTimeComputerMax.
     */
    private boolean onChangeVmReservedTimeForComputer(androidx.lifecycle.LiveData<java.lang.String> VmReservedTimeForComputer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 5 (0x20) falls under 0x48020. The monitor icon, notice image and text color are looked
     * up again from the new boolean.
     */
    private boolean onChangeVmIsMonitorLiveScreen(androidx.lifecycle.LiveData<java.lang.Boolean> VmIsMonitorLiveScreen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 6 (0x40) is in 0x48040 and 0x48048. The keyword icon, notice, both colors and status
     * text are all refreshed.
     */
    private boolean onChangeVmIsBlockKeyword(androidx.lifecycle.LiveData<java.lang.Boolean> VmIsBlockKeyword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 7 (0x80) is only in 0x48080. The internet used-time Double is read again and passed to
     * setHHmmFromSec for tvUsedTimeInternet.
     */
    private boolean onChangeVmUsedTimeForInternet(androidx.lifecycle.LiveData<java.lang.Double> VmUsedTimeForInternet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 8 (0x100) is in 0x48100 and 0x49100. The site visuals and the site status text are both
     * refreshed.
     */
    private boolean onChangeVmIsBlockSite(androidx.lifecycle.LiveData<java.lang.Boolean> VmIsBlockSite, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 9 (0x200) is only in 0x48202. isBlockUCC is read again, and if it is true the count is
     * formatted into mboundView28. The colors and drawables are left as they were.
     */
    private boolean onChangeVmBlockUCCCnt(androidx.lifecycle.LiveData<java.lang.Integer> VmBlockUCCCnt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 10 (0x400) falls under 0x48400. The child-mode icon, notice image and text color are
     * refreshed.
     */
    private boolean onChangeVmIsChildMode(androidx.lifecycle.LiveData<java.lang.Boolean> VmIsChildMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 11 (0x800) falls under 0x48800. The morning image is switched between its two
     * drawables.
     */
    private boolean onChangeVmIsMorning(androidx.lifecycle.LiveData<java.lang.Boolean> VmIsMorning, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 12 (0x1000) is only in 0x49100. The site status text is rebuilt, and the site colors
     * and drawables stay as they were.
     */
    private boolean onChangeVmBlockSiteCnt(androidx.lifecycle.LiveData<java.lang.Integer> VmBlockSiteCnt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 13 (0x2000) is in 0x4a000 and 0x4e000. The video visuals and the video status text are
     * both refreshed.
     */
    private boolean onChangeVmIsBlockVideo(androidx.lifecycle.LiveData<java.lang.Boolean> VmIsBlockVideo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 14 (0x4000) is only in 0x4e000. The video status text is rebuilt from the count or the
     * OFF string.
     */
    private boolean onChangeVmBlockVideoCnt(androidx.lifecycle.LiveData<java.lang.Integer> VmBlockVideoCnt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in four phases: take the dirty bits, read the LiveData values and derive drawables,
     * colors and extra branch bits, format the count texts, then write to the views. Each view
     * write uses the same mask as the read that feeds it, so a value that was not read this pass
     * is never written.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        long dirtyFlags_1 = 0;
        // Taking and zeroing both masks in one locked step means a change that arrives during this
        // pass sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0;
        }
        // The three variables are copied to locals once, so a setter running during the pass
        // cannot mix an old and a new view model in the same rebind.
        PCMainVM vm = mVm;
        java.lang.String title = mTitle;
        PCMainActivity act = mAct;
        // These defaults are what a branch leaves behind when vm or its LiveData is null or when
        // the branch is skipped. A skipped value is not written, because its view write is guarded
        // by the same mask.
        java.lang.Double usedTimeForComputer = null;
        java.lang.Double usedTimeForInternet = null;
        java.lang.String reservedTimeForComputer = null;
        java.lang.String reservedTimeForInternet = null;
        boolean isBlockUCC = false;
        boolean isBlockKeyword = false;
        boolean isBlockSite = false;
        boolean isBlockVideo = false;
        Drawable monitorIconDrawable = null;
        Drawable monitorNoticeDrawable = null;
        int monitorTextColor = 0;
        Drawable childModeIconDrawable = null;
        Drawable childModeNoticeDrawable = null;
        int childModeTextColor = 0;
        Drawable morningDrawable = null;
        Drawable blockSiteIconDrawable = null;
        Drawable blockSiteNoticeDrawable = null;
        int blockSiteStatusTextColor = 0;
        int blockSiteSubTextColor = 0;
        Drawable blockVideoIconDrawable = null;
        Drawable blockVideoNoticeDrawable = null;
        int blockVideoStatusTextColor = 0;
        int blockVideoSubTextColor = 0;
        Drawable blockUCCIconDrawable = null;
        Drawable blockUCCNoticeDrawable = null;
        int blockUCCStatusTextColor = 0;
        int blockUCCSubTextColor = 0;
        Drawable blockKeywordIconDrawable = null;
        Drawable blockKeywordNoticeDrawable = null;
        int blockKeywordStatusTextColor = 0;
        int blockKeywordSubTextColor = 0;

        // 0x4ffff covers flags 0 to 15 plus flag 18, so everything that depends on vm sits inside.
        // The count sections below depend on branch bits that are set only in here.
        if ((dirtyFlags & 0x4ffffL) != 0) {


            if ((dirtyFlags & 0x48001L) != 0) {
                    LiveData<java.lang.Double> vmUsedTimeForComputer = null;
                    if (vm != null) {
                        // read vm.usedTimeForComputer
                        vmUsedTimeForComputer = vm.getUsedTimeForComputer();
                    }
                    // The observer for local field 0 is registered in the same branch that reads
                    // the value, so the LiveData being watched is always the one just read. With
                    // vm null, null is registered and the value stays null.
                    updateLiveDataRegistration(0, vmUsedTimeForComputer);


                    if (vmUsedTimeForComputer != null) {
                        // read vm.usedTimeForComputer.getValue()
                        usedTimeForComputer = vmUsedTimeForComputer.getValue();
                    }
            }
            // 0x48202 also contains the count flag 9. The count needs the toggle value to choose
            // its text, so a count change alone still reads isBlockUCC again here.
            if ((dirtyFlags & 0x48202L) != 0) {
                LiveData<java.lang.Boolean> vmIsBlockUCC = null;
                if (vm != null) {
                    // read vm.isBlockUCC
                    vmIsBlockUCC = vm.isBlockUCC();
                }
                updateLiveDataRegistration(1, vmIsBlockUCC);


                // safeUnbox turns a null Boolean into false. A missing vm or an unset LiveData
                // therefore shows the off icon, the off colors and the OFF text.
                isBlockUCC = ViewDataBinding.safeUnbox(vmIsBlockUCC != null ? vmIsBlockUCC.getValue() : null);
                if((dirtyFlags & 0x48002L) != 0) {
                    if(isBlockUCC) {
                            dirtyFlags |= 0x101040000000L;
                            dirtyFlags_1 |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80820000000L;
                            dirtyFlags_1 |= 0x80L;
                    }
                }
                // When the toggle is on, bit 0x1000000000000 is set in the local mask, and the
                // count section tests that bit to read and format blockUCCCnt. When it is off, the
                // count is not read at all.
                if((dirtyFlags & 0x48202L) != 0) {
                    if(isBlockUCC) {
                            dirtyFlags |= 0x1000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000000L;
                    }
                }
                // Only under 0x48002, which does not contain the count flag, so a count-only
                // change does not look up the colors or drawables again. The status and sub texts
                // share the ON or OFF color.
                if((dirtyFlags & 0x48002L) != 0) {
                    blockUCCStatusTextColor = ((isBlockUCC) ? (getColorFromResource(mboundView28, R.color.Main_Module_Status_Txt_ON)) : (getColorFromResource(mboundView28, R.color.Main_Module_Status_Txt_OFF)));
                    blockUCCSubTextColor = ((isBlockUCC) ? (getColorFromResource(mboundView29, R.color.Main_Module_Status_Txt_ON)) : (getColorFromResource(mboundView29, R.color.Main_Module_Status_Txt_OFF)));
                    blockUCCIconDrawable = ((isBlockUCC) ? (AppCompatResources.getDrawable(mboundView27.getContext(), R.drawable.p_main_icon05_on)) : (AppCompatResources.getDrawable(mboundView27.getContext(), R.drawable.p_main_icon05_off)));
                    blockUCCNoticeDrawable = ((isBlockUCC) ? (AppCompatResources.getDrawable(mboundView30.getContext(), R.drawable.main_notice_on)) : (AppCompatResources.getDrawable(mboundView30.getContext(), R.drawable.main_notice_off)));
                }
            }
            if ((dirtyFlags & 0x48004L) != 0) {
                LiveData<java.lang.String> vmReservedTimeForInternet = null;
                if (vm != null) {
                    // read vm.reservedTimeForInternet
                    vmReservedTimeForInternet = vm.getReservedTimeForInternet();
                }
                updateLiveDataRegistration(2, vmReservedTimeForInternet);


                if (vmReservedTimeForInternet != null) {
                    // read vm.reservedTimeForInternet.getValue()
                    reservedTimeForInternet = vmReservedTimeForInternet.getValue();
                }
            }
            if ((dirtyFlags & 0x48010L) != 0) {
                LiveData<java.lang.String> vmReservedTimeForComputer = null;
                if (vm != null) {
                    // read vm.reservedTimeForComputer
                    vmReservedTimeForComputer = vm.getReservedTimeForComputer();
                }
                updateLiveDataRegistration(4, vmReservedTimeForComputer);


                if (vmReservedTimeForComputer != null) {
                    // read vm.reservedTimeForComputer.getValue()
                    reservedTimeForComputer = vmReservedTimeForComputer.getValue();
                }
            }
            // For the monitor, the nested test at 586 uses the same mask as this branch and always
            // passes. That is why the text color and both drawables are computed without a further
            // check.
            if ((dirtyFlags & 0x48020L) != 0) {
                LiveData<java.lang.Boolean> vmIsMonitorLiveScreen = null;
                if (vm != null) {
                    // read vm.isMonitorLiveScreen
                    vmIsMonitorLiveScreen = vm.isMonitorLiveScreen();
                }
                updateLiveDataRegistration(5, vmIsMonitorLiveScreen);


                boolean isMonitorLiveScreen = ViewDataBinding.safeUnbox(vmIsMonitorLiveScreen != null ? vmIsMonitorLiveScreen.getValue() : null);
                if((dirtyFlags & 0x48020L) != 0) {
                    if(isMonitorLiveScreen) {
                            dirtyFlags |= 0x4000004400000L;
                    }
                    else {
                            dirtyFlags |= 0x2000002200000L;
                    }
                }
                    monitorTextColor = ((isMonitorLiveScreen) ? (getColorFromResource(mboundView9, R.color.Main_Module_Status_Txt_ON)) : (getColorFromResource(mboundView9, R.color.Main_Module_Status_Txt_OFF)));
                    monitorNoticeDrawable = ((isMonitorLiveScreen) ? (AppCompatResources.getDrawable(mboundView10.getContext(), R.drawable.main_notice_on)) : (AppCompatResources.getDrawable(mboundView10.getContext(), R.drawable.main_notice_off)));
                    monitorIconDrawable = ((isMonitorLiveScreen) ? (AppCompatResources.getDrawable(mboundView8.getContext(), R.drawable.p_main_icon01_on)) : (AppCompatResources.getDrawable(mboundView8.getContext(), R.drawable.p_main_icon01_off)));
            }
            // 0x48048 combines flags 3 and 6. The visual lookups below are guarded separately by
            // 0x48040, so they are skipped when only the count moved.
            if ((dirtyFlags & 0x48048L) != 0) {
                LiveData<java.lang.Boolean> vmIsBlockKeyword = null;
                if (vm != null) {
                    // read vm.isBlockKeyword
                    vmIsBlockKeyword = vm.isBlockKeyword();
                }
                updateLiveDataRegistration(6, vmIsBlockKeyword);


                isBlockKeyword = ViewDataBinding.safeUnbox(vmIsBlockKeyword != null ? vmIsBlockKeyword.getValue() : null);
                if((dirtyFlags & 0x48040L) != 0) {
                    if(isBlockKeyword) {
                            dirtyFlags |= 0x1000000110000000L;
                            dirtyFlags_1 |= 0x1L;
                    }
                    else {
                            dirtyFlags |= 0x8800000088000000L;
                    }
                }
                // The keyword toggle records its on or off state in the second mask: 0x40 for on,
                // 0x20 for off. The keyword count section tests dirtyFlags_1 & 0x40 to decide
                // whether to read blockKeywordCnt.
                if((dirtyFlags & 0x48048L) != 0) {
                    if(isBlockKeyword) {
                            dirtyFlags_1 |= 0x40L;
                    }
                    else {
                            dirtyFlags_1 |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x48040L) != 0) {
                    blockKeywordIconDrawable = ((isBlockKeyword) ? (AppCompatResources.getDrawable(mboundView32.getContext(), R.drawable.p_main_icon06_on)) : (AppCompatResources.getDrawable(mboundView32.getContext(), R.drawable.p_main_icon06_off)));
                    blockKeywordNoticeDrawable = ((isBlockKeyword) ? (AppCompatResources.getDrawable(mboundView35.getContext(), R.drawable.main_notice_on)) : (AppCompatResources.getDrawable(mboundView35.getContext(), R.drawable.main_notice_off)));
                    blockKeywordSubTextColor = ((isBlockKeyword) ? (getColorFromResource(mboundView34, R.color.Main_Module_Status_Txt_ON)) : (getColorFromResource(mboundView34, R.color.Main_Module_Status_Txt_OFF)));
                    blockKeywordStatusTextColor = ((isBlockKeyword) ? (getColorFromResource(mboundView33, R.color.Main_Module_Status_Txt_ON)) : (getColorFromResource(mboundView33, R.color.Main_Module_Status_Txt_OFF)));
                }
            }
            if ((dirtyFlags & 0x48080L) != 0) {
                LiveData<java.lang.Double> vmUsedTimeForInternet = null;
                if (vm != null) {
                    // read vm.usedTimeForInternet
                    vmUsedTimeForInternet = vm.getUsedTimeForInternet();
                }
                updateLiveDataRegistration(7, vmUsedTimeForInternet);


                if (vmUsedTimeForInternet != null) {
                    // read vm.usedTimeForInternet.getValue()
                    usedTimeForInternet = vmUsedTimeForInternet.getValue();
                }
            }
            // 0x49100 combines flags 8 and 12. When the site toggle is on, bit 0x4000000000000000
            // is set in the local mask, and the site count section tests that bit.
            if ((dirtyFlags & 0x49100L) != 0) {
                LiveData<java.lang.Boolean> vmIsBlockSite = null;
                if (vm != null) {
                    // read vm.isBlockSite
                    vmIsBlockSite = vm.isBlockSite();
                }
                updateLiveDataRegistration(8, vmIsBlockSite);


                isBlockSite = ViewDataBinding.safeUnbox(vmIsBlockSite != null ? vmIsBlockSite.getValue() : null);
                if((dirtyFlags & 0x48100L) != 0) {
                    if(isBlockSite) {
                            dirtyFlags |= 0x10040001000000L;
                            dirtyFlags_1 |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8020000800000L;
                            dirtyFlags_1 |= 0x8L;
                    }
                }
                if((dirtyFlags & 0x49100L) != 0) {
                    if(isBlockSite) {
                            dirtyFlags |= 0x4000000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000000000L;
                    }
                }
                if((dirtyFlags & 0x48100L) != 0) {
                    blockSiteIconDrawable = ((isBlockSite) ? (AppCompatResources.getDrawable(mboundView17.getContext(), R.drawable.p_main_icon03_on)) : (AppCompatResources.getDrawable(mboundView17.getContext(), R.drawable.p_main_icon03_off)));
                    blockSiteNoticeDrawable = ((isBlockSite) ? (AppCompatResources.getDrawable(mboundView20.getContext(), R.drawable.main_notice_on)) : (AppCompatResources.getDrawable(mboundView20.getContext(), R.drawable.main_notice_off)));
                    blockSiteStatusTextColor = ((isBlockSite) ? (getColorFromResource(mboundView18, R.color.Main_Module_Status_Txt_ON)) : (getColorFromResource(mboundView18, R.color.Main_Module_Status_Txt_OFF)));
                    blockSiteSubTextColor = ((isBlockSite) ? (getColorFromResource(mboundView19, R.color.Main_Module_Status_Txt_ON)) : (getColorFromResource(mboundView19, R.color.Main_Module_Status_Txt_OFF)));
                }
            }
            // The nested test at 691 repeats this branch's mask and always passes, so the
            // child-mode drawables and color are always looked up once this branch runs.
            if ((dirtyFlags & 0x48400L) != 0) {
                LiveData<java.lang.Boolean> vmIsChildMode = null;
                if (vm != null) {
                    // read vm.isChildMode
                    vmIsChildMode = vm.isChildMode();
                }
                updateLiveDataRegistration(10, vmIsChildMode);


                boolean isChildMode = ViewDataBinding.safeUnbox(vmIsChildMode != null ? vmIsChildMode.getValue() : null);
                if((dirtyFlags & 0x48400L) != 0) {
                    if(isChildMode) {
                            dirtyFlags |= 0x40010000100000L;
                    }
                    else {
                            dirtyFlags |= 0x20008000080000L;
                    }
                }
                    childModeNoticeDrawable = ((isChildMode) ? (AppCompatResources.getDrawable(mboundView14.getContext(), R.drawable.main_notice_on)) : (AppCompatResources.getDrawable(mboundView14.getContext(), R.drawable.main_notice_off)));
                    childModeIconDrawable = ((isChildMode) ? (AppCompatResources.getDrawable(mboundView12.getContext(), R.drawable.p_main_icon02_on)) : (AppCompatResources.getDrawable(mboundView12.getContext(), R.drawable.p_main_icon02_off)));
                    childModeTextColor = ((isChildMode) ? (getColorFromResource(mboundView13, R.color.Main_Module_Status_Txt_ON)) : (getColorFromResource(mboundView13, R.color.Main_Module_Status_Txt_OFF)));
            }
            // A true value picks main_am_img and false, including a null LiveData value, picks
            // main_pm_img for mboundView15.
            if ((dirtyFlags & 0x48800L) != 0) {
                LiveData<java.lang.Boolean> vmIsMorning = null;
                if (vm != null) {
                    // read vm.isMorning
                    vmIsMorning = vm.isMorning();
                }
                updateLiveDataRegistration(11, vmIsMorning);


                boolean isMorning = ViewDataBinding.safeUnbox(vmIsMorning != null ? vmIsMorning.getValue() : null);
                if((dirtyFlags & 0x48800L) != 0) {
                    if(isMorning) {
                            dirtyFlags |= 0x4000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000L;
                    }
                }
                    morningDrawable = ((isMorning) ? (AppCompatResources.getDrawable(mboundView15.getContext(), R.drawable.main_am_img)) : (AppCompatResources.getDrawable(mboundView15.getContext(), R.drawable.main_pm_img)));
            }
            // 0x4e000 combines flags 13 and 14, and the visuals use 0x4a000. When the video toggle
            // is on, bit 0x400000000000 is set in the local mask for the video count section.
            if ((dirtyFlags & 0x4e000L) != 0) {
                LiveData<java.lang.Boolean> vmIsBlockVideo = null;
                if (vm != null) {
                    // read vm.isBlockVideo
                    vmIsBlockVideo = vm.isBlockVideo();
                }
                updateLiveDataRegistration(13, vmIsBlockVideo);


                isBlockVideo = ViewDataBinding.safeUnbox(vmIsBlockVideo != null ? vmIsBlockVideo.getValue() : null);
                if((dirtyFlags & 0x4a000L) != 0) {
                    if(isBlockVideo) {
                            dirtyFlags |= 0x500000400000000L;
                            dirtyFlags_1 |= 0x4L;
                    }
                    else {
                            dirtyFlags |= 0x280000200000000L;
                            dirtyFlags_1 |= 0x2L;
                    }
                }
                if((dirtyFlags & 0x4e000L) != 0) {
                    if(isBlockVideo) {
                            dirtyFlags |= 0x400000000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000000L;
                    }
                }
                if((dirtyFlags & 0x4a000L) != 0) {
                    blockVideoIconDrawable = ((isBlockVideo) ? (AppCompatResources.getDrawable(mboundView22.getContext(), R.drawable.p_main_icon04_on)) : (AppCompatResources.getDrawable(mboundView22.getContext(), R.drawable.p_main_icon04_off)));
                    blockVideoNoticeDrawable = ((isBlockVideo) ? (AppCompatResources.getDrawable(mboundView25.getContext(), R.drawable.main_notice_on)) : (AppCompatResources.getDrawable(mboundView25.getContext(), R.drawable.main_notice_off)));
                    blockVideoStatusTextColor = ((isBlockVideo) ? (getColorFromResource(mboundView23, R.color.Main_Module_Status_Txt_ON)) : (getColorFromResource(mboundView23, R.color.Main_Module_Status_Txt_OFF)));
                    blockVideoSubTextColor = ((isBlockVideo) ? (getColorFromResource(mboundView24, R.color.Main_Module_Status_Txt_ON)) : (getColorFromResource(mboundView24, R.color.Main_Module_Status_Txt_OFF)));
                }
            }
        }
        // count texts, only read while the matching block is on
        java.lang.String blockKeywordStatusText = null;
        // Runs only when the keyword toggle was on in this pass. The count LiveData for local
        // field 3 is registered again only here, and its Integer value, which may be null, is
        // passed to the shared count format string. For example, a count of 4 becomes that string
        // formatted with 4.
        if ((dirtyFlags_1 & 0x40L) != 0) {
            LiveData<java.lang.Integer> vmBlockKeywordCnt = null;
            if (vm != null) {
                // read vm.blockKeywordCnt
                vmBlockKeywordCnt = vm.getBlockKeywordCnt();
            }
            updateLiveDataRegistration(3, vmBlockKeywordCnt);
            java.lang.Integer blockKeywordCnt = vmBlockKeywordCnt != null ? vmBlockKeywordCnt.getValue() : null;
            blockKeywordStatusText = mboundView33.getResources().getString(R.string.Mobile_Main_Status_Count_Format, blockKeywordCnt);
        }
        java.lang.String blockUCCStatusText = null;
        // The bit tested here is set only when isBlockUCC was true, so a UCC count that changes
        // while the toggle is off is formatted only after the toggle comes back on.
        if ((dirtyFlags & 0x1000000000000L) != 0) {
            LiveData<java.lang.Integer> vmBlockUCCCnt = null;
            if (vm != null) {
                // read vm.blockUCCCnt
                vmBlockUCCCnt = vm.getBlockUCCCnt();
            }
            updateLiveDataRegistration(9, vmBlockUCCCnt);
            java.lang.Integer blockUCCCnt = vmBlockUCCCnt != null ? vmBlockUCCCnt.getValue() : null;
            blockUCCStatusText = mboundView28.getResources().getString(R.string.Mobile_Main_Status_Count_Format, blockUCCCnt);
        }
        java.lang.String blockSiteStatusText = null;
        if ((dirtyFlags & 0x4000000000000000L) != 0) {
            LiveData<java.lang.Integer> vmBlockSiteCnt = null;
            if (vm != null) {
                // read vm.blockSiteCnt
                vmBlockSiteCnt = vm.getBlockSiteCnt();
            }
            updateLiveDataRegistration(12, vmBlockSiteCnt);
            java.lang.Integer blockSiteCnt = vmBlockSiteCnt != null ? vmBlockSiteCnt.getValue() : null;
            blockSiteStatusText = mboundView18.getResources().getString(R.string.Mobile_Main_Status_Count_Format, blockSiteCnt);
        }
        java.lang.String blockVideoStatusText = null;
        if ((dirtyFlags & 0x400000000000L) != 0) {
            LiveData<java.lang.Integer> vmBlockVideoCnt = null;
            if (vm != null) {
                // read vm.blockVideoCnt
                vmBlockVideoCnt = vm.getBlockVideoCnt();
            }
            updateLiveDataRegistration(14, vmBlockVideoCnt);
            java.lang.Integer blockVideoCnt = vmBlockVideoCnt != null ? vmBlockVideoCnt.getValue() : null;
            blockVideoStatusText = mboundView23.getResources().getString(R.string.Mobile_Main_Status_Count_Format, blockVideoCnt);
        }
        // When the toggle is off, this text replaces the count with the OFF string, and when it is
        // on, the formatted count from above is kept. The null in the else branch is never shown,
        // because the setText for mboundView23 is guarded by the same 0x4e000 mask.
        if ((dirtyFlags & 0x4e000L) != 0) {
            if (!isBlockVideo) {
                blockVideoStatusText = mboundView23.getResources().getString(R.string.OFF);
            }
        }
        else {
            blockVideoStatusText = null;
        }
        // Same rule for UCC: the toggle picks between the formatted count and the OFF string,
        // under 0x48202.
        if ((dirtyFlags & 0x48202L) != 0) {
            if (!isBlockUCC) {
                blockUCCStatusText = mboundView28.getResources().getString(R.string.OFF);
            }
        }
        else {
            blockUCCStatusText = null;
        }
        // Same rule for site, under 0x49100, which covers the site toggle flag 8 and the count
        // flag 12.
        if ((dirtyFlags & 0x49100L) != 0) {
            if (!isBlockSite) {
                blockSiteStatusText = mboundView18.getResources().getString(R.string.OFF);
            }
        }
        else {
            blockSiteStatusText = null;
        }
        // Same rule for keyword, under 0x48048. The on case depends on the second-mask bit 0x40
        // set in the keyword branch.
        if ((dirtyFlags & 0x48048L) != 0) {
            if (!isBlockKeyword) {
                blockKeywordStatusText = mboundView33.getResources().getString(R.string.OFF);
            }
        }
        else {
            blockKeywordStatusText = null;
        }
        // batch finished
        if ((dirtyFlags & 0x48020L) != 0) {
            // Monitor row writes under 0x48020, using the notice drawable, the icon drawable and
            // the text color all computed in the monitor branch.
            ImageViewBindingAdapter.setImageDrawable(this.mboundView10, monitorNoticeDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView8, monitorIconDrawable);
            this.mboundView9.setTextColor(monitorTextColor);
        }
        // Only a full invalidate (flag 18 alone) attaches the listeners. The pairs are frame 7 to
        // id 1, 11 to 2, 16 to 3, 21 to 4, 26 to 5 and 31 to 6.
        if ((dirtyFlags & 0x40000L) != 0) {
            this.mboundView11.setOnClickListener(mCallback107);
            this.mboundView16.setOnClickListener(mCallback108);
            this.mboundView21.setOnClickListener(mCallback109);
            this.mboundView26.setOnClickListener(mCallback110);
            this.mboundView31.setOnClickListener(mCallback111);
            this.mboundView7.setOnClickListener(mCallback106);
        }
        // Child-mode row writes under 0x48400, the same mask that computed these three values.
        if ((dirtyFlags & 0x48400L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView12, childModeIconDrawable);
            this.mboundView13.setTextColor(childModeTextColor);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView14, childModeNoticeDrawable);
        }
        if ((dirtyFlags & 0x48800L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView15, morningDrawable);
        }
        // Under 0x48100 the site colors and drawables are written. The site text is written
        // separately under 0x49100, so a count change updates only the text.
        if ((dirtyFlags & 0x48100L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView17, blockSiteIconDrawable);
            this.mboundView18.setTextColor(blockSiteStatusTextColor);
            this.mboundView19.setTextColor(blockSiteSubTextColor);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView20, blockSiteNoticeDrawable);
        }
        if ((dirtyFlags & 0x49100L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView18, blockSiteStatusText);
        }
        // The video visuals under 0x4a000 and the video text under 0x4e000 follow the same split
        // as the site row.
        if ((dirtyFlags & 0x4a000L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView22, blockVideoIconDrawable);
            this.mboundView23.setTextColor(blockVideoStatusTextColor);
            this.mboundView24.setTextColor(blockVideoSubTextColor);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView25, blockVideoNoticeDrawable);
        }
        if ((dirtyFlags & 0x4e000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView23, blockVideoStatusText);
        }
        // The UCC visuals under 0x48002 and the UCC text under 0x48202 follow the same split.
        if ((dirtyFlags & 0x48002L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView27, blockUCCIconDrawable);
            this.mboundView28.setTextColor(blockUCCStatusTextColor);
            this.mboundView29.setTextColor(blockUCCSubTextColor);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView30, blockUCCNoticeDrawable);
        }
        if ((dirtyFlags & 0x48202L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView28, blockUCCStatusText);
        }
        // The keyword visuals under 0x48040 and the keyword text under 0x48048 follow the same
        // split.
        if ((dirtyFlags & 0x48040L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView32, blockKeywordIconDrawable);
            this.mboundView33.setTextColor(blockKeywordStatusTextColor);
            this.mboundView34.setTextColor(blockKeywordSubTextColor);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView35, blockKeywordNoticeDrawable);
        }
        if ((dirtyFlags & 0x48048L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView33, blockKeywordStatusText);
        }
        // 0x60000 fires when act changes or on a full invalidate. It hands act, which may be null,
        // to BindingAdapter.initWith together with the SwipeRefreshLayout.
        if ((dirtyFlags & 0x60000L) != 0) {
            BindingAdapter.initWith(this.swipeRefreshLayout, act);
        }
        if ((dirtyFlags & 0x50000L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, title);
        }
        // The Double passed here may be null when vm or its LiveData value is null. The time texts
        // each use their own single-flag mask.
        if ((dirtyFlags & 0x48001L) != 0) {
            BindingAdapter.setHHmmFromSec(this.tvUsedTimeComputer, usedTimeForComputer);
        }
        if ((dirtyFlags & 0x48010L) != 0) {
            TextViewBindingAdapter.setText(this.tvUsedTimeComputerMax, reservedTimeForComputer);
        }
        if ((dirtyFlags & 0x48080L) != 0) {
            BindingAdapter.setHHmmFromSec(this.tvUsedTimeInternet, usedTimeForInternet);
        }
        if ((dirtyFlags & 0x48004L) != 0) {
            TextViewBindingAdapter.setText(this.tvUsedTimeInternetMax, reservedTimeForInternet);
        }
        // Runs after this binding's own writes, and only once the side-menu stub has been inflated
        // and has a binding, so that inner layout refreshes in the same pass.
        if (viewStubSidemenuPc.getBinding() != null) {
            executeBindingsOn(viewStubSidemenuPc.getBinding());
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id the tapped view's listener was built with. Each case copies mAct
        // once, so a concurrent setAct cannot change the target between the null check and the
        // call.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // act
                com.zenrarex.xkeeperMobile.ui.pc.PCMainActivity act = mAct;
                 // act != null
                boolean actJavaLangObjectNull = false;



                // A tap that arrives before setAct, or after setAct(null), is ignored instead of
                // throwing.
                actJavaLangObjectNull = (act) != (null);
                if (actJavaLangObjectNull) {


                    act.onClickScreenCapture();
                }
                break;
            }
            // Id 2 comes from the listener on mboundView11, the child-mode row, and calls
            // onClickChangeMode.
            case 2: {
                // localize variables for thread safety
                // act
                com.zenrarex.xkeeperMobile.ui.pc.PCMainActivity act = mAct;
                 // act != null
                boolean actJavaLangObjectNull = false;



                actJavaLangObjectNull = (act) != (null);
                if (actJavaLangObjectNull) {


                    act.onClickChangeMode();
                }
                break;
            }
            // Id 3 comes from the listener on mboundView16, the site row, and calls
            // onClickBlockSite.
            case 3: {
                // localize variables for thread safety
                // act
                com.zenrarex.xkeeperMobile.ui.pc.PCMainActivity act = mAct;
                 // act != null
                boolean actJavaLangObjectNull = false;



                actJavaLangObjectNull = (act) != (null);
                if (actJavaLangObjectNull) {


                    act.onClickBlockSite();
                }
                break;
            }
            // Id 4 comes from the listener on mboundView21, the video row, and calls
            // onClickBlockVideo.
            case 4: {
                // localize variables for thread safety
                // act
                com.zenrarex.xkeeperMobile.ui.pc.PCMainActivity act = mAct;
                 // act != null
                boolean actJavaLangObjectNull = false;



                actJavaLangObjectNull = (act) != (null);
                if (actJavaLangObjectNull) {


                    act.onClickBlockVideo();
                }
                break;
            }
            // Id 5 comes from the listener on mboundView26, the UCC row, and calls
            // onClickBlockUCC.
            case 5: {
                // localize variables for thread safety
                // act
                com.zenrarex.xkeeperMobile.ui.pc.PCMainActivity act = mAct;
                 // act != null
                boolean actJavaLangObjectNull = false;



                actJavaLangObjectNull = (act) != (null);
                if (actJavaLangObjectNull) {


                    act.onClickBlockUCC();
                }
                break;
            }
            // Id 6 comes from the listener on mboundView31, the keyword row, and calls
            // onClickBlockKeyword.
            case 6: {
                // localize variables for thread safety
                // act
                com.zenrarex.xkeeperMobile.ui.pc.PCMainActivity act = mAct;
                 // act != null
                boolean actJavaLangObjectNull = false;



                actJavaLangObjectNull = (act) != (null);
                if (actJavaLangObjectNull) {


                    act.onClickBlockKeyword();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Both fields start as all ones, but invalidateAll in the constructor sets them to 0x40000 and
     * 0. Setters and change hooks only OR into mDirtyFlags, and executeBindings sets its
     * second-mask bits on its local copy.
     */
    private  long mDirtyFlags_1 = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.usedTimeForComputer
        flag 1 (0x2L): vm.isBlockUCC
        flag 2 (0x4L): vm.reservedTimeForInternet
        flag 3 (0x8L): vm.blockKeywordCnt
        flag 4 (0x10L): vm.reservedTimeForComputer
        flag 5 (0x20L): vm.isMonitorLiveScreen
        flag 6 (0x40L): vm.isBlockKeyword
        flag 7 (0x80L): vm.usedTimeForInternet
        flag 8 (0x100L): vm.isBlockSite
        flag 9 (0x200L): vm.blockUCCCnt
        flag 10 (0x400L): vm.isChildMode
        flag 11 (0x800L): vm.isMorning
        flag 12 (0x1000L): vm.blockSiteCnt
        flag 13 (0x2000L): vm.isBlockVideo
        flag 14 (0x4000L): vm.blockVideoCnt
        flag 15 (0x8000L): vm
        flag 16 (0x10000L): title
        flag 17 (0x20000L): act
        flag 18 (0x40000L): null
      flag mapping end*/
}
