/*
 * Gives typed access to the inquiry form layout: two EditText fields for title and contents, a
 * toolbar, a phone text view and a title text view, plus a bindable InquiryActivity reference.
 * Static factories inflate R.layout.activity_inquiry or bind a view already inflated from it, each
 * going through ViewDataBinding with that layout ID.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrarex.xkeeperMobile.R;
import com.zenrarex.xkeeperMobile.ui.select.support.InquiryActivity;

public abstract class ActivityInquiryBinding extends ViewDataBinding {

    @NonNull
    public final EditText editContents;

    @NonNull
    public final EditText editTitle;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvTitle;

  /**
   * Activity that supplies the observable name, email and phone values and the submit handler;
   * written only through setAct in the subclass.
   */
  @Bindable
  protected InquiryActivity mAct;

  /**
   * Keeps the views the subclass found in the inflated hierarchy; _localFieldCount is the number
   * of observable fields the subclass registers for.
   */
  protected ActivityInquiryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editContents, EditText editTitle, Toolbar toolbar, TextView tvPhone, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editContents = editContents;
    this.editTitle = editTitle;
    this.toolbar = toolbar;
    this.tvPhone = tvPhone;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations must store the activity and schedule a rebind so the form shows that
   * activity's values.
   */
  public abstract void setAct(@Nullable InquiryActivity act);

  @Nullable
  public InquiryActivity getAct() {
    return mAct;
  }

  @NonNull
  public static ActivityInquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component when the caller has none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityInquiryBinding>inflateInternal(inflater, R.layout.activity_inquiry, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInquiryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is not attached to any container yet.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityInquiryBinding>inflateInternal(inflater, R.layout.activity_inquiry, null, false, component);
  }

  public static ActivityInquiryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInquiryBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from activity_inquiry; the cast succeeds only when the library
    // maps that layout ID to this type.
    return (ActivityInquiryBinding)bind(component, view, R.layout.activity_inquiry);
  }
}
