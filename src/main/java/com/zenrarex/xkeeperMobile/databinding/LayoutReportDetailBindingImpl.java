/*
 * Pushes a symbol integer, a title, three header strings and a DetailDialog into the views of the
 * report detail layout, and sends a click on one container back to the dialog. Each setter stores
 * its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits under the lock and updates only the views whose masks match; bit 0x40 matches
 * every mask. The header3 text also sets its TextView's visibility, hiding it when the text is
 * null or empty.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenrarex.xkeeperMobile.R;
import com.zenrarex.xkeeperMobile.generated.callback.OnClickListener;

public class LayoutReportDetailBindingImpl extends LayoutReportDetailBinding implements com.zenrarex.xkeeperMobile.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the layout ids of views that have no expressions to their slots in the bindings array;
     * slots 7, 9 and 8 are then passed to the superclass constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_title, 7);
        sViewsWithIds.put(R.id.tvCount, 8);
        sViewsWithIds.put(R.id.recyclerView, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    // listeners
    private final View.OnClickListener mCallback102;

    public LayoutReportDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 10 views from the root, using sViewsWithIds for slots 7 to
        // 9, and the private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutReportDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable field is ever registered, which is why
        // onFieldChange can always return false; slot 1 becomes tvDialogTitle.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.tvDialogTitle.setTag(null);
        // Stores this binding on the root view so the root can later be mapped back to it.
        setRootTag(root);
        // listeners
        mCallback102 = new OnClickListener(this, 1);
        // invalidateAll comes last because the first pass it requests attaches mCallback102, which
        // must already exist.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x40 alone is enough, since every mask tested in
                // executeBindings contains it, so each view is refreshed.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter call until executeBindings copies and clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by numeric id to the typed setter. An unknown id changes nothing and returns
        // false, and a value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (59 == variableId) {
            setSymbol((Integer) variable);
        }
        else if (72 == variableId) {
            setTitle((String) variable);
        }
        else if (18 == variableId) {
            setFrag((com.zenrarex.xkeeperMobile.ui.pc.report.detail.DetailDialog) variable);
        }
        else if (23 == variableId) {
            setHeader2((String) variable);
        }
        else if (22 == variableId) {
            setHeader1((String) variable);
        }
        else if (24 == variableId) {
            setHeader3((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows this order: store the field, set its own bit under the lock, notify
     * with the same id setVariable uses, then request a rebind. Example: setSymbol(3) sets 0x1,
     * which only mask 0x41 contains, so the next pass updates mboundView2 and nothing else.
     */
    public void setSymbol(@Nullable Integer Symbol) {
        this.mSymbol = Symbol;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is in none of the masks in executeBindings, so a new dialog redraws no view; mFrag
     * is read only when a click arrives.
     */
    public void setFrag(@Nullable com.zenrarex.xkeeperMobile.ui.pc.report.detail.DetailDialog Frag) {
        this.mFrag = Frag;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public void setHeader2(@Nullable String Header2) {
        this.mHeader2 = Header2;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    public void setHeader1(@Nullable String Header1) {
        this.mHeader1 = Header1;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    public void setHeader3(@Nullable String Header3) {
        this.mHeader3 = Header3;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs during this pass sets fresh
        // bits for a later pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer symbol = mSymbol;
        java.lang.String title = mTitle;
        com.zenrarex.xkeeperMobile.ui.pc.report.detail.DetailDialog frag = mFrag;
        java.lang.String header2 = mHeader2;
        java.lang.String header1 = mHeader1;
        java.lang.String header3 = mHeader3;
        boolean header3IsEmpty = false;
        int header3IsEmptyGONEVISIBLE = 0;
        int symbolInt = 0;

        if ((dirtyFlags & 0x41L) != 0) {
                // A null symbol leaves symbolInt at 0, and that 0 is what the image adapter
                // receives.
                if (symbol != null) {
                    // read symbol
                    symbolInt = symbol.intValue();
                }
        }
        if ((dirtyFlags & 0x60L) != 0) {
                // read header3.isEmpty()
                header3IsEmpty = (header3 != null ? header3.length() : 0) == 0;
            if((dirtyFlags & 0x60L) != 0) {
                if(header3IsEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read header3.isEmpty() ? View.GONE : View.VISIBLE
                header3IsEmptyGONEVISIBLE = ((header3IsEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x41L) != 0) {

            com.zenrarex.xkeeperMobile.BindingAdapter.src(this.mboundView2, symbolInt);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // The listener object never changes, so it is attached only on a full pass.
            this.mboundView6.setOnClickListener(mCallback102);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            // Each header has its own bit, so header1 (0x10) rewrites only mboundView3, header2
            // (0x8) only mboundView4 and header3 (0x20) only mboundView5.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, header1);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, header2);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, header3);
            // Visibility is set right after the text, from the same header3 value, so the two
            // never disagree.
            this.mboundView5.setVisibility(header3IsEmptyGONEVISIBLE);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDialogTitle, title);
        }
    }
    /**
     * sourceId is not examined because this binding builds a single listener. mFrag is read once
     * into a local, so a setFrag(null) between the check and the call cannot cause a
     * NullPointerException; with no dialog set, the click is dropped.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // frag
        com.zenrarex.xkeeperMobile.ui.pc.report.detail.DetailDialog frag = mFrag;
        // frag != null
        boolean fragJavaLangObjectNull = false;



        fragJavaLangObjectNull = (frag) != (null);
        if (fragJavaLangObjectNull) {




            frag.onClickDismiss();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): symbol
        flag 1 (0x2L): title
        flag 2 (0x4L): frag
        flag 3 (0x8L): header2
        flag 4 (0x10L): header1
        flag 5 (0x20L): header3
        flag 6 (0x40L): all
        flag 7 (0x80L): header3 is not empty
        flag 8 (0x100L): header3 is empty
    flag mapping end*/
}
