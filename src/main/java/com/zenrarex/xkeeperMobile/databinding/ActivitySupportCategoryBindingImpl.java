/*
 * Keeps six category buttons in step with the observable category exposed by a
 * SupportCategoryActivity. The button matching the current FAQItem.Category is shown as selected,
 * and a click on any button calls the activity's handler for that category. setAct and changes to
 * act.obsCategory both set bits in mDirtyFlags and request a rebind. executeBindings then
 * re-registers the observable, reads its value and updates the selection on all six buttons. Click
 * wrappers carry ids 1 to 6, which _internalCallbackOnClick maps back to handlers by reading mAct
 * at click time.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrarex.xk.rest.param.FAQItem;
import com.zenrarex.xkeeperMobile.R;
import com.zenrarex.xkeeperMobile.generated.callback.OnClickListener;
import com.zenrarex.xkeeperMobile.ui.select.support.SupportCategoryActivity;

public class ActivitySupportCategoryBindingImpl extends ActivitySupportCategoryBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.tvTitle, 8);
        sViewsWithIds.put(R.id.scrollView, 9);
        sViewsWithIds.put(R.id.recyclerView, 10);
    }
    /**
     * -1L marks everything as pending until invalidateAll sets 0x4. The bits mean: 0x1 the
     * observed category changed, 0x2 a new act was set, 0x4 a full rebind is needed.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final AppCompatButton mboundView1;
    @NonNull
    private final AppCompatButton mboundView2;
    @NonNull
    private final AppCompatButton mboundView3;
    @NonNull
    private final AppCompatButton mboundView4;
    @NonNull
    private final AppCompatButton mboundView5;
    @NonNull
    private final AppCompatButton mboundView6;
    // listeners
    private final View.OnClickListener mCallback269;
    /**
     * The number in each field's name differs from its source id: mCallback269 carries id 1 and so
     * on up to mCallback274 with id 6, as set in the constructor.
     */
    private final View.OnClickListener mCallback273;
    private final View.OnClickListener mCallback271;
    private final View.OnClickListener mCallback274;
    private final View.OnClickListener mCallback272;
    private final View.OnClickListener mCallback270;

    public ActivitySupportCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots hold the root, six buttons and four ID-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivitySupportCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable-field slot, local field 0, which executeBindings registers
        // for act.obsCategory and onFieldChange receives changes from.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[10]
            , (NestedScrollView) bindings[9]
            , (Toolbar) bindings[7]
            , (TextView) bindings[8]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (AppCompatButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (AppCompatButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (AppCompatButton) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (AppCompatButton) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback269 = new OnClickListener(this, 1);
        mCallback273 = new OnClickListener(this, 5);
        mCallback271 = new OnClickListener(this, 3);
        mCallback274 = new OnClickListener(this, 6);
        mCallback272 = new OnClickListener(this, 4);
        mCallback270 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all pending bits with 0x4. Because 0x4 lies inside the 0x7 mask, the
                // next pass both attaches the listeners and recomputes the selection.
                mDirtyFlags = 0x4L;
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
        if (1 == variableId) {
            setAct((SupportCategoryActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAct(@Nullable SupportCategoryActivity Act) {
        this.mAct = Act;
        synchronized(this) {
            // 0x2 makes executeBindings call getObsCategory() on the new act and move the slot 0
            // registration to whatever observable it returns.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the only slot registered, in executeBindings. Any other slot returns
        // false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                // The cast holds because slot 0 is registered only with the
                // ObservableField<FAQItem.Category> returned by act.getObsCategory().
                return onChangeActObsCategory((ObservableField<FAQItem.Category>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActObsCategory(ObservableField<FAQItem.Category> ActObsCategory, int fieldId) {
        // An ObservableField reports a set() call with field id 0. That case marks 0x1 and returns
        // true so the base class schedules a rebind, while any other field id returns false.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change arriving during this
            // pass sets bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<com.zenrarex.xk.rest.param.FAQItem.Category> actObsCategory = null;
        boolean actObsCategoryGetEqualsFAQItemCategoryMobileJavaLangBooleanFalseJavaLangBooleanTrue = false;
        boolean actObsCategoryGetEqualsFAQItemCategoryETCJavaLangBooleanFalseJavaLangBooleanTrue = false;
        boolean actObsCategoryGetEqualsFAQItemCategoryInstallJavaLangBooleanFalseJavaLangBooleanTrue = false;
        boolean actObsCategoryGetEqualsFAQItemCategoryPurchaseJavaLangBooleanFalseJavaLangBooleanTrue = false;
        boolean actObsCategoryGetEqualsFAQItemCategoryPCJavaLangBooleanFalseJavaLangBooleanTrue = false;
        com.zenrarex.xk.rest.param.FAQItem.Category actObsCategoryGet = null;
        com.zenrarex.xkeeperMobile.ui.select.support.SupportCategoryActivity act = mAct;
        boolean actObsCategoryGetEqualsFAQItemCategoryMobileJavaLangBooleanFalseBooleanTrue = false;
        boolean actObsCategoryGetEqualsFAQItemCategoryPurchaseJavaLangBooleanFalseBooleanTrue = false;
        boolean actObsCategoryGetEqualsFAQItemCategoryInfoJavaLangBooleanFalseJavaLangBooleanTrue = false;
        boolean actObsCategoryGetEqualsFAQItemCategoryInfoJavaLangBooleanFalseBooleanTrue = false;
        boolean actObsCategoryGetEqualsFAQItemCategoryPCJavaLangBooleanFalseBooleanTrue = false;
        boolean actObsCategoryGetEqualsFAQItemCategoryInstallJavaLangBooleanFalseBooleanTrue = false;
        boolean actObsCategoryGetEqualsFAQItemCategoryETCJavaLangBooleanFalseBooleanTrue = false;

        // Any of the three tracked bits triggers recomputation. For example, dirtyFlags of 0x1
        // (the value changed) or 0x2 (a new act) both pass the 0x7 mask.
        if ((dirtyFlags & 0x7L) != 0) {


                // With no act, actObsCategory stays null, and the registration call below then
                // drops any observable registered earlier.
                if (act != null) {
                    // read act.obsCategory
                    actObsCategory = act.getObsCategory();
                }
            // Registering before reading means a later set() on this observable reaches
            // onFieldChange with local id 0 and triggers another pass.
            updateRegistration(0, actObsCategory);


                // A null observable or a null value leaves actObsCategoryGet null. Every
                // comparison below is then false, and all six buttons end up deselected.
                if (actObsCategory != null) {
                    // read act.obsCategory.get()
                    actObsCategoryGet = actObsCategory.get();
                }


                // read act.obsCategory.get() == FAQItem.Category.ETC
                actObsCategoryGetEqualsFAQItemCategoryETCJavaLangBooleanFalseJavaLangBooleanTrue = (actObsCategoryGet == com.zenrarex.xk.rest.param.FAQItem.Category.ETC);
                // read act.obsCategory.get() == FAQItem.Category.Mobile
                actObsCategoryGetEqualsFAQItemCategoryMobileJavaLangBooleanFalseJavaLangBooleanTrue = (actObsCategoryGet == com.zenrarex.xk.rest.param.FAQItem.Category.Mobile);
                // read act.obsCategory.get() == FAQItem.Category.Purchase
                actObsCategoryGetEqualsFAQItemCategoryPurchaseJavaLangBooleanFalseJavaLangBooleanTrue = (actObsCategoryGet == com.zenrarex.xk.rest.param.FAQItem.Category.Purchase);
                // read act.obsCategory.get() == FAQItem.Category.Info
                actObsCategoryGetEqualsFAQItemCategoryInfoJavaLangBooleanFalseJavaLangBooleanTrue = (actObsCategoryGet == com.zenrarex.xk.rest.param.FAQItem.Category.Info);
                // read act.obsCategory.get() == FAQItem.Category.PC
                actObsCategoryGetEqualsFAQItemCategoryPCJavaLangBooleanFalseJavaLangBooleanTrue = (actObsCategoryGet == com.zenrarex.xk.rest.param.FAQItem.Category.PC);
                // read act.obsCategory.get() == FAQItem.Category.Install
                actObsCategoryGetEqualsFAQItemCategoryInstallJavaLangBooleanFalseJavaLangBooleanTrue = (actObsCategoryGet == com.zenrarex.xk.rest.param.FAQItem.Category.Install);
        }

        // Each ternary copies its comparison unchanged. At most one result can be true, because
        // one value is compared against six distinct enum constants: a PC value, for example, sets
        // only the PC result.
        if ((dirtyFlags & 0x7L) != 0) {

                // read act.obsCategory.get() == FAQItem.Category.Purchase ? true : false
                actObsCategoryGetEqualsFAQItemCategoryPurchaseJavaLangBooleanFalseBooleanTrue = ((actObsCategoryGetEqualsFAQItemCategoryPurchaseJavaLangBooleanFalseJavaLangBooleanTrue) ? (true) : (false));
                // read act.obsCategory.get() == FAQItem.Category.Info ? true : false
                actObsCategoryGetEqualsFAQItemCategoryInfoJavaLangBooleanFalseBooleanTrue = ((actObsCategoryGetEqualsFAQItemCategoryInfoJavaLangBooleanFalseJavaLangBooleanTrue) ? (true) : (false));
                // read act.obsCategory.get() == FAQItem.Category.PC ? true : false
                actObsCategoryGetEqualsFAQItemCategoryPCJavaLangBooleanFalseBooleanTrue = ((actObsCategoryGetEqualsFAQItemCategoryPCJavaLangBooleanFalseJavaLangBooleanTrue) ? (true) : (false));
                // read act.obsCategory.get() == FAQItem.Category.Install ? true : false
                actObsCategoryGetEqualsFAQItemCategoryInstallJavaLangBooleanFalseBooleanTrue = ((actObsCategoryGetEqualsFAQItemCategoryInstallJavaLangBooleanFalseJavaLangBooleanTrue) ? (true) : (false));
                // read act.obsCategory.get() == FAQItem.Category.ETC ? true : false
                actObsCategoryGetEqualsFAQItemCategoryETCJavaLangBooleanFalseBooleanTrue = ((actObsCategoryGetEqualsFAQItemCategoryETCJavaLangBooleanFalseJavaLangBooleanTrue) ? (true) : (false));
                // read act.obsCategory.get() == FAQItem.Category.Mobile ? true : false
                actObsCategoryGetEqualsFAQItemCategoryMobileJavaLangBooleanFalseBooleanTrue = ((actObsCategoryGetEqualsFAQItemCategoryMobileJavaLangBooleanFalseJavaLangBooleanTrue) ? (true) : (false));
            // Each result sets one of a pair of bits in the local dirtyFlags, the higher bit when
            // true. For Purchase that is 0x10 when true and 0x8 otherwise. These bits lie above
            // the three tracked flags and are not written back to mDirtyFlags.
            if((dirtyFlags & 0x7L) != 0) {
                if(actObsCategoryGetEqualsFAQItemCategoryPurchaseJavaLangBooleanFalseBooleanTrue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // The remaining pairs, true bit first: Info 0x4000/0x2000, PC 0x40/0x20, Install
            // 0x100/0x80, ETC 0x1000/0x800, Mobile 0x400/0x200.
            if((dirtyFlags & 0x7L) != 0) {
                if(actObsCategoryGetEqualsFAQItemCategoryInfoJavaLangBooleanFalseBooleanTrue) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(actObsCategoryGetEqualsFAQItemCategoryPCJavaLangBooleanFalseBooleanTrue) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(actObsCategoryGetEqualsFAQItemCategoryInstallJavaLangBooleanFalseBooleanTrue) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(actObsCategoryGetEqualsFAQItemCategoryETCJavaLangBooleanFalseBooleanTrue) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(actObsCategoryGetEqualsFAQItemCategoryMobileJavaLangBooleanFalseBooleanTrue) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        // Listeners are attached only on a full rebind, since the same wrapper objects serve every
        // act. A setAct alone needs no reattachment because clicks read mAct when they fire.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback269);
            this.mboundView2.setOnClickListener(mCallback270);
            this.mboundView3.setOnClickListener(mCallback271);
            this.mboundView4.setOnClickListener(mCallback272);
            this.mboundView5.setOnClickListener(mCallback273);
            this.mboundView6.setOnClickListener(mCallback274);
        }
        // Buttons map to categories in this order: 1 Purchase, 2 Install, 3 PC, 4 Mobile, 5 Info,
        // 6 ETC. Example: a category of Mobile selects mboundView4 and deselects the other five
        // buttons.
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView1.setSelected(actObsCategoryGetEqualsFAQItemCategoryPurchaseJavaLangBooleanFalseBooleanTrue);
            this.mboundView2.setSelected(actObsCategoryGetEqualsFAQItemCategoryInstallJavaLangBooleanFalseBooleanTrue);
            this.mboundView3.setSelected(actObsCategoryGetEqualsFAQItemCategoryPCJavaLangBooleanFalseBooleanTrue);
            this.mboundView4.setSelected(actObsCategoryGetEqualsFAQItemCategoryMobileJavaLangBooleanFalseBooleanTrue);
            this.mboundView5.setSelected(actObsCategoryGetEqualsFAQItemCategoryInfoJavaLangBooleanFalseBooleanTrue);
            this.mboundView6.setSelected(actObsCategoryGetEqualsFAQItemCategoryETCJavaLangBooleanFalseBooleanTrue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mAct into a local and calls the handler only if it is non-null, so
        // clicks before setAct or after setAct(null) are dropped. Ids follow the button order: id
        // 3 comes from mboundView3 and calls onClickCatPC.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // act != null
                boolean act_mAndroidJavaLangObjectNull = false;
                // act
                com.zenrarex.xkeeperMobile.ui.select.support.SupportCategoryActivity act = mAct;
                act_mAndroidJavaLangObjectNull = (act) != (null);
                if (act_mAndroidJavaLangObjectNull) {
                    act.onClickCatPurchase();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // act != null
                boolean act_mAndroidJavaLangObjectNull = false;
                // act
                com.zenrarex.xkeeperMobile.ui.select.support.SupportCategoryActivity act = mAct;
                act_mAndroidJavaLangObjectNull = (act) != (null);
                if (act_mAndroidJavaLangObjectNull) {
                    act.onClickCatInstall();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // act != null
                boolean act_mAndroidJavaLangObjectNull = false;
                // act
                com.zenrarex.xkeeperMobile.ui.select.support.SupportCategoryActivity act = mAct;
                act_mAndroidJavaLangObjectNull = (act) != (null);
                if (act_mAndroidJavaLangObjectNull) {
                    act.onClickCatPC();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // act != null
                boolean act_mAndroidJavaLangObjectNull = false;
                // act
                com.zenrarex.xkeeperMobile.ui.select.support.SupportCategoryActivity act = mAct;
                act_mAndroidJavaLangObjectNull = (act) != (null);
                if (act_mAndroidJavaLangObjectNull) {
                    act.onClickCatMobile();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // act != null
                boolean act_mAndroidJavaLangObjectNull = false;
                // act
                com.zenrarex.xkeeperMobile.ui.select.support.SupportCategoryActivity act = mAct;
                act_mAndroidJavaLangObjectNull = (act) != (null);
                if (act_mAndroidJavaLangObjectNull) {
                    act.onClickCatInfo();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // act != null
                boolean act_mAndroidJavaLangObjectNull = false;
                // act
                com.zenrarex.xkeeperMobile.ui.select.support.SupportCategoryActivity act = mAct;
                act_mAndroidJavaLangObjectNull = (act) != (null);
                if (act_mAndroidJavaLangObjectNull) {
                    act.onClickCatETC();
                }
                break;
            }
        }
    }
}
