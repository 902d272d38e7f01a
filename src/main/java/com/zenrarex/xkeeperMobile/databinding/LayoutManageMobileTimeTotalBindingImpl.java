/*
 * Concrete binding for the total-time layout. It wires click listeners on the save button and both
 * radio buttons, a checked-change listener on the alarm checkbox, on-text-changed watchers on the
 * hour and minute fields, and the swipe-to-refresh setup, all forwarding to MobileTimeTotalTab.
 * mDirtyFlags holds 0x1 for a new fragment and 0x2 for a full invalidation. executeBindings
 * installs the fixed listeners only on 0x2, but rebuilds the watchers and swipe setup on either
 * bit, because those capture the fragment itself. The click and checked listeners read mFrag when
 * they fire and do nothing while it is null.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrarex.xkeeperMobile.R;

public class LayoutManageMobileTimeTotalBindingImpl extends LayoutManageMobileTimeTotalBinding implements com.zenrarex.xkeeperMobile.generated.callback.OnClickListener.Listener, com.zenrarex.xkeeperMobile.generated.callback.OnCheckedChangeListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-only views take slots 8 to 12, after the eight bound views in slots 0 to 7.
        sViewsWithIds.put(R.id.tv_Time_Avg, 8);
        sViewsWithIds.put(R.id.tv_Time_Avg_Min, 9);
        sViewsWithIds.put(R.id.llTimeBlockAlramNoBlock, 10);
        sViewsWithIds.put(R.id.llTimeBlockAlramParents, 11);
        sViewsWithIds.put(R.id.llTimeAlramBlock, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // callback ids: 1 = alarm radio, 2 = alarm checkbox, 3 = block radio, 4 = submit button
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    /**
     * Checked-change listener for the alarm checkbox, carrying id 2. It passes on the new checked
     * state.
     */
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback12;
    /**
     * Carries id 3 and is set on the block radio button.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    /**
     * Carries id 1 and is set on the alarm radio button. mCallback11 carries id 4 for the save
     * button.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    /**
     * Reused watcher objects: each rebind re-points them at the current fragment instead of
     * allocating new ones. They stay null until a fragment is first set.
     */
    @Nullable
    private OnTextChangedImpl mFragOnTextMinChangedWatcher;
    @Nullable
    private OnTextChangedImpl1 mFragOnTextHourChangedWatcher;

    /**
     * The thirteen slots cover the eight bound views and the five id-only views.
     */
    public LayoutManageMobileTimeTotalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * Slot order for bound views: 0 root, 1 swipe container, 2 hour, 3 minute, 4 alarm radio, 5
     * checkbox, 6 block radio, 7 save button.
     */
    private LayoutManageMobileTimeTotalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.btnSave.setTag(null);
        this.checkboxAlarm.setTag(null);
        this.editHour.setTag(null);
        this.editMin.setTag(null);
        // The root LinearLayout sits in slot 0 and is held privately, not on the base class.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.radioAlarm.setTag(null);
        this.radioBlock.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 4);
        mCallback12 = new com.zenrarex.xkeeperMobile.generated.callback.OnCheckedChangeListener(this, 2);
        mCallback13 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 3);
        mCallback14 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is set here, but both fragment-dependent blocks test 0x3, so a full
                // invalidation also rebuilds the watchers.
                mDirtyFlags = 0x2L;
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

    /**
     * Accepts only variable id 18, routed to setFrag. Other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (18 == variableId) {
            setFrag((com.zenrarex.xkeeperMobile.ui.mobile.manage.time.MobileTimeTotalTab) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFrag(@Nullable com.zenrarex.xkeeperMobile.ui.mobile.manage.time.MobileTimeTotalTab Frag) {
        this.mFrag = Frag;
        synchronized(this) {
            // On the next executeBindings, 0x1 rebuilds the text watchers and re-runs the swipe
            // setup with the new fragment, without reattaching the click listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and reset under the lock, so flags raised during the pass schedule another one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass uses the same fragment.
        com.zenrarex.xkeeperMobile.ui.mobile.manage.time.MobileTimeTotalTab frag = mFrag;
        OnTextChangedImpl fragOnTextMinChangedWatcher = null;
        boolean fragJavaLangObjectNull = false;
        OnTextChangedImpl1 fragOnTextHourChangedWatcher = null;

        fragJavaLangObjectNull = (frag) != (null);
        // The watchers depend on the fragment itself, so they are rebuilt both when it changes and
        // on full invalidation.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null fragment, both watcher locals stay null, and the setTextWatcher calls
            // below remove any watcher installed earlier.
            if (fragJavaLangObjectNull) {
                    // frag::onTextMinChanged, reusing the cached watcher
                    if (mFragOnTextMinChangedWatcher == null) {
                        mFragOnTextMinChangedWatcher = new OnTextChangedImpl();
                    }
                    // setValue re-points the cached watcher at this fragment and returns that same
                    // watcher.
                    fragOnTextMinChangedWatcher = mFragOnTextMinChangedWatcher.setValue(frag);
                    // frag::onTextHourChanged, reusing the cached watcher
                    if (mFragOnTextHourChangedWatcher == null) {
                        mFragOnTextHourChangedWatcher = new OnTextChangedImpl1();
                    }
                    fragOnTextHourChangedWatcher = mFragOnTextHourChangedWatcher.setValue(frag);
            }
        }

        // Fixed listeners go on only for a full invalidation. They look up mFrag when fired, so a
        // new fragment needs no reattachment.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnSave.setOnClickListener(mCallback11);
            // Passing a null inverse listener sets only the checked-change callback, with no
            // two-way binding of the checked state.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkboxAlarm, mCallback12, (androidx.databinding.InverseBindingListener)null);
            this.radioAlarm.setOnClickListener(mCallback14);
            this.radioBlock.setOnClickListener(mCallback13);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Only the on-text-changed slot is used, so the fragment sees each keystroke as start,
            // before and count rather than the final Editable.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editHour, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)fragOnTextHourChangedWatcher, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editMin, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)fragOnTextMinChangedWatcher, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            // Runs whenever bit 0x1 or 0x2 is set, even when the fragment is null.
            com.zenrarex.xkeeperMobile.BindingAdapter.initWith(this.swipeRefreshLayout, frag);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int callbackArg_0, android.view.View callbackArg_1) {
        // localize variables for thread safety
        switch(callbackArg_0) {
            // Each branch re-reads mFrag and skips the call when no fragment is set. Id 2 never
            // arrives here, because the checkbox uses the separate checked-change callback.
            case 4: {
                // frag != null
                boolean fragJavaLangObjectNull = false;
                // frag
                com.zenrarex.xkeeperMobile.ui.mobile.manage.time.MobileTimeTotalTab frag = mFrag;

                fragJavaLangObjectNull = (frag) != (null);
                if (fragJavaLangObjectNull) {
                    frag.onClickSubmit();
                }
                break;
            }
            case 3: {
                // frag != null
                boolean fragJavaLangObjectNull = false;
                // frag
                com.zenrarex.xkeeperMobile.ui.mobile.manage.time.MobileTimeTotalTab frag = mFrag;

                fragJavaLangObjectNull = (frag) != (null);
                if (fragJavaLangObjectNull) {
                    frag.onClickBlock();
                }
                break;
            }
            case 1: {
                // frag != null
                boolean fragJavaLangObjectNull = false;
                // frag
                com.zenrarex.xkeeperMobile.ui.mobile.manage.time.MobileTimeTotalTab frag = mFrag;

                fragJavaLangObjectNull = (frag) != (null);
                if (fragJavaLangObjectNull) {
                    frag.onClickAlarm();
                }
                break;
            }
        }
    }
    // callback impls
    public final void _internalCallbackOnCheckedChanged(int callbackArg_0, android.widget.CompoundButton callbackArg_1, boolean callbackArg_2) {
        // localize variables for thread safety
        // frag != null
        boolean fragJavaLangObjectNull = false;
        // frag
        com.zenrarex.xkeeperMobile.ui.mobile.manage.time.MobileTimeTotalTab frag = mFrag;

        // The checkbox passes its new state: checking it calls onClickWarn(true), and unchecking
        // it calls onClickWarn(false).
        fragJavaLangObjectNull = (frag) != (null);
        if (fragJavaLangObjectNull) {
            frag.onClickWarn(callbackArg_2);
        }
    }

    /**
     * Minute watcher that forwards every text change to onTextMinChanged of the fragment it was
     * last given. It has no null check of its own; executeBindings installs it only after setValue
     * with a non-null fragment.
     */
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged {
        private com.zenrarex.xkeeperMobile.ui.mobile.manage.time.MobileTimeTotalTab value;

        public OnTextChangedImpl setValue(com.zenrarex.xkeeperMobile.ui.mobile.manage.time.MobileTimeTotalTab value) {
            this.value = value;
            // Returning null for a null fragment lets the caller pass the result straight to
            // setTextWatcher, which then installs no watcher.
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            this.value.onTextMinChanged(s, start, before, count);
        }
    }

    /**
     * Works like OnTextChangedImpl but forwards to onTextHourChanged; executeBindings attaches it
     * to the hour field.
     */
    public static class OnTextChangedImpl1 implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged {
        private com.zenrarex.xkeeperMobile.ui.mobile.manage.time.MobileTimeTotalTab value;

        public OnTextChangedImpl1 setValue(com.zenrarex.xkeeperMobile.ui.mobile.manage.time.MobileTimeTotalTab value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            this.value.onTextHourChanged(s, start, before, count);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
