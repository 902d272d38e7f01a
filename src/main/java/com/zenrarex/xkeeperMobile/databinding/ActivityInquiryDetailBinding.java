/*
 * Gives typed access to the inquiry detail layout, exposing its toolbar and title text view and
 * holding a bindable InquiryDetailActivity reference. The static factories inflate
 * R.layout.activity_inquiry_detail, with or without a parent, or bind a view already inflated from
 * it. Overloads without a component pass DataBindingUtil's default component, and the rest hand
 * off to ViewDataBinding with the layout ID.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrarex.xkeeperMobile.R;
import com.zenrarex.xkeeperMobile.ui.select.support.InquiryDetailActivity;

public abstract class ActivityInquiryDetailBinding extends ViewDataBinding {

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvTitle;

  /**
   * Activity exposed to the layout's binding expressions; read by getAct and written only through
   * setAct in a subclass.
   */
  @Bindable
  protected InquiryDetailActivity mAct;

  /**
   * Keeps the two view references found in the inflated hierarchy; _localFieldCount is passed on
   * unchanged to the base class.
   */
  protected ActivityInquiryDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the activity and schedule a rebind so the layout picks it up.
   */
  public abstract void setAct(@Nullable InquiryDetailActivity act);

  @Nullable
  public InquiryDetailActivity getAct() {
    return mAct;
  }

  @NonNull
  public static ActivityInquiryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInquiryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityInquiryDetailBinding>inflateInternal(inflater, R.layout.activity_inquiry_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInquiryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInquiryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached (root null, attachToRoot false); the caller attaches getRoot() itself.
    return ViewDataBinding.<ActivityInquiryDetailBinding>inflateInternal(inflater, R.layout.activity_inquiry_detail, null, false, component);
  }

  public static ActivityInquiryDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInquiryDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast holds only when that layout ID maps to this type.
    return (ActivityInquiryDetailBinding)bind(component, view, R.layout.activity_inquiry_detail);
  }
}
