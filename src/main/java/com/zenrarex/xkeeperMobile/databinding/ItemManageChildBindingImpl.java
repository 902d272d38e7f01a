/*
 * Concrete binding for the item_manage_child row. It fills seven text views from string values and
 * sets the visibility of three buttons from the sign of the remaining-days count. Each setter
 * stores its value, ORs its own bit into mDirtyFlags, notifies listeners and requests a rebind.
 * executeBindings then copies and clears the flags under a lock and updates only the views whose
 * mask overlaps them. All eleven views are located without ids and kept in fixed slots 0 to 10.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemManageChildBindingImpl extends ItemManageChildBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, mapBindings locates all eleven slots without ids.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;

    public ItemManageChildBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: root 0, modify 1, delete 2, texts 3 to 7, expiry text 8, expiry button 9,
        // type text 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemManageChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[9]
            , (AppCompatButton) bindings[2]
            , (AppCompatButton) bindings[1]
            , (TextView) bindings[8]
            );
        // The slots have already been read by mapBindings, so the views' tags are cleared;
        // setRootTag then stores this binding on the root.
        this.btnChildInfoExpire.setTag(null);
        this.btnDelete.setTag(null);
        this.btnModify.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.tvChildInfoExpireDay.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the invalidate-all bit; every mask checked in executeBindings contains
                // it, so a full invalidation refreshes every view.
                mDirtyFlags = 0x100L;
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
        // variable ids: 19 gender, 17 expireDay, 51 productNumber, 44 name,
        // 52 remainDay, 3 age, 47 phoneNumber, 73 type
        boolean variableSet = true;
        // Setters are matched by id; a value of the wrong type makes the cast throw
        // ClassCastException, while an unknown id only returns false.
        if (19 == variableId) {
            setGender((String) variable);
        }
        else if (17 == variableId) {
            setExpireDay((String) variable);
        }
        else if (51 == variableId) {
            setProductNumber((String) variable);
        }
        else if (44 == variableId) {
            setName((String) variable);
        }
        else if (52 == variableId) {
            setRemainDay((Integer) variable);
        }
        else if (3 == variableId) {
            setAge((String) variable);
        }
        else if (47 == variableId) {
            setPhoneNumber((String) variable);
        }
        else if (73 == variableId) {
            setType((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setGender(@Nullable String Gender) {
        this.mGender = Gender;
        synchronized(this) {
            // Each setter owns one bit from 0x1 to 0x80, listed in the mapping below; OR-ing under
            // the lock keeps bits already set by other setters.
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear of the change now; requestRebind defers the view updates to a later pass,
        // so several setters called together end in one executeBindings.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setExpireDay(@Nullable String ExpireDay) {
        this.mExpireDay = ExpireDay;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setProductNumber(@Nullable String ProductNumber) {
        this.mProductNumber = ProductNumber;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    public void setName(@Nullable String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void setRemainDay(@Nullable Integer RemainDay) {
        this.mRemainDay = RemainDay;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public void setAge(@Nullable String Age) {
        this.mAge = Age;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setPhoneNumber(@Nullable String PhoneNumber) {
        this.mPhoneNumber = PhoneNumber;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public void setType(@Nullable String Type) {
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the same lock means a setter that runs during this pass
            // marks its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String gender = mGender;
        java.lang.String expireDay = mExpireDay;
        java.lang.String productNumber = mProductNumber;
        java.lang.String name = mName;
        java.lang.Integer remainDay = mRemainDay;
        java.lang.String age = mAge;
        java.lang.String phoneNumber = mPhoneNumber;
        java.lang.String type = mType;
        int remainDayInt0 = 0;
        boolean isRemainDay = false;
        int remainDayInt8 = 0;

        // 0x110 is the remainDay bit plus invalidate-all; safeUnbox turns a null remainDay into 0,
        // so null counts as non-negative.
        if ((dirtyFlags & 0x110L) != 0) {
                // read safeUnbox(remainDay) >= 0
                isRemainDay = ViewDataBinding.safeUnbox(remainDay) >= 0;
            if((dirtyFlags & 0x110L) != 0) {
                if(isRemainDay) {
                        // These branch bits are set only on the local copy and are not checked
                        // again in this method, so they have no effect on which views update.
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x200L;
                }
            }

                // read isRemainDay ? View.GONE : View.VISIBLE
                remainDayInt0 = ((isRemainDay) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read isRemainDay ? View.VISIBLE : View.GONE
                remainDayInt8 = ((isRemainDay) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x110L) != 0) {
            // Expire and delete share one visibility, and modify always gets the opposite one.
            this.btnChildInfoExpire.setVisibility(remainDayInt0);
            this.btnDelete.setVisibility(remainDayInt0);
            this.btnModify.setVisibility(remainDayInt8);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // Each text view has its own bit ORed with 0x100 as its mask; for example, after
            // setName alone the flags are 0x8, so only mboundView3 is rewritten.
            TextViewBindingAdapter.setText(this.mboundView10, type);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, name);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, phoneNumber);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, age);
        }
        // A null gender, like any null string here, is passed to setText as is.
        if ((dirtyFlags & 0x101L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, gender);
        }
        if ((dirtyFlags & 0x104L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, productNumber);
        }
        if ((dirtyFlags & 0x102L) != 0) {
            // The expiry date text depends only on expireDay; remainDay affects the buttons, not
            // this text.
            TextViewBindingAdapter.setText(this.tvChildInfoExpireDay, expireDay);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): gender
        flag 1 (0x2L): expireDay
        flag 2 (0x4L): productNumber
        flag 3 (0x8L): name
        flag 4 (0x10L): remainDay
        flag 5 (0x20L): age
        flag 6 (0x40L): phoneNumber
        flag 7 (0x80L): type
        flag 8 (0x100L): null
        flag 9 (0x200L), flag 11 (0x800L): remainDay < 0
        flag 10 (0x400L), flag 12 (0x1000L): remainDay >= 0
    flag mapping end*/
}
