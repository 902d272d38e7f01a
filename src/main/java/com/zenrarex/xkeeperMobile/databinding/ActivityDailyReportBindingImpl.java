/*
 * Concrete binding for the daily report layout that tracks pending work in a bit mask: 1 marks a
 * new act, 2 a new title and 4 a full refresh. Setters set their bit and request a rebind.
 * executeBindings then takes and clears the mask under the same lock, reapplies the title and, on
 * a full refresh, installs the click listener.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zenrarex.xkeeperMobile.BR;
import com.zenrarex.xkeeperMobile.R;
import com.zenrarex.xkeeperMobile.WebViewAct;
import com.zenrarex.xkeeperMobile.generated.callback.OnClickListener;

public class ActivityDailyReportBindingImpl extends ActivityDailyReportBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;
    private final View.OnClickListener mCallback50;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Toolbar and content container are looked up by id into slots 3 and 4 of the five-slot
        // bindings array; the title view fills slot 2.
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.contentsLayout, 4);
    }

    public ActivityDailyReportBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds)
        );
    }

    private ActivityDailyReportBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        super(bindingComponent, root, 0, (FrameLayout)bindings[4], (Toolbar)bindings[3], (TextView)bindings[2]);
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout)bindings[1];
        this.mboundView1.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        this.mCallback50 = new OnClickListener(this, 1);
        // Resetting the mask from its initial -1 to 4 makes the first executeBindings install the
        // listener and apply the title.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 1 is BR.act and 72 is BR.title. Any other id leaves state untouched and returns false,
        // which tells the caller the variable does not belong to this layout.
        if (1 == variableId) {
            setAct((WebViewAct)variable);
        } else if (72 == variableId) {
            setTitle((String)variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAct(WebViewAct Act) {
        mAct = Act;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.act);
        super.requestRebind();
    }

    public void setTitle(String Title) {
        mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        WebViewAct act = this.mAct;
        java.lang.String title = this.mTitle;

        // Mask 0x6 covers a title change (2) and a full refresh (4). A new act alone (mask 1)
        // updates no view, because the act is read only when a click arrives.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(this.mCallback50);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, title);
        }
    }

    /**
     * sourceId is not checked because this binding creates a single callback; a tap while no act
     * is set does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        WebViewAct act = this.mAct;
        if (act != null) {
            act.onClickTitle();
        }
    }
}
