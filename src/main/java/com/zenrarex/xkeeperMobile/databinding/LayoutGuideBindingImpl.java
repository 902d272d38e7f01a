/*
 * Binds a guide layout to three values: a title string and a message string shown in two text
 * views, and a GuideActivity.GuideFragment that receives taps on btn. Each setter stores its
 * value, sets a dirty bit under the lock and requests a rebind. executeBindings later takes and
 * clears the bits, then updates only the views whose bits are set. Bit 0x8 stands for a full
 * refresh and is the only bit that attaches the click listener, so invalidateAll must run before
 * the button responds. The fragment is read when the tap happens, not during binding.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrarex.xkeeperMobile.R;

public class LayoutGuideBindingImpl extends LayoutGuideBinding implements com.zenrarex.xkeeperMobile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the image view is found through its id, at slot 4 of the five-slot bindings array;
        // mapBindings fills the other slots without this table.
        sViewsWithIds.put(R.id.image, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mContainer;
    @NonNull
    private final android.widget.TextView mTitleView;
    // listeners
    private final android.view.View.OnClickListener mOnClickCallback;

    public LayoutGuideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five is the size of the bindings array; the private constructor reads slots 0 to 4 from
        // it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // View tags are reset to null once mapBindings has used them to fill the array.
        this.btn.setTag(null);
        this.mContainer = (android.widget.LinearLayout) bindings[0];
        this.mContainer.setTag(null);
        this.mTitleView = (android.widget.TextView) bindings[1];
        this.mTitleView.setTag(null);
        this.tvGuideInfo2.setTag(null);
        setRootTag(root);
        // listeners
        mOnClickCallback = new com.zenrarex.xkeeperMobile.generated.callback.OnClickListener(this, 1);
        // Runs only after every view field is assigned, because the first binding pass touches
        // them. It also replaces the all-ones starting value of mDirtyFlags with 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced rather than ORed, because 0x8 alone selects every view
                // update: both text masks, 0x9 and 0xc, include it.
                mDirtyFlags = 0x8L;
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
        // These ids match the ones each setter passes to notifyPropertyChanged. An unknown id
        // returns false, and a value of the wrong type throws ClassCastException at the cast.
        if (72 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (18 == variableId) {
            setFrag((com.zenrarex.xkeeperMobile.ui.guide.GuideActivity.GuideFragment) variable);
        }
        else if (41 == variableId) {
            setMessage((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        // The field is written before the dirty bit is set, so a binding pass triggered by the bit
        // reads the new title.
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    @Override
    public void setFrag(@Nullable com.zenrarex.xkeeperMobile.ui.guide.GuideActivity.GuideFragment Frag) {
        // Bit 0x2 drives no view update in executeBindings; the new fragment matters only when the
        // click handler reads mFrag.
        this.mFrag = Frag;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setMessage(@Nullable java.lang.String Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(41);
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
            // Copying and zeroing the flags together under the lock means a setter that runs
            // during the pass sets a fresh bit and schedules another pass, so its change is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        com.zenrarex.xkeeperMobile.ui.guide.GuideActivity.GuideFragment frag = mFrag;
        java.lang.String message = mMessage;

        if ((dirtyFlags & 0x8L) != 0) {
            this.btn.setOnClickListener(mOnClickCallback);
        }
        // Mask 0x9 is title (0x1) or full refresh (0x8). Example: after only setTitle, dirtyFlags
        // is 0x1, so 0x1 & 0x9 is nonzero and the title is written. 0x1 & 0xc is zero, so the
        // message view is left unchanged, and 0x1 & 0x8 is zero, so the listener is not set again.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitleView, title);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGuideInfo2, message);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // frag != null
        boolean fragJavaLangObjectNull = false;
        // frag
        com.zenrarex.xkeeperMobile.ui.guide.GuideActivity.GuideFragment frag = mFrag;



        // mFrag is read once into frag, so the null test and the call use the same reference even
        // if setFrag runs meanwhile. With no fragment set, the tap does nothing.
        fragJavaLangObjectNull = (frag) != (null);
        if (fragJavaLangObjectNull) {


            frag.onClickDismiss();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): frag
        flag 2 (0x4L): message
        flag 3 (0x8L): null
    flag mapping end*/
}
