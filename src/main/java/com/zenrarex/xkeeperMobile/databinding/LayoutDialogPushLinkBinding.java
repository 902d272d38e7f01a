/*
 * Declares the abstract binding type for layout_dialog_push_link. It exposes the title TextView,
 * keeps the bindable PushLinkDialog in mFrag and offers static inflate and bind entry points. The
 * non-deprecated overloads fill in DataBindingUtil's default component and delegate to the
 * deprecated ones, which pass R.layout.layout_dialog_push_link to the ViewDataBinding helpers.
 * setFrag is abstract; LayoutDialogPushLinkBindingImpl decides how a new value is shown.
 */
package com.zenrarex.xkeeperMobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrarex.xkeeperMobile.R;
import com.zenrarex.xkeeperMobile.ui.dialog.PushLinkDialog;

public abstract class LayoutDialogPushLinkBinding extends ViewDataBinding {
  /**
   * The subclass constructor passes in the title view, and its bindings set this view's text from
   * the dialog's title observable.
   */
  @NonNull
  public final TextView tvDialogTitle;

  @Bindable
  protected PushLinkDialog mFrag;

  /**
   * _localFieldCount is the number of observable slots the subclass needs; the subclass passes 2.
   */
  protected LayoutDialogPushLinkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDialogTitle = tvDialogTitle;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind.
   */
  public abstract void setFrag(@Nullable PushLinkDialog Frag);

  @Nullable
  public PushLinkDialog getFrag() {
    return mFrag;
  }

  @NonNull
  public static LayoutDialogPushLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDialogPushLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated layout is added to root or only uses root for its
    // layout parameters.
    return ViewDataBinding.<LayoutDialogPushLinkBinding>inflateInternal(inflater, R.layout.layout_dialog_push_link, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDialogPushLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDialogPushLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates with a null parent and attachToRoot false, so the returned root view is
    // unattached.
    return ViewDataBinding.<LayoutDialogPushLinkBinding>inflateInternal(inflater, R.layout.layout_dialog_push_link, null, false, component);
  }

  public static LayoutDialogPushLinkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDialogPushLinkBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from layout_dialog_push_link.
    return (LayoutDialogPushLinkBinding)bind(component, view, R.layout.layout_dialog_push_link);
  }
}
