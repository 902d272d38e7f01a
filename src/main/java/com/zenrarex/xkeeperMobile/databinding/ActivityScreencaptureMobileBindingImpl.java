/*
 * Keeps the screen-capture layout's views in step with a title string and a ScreenCaptureVM. The
 * view model's four LiveData values drive the snapshot image, the capture date, the capture
 * button's label and the waiting spinner. The constructor resolves the view tree into a bindings
 * array, hands most views to the base class and keeps three that the base class has no field for.
 * Setters and LiveData callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later copies and clears those bits under the same lock, updates just the views
 * whose inputs changed, and then rebinds the side-menu stub's own binding once that stub has been
 * inflated.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenrarex.xkeeperMobile.R;

public class ActivityScreencaptureMobileBindingImpl extends ActivityScreencaptureMobileBinding  {

    /**
     * Null because no included layouts are mapped; it is passed to mapBindings together with
     * sViewsWithIds.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the 19-entry array that mapBindings fills; slots 9 to
        // 18 come from here, and the private constructor casts each slot to the view type it
        // expects.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 9);
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.layoutContainer, 11);
        sViewsWithIds.put(R.id.layoutHeader, 12);
        sViewsWithIds.put(R.id.layoutSnapshot, 13);
        sViewsWithIds.put(R.id.layoutCaptureButton, 14);
        sViewsWithIds.put(R.id.layoutSettings, 15);
        sViewsWithIds.put(R.id.tvCurrentSettings, 16);
        sViewsWithIds.put(R.id.btnSettings, 17);
        sViewsWithIds.put(R.id.viewStub_sidemenu_mobile, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Frame shown only while snapshotFilePath's value is null, always the inverse of the image
     * view iv.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView4;
    /**
     * Progress indicator shown only while isWaiting is true, with ivCamera hidden at the same
     * time.
     */
    @NonNull
    private final com.google.android.material.progressindicator.CircularProgressIndicator mboundView6;

    public ActivityScreencaptureMobileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Resolves the view tree into 19 slots first, because the private constructor needs the
        // filled array to pass views to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityScreencaptureMobileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of LiveData observation slots, matching localFieldId 0 to 3 in
        // onFieldChange and the updateLiveDataRegistration calls; slot 18 is wrapped in a
        // ViewStubProxy so the side menu can be inflated later.
        super(bindingComponent, root, 4
            , (com.google.android.material.appbar.AppBarLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[17]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[13]
            , (androidx.appcompat.widget.Toolbar) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[18])
            );
        // Clears the tags the layout set on bound views once they have been collected into fields.
        this.btnScreenCapture.setTag(null);
        this.btnScreenCaptureDetail.setTag(null);
        this.iv.setTag(null);
        this.ivCamera.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[6];
        this.mboundView6.setTag(null);
        this.tvLiveScreenDate.setTag(null);
        this.tvTitle.setTag(null);
        // Lets the stub's binding, once inflated, find this binding as its container.
        this.viewStubSidemenuMobile.setContainingBinding(this);
        setRootTag(root);
        // Schedules the first full pass; without it no view would show the view model's state
        // until some input changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs. 0x40 alone is enough, because every section mask in
        // executeBindings (0x61, 0x62, 0x64, 0x68, 0x50) contains 0x40 and so recomputes
        // everything.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own bits are checked; a pending change in the side-menu stub's
            // binding does not make this return true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 72 or 77 leaves variableSet false, telling the caller the variable
        // does not belong to this layout.
        if (72 == variableId) {
            setTitle((String) variable);
        }
        else if (77 == variableId) {
            setViewModel((com.zenrarex.xkeeperMobile.ui.mobile.manage.screencapture.ScreenCaptureVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Only bit 0x10 is set, so the next pass updates tvTitle alone (tested with 0x50) and
            // leaves the view-model sections untouched.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.zenrarex.xkeeperMobile.ui.mobile.manage.screencapture.ScreenCaptureVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is part of every view-model mask (0x61, 0x62, 0x64, 0x68), so swapping the
            // view model re-reads and re-registers all four LiveData values; with a null view
            // model each value stays null.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration in executeBindings,
        // so these case numbers must stay in step with those calls; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSnapshotFilePath((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSnapshotFileDate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelHasBeenSnapshot((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsWaiting((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSnapshotFilePath(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSnapshotFilePath, int fieldId) {
        // Only fieldId 0, a change to the whole value, sets bit 0x1 and returns true; any other id
        // is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSnapshotFileDate(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSnapshotFileDate, int fieldId) {
        // Same rule for snapshotFileDate, setting bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasBeenSnapshot(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelHasBeenSnapshot, int fieldId) {
        // Same rule for hasBeenSnapshot, setting bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsWaiting(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsWaiting, int fieldId) {
        // Same rule for isWaiting, setting bit 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // title and viewModel are read once into locals, so the whole pass works from one pair
        // even if a setter runs meanwhile.
        java.lang.String title = mTitle;
        com.zenrarex.xkeeperMobile.ui.mobile.manage.screencapture.ScreenCaptureVM viewModel = mViewModel;
        java.lang.String viewModelSnapshotFilePathGetValue = null;
        java.lang.String viewModelSnapshotFileDateGetValue = null;
        java.lang.Boolean viewModelIsWaitingGetValue = null;
        java.lang.Boolean viewModelHasBeenSnapshotGetValue = null;
        boolean viewModelSnapshotFilePathGetValueNull = false;
        boolean viewModelSnapshotFileDateGetValueNull = false;
        boolean viewModelHasBeenSnapshotGetValueBoolean = false;
        boolean viewModelIsWaitingGetValueBoolean = false;
        java.lang.String viewModelHasBeenSnapshotGetValueBooleanBtnScreenCaptureAndroidStringPCLiveScreenBtnSearchRetryBtnScreenCaptureAndroidStringPCLiveScreenBtnSearch = null;
        int viewModelIsWaitingGetValueViewVISIBLEViewGONE = 0;
        int viewModelIsWaitingGetValueViewVISIBLEViewGONE2 = 0;
        int viewModelSnapshotFilePathAndroidVisibilityViewVISIBLEViewGONE = 0;
        int viewModelSnapshotFilePathAndroidVisibilityViewVISIBLEViewGONE2 = 0;
        int viewModelSnapshotFileDateAndroidVisibilityViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSnapshotFilePath = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSnapshotFileDate = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsWaiting = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelHasBeenSnapshot = null;

        // 0x6f covers bits 0 to 3, 5 and 6, meaning every view-model input; title (0x10) is
        // handled only at the end. Example: after only snapshotFileDate changes, dirtyFlags is
        // 0x2, so only the 0x62 section below runs.
        if ((dirtyFlags & 0x6fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    // read viewModel.snapshotFilePath
                    viewModelSnapshotFilePath = viewModel.getSnapshotFilePath();
                }
                // Points slot 0 at the current LiveData so later value changes reach
                // onFieldChange; it runs with null too when there is no view model.
                updateLiveDataRegistration(0, viewModelSnapshotFilePath);


                // With no view model or no value, the path stays null. The frame mboundView4 is
                // then shown and iv and btnScreenCaptureDetail are hidden; any non-null path
                // reverses both.
                if (viewModelSnapshotFilePath != null) {
                    // read viewModel.snapshotFilePath.getValue()
                    viewModelSnapshotFilePathGetValue = viewModelSnapshotFilePath.getValue();
                }


                // read viewModel.snapshotFilePath.getValue() == null
                viewModelSnapshotFilePathGetValueNull = (viewModelSnapshotFilePathGetValue) == (null);
                if((dirtyFlags & 0x61L) != 0) {
                    if(viewModelSnapshotFilePathGetValueNull) {
                            dirtyFlags |= 0x14000L;
                    }
                    else {
                            dirtyFlags |= 0xa000L;
                    }
                }
                // read viewModel.snapshotFilePath.getValue() == null ? View.VISIBLE : View.GONE
                viewModelSnapshotFilePathAndroidVisibilityViewVISIBLEViewGONE2 = ((viewModelSnapshotFilePathGetValueNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.snapshotFilePath.getValue() == null ? View.GONE : View.VISIBLE
                viewModelSnapshotFilePathAndroidVisibilityViewVISIBLEViewGONE = ((viewModelSnapshotFilePathGetValueNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Same pattern for slot 1: a null date hides tvLiveScreenDate, otherwise the date text
            // is shown as it is.
            if ((dirtyFlags & 0x62L) != 0) {

                if (viewModel != null) {
                    // read viewModel.snapshotFileDate
                    viewModelSnapshotFileDate = viewModel.getSnapshotFileDate();
                }
                updateLiveDataRegistration(1, viewModelSnapshotFileDate);


                if (viewModelSnapshotFileDate != null) {
                    // read viewModel.snapshotFileDate.getValue()
                    viewModelSnapshotFileDateGetValue = viewModelSnapshotFileDate.getValue();
                }


                // read viewModel.snapshotFileDate.getValue() == null
                viewModelSnapshotFileDateGetValueNull = (viewModelSnapshotFileDateGetValue) == (null);
                if((dirtyFlags & 0x62L) != 0) {
                    if(viewModelSnapshotFileDateGetValueNull) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // read viewModel.snapshotFileDate.getValue() == null ? View.GONE : View.VISIBLE
                viewModelSnapshotFileDateAndroidVisibilityViewVISIBLEViewGONE = ((viewModelSnapshotFileDateGetValueNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // safeUnbox below turns a null Boolean into false, so a missing view model or unset
            // hasBeenSnapshot shows the plain search label rather than the retry label.
            if ((dirtyFlags & 0x64L) != 0) {

                if (viewModel != null) {
                    // read viewModel.hasBeenSnapshot
                    viewModelHasBeenSnapshot = viewModel.getHasBeenSnapshot();
                }
                updateLiveDataRegistration(2, viewModelHasBeenSnapshot);


                if (viewModelHasBeenSnapshot != null) {
                    // read viewModel.hasBeenSnapshot.getValue()
                    viewModelHasBeenSnapshotGetValue = viewModelHasBeenSnapshot.getValue();
                }


                // read viewModel.hasBeenSnapshot.getValue()
                viewModelHasBeenSnapshotGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasBeenSnapshotGetValue);
                if((dirtyFlags & 0x64L) != 0) {
                    if(viewModelHasBeenSnapshotGetValueBoolean) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // read viewModel.hasBeenSnapshot.getValue() ? @string/PC_LiveScreen_Btn_Search_Retry : @string/PC_LiveScreen_Btn_Search
                viewModelHasBeenSnapshotGetValueBooleanBtnScreenCaptureAndroidStringPCLiveScreenBtnSearchRetryBtnScreenCaptureAndroidStringPCLiveScreenBtnSearch = ((viewModelHasBeenSnapshotGetValueBoolean) ? (btnScreenCapture.getResources().getString(R.string.PC_LiveScreen_Btn_Search_Retry)) : (btnScreenCapture.getResources().getString(R.string.PC_LiveScreen_Btn_Search)));
            }
            // isWaiting drives two opposite visibilities: true shows the spinner mboundView6 and
            // hides ivCamera, while false or null does the reverse.
            if ((dirtyFlags & 0x68L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isWaiting
                    viewModelIsWaiting = viewModel.isWaiting();
                }
                updateLiveDataRegistration(3, viewModelIsWaiting);


                if (viewModelIsWaiting != null) {
                    // read viewModel.isWaiting.getValue()
                    viewModelIsWaitingGetValue = viewModelIsWaiting.getValue();
                }


                // read viewModel.isWaiting.getValue()
                viewModelIsWaitingGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsWaitingGetValue);
                if((dirtyFlags & 0x68L) != 0) {
                    if(viewModelIsWaitingGetValueBoolean) {
                            dirtyFlags |= 0x40400L;
                    }
                    else {
                            dirtyFlags |= 0x20200L;
                    }
                }
                // read viewModel.isWaiting.getValue() ? android.view.View.VISIBLE : android.view.View.GONE
                viewModelIsWaitingGetValueViewVISIBLEViewGONE = ((viewModelIsWaitingGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.isWaiting.getValue() ? android.view.View.GONE : android.view.View.VISIBLE
                viewModelIsWaitingGetValueViewVISIBLEViewGONE2 = ((viewModelIsWaitingGetValueBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // Views are written only after all values are computed; each block repeats its section's
        // mask, so a view is touched only when one of its inputs or the view model changed, or on
        // a full pass.
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnScreenCapture, viewModelHasBeenSnapshotGetValueBooleanBtnScreenCaptureAndroidStringPCLiveScreenBtnSearchRetryBtnScreenCaptureAndroidStringPCLiveScreenBtnSearch);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.btnScreenCaptureDetail.setVisibility(viewModelSnapshotFilePathAndroidVisibilityViewVISIBLEViewGONE);
            this.iv.setVisibility(viewModelSnapshotFilePathAndroidVisibilityViewVISIBLEViewGONE);
            // imageFile receives the raw path, null included, right after iv's visibility has been
            // set from the same value.
            com.zenrarex.xkeeperMobile.BindingAdapter.imageFile(this.iv, viewModelSnapshotFilePathGetValue);
            this.mboundView4.setVisibility(viewModelSnapshotFilePathAndroidVisibilityViewVISIBLEViewGONE2);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.ivCamera.setVisibility(viewModelIsWaitingGetValueViewVISIBLEViewGONE2);
            this.mboundView6.setVisibility(viewModelIsWaitingGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLiveScreenDate, viewModelSnapshotFileDateGetValue);
            this.tvLiveScreenDate.setVisibility(viewModelSnapshotFileDateAndroidVisibilityViewVISIBLEViewGONE);
        }
        // 0x50 is title's bit plus the full-invalidate bit, so the title is written on every full
        // pass as well as after setTitle.
        if ((dirtyFlags & 0x50L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, title);
        }
        // The stub's binding exists only after the stub has been inflated; until then there is
        // nothing to rebind.
        if (viewStubSidemenuMobile.getBinding() != null) {
            executeBindingsOn(viewStubSidemenuMobile.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.snapshotFilePath
        flag 1 (0x2L): viewModel.snapshotFileDate
        flag 2 (0x4L): viewModel.hasBeenSnapshot
        flag 3 (0x8L): viewModel.isWaiting
        flag 4 (0x10L): title
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flags 7-8 (0x80L, 0x100L): viewModel.hasBeenSnapshot.getValue() ? @string/PC_LiveScreen_Btn_Search_Retry : @string/PC_LiveScreen_Btn_Search
        flags 9-10 (0x200L, 0x400L), 17-18 (0x20000L, 0x40000L): viewModel.isWaiting.getValue()
        flags 11-12 (0x800L, 0x1000L): viewModel.snapshotFileDate.getValue() == null
        flags 13-16 (0x2000L - 0x10000L): viewModel.snapshotFilePath.getValue() == null
    flag mapping end*/
}
