/*
 * Connects the internet-time "total" layout to a PCInternetTotalTab. It maps the layout's views,
 * sends clicks, checkbox changes and hour/minute text edits to the tab's handlers, and passes the
 * swipe-refresh layout to BindingAdapter.initWith. Pending work is kept as a bitmask in
 * mDirtyFlags: setFrag sets 0x1 and invalidateAll sets 0x2. executeBindings takes and clears the
 * mask under the object's lock and then applies only the matching blocks. Each listener built in
 * the constructor carries a source id that routes back to _internalCallbackOnClick or
 * _internalCallbackOnCheckedChanged. Those methods read mFrag when the event fires, so events that
 * arrive before a tab is set do nothing.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrarex.xkeeperMobile.R;
import com.zenrarex.xkeeperMobile.ui.pc.manage.internet.PCInternetTotalTab;

public class LayoutManageInternetTimeTotalBindingImpl extends LayoutManageInternetTimeTotalBinding implements com.zenrarex.xkeeperMobile.generated.callback.OnClickListener.Listener, com.zenrarex.xkeeperMobile.generated.callback.OnCheckedChangeListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Indices 8–12 belong to views that have ids but no binding expressions, so mapBindings
        // can place them in the bindings array after the bound views at 0–7.
        sViewsWithIds.put(R.id.tv_Time_Avg, 8);
        sViewsWithIds.put(R.id.tv_Time_Avg_Min, 9);
        sViewsWithIds.put(R.id.llTimeBlockAlramNoBlock, 10);
        sViewsWithIds.put(R.id.llTimeBlockAlramParents, 11);
        sViewsWithIds.put(R.id.llTimeAlramBlock, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnTextChangedImpl1 mFragOnTextHourChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
    /**
     * Both text listener objects are cached across rebinds, and setValue points them at the
     * current tab instead of creating new objects on each pass.
     */
    private OnTextChangedImpl mFragOnTextMinChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;

    /**
     * Starting at -1 sets every bit, so hasPendingBindings reports work until the first
     * executeBindings has run.
     */
    private long mDirtyFlags = -1L;

    public LayoutManageInternetTimeTotalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array, slots 0–12, which covers the highest index (12) in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LayoutManageInternetTimeTotalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange always returns
        // false. Each cast takes the slot that matches the superclass parameter order: for
        // example, slot 7 is the save button and slot 1 is the swipe-refresh layout.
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
        // Clearing the tags removes the layout's binding markers once mapBindings has used them,
        // which frees each view's tag.
        this.btnSave.setTag(null);
        this.checkboxAlarm.setTag(null);
        this.editHour.setTag(null);
        this.editMin.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.radioAlarm.setTag(null);
        this.radioBlock.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        // Stores this binding on the root view, so a later bind call on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback197 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 4);
        // Source ids decide which branch the dispatchers take: 1 is the alarm radio, 2 is the
        // alarm checkbox, 3 is the block radio and 4 is the save button.
        mCallback195 = new com.zenrarex.xkeeperMobile.generated.callback.OnCheckedChangeListener(this, 2);
        mCallback196 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 3);
        mCallback194 = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 1);
        // The first pass then attaches the click and checked listeners even if no tab is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is assigned rather than ORed. This loses nothing, because every block
                // guarded by 0x3 also runs on 0x2.
                mDirtyFlags = 0x2L;
        }
        // requestRebind schedules executeBindings to run later instead of running it now.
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
        // 18 is the same id that setFrag passes to notifyPropertyChanged. Any other id returns
        // false, which tells the caller this layout has no such variable. A value that is not a
        // PCInternetTotalTab fails the cast.
        if (18 == variableId) {
            setFrag((PCInternetTotalTab) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFrag(@Nullable PCInternetTotalTab Frag) {
        this.mFrag = Frag;
        synchronized(this) {
            // 0x1 makes the next pass rebuild the text watchers and the swipe-refresh setup for
            // the new tab.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared inside the lock. A setFrag that arrives during the
            // pass therefore sets fresh bits and schedules another rebind, and its change is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenrarex.xkeeperMobile.ui.pc.manage.internet.PCInternetTotalTab frag = mFrag;
        OnTextChangedImpl1 fragOnTextHourChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;
        OnTextChangedImpl fragOnTextMinChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;

        // Runs on a tab change (0x1) or a full invalidate (0x2). When frag is null the block is
        // skipped, so both locals stay null and the edits get no text handler.
        if ((dirtyFlags & 0x3L) != 0) {

                if (frag != null) {
                    // frag::onTextMinChanged
                    fragOnTextMinChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = (((mFragOnTextMinChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) ? (mFragOnTextMinChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl()) : (mFragOnTextMinChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged)).setValue(frag));
                    // frag::onTextHourChanged
                    fragOnTextHourChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = (((mFragOnTextHourChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) ? (mFragOnTextHourChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl1()) : (mFragOnTextHourChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged)).setValue(frag));
                }
        }

        if ((dirtyFlags & 0x2L) != 0) {

            // Only invalidateAll sets 0x2, so these listeners are attached once per full
            // invalidate. They need no reattaching when the tab changes, because the dispatch
            // methods read mFrag at event time.
            this.btnSave.setOnClickListener(mCallback197);
            // The null InverseBindingListener means the checkbox state is not written back to any
            // bound value.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkboxAlarm, mCallback195, (androidx.databinding.InverseBindingListener)null);
            this.radioAlarm.setOnClickListener(mCallback194);
            this.radioBlock.setOnClickListener(mCallback196);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs again on every tab change, so the watchers forward to the current tab's
            // onTextHourChanged and onTextMinChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editHour, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)fragOnTextHourChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editMin, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)fragOnTextMinChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            // initWith receives frag as it stands, including null when no tab is set.
            com.zenrarex.xkeeperMobile.BindingAdapter.initWith(this.swipeRefreshLayout, frag);
        }
    }
    // callback impls
    private final android.view.View.OnClickListener mCallback197;
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback195;
    private final android.view.View.OnClickListener mCallback196;
    private final android.view.View.OnClickListener mCallback194;

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Only ids 1, 3 and 4 reach this method; id 2 comes through
        // _internalCallbackOnCheckedChanged. An unknown id matches no case and nothing happens.
        switch(sourceId) {
            case 4: {
                // localize variables for thread safety
                // frag != null
                boolean fragJavaLangObjectNull = false;
                // frag
                com.zenrarex.xkeeperMobile.ui.pc.manage.internet.PCInternetTotalTab frag = mFrag;



                // Working from the local copy means a concurrent setFrag cannot change the target
                // between the null check and the call.
                fragJavaLangObjectNull = (frag) != (null);
                if (fragJavaLangObjectNull) {


                    frag.onClickSubmit();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // frag != null
                boolean fragJavaLangObjectNull = false;
                // frag
                com.zenrarex.xkeeperMobile.ui.pc.manage.internet.PCInternetTotalTab frag = mFrag;



                fragJavaLangObjectNull = (frag) != (null);
                if (fragJavaLangObjectNull) {


                    frag.onClickBlock();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // frag != null
                boolean fragJavaLangObjectNull = false;
                // frag
                com.zenrarex.xkeeperMobile.ui.pc.manage.internet.PCInternetTotalTab frag = mFrag;



                fragJavaLangObjectNull = (frag) != (null);
                if (fragJavaLangObjectNull) {


                    frag.onClickAlarm();
                }
                break;
            }
        }
    }
    /**
     * Only the checkbox (id 2) uses this path, so sourceId is not checked. The new checked state
     * goes straight to onClickWarn.
     */
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // frag != null
        boolean fragJavaLangObjectNull = false;
        // frag
        com.zenrarex.xkeeperMobile.ui.pc.manage.internet.PCInternetTotalTab frag = mFrag;



        fragJavaLangObjectNull = (frag) != (null);
        if (fragJavaLangObjectNull) {


            frag.onClickWarn(callbackArg_1);
        }
    }
    /**
     * Forwards minute-field text changes to the tab's onTextMinChanged; OnTextChangedImpl1 does
     * the same for hours.
     */
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private PCInternetTotalTab value;
        public OnTextChangedImpl setValue(PCInternetTotalTab value) {
            this.value = value;
            // Returning null for a null tab gives the caller no listener, rather than one that
            // would dereference null on the first keystroke.
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count){
            this.value.onTextMinChanged(s, start, before, count);        }
    }
    public static class OnTextChangedImpl1 implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private PCInternetTotalTab value;
        public OnTextChangedImpl1 setValue(PCInternetTotalTab value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count){
            // Hour counterpart of OnTextChangedImpl: it forwards all four text-change arguments
            // unchanged.
            this.value.onTextHourChanged(s, start, before, count);        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): frag
        flag 1 (0x2L): null
    flag mapping end*/
}
