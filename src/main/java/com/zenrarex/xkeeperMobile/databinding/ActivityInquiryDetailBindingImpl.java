/*
 * Binds the inquiry detail layout to an InquiryDetailActivity, whose ObservableField<String>
 * values for date, question and answer fill three text views. Setting the act variable, or
 * changing one of those observable fields, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then snapshots and clears the bits, re-reads only the fields those bits cover,
 * and writes them into the views. Each observable gets its own local field slot (0 question, 1
 * date, 2 answer), so its change notifications come back through onFieldChange. The answer is run
 * through Html.fromHtml before display, so any markup in it is rendered rather than shown as text.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenrarex.xkeeperMobile.R;

public class ActivityInquiryDetailBindingImpl extends ActivityInquiryDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The toolbar and title are found by id and placed in slots 4 and 5 of the array
        // mapBindings fills; slots 0-3 hold the views that have bound expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ActivityInquiryDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root LinearLayout, 1-3 are the bound TextViews, and 4-5 are the
        // views mapped by id in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityInquiryDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of local observable slots, one for each ObservableField that
        // executeBindings registers.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // setRootTag ties this binding to its root view, and invalidateAll then schedules the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the whole-binding bit and is part of every mask in executeBindings, so a
                // full invalidate refreshes all three text views even when no field bit is set.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings clears the flags, and becomes
            // true again after any setter call or field change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable accepted here; any other id returns false, which tells the
        // caller the value was not applied.
        if (1 == variableId) {
            setAct((com.zenrarex.xkeeperMobile.ui.select.support.InquiryDetailActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAct(@Nullable com.zenrarex.xkeeperMobile.ui.select.support.InquiryDetailActivity Act) {
        this.mAct = Act;
        synchronized(this) {
            // Bit 0x8 is in all three masks, so replacing the activity re-reads the question, date
            // and answer together, because each observable is fetched through act.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration; a slot outside 0-2 reports
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeActObsQuestion((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeActObsDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeActObsAnswer((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActObsQuestion(androidx.databinding.ObservableField<java.lang.String> ActObsQuestion, int fieldId) {
        // Only fieldId 0, the whole-value notification sent when an ObservableField is set, marks
        // the slot dirty. Returning true lets the base class schedule a rebind; returning false
        // leaves the binding untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActObsDate(androidx.databinding.ObservableField<java.lang.String> ActObsDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActObsAnswer(androidx.databinding.ObservableField<java.lang.String> ActObsAnswer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a change that arrives while the
            // views are being written sets fresh bits and gets its own pass, instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String actObsQuestionGet = null;
        java.lang.String actObsDateGet = null;
        com.zenrarex.xkeeperMobile.ui.select.support.InquiryDetailActivity act = mAct;
        java.lang.String actObsAnswerGet = null;
        java.lang.String actObsAnswerToString = null;
        CharSequence actObsAnswerToStringActObsAnswerFromHtml = null;
        androidx.databinding.ObservableField<java.lang.String> actObsQuestion = null;
        androidx.databinding.ObservableField<java.lang.String> actObsAnswer = null;
        androidx.databinding.ObservableField<java.lang.String> actObsDate = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is the question bit 0x1, the act bit 0x8 and the full bit 0x10 combined, so a
            // date-only change (0x2) skips this block and leaves the question view alone.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (act != null) {
                        // read act.obsQuestion
                        actObsQuestion = act.getObsQuestion();
                    }
                    // Slot 0 is re-registered on the current observable on every pass, so a new
                    // activity, or a null one, replaces the earlier listener. With act null, the
                    // question text is set to null.
                    updateRegistration(0, actObsQuestion);


                    if (actObsQuestion != null) {
                        // read act.obsQuestion.get()
                        actObsQuestionGet = actObsQuestion.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (act != null) {
                        // read act.obsDate
                        actObsDate = act.getObsDate();
                    }
                    updateRegistration(1, actObsDate);


                    if (actObsDate != null) {
                        // read act.obsDate.get()
                        actObsDateGet = actObsDate.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (act != null) {
                        // read act.obsAnswer
                        actObsAnswer = act.getObsAnswer();
                    }
                    updateRegistration(2, actObsAnswer);


                    if (actObsAnswer != null) {
                        // read act.obsAnswer.get()
                        actObsAnswerGet = actObsAnswer.get();
                    }


                    // Because of the null checks, a null act, field or value leaves
                    // actObsAnswerToString null when it reaches Html.fromHtml.
                    if (actObsAnswerGet != null) {
                        // read act.obsAnswer.get().toString()
                        actObsAnswerToString = actObsAnswerGet.toString();
                    }


                    // read Html.fromHtml(act.obsAnswer.get().toString())
                    actObsAnswerToStringActObsAnswerFromHtml = android.text.Html.fromHtml(actObsAnswerToString);
            }
        }
        // A view is written only when its mask matches, using the values computed above. For
        // example, dirtyFlags of 0x2 updates only mboundView1, with the date.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, actObsDateGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, actObsQuestionGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, (CharSequence) actObsAnswerToStringActObsAnswerFromHtml);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): act.obsQuestion
        flag 1 (0x2L): act.obsDate
        flag 2 (0x4L): act.obsAnswer
        flag 3 (0x8L): act
        flag 4 (0x10L): null
    flag mapping end*/
}
