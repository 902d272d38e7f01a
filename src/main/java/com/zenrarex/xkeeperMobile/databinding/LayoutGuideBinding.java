/*
 * Declares the binding for the guide layout: a button, an image and a text view, plus three
 * bindable variables (a guide fragment, a title and a message), each with an abstract setter and a
 * plain getter. The inflate and bind overloads without a component argument pass DataBindingUtil's
 * default component to the overload that does the work, and every path resolves
 * R.layout.layout_guide.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenrarex.xkeeperMobile.R;

public abstract class LayoutGuideBinding extends ViewDataBinding {

    // Variable
    @Bindable
    protected com.zenrarex.xkeeperMobile.ui.guide.GuideActivity.GuideFragment mFrag;
    /**
     * Title and message are nullable strings. Their getters return the last value set, or null
     * before any setter runs.
     */
    @Bindable
    protected String mTitle;
    @Bindable
    protected String mMessage;

    // View
    public final androidx.appcompat.widget.AppCompatButton btn;
    public final android.widget.ImageView image;
    public final android.widget.TextView tvGuideInfo2;

    protected LayoutGuideBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.appcompat.widget.AppCompatButton btn
        , android.widget.ImageView image
        , android.widget.TextView tvGuideInfo2
    ) {
        // localFieldCount comes from the concrete binding and counts its observable fields. The
        // three views are stored once here and never replaced.
        super(bindingComponent, root, localFieldCount);
        this.btn = btn;
        this.image = image;
        this.tvGuideInfo2 = tvGuideInfo2;
    }
    /**
     * The setters are abstract, so the concrete binding decides how a new value reaches the views.
     */
    public abstract void setFrag(@Nullable com.zenrarex.xkeeperMobile.ui.guide.GuideActivity.GuideFragment Frag);
    @Nullable
    public com.zenrarex.xkeeperMobile.ui.guide.GuideActivity.GuideFragment getFrag() {
        return mFrag;
    }
    public abstract void setTitle(@Nullable String Title);
    @Nullable
    public String getTitle() {
        return mTitle;
    }
    public abstract void setMessage(@Nullable String Message);
    @Nullable
    public String getMessage() {
        return mMessage;
    }

    @NonNull
    public static LayoutGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (LayoutGuideBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.layout_guide, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return (LayoutGuideBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.layout_guide, null, false, bindingComponent);
    }
    @NonNull
    public static LayoutGuideBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutGuideBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from layout_guide. A view from another layout
        // would not yield this binding type.
        return (LayoutGuideBinding)bind(bindingComponent, view, R.layout.layout_guide);
    }
}
