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
import com.zenrarex.xkeeperMobile.ui.dialog.PushDialog;

/**
 * Base binding for layout_dialog_push. It exposes the title view and holds the PushDialog
 * variable, while the concrete subclass does the binding.
 */
public abstract class LayoutDialogPushBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDialogTitle;

  @Bindable
  protected PushDialog mFrag;

  protected LayoutDialogPushBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDialogTitle = tvDialogTitle;
  }

  public abstract void setFrag(@Nullable PushDialog Frag);

  @Nullable
  public PushDialog getFrag() {
    return mFrag;
  }

  @NonNull
  public static LayoutDialogPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDialogPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutDialogPushBinding>inflateInternal(inflater, R.layout.layout_dialog_push, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDialogPushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDialogPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutDialogPushBinding>inflateInternal(inflater, R.layout.layout_dialog_push, null, false, component);
  }

  public static LayoutDialogPushBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDialogPushBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutDialogPushBinding)bind(component, view, R.layout.layout_dialog_push);
  }
}
