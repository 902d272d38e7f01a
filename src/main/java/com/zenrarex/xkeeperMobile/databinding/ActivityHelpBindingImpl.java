/*
 * Concrete binding for the help layout that wires nine clickable views to handlers on the
 * HelpActivity held in mAct. The constructor looks up all fourteen views once, creates one
 * listener per clickable view with a source ID from 1 to 9, and calls invalidateAll; the next
 * executeBindings then attaches those listeners. Each click comes back through
 * _internalCallbackOnClick, which reads mAct at that moment, so replacing the activity needs no
 * re-attaching. mDirtyFlags, guarded by synchronizing on this, records which of the two rebind
 * reasons is pending.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zenrarex.xkeeperMobile.R;
import com.zenrarex.xkeeperMobile.generated.callback.OnClickListener;

public class ActivityHelpBindingImpl extends ActivityHelpBinding implements OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have an ID are found by that ID and stored at fixed slots 10 to 13 of the
        // bindings array; slots 0 to 9 are filled from the layout's binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.tvTitle, 11);
        sViewsWithIds.put(R.id.recyclerView, 12);
        sViewsWithIds.put(R.id.indicator, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final android.widget.ImageView mboundView8;
    @NonNull
    private final android.widget.ImageView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback205;
    @Nullable
    private final android.view.View.OnClickListener mCallback206;
    @Nullable
    private final android.view.View.OnClickListener mCallback212;
    @Nullable
    private final android.view.View.OnClickListener mCallback213;
    @Nullable
    private final android.view.View.OnClickListener mCallback210;
    @Nullable
    private final android.view.View.OnClickListener mCallback211;
    @Nullable
    private final android.view.View.OnClickListener mCallback209;
    @Nullable
    private final android.view.View.OnClickListener mCallback207;
    @Nullable
    private final android.view.View.OnClickListener mCallback208;

    public ActivityHelpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the size of the bindings array, one slot for each view index 0 to 13 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityHelpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means this layout observes no ObservableField, which is why
        // onFieldChange always returns false; slot 1 is the text view exposed as tvCRMNumber.
        super(bindingComponent, root, 0
            , (me.relex.circleindicator.CircleIndicator) bindings[13]
            , (com.takusemba.multisnaprecyclerview.MultiSnapRecyclerView) bindings[12]
            , (androidx.appcompat.widget.Toolbar) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag after lookup drops the layout tag that was used to find the view.
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvCRMNumber.setTag(null);
        // Stores this binding on the root view, so a later bind or DataBindingUtil.getBinding on
        // the same view returns this instance.
        setRootTag(root);
        // listeners
        mCallback205 = new OnClickListener(this, 1);
        mCallback206 = new OnClickListener(this, 2);
        mCallback212 = new OnClickListener(this, 8);
        mCallback213 = new OnClickListener(this, 9);
        mCallback210 = new OnClickListener(this, 6);
        mCallback211 = new OnClickListener(this, 7);
        mCallback209 = new OnClickListener(this, 5);
        mCallback207 = new OnClickListener(this, 3);
        mCallback208 = new OnClickListener(this, 4);
        // Sets flag 0x2 and schedules a rebind, so the listeners are attached on the first
        // executeBindings.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: it replaces the all-ones start value of mDirtyFlags,
                // so the first pass sees exactly 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work; it resets the flags to 0 when it
            // runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the variable ID for act; any other ID leaves the binding unchanged and returns
        // false.
        if (1 == variableId) {
            setAct((com.zenrarex.xkeeperMobile.ui.select.HelpActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAct(@Nullable com.zenrarex.xkeeperMobile.ui.select.HelpActivity Act) {
        this.mAct = Act;
        synchronized(this) {
            // Bit 0x1 never matches the 0x2 test in executeBindings, so a new activity causes a
            // rebind that touches no view; clicks still reach it because the callback reads mAct
            // at click time.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 1, act, has changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so bits set by another thread while
            // binding runs stay for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenrarex.xkeeperMobile.ui.select.HelpActivity act = mAct;
        // Listeners are attached only after invalidateAll; they are the fixed objects built in the
        // constructor, so they never need updating after that.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView2.setOnClickListener(mCallback206);
            this.mboundView3.setOnClickListener(mCallback207);
            this.mboundView4.setOnClickListener(mCallback208);
            this.mboundView5.setOnClickListener(mCallback209);
            this.mboundView6.setOnClickListener(mCallback210);
            this.mboundView7.setOnClickListener(mCallback211);
            this.mboundView8.setOnClickListener(mCallback212);
            this.mboundView9.setOnClickListener(mCallback213);
            this.tvCRMNumber.setOnClickListener(mCallback205);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.zenrarex.xkeeperMobile.ui.select.HelpActivity act = mAct;
        // act != null
        boolean actJavaLangObjectNull = false;



        // If no activity has been set, the click is dropped without effect.
        actJavaLangObjectNull = (act) != (null);
        if (actJavaLangObjectNull) {




            // Source IDs 1 to 9 match the listeners built in the constructor: 1 is tvCRMNumber and
            // 2 to 9 are mboundView2 to mboundView9 in order; any other ID does nothing.
            switch(sourceId) {
                case 1: {
                    act.onClickCenter();
                    break;
                }
                case 2: {
                    act.onClickNotice();
                    break;
                }
                case 3: {
                    act.onClickFAQ();
                    break;
                }
                case 4: {
                    act.onClickQNA();
                    break;
                }
                case 5: {
                    act.onClickKakaoTalk();
                    break;
                }
                case 6: {
                    act.onClickFacebook();
                    break;
                }
                case 7: {
                    act.onClickInstagram();
                    break;
                }
                case 8: {
                    act.onClickLine();
                    break;
                }
                case 9: {
                    act.onClickBand();
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): act
        flag 1 (0x2L): null
    flag mapping end*/
}
