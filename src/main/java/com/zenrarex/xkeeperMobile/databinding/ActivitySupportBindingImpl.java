/*
 * Binds the support screen layout to a SupportActivity held in mAct and wires eight buttons so
 * that each click calls one of that activity's handlers. The constructor maps fifteen views: it
 * keeps the root and the eight buttons locally and passes six views found by ID to the superclass.
 * It then creates eight OnClickListener wrappers, each carrying a numeric source id, and calls
 * invalidateAll. The first executeBindings pass, driven by the 0x2 flag, attaches those wrappers
 * to the buttons. Clicks come back through _internalCallbackOnClick, which switches on the id and
 * reads mAct at click time, so replacing the activity needs no new wiring.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrarex.xkeeperMobile.R;

public class ActivitySupportBindingImpl extends ActivitySupportBinding implements com.zenrarex.xkeeperMobile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.tvTitle, 10);
        sViewsWithIds.put(R.id.contentsLayout, 11);
        sViewsWithIds.put(R.id.recyclerView, 12);
        sViewsWithIds.put(R.id.indicator, 13);
        sViewsWithIds.put(R.id.ivBanner, 14);
    }
    /**
     * Starts at -1L, with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x2. Bit 0x1 marks a new act and bit 0x2 marks a full rebind, as
     * the flag mapping at the end of the class records.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView4;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView5;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView6;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView7;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView8;
    // listeners
    private final View.OnClickListener mCallback177;
    /**
     * The number in each callback field's name is not its source id: mCallback170 carries id 1 and
     * mCallback177 carries id 8. Match fields to buttons by the id passed in the constructor.
     */
    private final View.OnClickListener mCallback175;
    private final View.OnClickListener mCallback176;
    private final View.OnClickListener mCallback173;
    private final View.OnClickListener mCallback174;
    private final View.OnClickListener mCallback171;
    private final View.OnClickListener mCallback172;
    private final View.OnClickListener mCallback170;

    public ActivitySupportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots cover indexes 0 to 14: the root, eight buttons and six ID-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivitySupportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding tracks, which is why onFieldChange
        // has no cases. The casts pick slots 11, 13, 14, 12, 9 and 10, in the parameter order of
        // the superclass constructor.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[11]
            , (me.relex.circleindicator.CircleIndicator) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (com.takusemba.multisnaprecyclerview.MultiSnapRecyclerView) bindings[12]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // Slots 0 to 8 are not in sViewsWithIds. Each one is kept in a field, and its tag is
        // cleared once the view has been captured.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatButton) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatButton) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatButton) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatButton) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // listeners
        mCallback177 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 8);
        mCallback175 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 6);
        mCallback176 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 7);
        mCallback173 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 4);
        mCallback174 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 5);
        mCallback171 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 2);
        mCallback172 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 3);
        mCallback170 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 1);
        // Must run after the listener fields are assigned, because the pass it schedules attaches
        // them to the buttons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are replaced by the single
                // full-rebind flag 0x2. executeBindings treats that flag as the signal to attach
                // all listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including the initial -1L. Only executeBindings
            // zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the only id accepted. Any other id, for example 2, leaves the binding
        // unchanged and returns false, telling the caller the layout has no such variable.
        if (1 == variableId) {
            setAct((com.zenrarex.xkeeperMobile.ui.select.support.SupportActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAct(@Nullable com.zenrarex.xkeeperMobile.ui.select.support.SupportActivity Act) {
        this.mAct = Act;
        synchronized(this) {
            // Sets only bit 0x1, while executeBindings acts on 0x2 alone, so a new act changes no
            // view state. Clicks still use the new act because each handler reads mAct when it
            // fires.
            mDirtyFlags |= 0x1L;
        }
        // Reports a change to property id 1, the same id setVariable accepts for act, before the
        // rebind is requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every call returns false and no field change
        // schedules a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A setAct that runs during this pass
            // therefore re-marks the binding for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenrarex.xkeeperMobile.ui.select.support.SupportActivity act = mAct;;

        // Listeners are attached only on a full invalidation. Because invalidateAll sets 0x2, this
        // branch runs on the first pass.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback170);
            this.mboundView2.setOnClickListener(mCallback171);
            this.mboundView3.setOnClickListener(mCallback172);
            this.mboundView4.setOnClickListener(mCallback173);
            this.mboundView5.setOnClickListener(mCallback174);
            this.mboundView6.setOnClickListener(mCallback175);
            this.mboundView7.setOnClickListener(mCallback176);
            this.mboundView8.setOnClickListener(mCallback177);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mAct once into a local and calls the handler only when it is non-null,
        // so a click before setAct, or after setAct(null), does nothing. Ids 1 to 8 map to
        // onClickCatPurchase, onClickCatInstall, onClickCatPC, onClickCatMobile, onClickCatInfo,
        // onClickCatETC, onClickInquiry and onClickInquiryHistory.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // act
                com.zenrarex.xkeeperMobile.ui.select.support.SupportActivity act = mAct;
                // act != null
                boolean actJavaLangObjectNull = false;
                actJavaLangObjectNull = (act) != (null);
                if (actJavaLangObjectNull) {
                    act.onClickCatPurchase();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // act
                com.zenrarex.xkeeperMobile.ui.select.support.SupportActivity act = mAct;
                // act != null
                boolean actJavaLangObjectNull = false;
                actJavaLangObjectNull = (act) != (null);
                if (actJavaLangObjectNull) {
                    act.onClickCatInstall();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // act
                com.zenrarex.xkeeperMobile.ui.select.support.SupportActivity act = mAct;
                // act != null
                boolean actJavaLangObjectNull = false;
                actJavaLangObjectNull = (act) != (null);
                if (actJavaLangObjectNull) {
                    act.onClickCatPC();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // act
                com.zenrarex.xkeeperMobile.ui.select.support.SupportActivity act = mAct;
                // act != null
                boolean actJavaLangObjectNull = false;
                actJavaLangObjectNull = (act) != (null);
                if (actJavaLangObjectNull) {
                    act.onClickCatMobile();
                }
                break;
            }
            // Example: tapping mboundView5 arrives here as sourceId 5 through mCallback174 and
            // calls onClickCatInfo.
            case 5: {
                // localize variables for thread safety
                // act
                com.zenrarex.xkeeperMobile.ui.select.support.SupportActivity act = mAct;
                // act != null
                boolean actJavaLangObjectNull = false;
                actJavaLangObjectNull = (act) != (null);
                if (actJavaLangObjectNull) {
                    act.onClickCatInfo();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // act
                com.zenrarex.xkeeperMobile.ui.select.support.SupportActivity act = mAct;
                // act != null
                boolean actJavaLangObjectNull = false;
                actJavaLangObjectNull = (act) != (null);
                if (actJavaLangObjectNull) {
                    act.onClickCatETC();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // act
                com.zenrarex.xkeeperMobile.ui.select.support.SupportActivity act = mAct;
                // act != null
                boolean actJavaLangObjectNull = false;
                actJavaLangObjectNull = (act) != (null);
                if (actJavaLangObjectNull) {
                    act.onClickInquiry();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // act
                com.zenrarex.xkeeperMobile.ui.select.support.SupportActivity act = mAct;
                // act != null
                boolean actJavaLangObjectNull = false;
                actJavaLangObjectNull = (act) != (null);
                if (actJavaLangObjectNull) {
                    act.onClickInquiryHistory();
                }
                break;
            }
        }
    }

    /* flag mapping
        flag 0 (0x1L): act
        flag 1 (0x2L): null
    flag mapping end*/
}
